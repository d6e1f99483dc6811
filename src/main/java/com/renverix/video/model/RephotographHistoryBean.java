/*
 * An earlier shot of a task that can be used again.
 */
package com.renverix.video.model;

import java.util.List;

/**
 * Read-only record of one past shot; every field is reached only through a getter.
 */
public class RephotographHistoryBean {
    /**
     * id is a boxed Integer that may be null, while type is a primitive int that reads 0 when
     * unset.
     */
    private Integer id;
    private int type;
    private String title;
    private String subTitle;
    private String taskStatus;
    private String durationStr;
    private String fullVideoCoverUrl;
    /**
     * Both lists are returned as stored, so a caller that changes one changes this bean.
     */
    private List<String> fullVideoUrl;
    private List<String> publishChannelList;
    private long publishTime;
    /**
     * use is a primitive boolean, so an unset value reads false through isUse.
     */
    private boolean use;

    public Integer getId() {
        return id;
    }

    public int getType() {
        return type;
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

    public List<String> getPublishChannelList() {
        return publishChannelList;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public boolean isUse() {
        return use;
    }
}
