// Stand-in for the Meishe kit's com.meishe.nveffectkit.beauty.NveBeautyWhiteningTypeEnum.
package com.meishe.nveffectkit.beauty;

public enum NveBeautyWhiteningTypeEnum {
    WhiteningA
}
