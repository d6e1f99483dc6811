/*
 * Holds a sensitive-word check result: the matched words, a boolean flag, and an action info
 * string. Code builds it only through the three-argument constructor, which stores each argument
 * unchanged.
 */
package com.renverix.video.model.task;

import java.util.List;

/**
 * 敏感词检测结果
 */
public class CheckInfoBean {


    private List<String> sensitiveWords;

    private boolean checkFlag;

    /**
     * actionInfo is declared below this constructor, but Java fields exist before any constructor
     * body runs, so the assignment works. The list is stored by reference, not copied.
     */
    public CheckInfoBean(List<String> sensitiveWords, boolean checkFlag, String actionInfo) {
        this.sensitiveWords = sensitiveWords;
        this.checkFlag = checkFlag;
        this.actionInfo = actionInfo;
    }

    private String actionInfo;

    public List<String> getSensitiveWords() {
        return sensitiveWords;
    }

    public void setSensitiveWords(List<String> sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(String actionInfo) {
        this.actionInfo = actionInfo;
    }
}
