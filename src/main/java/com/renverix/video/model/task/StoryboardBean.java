/*
 * The picture of a storyboard section.
 */
package com.renverix.video.model.task;

/**
 * A mutable pair: sectionSeq starts at 0 and urlPath at null until their setters run, and neither
 * setter checks its value.
 */
public class StoryboardBean {
    private int sectionSeq;
    private String urlPath;

    public StoryboardBean() {
    }

    public int getSectionSeq() {
        return sectionSeq;
    }

    public void setSectionSeq(int sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }
}
