/*
 * An entry of the common tools.
 */
package com.renverix.video.model.mine;

/**
 * A tool entry with a name and an icon. type has a setter but no getter, so it can be set but not
 * read back through this class.
 */
public class ToolsBean {
    private String name;
    private String iconUrl;
    private int type;

    public ToolsBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
