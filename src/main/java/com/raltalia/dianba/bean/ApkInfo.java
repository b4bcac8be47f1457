/*
 * Version-check bean filled by deserialization. versionCode is an int so it can be compared
 * numerically, and the other fields are strings passed through.
 */
package com.raltalia.dianba.bean;

/**
 * 版本检查返回的新版本信息
 */
public class ApkInfo {
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String h5url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getH5url() {
        return h5url;
    }
}
