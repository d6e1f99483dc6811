/*
 * Holds the newer form of a task's detail: task, member task and template ids and status, boolean
 * switches, nested settings for example video, background music, background image and sticker, and
 * lists of sections, no-shoot videos, download materials, stickers and speed values. It has no
 * logic; every accessor reads or writes one field and returns stored references directly, so lists
 * taken from it are shared with the bean. Being Serializable lets the whole object travel in an
 * Intent or Bundle, and Java serialization then walks every non-null field, so each nested object
 * reached must itself be Serializable at runtime or writing throws NotSerializableException.
 */
package com.renverix.video.model.task;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and data serialized before the change then fails to read with
 * InvalidClassException.
 */
public class TaskDetailNewBean implements Serializable {
    /**
     * Null when absent, so callers must check it before reading its nested values.
     */
    private StyleCfgBean styleCfg;
    /**
     * Boolean switches such as this one default to false when the source never sets them.
     */
    private boolean editFlag;
    private List<TaskStickerBean> editStickerList;
    private int taskId;
    private boolean beautifyVideoFlag;
    private String taskName;
    /**
     * A third int id beside taskId and memberTaskId; none of the three is derived from another.
     */
    private int templateExecuteId;
    private String memberTaskStatus;
    private String fullUserVideoUrl;
    private String fullUserVideoFirstFrameUrl;
    private int memberTaskId;
    /**
     * isInterface, isFragmentPreview and tailoringFlag are ints, not booleans, and are stored
     * without any range check; they default to 0.
     */
    private int isInterface;
    private int isFragmentPreview;
    private int tailoringFlag;
    private TaskDetailExampleVideo exampleVideo;
    private TaskDetailBgMusic bgMusic;
    private TaskDetailBgImg bgImg;
    private TaskDetailSticker sticker;
    /**
     * Declared as List, so serialization depends on the concrete list assigned: an ArrayList
     * serializes, while a list type that is not Serializable makes writing fail.
     */
    private List<TaskDetailNoNeedVideo> noNeedShootVideoList;
    /**
     * Kept apart from noNeedShootVideoList; nothing here orders, merges or checks the two lists
     * against each other.
     */
    private List<TaskDetailSection> sections;
    private List<TaskDownMaterial> downMaterialList;
    private boolean speedAdjustFlag;
    /**
     * Speed values are held as strings; no parsing or validation happens in this bean.
     */
    private List<String> speedArr;
    private boolean bgReplaceFlag;
    private boolean changeVoiceFlag;
    private boolean msTransFlag;
    private boolean useDiyCoverFlag;

    public StyleCfgBean getStyleCfg() {
        return styleCfg;
    }

    public void setStyleCfg(StyleCfgBean styleCfg) {
        this.styleCfg = styleCfg;
    }

    public boolean isMsTransFlag() {
        return msTransFlag;
    }

    public void setMsTransFlag(boolean msTransFlag) {
        this.msTransFlag = msTransFlag;
    }

    public boolean isUseDiyCoverFlag() {
        return useDiyCoverFlag;
    }

    public void setUseDiyCoverFlag(boolean useDiyCoverFlag) {
        this.useDiyCoverFlag = useDiyCoverFlag;
    }

    public boolean isEditFlag() {
        return editFlag;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    public List<TaskStickerBean> getEditStickerList() {
        return editStickerList;
    }

    public void setEditStickerList(List<TaskStickerBean> editStickerList) {
        this.editStickerList = editStickerList;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public boolean isBeautifyVideoFlag() {
        return beautifyVideoFlag;
    }

    public void setBeautifyVideoFlag(boolean beautifyVideoFlag) {
        this.beautifyVideoFlag = beautifyVideoFlag;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTemplateExecuteId() {
        return templateExecuteId;
    }

    public void setTemplateExecuteId(int templateExecuteId) {
        this.templateExecuteId = templateExecuteId;
    }

    public String getMemberTaskStatus() {
        return memberTaskStatus;
    }

    public void setMemberTaskStatus(String memberTaskStatus) {
        this.memberTaskStatus = memberTaskStatus;
    }

    public String getFullUserVideoUrl() {
        return fullUserVideoUrl;
    }

    public void setFullUserVideoUrl(String fullUserVideoUrl) {
        this.fullUserVideoUrl = fullUserVideoUrl;
    }

    public String getFullUserVideoFirstFrameUrl() {
        return fullUserVideoFirstFrameUrl;
    }

    public void setFullUserVideoFirstFrameUrl(String fullUserVideoFirstFrameUrl) {
        this.fullUserVideoFirstFrameUrl = fullUserVideoFirstFrameUrl;
    }

    public int getMemberTaskId() {
        return memberTaskId;
    }

    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public int getIsInterface() {
        return isInterface;
    }

    public void setIsInterface(int isInterface) {
        this.isInterface = isInterface;
    }

    public int getIsFragmentPreview() {
        return isFragmentPreview;
    }

    public void setIsFragmentPreview(int isFragmentPreview) {
        this.isFragmentPreview = isFragmentPreview;
    }

    public int getTailoringFlag() {
        return tailoringFlag;
    }

    public void setTailoringFlag(int tailoringFlag) {
        this.tailoringFlag = tailoringFlag;
    }

    public TaskDetailExampleVideo getExampleVideo() {
        return exampleVideo;
    }

    public void setExampleVideo(TaskDetailExampleVideo exampleVideo) {
        this.exampleVideo = exampleVideo;
    }

    public TaskDetailBgMusic getBgMusic() {
        return bgMusic;
    }

    public void setBgMusic(TaskDetailBgMusic bgMusic) {
        this.bgMusic = bgMusic;
    }

    public TaskDetailBgImg getBgImg() {
        return bgImg;
    }

    public void setBgImg(TaskDetailBgImg bgImg) {
        this.bgImg = bgImg;
    }

    public TaskDetailSticker getSticker() {
        return sticker;
    }

    public void setSticker(TaskDetailSticker sticker) {
        this.sticker = sticker;
    }

    public List<TaskDetailNoNeedVideo> getNoNeedShootVideoList() {
        return noNeedShootVideoList;
    }

    public void setNoNeedShootVideoList(List<TaskDetailNoNeedVideo> noNeedShootVideoList) {
        this.noNeedShootVideoList = noNeedShootVideoList;
    }

    public List<TaskDetailSection> getSections() {
        return sections;
    }

    public void setSections(List<TaskDetailSection> sections) {
        this.sections = sections;
    }

    public List<TaskDownMaterial> getDownMaterialList() {
        return downMaterialList;
    }

    public void setDownMaterialList(List<TaskDownMaterial> downMaterialList) {
        this.downMaterialList = downMaterialList;
    }

    public boolean isSpeedAdjustFlag() {
        return speedAdjustFlag;
    }

    public void setSpeedAdjustFlag(boolean speedAdjustFlag) {
        this.speedAdjustFlag = speedAdjustFlag;
    }

    public List<String> getSpeedArr() {
        return speedArr;
    }

    public void setSpeedArr(List<String> speedArr) {
        this.speedArr = speedArr;
    }

    public boolean isBgReplaceFlag() {
        return bgReplaceFlag;
    }

    public void setBgReplaceFlag(boolean bgReplaceFlag) {
        this.bgReplaceFlag = bgReplaceFlag;
    }

    public boolean isChangeVoiceFlag() {
        return changeVoiceFlag;
    }

    public void setChangeVoiceFlag(boolean changeVoiceFlag) {
        this.changeVoiceFlag = changeVoiceFlag;
    }
}
