/*
 * Holds the data for one entry of a task list. This covers identity, name and cover, three long
 * timestamps, counters and flags, and nested beans for completion counts and an activity
 * attribute. It also holds a list of child member tasks and the current member's own task id and
 * status. Every accessor reads or writes its field directly, with no checks or derived values. It
 * implements neither Parcelable nor Serializable, so it cannot be placed in an Intent extra as it
 * stands.
 */
package com.renverix.video.model.task;

import com.renverix.video.model.activity.DouYinActivityAttrBean;

import java.util.ArrayList;

public class TaskListItemBean{
    private int taskId;
    private String taskName;
    private String coverUrl;
    /**
     * systemTime, beginTime and endTime are stored as raw longs; nothing here compares them or
     * works out whether the task is running, and residueTime is a separate string rather than
     * being derived from them.
     */
    private long systemTime;
    private long beginTime;
    private long endTime;
    private int type;
    /**
     * An int, not a boolean, so any meaning beyond 0 is decided by the code that reads it.
     */
    private int newTaskFlag;
    private CompleteNumInfoBean completeNumInfo;
    private String taskDate;//日期
    private String residueTime;//剩余时间
    private DouYinActivityAttrBean douyinActivityAttr;
    private boolean rewardRuleFlag;//是否有活动规则
    /**
     * Stays null until set; getChildrenMemberTasks returns this same list object, so a caller that
     * adds or removes items changes the bean's contents.
     */
    private ArrayList<ChildrenMemberTaskBean> childrenMemberTasks;

    /**
     * Defaults to 0 when never set, which the getter cannot distinguish from a real id of 0.
     */
    private int memberTaskId;//我的拍摄任务id
    private String memberTaskStatus;//我的拍摄任务状态
    private boolean fullEditFlag;

    public ArrayList<ChildrenMemberTaskBean> getChildrenMemberTasks() {
        return childrenMemberTasks;
    }

    public void setChildrenMemberTasks(ArrayList<ChildrenMemberTaskBean> childrenMemberTasks) {
        this.childrenMemberTasks = childrenMemberTasks;
    }

    public boolean isRewardRuleFlag() {
        return rewardRuleFlag;
    }

    public void setRewardRuleFlag(boolean rewardRuleFlag) {
        this.rewardRuleFlag = rewardRuleFlag;
    }

    public DouYinActivityAttrBean getDouyinActivityAttr() {
        return douyinActivityAttr;
    }

    public void setDouyinActivityAttr(DouYinActivityAttrBean douyinActivityAttr) {
        this.douyinActivityAttr = douyinActivityAttr;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNewTaskFlag() {
        return newTaskFlag;
    }

    public void setNewTaskFlag(int newTaskFlag) {
        this.newTaskFlag = newTaskFlag;
    }

    public CompleteNumInfoBean getCompleteNumInfo() {
        return completeNumInfo;
    }

    public void setCompleteNumInfo(CompleteNumInfoBean completeNumInfo) {
        this.completeNumInfo = completeNumInfo;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public String getResidueTime() {
        return residueTime;
    }

    public void setResidueTime(String residueTime) {
        this.residueTime = residueTime;
    }

    public int getMemberTaskId() {
        return memberTaskId;
    }

    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public String getMemberTaskStatus() {
        return memberTaskStatus;
    }

    public void setMemberTaskStatus(String memberTaskStatus) {
        this.memberTaskStatus = memberTaskStatus;
    }

    public boolean isFullEditFlag() {
        return fullEditFlag;
    }

    public void setFullEditFlag(boolean fullEditFlag) {
        this.fullEditFlag = fullEditFlag;
    }
}
