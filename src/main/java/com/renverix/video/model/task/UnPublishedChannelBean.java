/*
 * Carries one channel entry for an unpublished task: the channel id, cover, name, nickname, code,
 * publish status, channel code, order id, avatar URL and publish description. It is parcelled as
 * an element of the UnFinishedTaskBean list. writeToParcel, the Parcel constructor and
 * readFromParcel must therefore handle the same ten values in the same order.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

public class UnPublishedChannelBean implements Parcelable {
    private int channelId;
    private String channelCover;
    private String channelName;
    private String nickname;
    private String code;
    private int publishStatus;
    private String channelCode;
    private String orderId;
    /**
     * These two fields are public as well as having getters and setters, so other code can change
     * them directly without going through the setters.
     */
    public String avatarUrl;
    public String publishDescribe;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelCover() {
        return channelCover;
    }

    public void setChannelCover(String channelCover) {
        this.channelCover = channelCover;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPublishDescribe() {
        return publishDescribe;
    }

    public void setPublishDescribe(String publishDescribe) {
        this.publishDescribe = publishDescribe;
    }

    /**
     * In UnFinishedTaskBean, createTypedArrayList calls this creator once for each list element.
     */
    public static final Parcelable.Creator<UnPublishedChannelBean> CREATOR = new Parcelable.Creator<UnPublishedChannelBean>() {
        @Override
        public UnPublishedChannelBean createFromParcel(Parcel source) {
            return new UnPublishedChannelBean(source);
        }

        @Override
        public UnPublishedChannelBean[] newArray(int size) {
            return new UnPublishedChannelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int channelId, four strings, int publishStatus, then four more strings, and
        // both readers follow it.
        dest.writeInt(this.channelId);
        dest.writeString(this.channelCover);
        dest.writeString(this.channelName);
        dest.writeString(this.nickname);
        dest.writeString(this.code);
        dest.writeInt(this.publishStatus);
        dest.writeString(this.channelCode);
        dest.writeString(this.orderId);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.publishDescribe);
    }

    /**
     * Overwrites every field from a parcel positioned at the start of one entry's data. It is kept
     * identical to the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.channelId = source.readInt();
        this.channelCover = source.readString();
        this.channelName = source.readString();
        this.nickname = source.readString();
        this.code = source.readString();
        this.publishStatus = source.readInt();
        this.channelCode = source.readString();
        this.orderId = source.readString();
        this.avatarUrl = source.readString();
        this.publishDescribe = source.readString();
    }

    /**
     * Leaves channelId and publishStatus at 0 and every string null.
     */
    public UnPublishedChannelBean() {
    }

    /**
     * Reads the ten values in writeToParcel order. For example, the second int read lands in
     * publishStatus, after the four strings for cover, name, nickname and code.
     */
    protected UnPublishedChannelBean(Parcel in) {
        this.channelId = in.readInt();
        this.channelCover = in.readString();
        this.channelName = in.readString();
        this.nickname = in.readString();
        this.code = in.readString();
        this.publishStatus = in.readInt();
        this.channelCode = in.readString();
        this.orderId = in.readString();
        this.avatarUrl = in.readString();
        this.publishDescribe = in.readString();
    }
}
