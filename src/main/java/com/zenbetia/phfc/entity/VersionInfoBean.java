/*
 * Serializable holder for update-check data: version name and code, a required flag, description,
 * checksum and download address, with plain getters and setters.
 */
package com.zenbetia.phfc.entity;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionInfoBean implements Serializable {

    /**
     * Goes into the apk file name, for example phfc_1.2.0.apk for version 1.2.0, via
     * FileUtil.getApkPath.
     */
    private String version;
    /**
     * Kept as a String, while AppUtils.getVerCode returns an int, so comparing the two needs a
     * parse, which AppUtils.isInteger can guard.
     */
    private String versionCode;
    private int necessary;
    private String versionDesc;
    private String md5value;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getNecessary() {
        return necessary;
    }

    public void setNecessary(int necessary) {
        this.necessary = necessary;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getMd5value() {
        return md5value;
    }

    public void setMd5value(String md5value) {
        this.md5value = md5value;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
