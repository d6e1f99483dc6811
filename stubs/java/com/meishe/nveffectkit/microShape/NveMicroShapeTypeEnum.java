// Stand-in for the Meishe kit's com.meishe.nveffectkit.microShape.NveMicroShapeTypeEnum.
package com.meishe.nveffectkit.microShape;

public enum NveMicroShapeTypeEnum {
    BRIGHTEN_EYES, WHITEN_TEETH, DARK_CIRCLES, NASOLABIAL_FOLDS, CHEEKBONE_WIDTH, EYE_ANGLE_DEGREE, EYE_DISTANCE,
    HEAD_SIZE, JAW_WIDTH, NOSE_BRIDGE_WIDTH, PHILTRUM, TEMPLE_WIDTH
}
