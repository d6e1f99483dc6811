// Stand-in for the Meishe kit's com.meishe.nveffectkit.shape.NveShapeTypeEnum.
package com.meishe.nveffectkit.shape;

public enum NveShapeTypeEnum {
    FACE_WIDTH, FACE_LENGTH, FACE_SIZE, FORE_HEAD, CHIN, EYE_SIZE, EYE_ANGLE, NOSE_WIDTH, NOSE_LENGTH, MOUTH_SIZE, MOUTH_CORNER
}
