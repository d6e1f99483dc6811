/*
 * Mutable data holder for one filter choice: id, asset type, preview image value, strength, and
 * the paths of the unpacked effect and its licence. Every field is read and written through plain
 * getters and setters, with no checks.
 */
package com.renverix.video.ui.ms.bean;

public class FilterBean {

    private String id;
    /**
     * Starts at 0 and at a strength of 0.8 until a caller sets other values.
     */
    private int assetType = 0;
    /**
     * Held as an int value rather than a file path string.
     */
    private int imgPath;//滤镜图片
    private float progressValue = 0.8f;//滤镜强度
    private String effectPath;//压缩包拷贝的路径，  传字符路径
    private String licPath;//压缩包里的licnese 传字符路径
    private String filterName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(float progressValue) {
        this.progressValue = progressValue;
    }

    public int getAssetType() {
        return assetType;
    }

    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public int getImgPath() {
        return imgPath;
    }

    public void setImgPath(int imgPath) {
        this.imgPath = imgPath;
    }

    public String getEffectPath() {
        return effectPath;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    public String getLicPath() {
        return licPath;
    }

    public void setLicPath(String licPath) {
        this.licPath = licPath;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
