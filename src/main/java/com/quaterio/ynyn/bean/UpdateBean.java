/*
 * Holds eight fields describing an app release, and is Serializable so it can be written to a Java
 * object stream. Each String field is guarded against null on both sides: setters store "" for
 * null, and getters return "" for a null field, so callers never receive null text.
 * c0509IsForceUpdate is a primitive int and passes through unchanged.
 */
package com.quaterio.ynyn.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    private String c0509AppType;
    private String c0509AppVersionName;
    private String c0509OsType;
    /**
     * Defaults to 0 when never set, and the setter makes no range check on the value it stores.
     */
    private int c0509IsForceUpdate;
    private String c0509VersionTitle;
    private String c0509DownloadUrl;
    private String c0509PublishTimeStr;
    private String c0509VersionInfo;

    /**
     * Reading an unset field returns "" because the field starts null and the getter maps null to
     * "".
     */
    public String getC0509AppType() { return c0509AppType == null ? "" : c0509AppType; }
    public void setC0509AppType(String value) { this.c0509AppType = value == null ? "" : value; }

    public String getC0509AppVersionName() { return c0509AppVersionName == null ? "" : c0509AppVersionName; }
    public void setC0509AppVersionName(String value) { this.c0509AppVersionName = value == null ? "" : value; }

    public String getC0509OsType() { return c0509OsType == null ? "" : c0509OsType; }
    public void setC0509OsType(String value) { this.c0509OsType = value == null ? "" : value; }

    public int getC0509IsForceUpdate() { return c0509IsForceUpdate; }
    public void setC0509IsForceUpdate(int value) { this.c0509IsForceUpdate = value; }

    public String getC0509VersionTitle() { return c0509VersionTitle == null ? "" : c0509VersionTitle; }
    public void setC0509VersionTitle(String value) { this.c0509VersionTitle = value == null ? "" : value; }

    public String getC0509DownloadUrl() { return c0509DownloadUrl == null ? "" : c0509DownloadUrl; }
    public void setC0509DownloadUrl(String value) { this.c0509DownloadUrl = value == null ? "" : value; }

    public String getC0509PublishTimeStr() { return c0509PublishTimeStr == null ? "" : c0509PublishTimeStr; }
    public void setC0509PublishTimeStr(String value) { this.c0509PublishTimeStr = value == null ? "" : value; }

    public String getC0509VersionInfo() { return c0509VersionInfo == null ? "" : c0509VersionInfo; }
    public void setC0509VersionInfo(String value) { this.c0509VersionInfo = value == null ? "" : value; }

}
