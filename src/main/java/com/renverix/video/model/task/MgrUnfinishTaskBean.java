/*
 * A member who has not finished a task yet.
 */
package com.renverix.video.model.task;

/**
 * Getters only: nothing here changes the fields, which keep their defaults unless set from outside
 * this class.
 */
public class MgrUnfinishTaskBean {
    private String name;
    private String avatarUrl;
    private String completion;
    private Integer memberId;
    private int urgeFlag;

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCompletion() {
        return completion;
    }

    /**
     * Can return null; unboxing it into an int then throws NullPointerException.
     */
    public Integer getMemberId() {
        return memberId;
    }

    public int getUrgeFlag() {
        return urgeFlag;
    }
}
