/*
 * Describes one share or upload option. The constructor fixes a type code, a display name and an
 * image resource int. Optional jump title and subtitle strings and an app id and path pair are
 * filled later through setters. There is no no-argument constructor, so every instance needs the
 * three core values.
 */
package com.renverix.video.model;

public class ShareUploadItemBean {
    private int type;
    private String name;
    /**
     * Stored as passed to the constructor. The class never checks it.
     */
    private int imgResource;
    /**
     * Optional. It stays null unless its setter is called.
     */
    private String redBookJumpTitle;
    private String redBookJumpSubTitle;

    public String getWxSmallAppPyqUploadAppId() {
        return wxSmallAppPyqUploadAppId;
    }

    public void setWxSmallAppPyqUploadAppId(String wxSmallAppPyqUploadAppId) {
        this.wxSmallAppPyqUploadAppId = wxSmallAppPyqUploadAppId;
    }

    public String getWxSmallAppPyqUploadAppPath() {
        return wxSmallAppPyqUploadAppPath;
    }

    public void setWxSmallAppPyqUploadAppPath(String wxSmallAppPyqUploadAppPath) {
        this.wxSmallAppPyqUploadAppPath = wxSmallAppPyqUploadAppPath;
    }

    /**
     * Declared after the accessors that use them, which Java allows. Both stay null until their
     * setters are called.
     */
    private String wxSmallAppPyqUploadAppId;
    private String wxSmallAppPyqUploadAppPath;

    /**
     * The only constructor. The remaining four fields start null.
     */
    public ShareUploadItemBean(int type, String name, int imgResource) {
        this.type = type;
        this.name = name;
        this.imgResource = imgResource;
    }

    public String getRedBookJumpTitle() {
        return redBookJumpTitle;
    }

    public void setRedBookJumpTitle(String redBookJumpTitle) {
        this.redBookJumpTitle = redBookJumpTitle;
    }

    public String getRedBookJumpSubTitle() {
        return redBookJumpSubTitle;
    }

    public void setRedBookJumpSubTitle(String redBookJumpSubTitle) {
        this.redBookJumpSubTitle = redBookJumpSubTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }
}
