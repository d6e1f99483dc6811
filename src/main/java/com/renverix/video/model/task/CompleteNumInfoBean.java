/*
 * How many members completed a task.
 */
package com.renverix.video.model.task;

public class CompleteNumInfoBean {
    private int completeNum;

    public int getCompleteNum() {
        return completeNum;
    }
}
