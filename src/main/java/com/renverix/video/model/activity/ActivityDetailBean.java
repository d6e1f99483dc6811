/*
 * Holds the detail of one task-linked activity as plain mutable fields, each with a getter and
 * setter, and nests a DouYinActivityAttrBean for the activity's attributes. No method checks or
 * derives anything, so every value is whatever a caller last set.
 */
package com.renverix.video.model.activity;

public class ActivityDetailBean {

    private int memberTaskId;
    private String taskName;
    private long beginTime;
    private long endTime;
    /**
     * Null until set. The getter returns the same instance it was given, so callers reading its
     * attributes must null-check it first.
     */
    private DouYinActivityAttrBean douyinActivityAttr;
    private String timeStr;

    public int getMemberTaskId() {
        return memberTaskId;
    }

    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public DouYinActivityAttrBean getDouyinActivityAttr() {
        return douyinActivityAttr;
    }

    public void setDouyinActivityAttr(DouYinActivityAttrBean douyinActivityAttr) {
        this.douyinActivityAttr = douyinActivityAttr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

}
