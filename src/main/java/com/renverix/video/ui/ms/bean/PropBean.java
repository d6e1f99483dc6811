/*
 * Serializable record of one camera prop, so it can travel in an Intent or Bundle; the server
 * fields have getters only, while packageId, effectPackageFilePath and licPath also have setters.
 */
package com.renverix.video.ui.ms.bean;

import java.io.Serializable;

/**
 * A camera prop from the server: its zip (urlPath), cover and name, plus the local scene package
 * and licence paths once unpacked.
 */
public class PropBean implements Serializable {
    /**
     * Nothing in this class assigns id, name, coverUrl or urlPath, so they stay null unless
     * written from outside it.
     */
    private String id;
    private String name;
    private String coverUrl;
    private String urlPath;
    private String packageId;
    private String effectPackageFilePath;
    private String licPath;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getEffectPackageFilePath() {
        return effectPackageFilePath;
    }

    public void setEffectPackageFilePath(String effectPackageFilePath) {
        this.effectPackageFilePath = effectPackageFilePath;
    }

    public String getLicPath() {
        return licPath;
    }

    public void setLicPath(String licPath) {
        this.licPath = licPath;
    }
}
