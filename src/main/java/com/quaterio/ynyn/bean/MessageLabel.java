/*
 * A message category row: icon resource, title, time and read flag, where 0 is unread.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 消息分类。is_read 0 未读
 */
@Data
public class MessageLabel {

    private int resId;//图标
    private String title;
    private String time;
    private int is_read;
}
