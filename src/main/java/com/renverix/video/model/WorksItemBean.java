/*
 * Holds one entry of a works list: its task info, member task info and a list of external entries,
 * plus a progress-click flag; it has only getters and setters and no Parcel support.
 */
package com.renverix.video.model;

import java.util.List;

public class WorksItemBean {
    private TaskInfo taskInfo;
    private MemberTaskInfo memberTaskInfo;
    private List<ExternalInfo> external;
    public boolean isProgressClick() {
        return isProgressClick;
    }

    public void setProgressClick(boolean progressClick) {
        isProgressClick = progressClick;
    }

    /**
     * Starts as true, so a newly built item reports true until setProgressClick(false) is called.
     */
    private boolean isProgressClick=true;
    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public MemberTaskInfo getMemberTaskInfo() {
        return memberTaskInfo;
    }

    public void setMemberTaskInfo(MemberTaskInfo memberTaskInfo) {
        this.memberTaskInfo = memberTaskInfo;
    }

    public List<ExternalInfo> getExternal() {
        return external;
    }
    public void setExternal(List<ExternalInfo> external) {
        this.external = external;
    }
}
