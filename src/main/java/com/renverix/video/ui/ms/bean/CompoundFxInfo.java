package com.renverix.video.ui.ms.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An effect that also sets extra named parameters on the Meishe fx.
 */
public class CompoundFxInfo extends BaseFxInfo {
    private final List<FxParams> paramList = new ArrayList<>();

    public static CompoundFxInfo create() {
        return new CompoundFxInfo();
    }

    public CompoundFxInfo addParam(FxParams params) {
        paramList.add(params);
        return this;
    }

    public List<FxParams> getParamList() {
        return paramList;
    }
}
