// Stand-in for the Meishe kit's com.meishe.nveffectkit.microShape.NveMicroShapeData.
package com.meishe.nveffectkit.microShape;

public class NveMicroShapeData {
    final float degree;
    final String packageId;

    public NveMicroShapeData(float degree, String packageId) {
        this.degree = degree;
        this.packageId = packageId;
    }
}
