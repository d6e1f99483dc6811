// Stand-in for the Meishe kit's com.meishe.nveffectkit.shape.NveShapeData.
package com.meishe.nveffectkit.shape;

public class NveShapeData {
    final float degree;
    final String packageId;

    public NveShapeData(float degree, String packageId) {
        this.degree = degree;
        this.packageId = packageId;
    }
}
