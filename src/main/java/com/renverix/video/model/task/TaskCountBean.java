/*
 * Holds four independent task counters that callers fill through setters and read back through
 * getters; every count starts at 0 and nothing here ties them together.
 */
package com.renverix.video.model.task;

public class TaskCountBean {
    // 任务总数
    private int totalCount;
    // 待拍摄
    private int waitShootCount;
    // 待发布
    private int waitPublishCount;
    // 未开始
    private int noStartCount;

    /**
     * The total is stored as given, not summed from the other three counts, so it can differ from
     * their sum.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getWaitShootCount() {
        return waitShootCount;
    }

    public void setWaitShootCount(int waitShootCount) {
        this.waitShootCount = waitShootCount;
    }

    public int getWaitPublishCount() {
        return waitPublishCount;
    }

    public void setWaitPublishCount(int waitPublishCount) {
        this.waitPublishCount = waitPublishCount;
    }

    public int getNoStartCount() {
        return noStartCount;
    }

    public void setNoStartCount(int noStartCount) {
        this.noStartCount = noStartCount;
    }
}
