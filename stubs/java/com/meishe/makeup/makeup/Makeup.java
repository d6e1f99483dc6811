// Stand-in for the Meishe makeup module's com.meishe.makeup.makeup.Makeup (a parsed makeup template).
package com.meishe.makeup.makeup;

public class Makeup {
    private String assetsDirectory;

    public String getAssetsDirectory() {
        return assetsDirectory;
    }

    public void setAssetsDirectory(String assetsDirectory) {
        this.assetsDirectory = assetsDirectory;
    }
}
