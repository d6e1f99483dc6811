/*
 * Holds two dialog titles as plain strings, one named for publishing and one for the
 * publishing-in-progress state. Neither has a default or any logic.
 */
package com.renverix.video.model.mine;

public class PublishTitleBean {
    private String publishDialogTitle;
    private String publishingDialogTitle;

    public String getPublishDialogTitle() {
        return publishDialogTitle;
    }

    public void setPublishDialogTitle(String publishDialogTitle) {
        this.publishDialogTitle = publishDialogTitle;
    }

    public String getPublishingDialogTitle() {
        return publishingDialogTitle;
    }

    public void setPublishingDialogTitle(String publishingDialogTitle) {
        this.publishingDialogTitle = publishingDialogTitle;
    }
}
