/*
 * Describes one shooting section of a task: id, sequence, duration and frame values, position,
 * example video, background image, a timeline video and two videos of the hidden-preview type,
 * capture settings, subtitle text, and lists of subtitles, stickers and rules. It is a
 * Serializable holder with no logic, so it can be passed whole through an Intent or Bundle;
 * serialization reaches every non-null nested object and list element, and each of those must be
 * Serializable at runtime. Getters hand back the stored ArrayList references, so edits made
 * through them change this section.
 */
package com.renverix.video.model.task;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Without a declared serialVersionUID the JVM derives one from the class shape, so changing the
 * field set breaks reading data serialized before the change.
 */
public class TaskDetailSection implements Serializable {
    private int sectionId;
    private int sectionSeq;
    /**
     * The duration is a float and the frame values are ints; the bean stores each as given and
     * computes none from another.
     */
    private float sectionDuration;
    private int sectionFrame;
    private int sectionNbFrames;
    private TaskDetailVideoPosition position;
    private TaskDetailExampleVideo exampleVideo;
    private TaskDetailBgImg sectionBg;
    private TaskDetailPreviewShowVideo previewShowVideo;//时间轴显示视频
    private TaskDetailPreviewHiddenVideo previewHiddenVideo;//选取海报帧的视频
    /**
     * Shares its type with previewHiddenVideo but is an independent field; setting one never
     * affects the other.
     */
    private TaskDetailPreviewHiddenVideo calibrationWindow;//校准窗口视频
    private String captureType;
    private String captureGuide;
    /**
     * cameraMirror and style are plain ints with no range check; both default to 0 when unset.
     */
    private int cameraMirror;
    /**
     * subText and subTextList are kept separately; nothing here builds one from the other or keeps
     * them consistent.
     */
    private String subText;
    /**
     * Declared as ArrayList rather than List, so whatever is stored is an ArrayList or a subclass
     * of it, which serializes as a container.
     */
    private ArrayList<TaskDetailSubText> subTextList;
    private ArrayList<UGCTaskDetailSticker> stickerList;
    private ArrayList<TaskDetailRules> rules;
    private boolean shootFullFlag;


    private int style;


    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isShootFullFlag() {
        return shootFullFlag;
    }

    public void setShootFullFlag(boolean shootFullFlag) {
        this.shootFullFlag = shootFullFlag;
    }

    public TaskDetailPreviewHiddenVideo getCalibrationWindow() {
        return calibrationWindow;
    }

    public void setCalibrationWindow(TaskDetailPreviewHiddenVideo calibrationWindow) {
        this.calibrationWindow = calibrationWindow;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSectionSeq() {
        return sectionSeq;
    }

    public void setSectionSeq(int sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public float getSectionDuration() {
        return sectionDuration;
    }

    public void setSectionDuration(float sectionDuration) {
        this.sectionDuration = sectionDuration;
    }

    public int getSectionFrame() {
        return sectionFrame;
    }

    public void setSectionFrame(int sectionFrame) {
        this.sectionFrame = sectionFrame;
    }

    public int getSectionNbFrames() {
        return sectionNbFrames;
    }

    public void setSectionNbFrames(int sectionNbFrames) {
        this.sectionNbFrames = sectionNbFrames;
    }

    public TaskDetailVideoPosition getPosition() {
        return position;
    }

    public void setPosition(TaskDetailVideoPosition position) {
        this.position = position;
    }

    public TaskDetailExampleVideo getExampleVideo() {
        return exampleVideo;
    }

    public void setExampleVideo(TaskDetailExampleVideo exampleVideo) {
        this.exampleVideo = exampleVideo;
    }

    public TaskDetailBgImg getSectionBg() {
        return sectionBg;
    }

    public void setSectionBg(TaskDetailBgImg sectionBg) {
        this.sectionBg = sectionBg;
    }

    public TaskDetailPreviewShowVideo getPreviewShowVideo() {
        return previewShowVideo;
    }

    public void setPreviewShowVideo(TaskDetailPreviewShowVideo previewShowVideo) {
        this.previewShowVideo = previewShowVideo;
    }

    public TaskDetailPreviewHiddenVideo getPreviewHiddenVideo() {
        return previewHiddenVideo;
    }

    public void setPreviewHiddenVideo(TaskDetailPreviewHiddenVideo previewHiddenVideo) {
        this.previewHiddenVideo = previewHiddenVideo;
    }

    public String getCaptureType() {
        return captureType;
    }

    public void setCaptureType(String captureType) {
        this.captureType = captureType;
    }

    public String getCaptureGuide() {
        return captureGuide;
    }

    public void setCaptureGuide(String captureGuide) {
        this.captureGuide = captureGuide;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public int getCameraMirror() {
        return cameraMirror;
    }

    public void setCameraMirror(int cameraMirror) {
        this.cameraMirror = cameraMirror;
    }

    public ArrayList<TaskDetailSubText> getSubTextList() {
        return subTextList;
    }

    public void setSubTextList(ArrayList<TaskDetailSubText> subTextList) {
        this.subTextList = subTextList;
    }

    public ArrayList<UGCTaskDetailSticker> getStickerList() {
        return stickerList;
    }

    public void setStickerList(ArrayList<UGCTaskDetailSticker> stickerList) {
        this.stickerList = stickerList;
    }

    public ArrayList<TaskDetailRules> getRules() {
        return rules;
    }

    public void setRules(ArrayList<TaskDetailRules> rules) {
        this.rules = rules;
    }
}
