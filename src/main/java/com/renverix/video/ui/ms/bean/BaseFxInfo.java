/*
 * Plain mutable holder implementing IFxInfo: each setter stores one field and returns this, so an
 * effect is built in one chain, apart from setStrength, which returns void and so ends a chain.
 * Strength lives in two fields: strength is the value in use and defaultStrength the value resetFx
 * restores. Nothing is checked or copied, and every field starts as null, 0 or 0.0 until set.
 */
package com.renverix.video.ui.ms.bean;

import com.meishe.nveffectkit.microShape.NveMicroShapeTypeEnum;
import com.meishe.nveffectkit.shape.NveShapeTypeEnum;

public class BaseFxInfo implements IFxInfo {
    private String name;
    private String resourceUrl;
    private int resourceId;
    private String fxName;
    /**
     * The strength in use; it is 0.0 until setStrength or resetFx sets it.
     */
    private double strength;
    /**
     * Stored by setDefaultStrength and read only by resetFx.
     */
    private double defaultStrength;
    private NveMicroShapeTypeEnum microShapeType;
    private NveShapeTypeEnum shapeType;
    private String assetPackagePath;
    /**
     * packageId and assetPackagePath are set and read independently; setting one does not fill the
     * other.
     */
    private String packageId;
    private String type;

    public BaseFxInfo() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public IFxInfo setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getResourceUrl() {
        return resourceUrl;
    }

    @Override
    public IFxInfo setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
        return this;
    }

    @Override
    public int getResourceId() {
        return resourceId;
    }

    @Override
    public IFxInfo setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    @Override
    public IFxInfo setDefaultStrength(double defaultStrength) {
        this.defaultStrength = defaultStrength;
        return this;
    }

    @Override
    public IFxInfo resetFx() {
        strength = defaultStrength;
        return this;
    }

    @Override
    public IFxInfo setFxName(String fxName) {
        this.fxName = fxName;
        return this;
    }

    @Override
    public String getFxName() {
        return fxName;
    }

    @Override
    public double getStrength() {
        return strength;
    }

    @Override
    public void setStrength(double strength) {
        // Any double is stored as given; no range is enforced here.
        this.strength = strength;
    }

    @Override
    public IFxInfo setMicroShapeType(NveMicroShapeTypeEnum microShapeType) {
        this.microShapeType = microShapeType;
        return this;
    }

    @Override
    public NveMicroShapeTypeEnum getMicroShapeType() {
        return microShapeType;
    }

    @Override
    public IFxInfo setShapeType(NveShapeTypeEnum shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    @Override
    public NveShapeTypeEnum getShapeType() {
        return shapeType;
    }

    @Override
    public IFxInfo setAssetPackagePath(String assetPackagePath) {
        this.assetPackagePath = assetPackagePath;
        return this;
    }

    @Override
    public String getAssetPackagePath() {
        return assetPackagePath;
    }

    @Override
    public IFxInfo setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }

    @Override
    public String getPackageId() {
        return packageId;
    }

    @Override
    public IFxInfo setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getType() {
        return type;
    }
}
