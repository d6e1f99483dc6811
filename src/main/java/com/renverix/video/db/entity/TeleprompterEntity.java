/*
 * Row of the teleprompter table: the prompter text, captions and caption style of one section.
 */
package com.renverix.video.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "teleprompter")
public class TeleprompterEntity {
    @PrimaryKey
    @NonNull
    public String teleprompterId = "";
    public String content;
    public String captions;
    public String font;
    public String color;
    public Integer showFlag;
    public Integer memberTaskId;
    public String other;
    public Integer bottom;

    public void setTeleprompterId(@NonNull String teleprompterId) {
        this.teleprompterId = teleprompterId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCaptions() {
        return captions;
    }

    public void setCaptions(String captions) {
        this.captions = captions;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /** 0 for a new row or a NULL column: the callers compare it unboxed. */
    public Integer getShowFlag() {
        return showFlag == null ? 0 : showFlag;
    }

    public void setShowFlag(Integer showFlag) {
        this.showFlag = showFlag;
    }

    public void setMemberTaskId(Integer memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    /** 0 for a new row or a NULL column (rows from before MIGRATION_2_3): the callers compare it unboxed. */
    public Integer getBottom() {
        return bottom == null ? 0 : bottom;
    }

    public void setBottom(Integer bottom) {
        this.bottom = bottom;
    }
}
