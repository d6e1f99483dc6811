// Stand-in for the Meishe kit's com.meishe.nveffectkit.filter.NveFilter.
package com.meishe.nveffectkit.filter;

public class NveFilter {
    private final String packageId;
    private float intensity = 1f;

    public NveFilter(String packageId) {
        this.packageId = packageId;
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
    }
}
