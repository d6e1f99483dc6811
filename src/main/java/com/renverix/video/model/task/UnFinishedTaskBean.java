/*
 * Describes one task the user has not finished: ids, display names, a cover, the last operation
 * time and type, a video URL, a title, a topic, a list of per-channel publish entries and a nested
 * applet configuration from VideoPublishResponseBean. It passes between Android components through
 * Parcel. writeToParcel and the Parcel constructor share one field order, which must stay in step.
 * The nested list elements and the configuration are themselves Parcelable and write and read
 * their own contents.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.renverix.video.model.VideoPublishResponseBean;

import java.util.ArrayList;

public class UnFinishedTaskBean  implements Parcelable {

    private int memberTaskId;
    private int taskId;
    private String taskName;
    private String statusName;
    private String coverPic;
    /**
     * Stored as a long and parcelled with writeLong, so the reader must use readLong at the same
     * position.
     */
    private long lastOperateTime;
    private String operateType;
    private String fullUserVideoUrl;
    private String title;
    /**
     * Exposed through getList and setList. Both return or store this same list object directly and
     * make no copy.
     */
    private ArrayList<UnPublishedChannelBean> resultDTOList;
    private String topic;
    private VideoPublishResponseBean.DyWxAppletsCfg dyWxAppletsCfg;

    public int getMemberTaskId() {
        return memberTaskId;
    }

    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public long getLastOperateTime() {
        return lastOperateTime;
    }

    public void setLastOperateTime(int lastOperateTime) {
        this.lastOperateTime = lastOperateTime;
    }

    public void setLastOperateTime(long lastOperateTime) {
        this.lastOperateTime = lastOperateTime;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getFullUserVideoUrl() {
        return fullUserVideoUrl;
    }

    public void setFullUserVideoUrl(String fullUserVideoUrl) {
        this.fullUserVideoUrl = fullUserVideoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<UnPublishedChannelBean> getList() {
        return resultDTOList;
    }

    public void setList(ArrayList<UnPublishedChannelBean> list) {
        this.resultDTOList = list;
    }

    public static Creator<UnFinishedTaskBean> getCREATOR() {
        return CREATOR;
    }

    public static void setCREATOR(Creator<UnFinishedTaskBean> CREATOR) {
        UnFinishedTaskBean.CREATOR = CREATOR;
    }

    /**
     * Builds instances through the protected constructor. This field is not final and setCREATOR
     * can replace it, which changes how every later unparcel of this type is done.
     */
    public static Creator<UnFinishedTaskBean> CREATOR = new Creator<UnFinishedTaskBean>() {
        @Override
        public UnFinishedTaskBean createFromParcel(Parcel in) {
            return new UnFinishedTaskBean(in);
        }

        @Override
        public UnFinishedTaskBean[] newArray(int size) {
            return new UnFinishedTaskBean[size];
        }
    };

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public VideoPublishResponseBean.DyWxAppletsCfg getDyWxAppletsCfg() {
        return dyWxAppletsCfg;
    }

    public void setDyWxAppletsCfg(VideoPublishResponseBean.DyWxAppletsCfg dyWxAppletsCfg) {
        this.dyWxAppletsCfg = dyWxAppletsCfg;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Because ints, strings and a long
     * are mixed, one misplaced read shifts every later value.
     */
    protected UnFinishedTaskBean(Parcel in) {
        memberTaskId = in.readInt();
        taskId = in.readInt();
        taskName = in.readString();
        statusName = in.readString();
        coverPic = in.readString();
        this.lastOperateTime = in.readLong();
        operateType = in.readString();
        fullUserVideoUrl = in.readString();
        title = in.readString();
        // createTypedArrayList rebuilds each element through UnPublishedChannelBean.CREATOR. A
        // null list written by writeTypedList comes back as null, and an empty list comes back as
        // an empty ArrayList.
        this.resultDTOList = in.createTypedArrayList(UnPublishedChannelBean.CREATOR);
        this.topic = in.readString();
        // Passing the nested class's loader lets the framework find its creator. A null
        // configuration written by writeParcelable reads back as null.
        this.dyWxAppletsCfg = in.readParcelable(VideoPublishResponseBean.DyWxAppletsCfg.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(memberTaskId);
        dest.writeInt(taskId);
        dest.writeString(taskName);
        dest.writeString(statusName);
        dest.writeString(coverPic);
        dest.writeLong(lastOperateTime);
        dest.writeString(operateType);
        dest.writeString(fullUserVideoUrl);
        dest.writeString(title);
        // writeTypedList writes the element count and then each element's own writeToParcel
        // output, and the createTypedArrayList call in the constructor relies on that layout.
        dest.writeTypedList(resultDTOList);
        dest.writeString(topic);
        // Forwarding flags gives the nested configuration the same write context as this object.
        dest.writeParcelable(this.dyWxAppletsCfg, flags);
    }
}
