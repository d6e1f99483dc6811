/*
 * Describes one transition between video sections: its id, its duration, a style number and the
 * section order it joins. It only stores these values; no range or null checks are made, so any
 * int or float set is kept.
 */
package com.renverix.video.model.task;

public class TransitionBean {
    private String transitionId;//转场id
    private float transitionInterval;//转场时间
    private int transitionMode;//转场样式
    private int sectionSeq;//衔接片段顺序

    public int getTransitionMode() {
        return transitionMode;
    }

    public void setTransitionMode(int transitionMode) {
        this.transitionMode = transitionMode;
    }

    public float getTransitionInterval() {
        return transitionInterval;
    }

    public void setTransitionInterval(float transitionInterval) {
        this.transitionInterval = transitionInterval;
    }

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public int getSectionSeq() {
        return sectionSeq;
    }

    public void setSectionSeq(int sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

}
