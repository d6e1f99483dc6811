// Stand-in for the Meishe kit's com.meishe.nveffectkit.microShape.NveMicroShape: keeps the values, renders nothing.
package com.meishe.nveffectkit.microShape;

import java.util.EnumMap;
import java.util.Map;

public class NveMicroShape {
    private final Map<NveMicroShapeTypeEnum, NveMicroShapeData> data = new EnumMap<>(NveMicroShapeTypeEnum.class);
    private final Map<NveMicroShapeTypeEnum, Float> degrees = new EnumMap<>(NveMicroShapeTypeEnum.class);
    private boolean enable;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMicroShapeData(NveMicroShapeTypeEnum type, NveMicroShapeData shapeData) {
        data.put(type, shapeData);
    }

    public void setDegreeByType(NveMicroShapeTypeEnum type, float degree) {
        degrees.put(type, degree);
    }
}
