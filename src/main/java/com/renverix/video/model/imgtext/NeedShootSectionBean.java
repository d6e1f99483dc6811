/*
 * Describes one section that must be shot: its ids and sequence, an example image, guide text, an
 * int camera setting, and lists of stickers, texts and rules. It can cross process or component
 * boundaries as an Android Parcelable. writeToParcel fixes a field order that both the Parcel
 * constructor behind CREATOR and readFromParcel replay exactly, so adding or moving a field means
 * changing all three together. Nested items are rebuilt through their own CREATORs.
 */
package com.renverix.video.model.imgtext;

import android.os.Parcel;
import android.os.Parcelable;

import com.renverix.video.model.task.TaskDetailRules;
import com.renverix.video.model.task.TaskStickerTextBean;

import java.util.List;

public class NeedShootSectionBean implements Parcelable {

    private int sectionId;
    private int sectionSeq;
    private ExampleImgBean exampleImg;
    private String captureGuide;
    /**
     * Stored as an int, not a boolean. Nothing here limits it to particular values.
     */
    private int cameraMirror;
    private List<StickerBean> stickerList;
    private List<TaskDetailRules> rules;
    private List<TaskStickerTextBean> textList;

    public List<TaskStickerTextBean> getTextList() {
        return textList;
    }

    public void setTextList(List<TaskStickerTextBean> textList) {
        this.textList = textList;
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

    public ExampleImgBean getExampleImg() {
        return exampleImg;
    }

    public void setExampleImg(ExampleImgBean exampleImg) {
        this.exampleImg = exampleImg;
    }

    public String getCaptureGuide() {
        return captureGuide;
    }

    public void setCaptureGuide(String captureGuide) {
        this.captureGuide = captureGuide;
    }

    public int getCameraMirror() {
        return cameraMirror;
    }

    public void setCameraMirror(int cameraMirror) {
        this.cameraMirror = cameraMirror;
    }

    public List<StickerBean> getStickerList() {
        return stickerList;
    }

    public void setStickerList(List<StickerBean> stickerList) {
        this.stickerList = stickerList;
    }

    public List<TaskDetailRules> getRules() {
        return rules;
    }

    public void setRules(List<TaskDetailRules> rules) {
        this.rules = rules;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sectionId);
        dest.writeInt(this.sectionSeq);
        // writeParcelable records the object's class name ahead of its data, which is why the read
        // side passes ExampleImgBean's class loader. A null exampleImg is written as null and
        // comes back null.
        dest.writeParcelable(this.exampleImg, flags);
        dest.writeString(this.captureGuide);
        dest.writeInt(this.cameraMirror);
        // textList is written before rules even though rules is declared first. Readers must
        // follow this written order, not the declaration order. A null list comes back null, and
        // an empty list comes back empty.
        dest.writeTypedList(this.stickerList);
        dest.writeTypedList(this.textList);
        dest.writeTypedList(this.rules);
    }

    /**
     * Refills an existing instance from a parcel positioned at the start of this object's data, in
     * the same sequence as the constructor below. Each list is replaced by a new one, not merged
     * into the old one.
     */
    public void readFromParcel(Parcel source) {
        this.sectionId = source.readInt();
        this.sectionSeq = source.readInt();
        this.exampleImg = source.readParcelable(ExampleImgBean.class.getClassLoader());
        this.captureGuide = source.readString();
        this.cameraMirror = source.readInt();
        this.stickerList = source.createTypedArrayList(StickerBean.CREATOR);
        this.textList = source.createTypedArrayList(TaskStickerTextBean.CREATOR);
        this.rules = source.createTypedArrayList(TaskDetailRules.CREATOR);
    }

    public NeedShootSectionBean() {
    }

    protected NeedShootSectionBean(Parcel in) {
        this.sectionId = in.readInt();
        this.sectionSeq = in.readInt();
        this.exampleImg = in.readParcelable(ExampleImgBean.class.getClassLoader());
        this.captureGuide = in.readString();
        this.cameraMirror = in.readInt();
        this.stickerList = in.createTypedArrayList(StickerBean.CREATOR);
        this.textList = in.createTypedArrayList(TaskStickerTextBean.CREATOR);
        this.rules = in.createTypedArrayList(TaskDetailRules.CREATOR);
    }

    public static final Parcelable.Creator<NeedShootSectionBean> CREATOR = new Parcelable.Creator<NeedShootSectionBean>() {
        @Override
        public NeedShootSectionBean createFromParcel(Parcel source) {
            return new NeedShootSectionBean(source);
        }

        @Override
        public NeedShootSectionBean[] newArray(int size) {
            return new NeedShootSectionBean[size];
        }
    };
}
