/*
 * A question of an AI task with the member's answer.
 */
package com.renverix.video.model.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * MultiItemEntity lets a multi-type BaseQuickAdapter pick a row layout for each question from
 * getItemType.
 */
public class TaskQuestionBean implements MultiItemEntity {
    /**
     * Nothing here derives it from questionType; it stays 0 until setItemType is called.
     */
    private int itemType;
    private int id;
    private String questionType;
    private String title;
    private String question;
    private boolean required;
    /**
     * Has no setter and no default, so it can be null; callers must check before iterating.
     */
    private List<String> options;
    private String inputContent;
    private String radioStr;
    private List<String> checkboxList = new java.util.ArrayList<>(); // none ticked until the adapter sets the ticks

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isRequired() {
        return required;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getRadioStr() {
        return radioStr;
    }

    public void setRadioStr(String radioStr) {
        this.radioStr = radioStr;
    }

    /**
     * Returns the live list, so adding to it changes this bean's answer directly.
     */
    public List<String> getCheckboxList() {
        return checkboxList;
    }

    /**
     * Replaces the list reference; passing null drops the empty default, and later getCheckboxList
     * calls return null.
     */
    public void setCheckboxList(List<String> checkboxList) {
        this.checkboxList = checkboxList;
    }
}
