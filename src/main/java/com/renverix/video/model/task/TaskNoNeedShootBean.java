/*
 * Serializable holder that pairs a template fragment id with a video URL string, a sort value and
 * a location. The one constructor takes all four, so no empty instance can be created. Each value
 * can still be changed afterwards through its setter.
 */
package com.renverix.video.model.task;

import java.io.Serializable;

public class TaskNoNeedShootBean implements Serializable {

    private int memberTaskId;

    private int templateFragmentId;

    private String taskVideoUrls;

    /**
     * sort is a plain int; nothing here orders a collection by it.
     */
    private int sort;

    private String location;

    public TaskNoNeedShootBean(int templateFragmentId, String taskVideoUrls, int sort, String location) {
        this.templateFragmentId = templateFragmentId;
        this.taskVideoUrls = taskVideoUrls;
        this.sort = sort;
        this.location = location;
    }

    public int getTemplateFragmentId() {
        return templateFragmentId;
    }

    public void setTemplateFragmentId(int templateFragmentId) {
        this.templateFragmentId = templateFragmentId;
    }

    public String getTaskVideoUrls() {
        return taskVideoUrls;
    }

    public void setTaskVideoUrls(String taskVideoUrls) {
        this.taskVideoUrls = taskVideoUrls;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
