/*
 * Mutable holder for the ids of a task, a member task and a video, an edit flag, and a list of
 * ChildrenMemberTaskBean. The primitive fields default to 0 and false, so an id that was never set
 * cannot be told apart from an id of 0.
 */
package com.renverix.video.model;

import com.renverix.video.model.task.ChildrenMemberTaskBean;

import java.util.ArrayList;

public class PublishSuccessBean {

    /**
     * Declared as a concrete ArrayList. It is null until set, and the getter returns the stored
     * list itself.
     */
    private ArrayList<ChildrenMemberTaskBean> childrenMemberTasks;
    private int taskId;
    private int memberTaskId;
    private int videoId;

    /**
     * Defaults to false when never set.
     */
    private boolean editVideo;

    public ArrayList<ChildrenMemberTaskBean> getChildrenMemberTasks() {
        return childrenMemberTasks;
    }

    public void setChildrenMemberTasks(ArrayList<ChildrenMemberTaskBean> childrenMemberTasks) {
        this.childrenMemberTasks = childrenMemberTasks;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getMemberTaskId() {
        return memberTaskId;
    }

    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public boolean isEditVideo() {
        return editVideo;
    }

    public void setEditVideo(boolean editVideo) {
        this.editVideo = editVideo;
    }
}
