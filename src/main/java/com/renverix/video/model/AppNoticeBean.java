/*
 * A notice shown in a dialog on the mine page.
 */
package com.renverix.video.model;

/**
 * Holds a notice's title, content, detail link and three display flags as read-only values.
 */
public class AppNoticeBean {
    private String title;
    private String content;
    private String detailJumpUrl;
    private int detailJumpType;
    private boolean closeableFlag;
    private boolean detailShowFlag;
    private boolean dialogShowFlag;

    /**
     * Leaves the strings null, detailJumpType at 0 and every flag false until outside code fills
     * the fields.
     */
    public AppNoticeBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDetailJumpUrl() {
        return detailJumpUrl;
    }

    public int getDetailJumpType() {
        return detailJumpType;
    }

    public boolean isCloseableFlag() {
        return closeableFlag;
    }

    public boolean isDetailShowFlag() {
        return detailShowFlag;
    }

    public boolean isDialogShowFlag() {
        return dialogShowFlag;
    }
}
