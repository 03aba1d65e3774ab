/*
 * Unread-message flag as a string; "0" means unread messages exist.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 消息状态：is_read "0" 有未读消息
 */
@Data
public class MessageStutes {

    private String is_read;
}
