// Stand-in for the Meishe kit's com.meishe.nveffectkit.shape.NveShape: keeps the values, renders nothing.
package com.meishe.nveffectkit.shape;

import java.util.EnumMap;
import java.util.Map;

public class NveShape {
    private final Map<NveShapeTypeEnum, NveShapeData> data = new EnumMap<>(NveShapeTypeEnum.class);
    private final Map<NveShapeTypeEnum, Float> degrees = new EnumMap<>(NveShapeTypeEnum.class);
    private boolean enable;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setShapeData(NveShapeTypeEnum type, NveShapeData shapeData) {
        data.put(type, shapeData);
    }

    public void setDegreeByType(NveShapeTypeEnum type, float degree) {
        degrees.put(type, degree);
    }
}
