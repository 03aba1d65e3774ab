/*
 * Holds the result of a real-name authentication as Strings: auth type, name parts, ID number,
 * image keys and expiry date. Fields start null, but every getter returns "" in their place and
 * every setter stores "" for null.
 */
package com.quaterio.ynyn.bean;

public class RealAuthResult {

    private String auth_type; //认证类型
    /**
     * The full name is kept alongside the separate sur_name and name parts, and nothing here keeps
     * them consistent with each other.
     */
    private String real_name;//姓名
    private String id_number;//身份证号
    private String just_key;//正面照Key
    private String back_key;//背面照Key
    private String sur_name;//姓
    private String name;//名字
    private String expire_date;//过期时间

    /**
     * auth_type is a String here, whereas RealAuthInfo keeps its type as an int, so the value
     * cannot be copied across without conversion.
     */
    public String getAuth_type() {
        return auth_type == null ? "" : auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type == null ? "" : auth_type;
    }

    public String getReal_name() {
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

    public String getExpire_date() {
        return expire_date == null ? "" : expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date == null ? "" : expire_date;
    }

    /**
     * Reads the raw fields rather than the getters, so a field that was never set prints as null
     * here even though its getter would return "".
     */
    @Override
    public String toString() {
        return "RealAuthResult{" +
                "auth_type='" + auth_type + '\'' +
                ", real_name='" + real_name + '\'' +
                ", id_number='" + id_number + '\'' +
                ", just_key='" + just_key + '\'' +
                ", back_key='" + back_key + '\'' +
                ", sur_name='" + sur_name + '\'' +
                ", name='" + name + '\'' +
                ", expire_date='" + expire_date + '\'' +
                '}';
    }
}
