/*
 * Carries the fields for registration and password-reset requests: account, verification code,
 * mobile number, password, code type and international code. Fields start as "", setters replace
 * null with "", and getters return "" for null, so none of them reads back as null.
 */
package com.quaterio.ynyn.bean;

public class RegisterBean {
    private String  account          = "";//当前登录账号
    private String  code             = "";//验证码
    private String  mobile           = "";//手机号
    private String  password         = "";//密码
    private String  type             = "";//验证码发送类型:REGISTER(注册);RESETPASS(重置)
    private String  international_code = "";

    public String getAccount() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account == null ? "" : account;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * Any string is accepted, and nothing here checks it against the listed types.
     */
    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    /**
     * The getter and setter names keep the underscore, so bean tools see the property as
     * international_code.
     */
    public String getInternational_code() {
        return international_code == null ? "" : international_code;
    }

    public void setInternational_code(String international_code) {
        this.international_code = international_code == null ? "" : international_code;
    }
}
