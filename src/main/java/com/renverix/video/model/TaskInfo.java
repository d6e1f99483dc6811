/*
 * The task a work belongs to, with its progress.
 */
package com.renverix.video.model;

import java.util.List;

/**
 * Holds a task's counts, tags and flags. All fields are read-only through this class.
 */
public class TaskInfo {
    private int id;
    private String name;
    private int type;
    /**
     * activityStatus is boxed and can be null, so unboxing it into an int without a check throws a
     * NullPointerException.
     */
    private Integer activityStatus;
    /**
     * completeNum and unCompleteTaskNum are primitive ints and read 0 when unset.
     */
    private int completeNum;
    private int unCompleteTaskNum;
    private List<String> tagList;
    private boolean allowDataRefreshFlag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getUnCompleteTaskNum() {
        return unCompleteTaskNum;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public boolean isAllowDataRefreshFlag() {
        return allowDataRefreshFlag;
    }
}
