/*
 * A caption with its start and end time.
 */
package com.renverix.video.model.task;

/**
 * Mutable caption entry with a getter and setter per field. The setters store values as given, so
 * startTime and endTime are neither ordered nor range-checked here.
 */
public class CaptionsBean {
    private String captions;
    private long startTime;
    private long endTime;
    /**
     * checkedType defaults to 0 in a new bean.
     */
    private int checkedType;

    public CaptionsBean() {
    }

    public String getCaptions() {
        return captions;
    }

    public void setCaptions(String captions) {
        this.captions = captions;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCheckedType() {
        return checkedType;
    }

    public void setCheckedType(int checkedType) {
        this.checkedType = checkedType;
    }
}
