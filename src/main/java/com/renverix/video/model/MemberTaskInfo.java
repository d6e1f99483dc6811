/*
 * The member's own take on a task: the video, its publishing and its totals.
 */
package com.renverix.video.model;

import java.util.List;

/**
 * Read-only record of one member task. Only getters are declared, so its values cannot be changed
 * through this class.
 */
public class MemberTaskInfo {
    private int id;
    private String title;
    private String subTitle;
    private String taskStatus;
    private String durationStr;
    private String fullVideoCoverUrl;
    /**
     * fullVideoUrl is a list of strings, not one link. Its getter hands back the stored list
     * itself, so edits by the caller reach this bean.
     */
    private List<String> fullVideoUrl;
    /**
     * publishTime is a long that reads 0 when unset. This class does not fix its unit.
     */
    private long publishTime;
    private ChannelTotalData channelTotalData;
    /**
     * publishList and channelTotalData stay null when unset, so callers check them before use.
     */
    private List<PublishInfo> publishList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public String getFullVideoCoverUrl() {
        return fullVideoCoverUrl;
    }

    public List<String> getFullVideoUrl() {
        return fullVideoUrl;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public ChannelTotalData getChannelTotalData() {
        return channelTotalData;
    }

    public List<PublishInfo> getPublishList() {
        return publishList;
    }
}
