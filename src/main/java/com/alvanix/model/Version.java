/*
 * Serializable data holder for an app update. It holds a version name and code, change text, a
 * download path, a force flag, a beta marker, a download page URL and an isThirdDown int. Every
 * value except isThirdDown is stored as a string and returned unchanged, so callers must parse or
 * interpret it.
 */
package com.alvanix.model;

import java.io.Serializable;

public class Version implements Serializable {

    /**
     * String key constants for the version fields; nothing in this class reads or writes them, and
     * they are only public for other code to use.
     */
    public static final String VERSIONM = "VERSION_NAME";
    public static final String VERSIONCODE = "VERSION_CODE";
    public static final String VER_CONTENT = "VER_CONTENT";
    public static final String VER_SOFT_PATH = "VER_SOFT_PATH";
    public static final String VER_IS_FORCE = "VER_IS_FORCE";

    private String version;
    private String versionCode;
    private String content;
    private String softPath;
    /**
     * Kept as a string, and this class does not decide which value means a forced update.
     */
    private String is_force;
    private String beta;

    private String apkDownPageUrl;

    public String getApkDownPageUrl() {
        return apkDownPageUrl;
    }

    public void setApkDownPageUrl(String apkDownPageUrl) {
        this.apkDownPageUrl = apkDownPageUrl;
    }

    /**
     * Stays 0 if it is never set.
     */
    private int isThirdDown;

    public int getIsThirdDown() {
        return isThirdDown;
    }

    public void setIsThirdDown(int isThirdDown) {
        this.isThirdDown = isThirdDown;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSoftPath() {
        return softPath;
    }

    public void setSoftPath(String softPath) {
        this.softPath = softPath;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getBeta() {
        return beta;
    }

    public void setBeta(String beta) {
        this.beta = beta;
    }

    /**
     * Leaves out apkDownPageUrl and isThirdDown, so these two fields never appear in log output.
     */
    @Override
    public String toString() {
        return "Version{" +
                "version='" + version + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", content='" + content + '\'' +
                ", softPath='" + softPath + '\'' +
                ", is_force='" + is_force + '\'' +
                ", beta='" + beta + '\'' +
                '}';
    }
}
