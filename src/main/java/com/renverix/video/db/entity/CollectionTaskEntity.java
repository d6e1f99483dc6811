/*
 * Row of the collectionTask table: a section video of a collection task kept on the device until
 * the task ends.
 */
package com.renverix.video.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "collectionTask", primaryKeys = {"member_task_id", "material_id"})
public class CollectionTaskEntity {
    public String path;
    @ColumnInfo(name = "member_task_id")
    public int memberTaskId;
    @ColumnInfo(name = "material_id")
    public int materialId;
    @ColumnInfo(name = "end_time")
    public long endTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMemberTaskId() {
        return memberTaskId;
    }

    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
