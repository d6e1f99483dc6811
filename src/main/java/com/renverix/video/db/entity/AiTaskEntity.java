/*
 * Row of the aiTask table: the AI task of one member task, kept as JSON with its music, transition
 * and sticker choices.
 */
package com.renverix.video.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "aiTask")
public class AiTaskEntity {
    @PrimaryKey
    public int memberTaskId;
    public String taskInfo;
    public String music;
    public String transition;
    public String sticker;

    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public String getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(String taskInfo) {
        this.taskInfo = taskInfo;
    }
}
