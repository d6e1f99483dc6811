/*
 * A prop of the live room and where its effect package lies.
 */
package com.renverix.video.model.live;

/**
 * id and urlPath are fixed, while packageId and the two file paths have setters so they can be
 * filled in after the bean is created.
 */
public class LivePropBean {
    private int id;
    private String urlPath;
    private String packageId;
    /**
     * effectPackageFilePath and licPath stay null until their setters are called, so readers check
     * them before opening a file.
     */
    private String effectPackageFilePath;
    private String licPath;

    public int getId() {
        return id;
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
