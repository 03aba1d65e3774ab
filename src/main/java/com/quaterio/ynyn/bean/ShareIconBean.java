/*
 * One share-dialog option: icon resource id and label, set through the constructor.
 */
package com.quaterio.ynyn.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 分享弹窗的一个选项
 */
@Data
@AllArgsConstructor
public class ShareIconBean {

    private int resId;//图标
    private String name;//名称
}
