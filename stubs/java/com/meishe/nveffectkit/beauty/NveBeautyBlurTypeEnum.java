// Stand-in for the Meishe kit's com.meishe.nveffectkit.beauty.NveBeautyBlurTypeEnum.
package com.meishe.nveffectkit.beauty;

public enum NveBeautyBlurTypeEnum {
    AdvancedBuffingSkin1
}
