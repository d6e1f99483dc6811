/*
 * Pairs a title with a list of grade task items. The list starts as an empty ArrayList, so it is
 * only null if a setter stores null.
 */
package com.renverix.video.model.mine;

import java.util.ArrayList;

public class GradeTaskBean {
    /**
     * The getter returns this same list object, so a caller that adds items changes this bean's
     * contents.
     */
    private ArrayList<GradeTaskItemBean> gradeTaskList = new ArrayList<>();
    private String title;

    public ArrayList<GradeTaskItemBean> getGradeTaskList() {
        return gradeTaskList;
    }

    public void setGradeTaskList(ArrayList<GradeTaskItemBean> gradeTaskList) {
        this.gradeTaskList = gradeTaskList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
