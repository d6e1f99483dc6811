/*
 * Holds the data for one task's detail: names, description and rule texts, video and picture
 * strings, channel lists, timing values and a list of TaskPublishedBean entries. It is a plain
 * mutable holder with no logic, and each getter returns the stored reference, so lists and arrays
 * handed out are the same objects the bean keeps and changing them changes the bean. Unset
 * references stay null, numbers 0 and the flag false. It implements neither Serializable nor
 * Parcelable, so it cannot go into an Intent or Bundle as is.
 */
package com.renverix.video.model.task;

import java.util.List;

public class TaskDetailBean {
    private ImgTextBean imgText;
    private boolean fullEditFlag;
    /**
     * There are two separate channel lists: publishChannelList holds plain strings and channelList
     * holds UnPublishedChannelBean objects; nothing here keeps one in step with the other.
     */
    private List<String> publishChannelList;
    private String rewardRule;
    private String fullUserVideoUrl;
    private String fullUserVideoFirstFrameUrl;
    private String title;
    /**
     * Held as a raw array; setDownloadList stores the caller's array and getDownloadList returns
     * that same array, so edits on either side are shared.
     */
    private String[] downloadList;
    private List<UnPublishedChannelBean> channelList;
    private String description;
    /**
     * Kept as a plain int; no check limits its range here.
     */
    private int type;
    /**
     * The time-related values come in two forms, taskDate and residueTime as strings and
     * systemTime, beginTime and endTime as longs; the bean derives none of them from another, so
     * whoever fills it must keep them consistent.
     */
    private String taskDate;
    private String residueTime;
    /**
     * taskId and memberTaskId are separate ids with no link checked here; both default to 0 when
     * never set.
     */
    private int taskId;
    private String taskName;
    private long systemTime;
    private long beginTime;
    private long endTime;
    private String shootRules;
    private int memberTaskId;
    /**
     * The status is a String, so callers compare it by content with equals, not by reference.
     */
    private String memberTaskStatus;
    private String exampleVideo;
    private String exampleCoverPic;
    private String courseVideo;
    private String courseCoverPic;
    /**
     * Null when never set, so callers iterating it need a null check.
     */
    private List<TaskPublishedBean> wonderfulMemberVideoList;

    public ImgTextBean getImgText() {
        return imgText;
    }

    public void setImgText(ImgTextBean imgText) {
        this.imgText = imgText;
    }

    public boolean isFullEditFlag() {
        return fullEditFlag;
    }

    public List<String> getPublishChannelList() {
        return publishChannelList;
    }

    public void setPublishChannelList(List<String> publishChannelList) {
        this.publishChannelList = publishChannelList;
    }

    public void setFullEditFlag(boolean fullEditFlag) {
        this.fullEditFlag = fullEditFlag;
    }

    public String getRewardRule() {
        return rewardRule;
    }

    public void setRewardRule(String rewardRule) {
        this.rewardRule = rewardRule;
    }

    public String getFullUserVideoUrl() {
        return fullUserVideoUrl;
    }

    public void setFullUserVideoUrl(String fullUserVideoUrl) {
        this.fullUserVideoUrl = fullUserVideoUrl;
    }

    public String getFullUserVideoFirstFrameUrl() {
        return fullUserVideoFirstFrameUrl;
    }

    public void setFullUserVideoFirstFrameUrl(String fullUserVideoFirstFrameUrl) {
        this.fullUserVideoFirstFrameUrl = fullUserVideoFirstFrameUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getDownloadList() {
        return downloadList;
    }

    public void setDownloadList(String[] downloadList) {
        this.downloadList = downloadList;
    }

    public List<UnPublishedChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<UnPublishedChannelBean> channelList) {
        this.channelList = channelList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getShootRules() {
        return shootRules;
    }

    public void setShootRules(String shootRules) {
        this.shootRules = shootRules;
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

    public String getExampleVideo() {
        return exampleVideo;
    }

    public void setExampleVideo(String exampleVideo) {
        this.exampleVideo = exampleVideo;
    }

    public String getExampleCoverPic() {
        return exampleCoverPic;
    }

    public void setExampleCoverPic(String exampleCoverPic) {
        this.exampleCoverPic = exampleCoverPic;
    }

    public String getCourseVideo() {
        return courseVideo;
    }

    public void setCourseVideo(String courseVideo) {
        this.courseVideo = courseVideo;
    }

    public String getCourseCoverPic() {
        return courseCoverPic;
    }

    public void setCourseCoverPic(String courseCoverPic) {
        this.courseCoverPic = courseCoverPic;
    }

    public List<TaskPublishedBean> getWonderfulMemberVideoList() {
        return wonderfulMemberVideoList;
    }

    public void setWonderfulMemberVideoList(List<TaskPublishedBean> wonderfulMemberVideoList) {
        this.wonderfulMemberVideoList = wonderfulMemberVideoList;
    }
}
