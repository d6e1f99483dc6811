/*
 * Carries a single tiktokCode string, which stays null until setTiktokCode is called.
 */
package com.renverix.video.model;

public class TiktokBindingEvent {
    private String tiktokCode;

    public String getTiktokCode() {
        return tiktokCode;
    }

    public void setTiktokCode(String tiktokCode) {
        this.tiktokCode = tiktokCode;
    }
}
