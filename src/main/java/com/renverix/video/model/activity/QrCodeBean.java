/*
 * A QR code issued for an activity.
 */
package com.renverix.video.model.activity;

public class QrCodeBean {
    private int id;
    private String qrCodeUrl;

    public int getId() {
        return id;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
