/*
 * The link that opens the Xiaohongshu app for binding or publishing.
 */
package com.renverix.video.model;

public class XhsQrCodeBean {
    private String androidScheme;
    private int operationType;

    public String getAndroidScheme() {
        return androidScheme;
    }

    public int getOperationType() {
        return operationType;
    }
}
