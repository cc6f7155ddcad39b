/*
 * Holds one offered version as separate fields: a numeric code for comparing with the installed
 * one, a name, a description and a size as text, a download address and an update type. id has a
 * setter but no getter here.
 */
package com.example.jcfactory.versions;

/**
 * A version the server offers, as UpdateVersionUtil fills it and its update dialog shows it.
 */
public class VersionInfo {

    private String id;
    /**
     * A number here, whereas UpdateInfo carries the version as text.
     */
    private int versionCode;
    private String versionName;
    private String versionDesc;
    /**
     * Text shown as given; the class never parses it into bytes.
     */
    private String versionSize;
    /**
     * The address the new APK is downloaded from, kept exactly as set.
     */
    private String downloadUrl;
    /**
     * 1 = forced: declining it closes the app.
     */
    private int updateType;

    public void setId(String id) {
        this.id = id;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 0 when never set, since the field is a primitive int.
     */
    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
