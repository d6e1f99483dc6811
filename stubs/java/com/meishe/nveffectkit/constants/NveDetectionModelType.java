// Stand-in for the Meishe kit's com.meishe.nveffectkit.constants.NveDetectionModelType.
package com.meishe.nveffectkit.constants;

public enum NveDetectionModelType {
    FACE, FAKE_FACE, MAKEUP2, EYEBALL, SEGMENTATION, AVATAR
}
