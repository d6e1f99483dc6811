/*
 * A share title.
 */
package com.renverix.video.model.task;

/**
 * Getter only; name stays null unless filled from outside this class.
 */
public class TaskTitleBean {
    private String name;

    public String getName() {
        return name;
    }
}
