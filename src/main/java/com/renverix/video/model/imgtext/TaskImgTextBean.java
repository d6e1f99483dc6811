/*
 * Groups an image-text task's sections into those that need shooting and those that do not,
 * alongside a cover flag and a list of materials to download.
 */
package com.renverix.video.model.imgtext;

import com.renverix.video.model.task.TaskDownMaterial;

import java.util.ArrayList;
import java.util.List;

public class TaskImgTextBean {

    private boolean useDiyCoverFlag;
    /**
     * Both section lists start as empty ArrayLists, so their getters return non-null lists until a
     * setter is passed null. The setters store the caller's list itself, so later changes to that
     * list show up here.
     */
    private List<NoNeedShootSectionBean> noNeedShootSectionList = new ArrayList<>();
    private List<NeedShootSectionBean> needShootSectionList = new ArrayList<>();
    /**
     * Unlike the two lists above, this field has no default, so its getter returns null until
     * setDownMaterialList is called.
     */
    private List<TaskDownMaterial> downMaterialList;

    public boolean isUseDiyCoverFlag() {
        return useDiyCoverFlag;
    }

    public void setUseDiyCoverFlag(boolean useDiyCoverFlag) {
        this.useDiyCoverFlag = useDiyCoverFlag;
    }

    public List<NoNeedShootSectionBean> getNoNeedShootSectionList() {
        return noNeedShootSectionList;
    }

    public void setNoNeedShootSectionList(List<NoNeedShootSectionBean> noNeedShootSectionList) {
        this.noNeedShootSectionList = noNeedShootSectionList;
    }

    public List<NeedShootSectionBean> getNeedShootSectionList() {
        return needShootSectionList;
    }

    public void setNeedShootSectionList(List<NeedShootSectionBean> needShootSectionList) {
        this.needShootSectionList = needShootSectionList;
    }

    public List<TaskDownMaterial> getDownMaterialList() {
        return downMaterialList;
    }

    public void setDownMaterialList(List<TaskDownMaterial> downMaterialList) {
        this.downMaterialList = downMaterialList;
    }
}
