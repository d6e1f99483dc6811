/*
 * Contract for effect entries such as BaseFxInfo: chainable setters that return IFxInfo, and a
 * strength kept apart from a default that resetFx restores.
 */
package com.renverix.video.ui.ms.bean;

import com.meishe.nveffectkit.microShape.NveMicroShapeTypeEnum;
import com.meishe.nveffectkit.shape.NveShapeTypeEnum;

/**
 * One beauty or shape effect: its display name and icon, the Meishe fx name or package, and its strength.
 */
public interface IFxInfo extends IResource {

    /**
     * Redeclared from IResource with IFxInfo as the return type, so a chain that begins with
     * setName can go on to setFxName or setDefaultStrength.
     */
    @Override
    IFxInfo setName(String name);

    @Override
    IFxInfo setResourceUrl(String resourceUrl);

    @Override
    IFxInfo setResourceId(int resourceId);

    IFxInfo setDefaultStrength(double defaultStrength);

    IFxInfo resetFx();

    IFxInfo setFxName(String fxName);

    String getFxName();

    double getStrength();

    /**
     * Returns nothing, so it cannot sit inside a setter chain.
     */
    void setStrength(double strength);

    IFxInfo setMicroShapeType(NveMicroShapeTypeEnum microShapeType);

    NveMicroShapeTypeEnum getMicroShapeType();

    IFxInfo setShapeType(NveShapeTypeEnum shapeType);

    NveShapeTypeEnum getShapeType();

    IFxInfo setAssetPackagePath(String assetPackagePath);

    String getAssetPackagePath();

    IFxInfo setPackageId(String packageId);

    String getPackageId();

    IFxInfo setType(String type);

    String getType();
}
