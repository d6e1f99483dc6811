/*
 * Plain holder for the result of a compose job: its id, the produced video URL, an int completion
 * flag and a code. It has no parceling or serialization of its own, and its fields stay at 0 or
 * null until set.
 */
package com.renverix.video.model.task;

public class TaskFragmentComposeBean {
    private int composeJobId;
    private String composeVideoUrl;
    private int completeFlag;
    private String code;

    public int getComposeJobId() {
        return composeJobId;
    }

    public void setComposeJobId(int composeJobId) {
        this.composeJobId = composeJobId;
    }

    public String getComposeVideoUrl() {
        return composeVideoUrl;
    }

    public void setComposeVideoUrl(String composeVideoUrl) {
        this.composeVideoUrl = composeVideoUrl;
    }

    public int getCompleteFlag() {
        return completeFlag;
    }

    public void setCompleteFlag(int completeFlag) {
        this.completeFlag = completeFlag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
