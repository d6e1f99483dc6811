/*
 * The result of a Douyin account check.
 */
package com.renverix.video.model.mine;

public class DyCheckResponseBean {
    private int status;
    private String msg;
    private String mobile;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMobile() {
        return mobile;
    }
}
