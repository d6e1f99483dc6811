/*
 * A task row of a grade.
 */
package com.renverix.video.model.mine;

/**
 * Mutable task row in which every field has a getter and a setter. All five fields are strings, so
 * the count and points are not checked as numbers here.
 */
public class GradeTaskItemBean {
    private String taskName;
    private String taskNum;
    private String taskPoints;
    private String taskStatus;
    private String iconUrl;

    /**
     * Leaves all five fields null, so a row only partly filled through the setters reads null for
     * the rest.
     */
    public GradeTaskItemBean() {
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public String getTaskPoints() {
        return taskPoints;
    }

    public void setTaskPoints(String taskPoints) {
        this.taskPoints = taskPoints;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
