/*
 * Carries one url string. The field has package access, so code in the same package can also set
 * it directly.
 */
package com.renverix.video.model;

public class StopWebViewEvent {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
