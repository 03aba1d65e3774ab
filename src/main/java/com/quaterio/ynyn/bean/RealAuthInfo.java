/*
 * Holds identity-verification input: real name, ID number, area, uploaded image keys, document
 * fields and a type code. Every String field starts as "" and each setter replaces null with "",
 * so values read back through these accessors are never null.
 */
package com.quaterio.ynyn.bean;

public class RealAuthInfo {

    private String real_name = "";
    private String id_number = "";
    private String area = "";
    private String just_key = ""; // 人脸识别图Key
    private String back_key = ""; // 证件图Key 失败时需要显示

    //身份证属性
    private String expire_date = "";
    private String sur_name = "";
    private String name = "";

    /**
     * Stays 0 when never set, which is a value outside the two listed types.
     */
    private int type; //1:身份证档,2:证件件图

    public String getReal_name() {
        // The null check here still covers a field left null by anything that writes it without
        // going through the setter.
        return real_name == null ? "" : real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name == null ? "" : real_name;
    }

    public String getId_number() {
        return id_number == null ? "" : id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number == null ? "" : id_number;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public void setArea(String area) {
        this.area = area == null ? "" : area;
    }

    public String getJust_key() {
        return just_key == null ? "" : just_key;
    }

    public void setJust_key(String just_key) {
        this.just_key = just_key == null ? "" : just_key;
    }

    public String getBack_key() {
        return back_key == null ? "" : back_key;
    }

    public void setBack_key(String back_key) {
        this.back_key = back_key == null ? "" : back_key;
    }

    /**
     * type is the only non-String property, so it is the one value that reads back as 0 rather
     * than "" when unset.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpire_date() {
        return expire_date == null ? "" : expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date == null ? "" : expire_date;
    }

    public String getSur_name() {
        return sur_name == null ? "" : sur_name;
    }

    public void setSur_name(String sur_name) {
        this.sur_name = sur_name == null ? "" : sur_name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }
}
