/*
 * The record of a video uploaded for another member.
 */
package com.renverix.video.model.task;

public class UploadProxyVideoBean {
    private int id;

    public int getId() {
        return id;
    }
}
