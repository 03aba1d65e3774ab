/*
 * Holds a list of VideoBean and a skipFirst flag; Lombok generates the two-argument constructor
 * and accessors, with no no-arg constructor.
 */
package com.quaterio.ynyn.event;

import com.quaterio.ynyn.bean.VideoBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * <p>
 * 开始预加载视频的 event
 */
@Data
@AllArgsConstructor
public class PreLoadVideoEvent {

    private List<VideoBean> data;

    private boolean skipFirst;

}
