/*
 * An outside action offered for a work, with its parameters as JSON.
 */
package com.renverix.video.model;

public class ExternalDetail {
    private int type;
    private String jsonParams;
    private String name;
    private String coverUrl;

    public int getType() {
        return type;
    }

    public String getJsonParams() {
        return jsonParams;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
