/*
 * Holds the data for a clicked task video: a full image path, a voice source address, a cover, a
 * voice mode and the copy texts keyed by an integer. It is Serializable, so the Map placed in
 * texts must itself be a serializable implementation, or serializing the whole object fails.
 */
package com.renverix.video.model.task;

import java.io.Serializable;
import java.util.Map;

public class TaskVideoClickedBean implements Serializable {
    private String imgUrl;//图片的全路径地址
    private String sourceVoice;//声音地址
    private String cover;//音频文案封面
    private int voiceMode;//音频模式
    private Map<Integer, String> texts;//文案

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSourceVoice() {
        return sourceVoice;
    }

    public void setSourceVoice(String sourceVoice) {
        this.sourceVoice = sourceVoice;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getVoiceMode() {
        return voiceMode;
    }

    public void setVoiceMode(int voiceMode) {
        this.voiceMode = voiceMode;
    }

    public Map<Integer, String> getTexts() {
        return texts;
    }

    public void setTexts(Map<Integer, String> texts) {
        this.texts = texts;
    }

    @Override
    public String toString() {
        // Builds a debug string of all five fields. Null strings print as null, and the map prints
        // through its own toString.
        return "TaskVideoClickedBean{" +
                "imgUrl='" + imgUrl + '\'' +
                ", sourceVoice='" + sourceVoice + '\'' +
                ", cover='" + cover + '\'' +
                ", voiceMode=" + voiceMode +
                ", texts=" + texts +
                '}';
    }
}
