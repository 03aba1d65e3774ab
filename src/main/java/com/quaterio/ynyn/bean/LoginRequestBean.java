package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 登录请求体
 */
@Data
public class LoginRequestBean {

    private int type;//登录类型
    private String mobile;//手机号
    private String password;//md5 后的密码
    private String international_code;//国际区号
    private String code;//短信验证码（type 2 短信登录）
}
