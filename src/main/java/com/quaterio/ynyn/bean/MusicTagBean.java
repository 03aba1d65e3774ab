/*
 * Music category tag with a name and a selected flag, built through its all-args constructor.
 */
package com.quaterio.ynyn.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 音乐分类标签
 */
@Data
@AllArgsConstructor
public class MusicTagBean {

    private String name;
    private boolean checked;
}
