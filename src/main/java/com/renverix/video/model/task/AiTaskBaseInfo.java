/*
 * Carries the shared settings of an AI task: lists of background-music and sticker materials, a
 * list of per-section speed strings, a StyleCfgBean, and edit, voice-change and speed-adjust
 * switches. It implements Serializable, so Java serialization writes the whole object graph. Every
 * non-null nested object must therefore be serializable as well.
 */
package com.renverix.video.model.task;

import java.io.Serializable;
import java.util.List;

public class AiTaskBaseInfo implements Serializable {
    // 背景音乐
    private List<AiTaskMaterialInfo> bgmList;
    // 贴纸
    private List<AiTaskMaterialInfo> stickerList;

    /**
     * Boolean flags default to false until set.
     */
    private boolean editFlag;
    // 小节的速度设置
    private List<String> speedArr;
    private boolean changeVoiceFlag;

    private StyleCfgBean styleCfg;

    // 调速功能是否开启 true 开启  false 关闭
    private boolean speedAdjustFlag;

    public List<AiTaskMaterialInfo> getBgmList() {
        return bgmList;
    }

    public void setBgmList(List<AiTaskMaterialInfo> bgmList) {
        this.bgmList = bgmList;
    }

    public List<AiTaskMaterialInfo> getStickerList() {
        return stickerList;
    }

    public void setStickerList(List<AiTaskMaterialInfo> stickerList) {
        this.stickerList = stickerList;
    }

    public boolean isEditFlag() {
        return editFlag;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    /**
     * Speeds are kept as strings, one per section, and nothing here checks their count or format.
     */
    public List<String> getSpeedArr() {
        return speedArr;
    }

    public void setSpeedArr(List<String> speedArr) {
        this.speedArr = speedArr;
    }

    public boolean isChangeVoiceFlag() {
        return changeVoiceFlag;
    }

    public void setChangeVoiceFlag(boolean changeVoiceFlag) {
        this.changeVoiceFlag = changeVoiceFlag;
    }

    public StyleCfgBean getStyleCfg() {
        return styleCfg;
    }

    public void setStyleCfg(StyleCfgBean styleCfg) {
        this.styleCfg = styleCfg;
    }

    public boolean isSpeedAdjustFlag() {
        return speedAdjustFlag;
    }

    public void setSpeedAdjustFlag(boolean speedAdjustFlag) {
        this.speedAdjustFlag = speedAdjustFlag;
    }
}
