/*
 * Carries a single flag string that reads back as "" when null or unset.
 */
package com.quaterio.ynyn.bean;

public class NoticeBean {

    private String flag;

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag == null ? "" : flag;
    }
}
