/*
 * A web page's request to open a video list at a position, with a thumbnail.
 */
package com.quaterio.ynyn.bean;

import java.util.List;

import lombok.Data;

/**
 * 网页请求跳转到视频列表的消息
 */
@Data
public class VideoJumpMessage {

    private List<VideoBean> data;
    private int position;
    private String videoThumb;
}
