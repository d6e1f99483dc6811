// Stand-in for the Meishe kit's com.meishe.nveffectkit.NveEffectKit: settings are kept, nothing is rendered,
// no licence or detection model is loaded.
package com.meishe.nveffectkit;

import android.content.Context;

import com.meishe.nveffectkit.beauty.NveBeauty;
import com.meishe.nveffectkit.constants.NveDetectionModelType;
import com.meishe.nveffectkit.filter.NveFilter;
import com.meishe.nveffectkit.microShape.NveMicroShape;
import com.meishe.nveffectkit.prop.NveFaceProp;
import com.meishe.nveffectkit.shape.NveShape;

import java.util.ArrayList;
import java.util.List;

public class NveEffectKit {
    private static final NveEffectKit INSTANCE = new NveEffectKit();
    static Context context;
    private final List<NveFilter> filters = new ArrayList<>();
    private NveBeauty beauty;
    private NveShape shape;
    private NveMicroShape microShape;
    private NveFaceProp faceProp;

    public static NveEffectKit getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return context;
    }

    public void init(Context ctx, String licPath) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public void initModel(Context ctx, NveDetectionModelType type, String modelPath) {
    }

    public void destroy() {
        filters.clear();
        beauty = null;
        shape = null;
        microShape = null;
        faceProp = null;
    }

    public void setBeauty(NveBeauty beauty) {
        this.beauty = beauty;
    }

    public void setShape(NveShape shape) {
        this.shape = shape;
    }

    public void setMicroShape(NveMicroShape microShape) {
        this.microShape = microShape;
    }

    public void setFaceProp(NveFaceProp prop) {
        this.faceProp = prop;
    }

    public void addFilter(NveFilter filter) {
        filters.add(filter);
    }

    public void removeFilter(NveFilter filter) {
        filters.remove(filter);
    }
}
