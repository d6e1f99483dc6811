// Stand-in for the Meishe kit's com.meishe.nveffectkit.prop.NveFaceProp.
package com.meishe.nveffectkit.prop;

public class NveFaceProp {
    private boolean enable;
    private String propId;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }
}
