/*
 * Serializable holder of a member's scan result: POI, brand and characters flags, a brand id and
 * name, a logo string, a member name and a needBindTiktok flag. It has no logic beyond its
 * accessors. No serialVersionUID is declared, so the JVM derives one from the class shape, and
 * adding or removing a field changes it. Data serialized before such a change then fails to read
 * back.
 */
package com.renverix.video.model;

import java.io.Serializable;

public class ScanKeyBean implements Serializable {

    /**
     * The boolean flags default to false and brandId to 0 when never set.
     */
    private boolean bindPoiFlag;
    private boolean brandFlag;
    private int brandId;
    /**
     * The String fields brandName, logo and memberName are null until set.
     */
    private String brandName;
    private boolean charactersFlag;
    private String logo;
    private String memberName;
    private boolean needBindTiktok;

    /**
     * Accessor names use the is prefix for booleans and get for everything else.
     */
    public boolean isNeedBindTiktok() {
        return needBindTiktok;
    }

    public void setNeedBindTiktok(boolean needBindTiktok) {
        this.needBindTiktok = needBindTiktok;
    }


    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isBrandFlag() {
        return brandFlag;
    }

    public void setBrandFlag(boolean brandFlag) {
        this.brandFlag = brandFlag;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isBindPoiFlag() {
        return bindPoiFlag;
    }

    public void setBindPoiFlag(boolean bindPoiFlag) {
        this.bindPoiFlag = bindPoiFlag;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public boolean isCharactersFlag() {
        return charactersFlag;
    }

    public void setCharactersFlag(boolean charactersFlag) {
        this.charactersFlag = charactersFlag;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
