/*
 * Phone-number check result; code 0 means an SMS is sent.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 手机号校验结果：code 0 发送短信
 */
@Data
public class VerifyMobileCodeBean {

    private int code;
}
