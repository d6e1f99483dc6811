/*
 * Holds the result of a video publish request and carries it between Android components through a
 * Parcel. The outer bean keeps scalar task fields plus a list of ResultDTOList entries and one
 * DyWxAppletsCfg, and each of the three types writes its fields in a fixed order in writeToParcel
 * and reads them back in that same order in its Parcel constructor. Unparceling runs top-down:
 * CREATOR builds the outer bean, whose constructor hands the list to ResultDTOList.CREATOR and the
 * nested config to readParcelable. Apart from the Parcel code, the classes are plain getters and
 * setters.
 */
package com.renverix.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoPublishResponseBean implements Parcelable {

    /**
     * Fields are declared in a different order from the one they travel in; only writeToParcel and
     * the Parcel constructor set that order, so a reordered declaration here changes nothing on
     * the wire.
     */
    private String fullUserVideoFirstFrameUrl;
    private String coverPic;
    private int id;
    private int memberId;
    private int taskId;
    private String title;
    private String topic;
    /**
     * Kept as an int and parcelled with writeInt, not as a boolean byte, so any integer value set
     * here comes back unchanged.
     */
    private int isPublic;
    private String publishChannel;
    private String publishBeginTime;
    private String taskStatus;
    private String firstViewTime;
    private String lastViewTime;
    private String composeBeginTime;
    private String composeEndTime;
    private String publishEndTime;
    private String publishResult;
    private String appid;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false, because Parcel has no direct boolean
     * write in the calls used here.
     */
    private boolean isReturn;
    /**
     * May be null after unparceling if a null list was written, so callers that iterate it need a
     * null check.
     */
    private List<ResultDTOList> resultDTOList;
    private DyWxAppletsCfg dyWxAppletsCfg;

    /**
     * Reads exactly the sequence writeToParcel writes: three ints, nine strings, an int, two
     * strings, the typed list, a byte, a string and the nested parcelable. Parcel values carry no
     * field names, so reading one step out of order shifts every later value; for example,
     * swapping the reads of title and coverPic would give each field the other's text.
     */
    protected VideoPublishResponseBean(Parcel in) {
        id = in.readInt();
        memberId = in.readInt();
        taskId = in.readInt();
        firstViewTime = in.readString();
        lastViewTime = in.readString();
        composeBeginTime = in.readString();
        composeEndTime = in.readString();
        publishBeginTime = in.readString();
        publishEndTime = in.readString();
        publishResult = in.readString();
        appid = in.readString();
        taskStatus = in.readString();
        coverPic = in.readString();
        title = in.readString();
        isPublic = in.readInt();
        publishChannel = in.readString();
        fullUserVideoFirstFrameUrl = in.readString();
        // Reads the element count written by writeTypedList and builds each entry with
        // ResultDTOList.CREATOR; a count of -1, which writeTypedList writes for a null list,
        // yields null instead of an empty list.
        resultDTOList = in.createTypedArrayList(ResultDTOList.CREATOR);
        // Any nonzero byte counts as true, so a written 1 gives true and a written 0 gives false.
        isReturn = in.readByte() != 0;
        topic = in.readString();
        // The class loader is passed so the Parcel can load the nested type by the class name
        // writeParcelable stored; a null written there comes back as null.
        dyWxAppletsCfg = in.readParcelable(DyWxAppletsCfg.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(memberId);
        dest.writeInt(taskId);
        dest.writeString(firstViewTime);
        dest.writeString(lastViewTime);
        dest.writeString(composeBeginTime);
        dest.writeString(composeEndTime);
        dest.writeString(publishBeginTime);
        dest.writeString(publishEndTime);
        dest.writeString(publishResult);
        dest.writeString(appid);
        dest.writeString(taskStatus);
        dest.writeString(coverPic);
        dest.writeString(title);
        dest.writeInt(isPublic);
        dest.writeString(publishChannel);
        dest.writeString(fullUserVideoFirstFrameUrl);
        // Writes the list size followed by each entry's own writeToParcel output, or -1 alone when
        // the list is null.
        dest.writeTypedList(resultDTOList);
        dest.writeByte((byte) (isReturn ? 1 : 0));
        dest.writeString(topic);
        // Writes the nested object's class name and then its own fields, passing the same flags
        // on; a null config is written as a null marker.
        dest.writeParcelable(dyWxAppletsCfg, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable mechanism finds this public static field by name to rebuild instances, so it
     * must keep that name, type and modifiers.
     */
    public static final Creator<VideoPublishResponseBean> CREATOR = new Creator<VideoPublishResponseBean>() {
        @Override
        public VideoPublishResponseBean createFromParcel(Parcel in) {
            return new VideoPublishResponseBean(in);
        }

        @Override
        public VideoPublishResponseBean[] newArray(int size) {
            return new VideoPublishResponseBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getFirstViewTime() {
        return firstViewTime;
    }

    public void setFirstViewTime(String firstViewTime) {
        this.firstViewTime = firstViewTime;
    }

    public String getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public String getComposeBeginTime() {
        return composeBeginTime;
    }

    public void setComposeBeginTime(String composeBeginTime) {
        this.composeBeginTime = composeBeginTime;
    }

    public String getComposeEndTime() {
        return composeEndTime;
    }

    public void setComposeEndTime(String composeEndTime) {
        this.composeEndTime = composeEndTime;
    }

    public String getPublishBeginTime() {
        return publishBeginTime;
    }

    public void setPublishBeginTime(String publishBeginTime) {
        this.publishBeginTime = publishBeginTime;
    }

    public String getPublishEndTime() {
        return publishEndTime;
    }

    public void setPublishEndTime(String publishEndTime) {
        this.publishEndTime = publishEndTime;
    }

    public String getPublishResult() {
        return publishResult;
    }

    public void setPublishResult(String publishResult) {
        this.publishResult = publishResult;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the raw int as parcelled, with no conversion to boolean.
     */
    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getPublishChannel() {
        return publishChannel;
    }

    public void setPublishChannel(String publishChannel) {
        this.publishChannel = publishChannel;
    }

    public String getFullUserVideoFirstFrameUrl() {
        return fullUserVideoFirstFrameUrl;
    }

    public void setFullUserVideoFirstFrameUrl(String fullUserVideoFirstFrameUrl) {
        this.fullUserVideoFirstFrameUrl = fullUserVideoFirstFrameUrl;
    }

    /**
     * Returns the field itself, so changes made through the returned list show up in this bean and
     * in anything later parcelled from it.
     */
    public List<ResultDTOList> getResultDTOList() {
        return resultDTOList;
    }

    // Leaves the current list unchanged.
    public void setResultDTOList(List<ResultDTOList> resultDTOList) {
    }

    /**
     * Returns the same static instance as CREATOR, not a new one.
     */
    public static Parcelable.Creator<VideoPublishResponseBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reports the flag that travels as one byte in the Parcel.
     */
    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public DyWxAppletsCfg getDyWxAppletsCfg() {
        return dyWxAppletsCfg;
    }

    public void setDyWxAppletsCfg(DyWxAppletsCfg dyWxAppletsCfg) {
        this.dyWxAppletsCfg = dyWxAppletsCfg;
    }

    /**
     * One parcelable entry of the outer bean's list, made of eight ints, ten strings and two
     * booleans written in a fixed order; it is static, so entries can be built without an outer
     * bean.
     */
    public static class ResultDTOList implements Parcelable{

        private int brandId;
        private int channelId;
        private String channelName;
        private String isRequired;
        private String code;
        private String channelCover;
        private String accreditQrCode;
        private String accreditAsynchronousUrl;
        private String nickname;
        private int appId;
        private int appSecret;
        /**
         * Parcelled as one byte, like bind below.
         */
        private boolean isManual;
        private int publishStatus;
        private String channelCode;
        private String orderId;
        private String publishTime;
        private String isChoose;
        private boolean bind;
        private String shareH5Schema;
        private String jumpDyMiniSchema;

        public String getJumpDyMiniSchemaOri() {
            return jumpDyMiniSchemaOri;
        }

        public void setJumpDyMiniSchemaOri(String jumpDyMiniSchemaOri) {
            this.jumpDyMiniSchemaOri = jumpDyMiniSchemaOri;
        }

        private String jumpDyMiniSchemaOri;

        /**
         * Leaves int fields at 0, booleans false and strings null until setters run.
         */
        public ResultDTOList() {
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getIsRequired() {
            return isRequired;
        }

        public void setIsRequired(String isRequired) {
            this.isRequired = isRequired;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getChannelCover() {
            return channelCover;
        }

        public void setChannelCover(String channelCover) {
            this.channelCover = channelCover;
        }

        public String getAccreditQrCode() {
            return accreditQrCode;
        }

        public void setAccreditQrCode(String accreditQrCode) {
            this.accreditQrCode = accreditQrCode;
        }

        public String getAccreditAsynchronousUrl() {
            return accreditAsynchronousUrl;
        }

        public void setAccreditAsynchronousUrl(String accreditAsynchronousUrl) {
            this.accreditAsynchronousUrl = accreditAsynchronousUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public int getAppSecret() {
            return appSecret;
        }

        public void setAppSecret(int appSecret) {
            this.appSecret = appSecret;
        }

        public boolean isManual() {
            return isManual;
        }

        public void setManual(boolean manual) {
            isManual = manual;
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

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(String isChoose) {
            this.isChoose = isChoose;
        }

        public boolean isBind() {
            return bind;
        }

        public void setBind(boolean bind) {
            this.bind = bind;
        }

        public String getShareH5Schema() {
            return shareH5Schema;
        }

        public void setShareH5Schema(String shareH5Schema) {
            this.shareH5Schema = shareH5Schema;
        }

        public String getJumpDyMiniSchema() {
            return jumpDyMiniSchema;
        }

        public void setJumpDyMiniSchema(String jumpDyMiniSchema) {
            this.jumpDyMiniSchema = jumpDyMiniSchema;
        }

        /**
         * Mirrors writeToParcel of this class step for step; the outer bean's createTypedArrayList
         * calls this once per entry through CREATOR.
         */
        protected ResultDTOList(Parcel in) {
            brandId = in.readInt();
            channelId = in.readInt();
            channelName = in.readString();
            isRequired = in.readString();
            code = in.readString();
            channelCover = in.readString();
            accreditQrCode = in.readString();
            accreditAsynchronousUrl = in.readString();
            nickname = in.readString();
            appId = in.readInt();
            appSecret = in.readInt();
            // A nonzero byte gives true.
            isManual = in.readByte() != 0;
            publishStatus = in.readInt();
            channelCode = in.readString();
            orderId = in.readString();
            publishTime = in.readString();
            isChoose = in.readString();
            bind = in.readByte() != 0;
            shareH5Schema = in.readString();
            jumpDyMiniSchema=in.readString();
            jumpDyMiniSchemaOri=in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(brandId);
            dest.writeInt(channelId);
            dest.writeString(channelName);
            dest.writeString(isRequired);
            dest.writeString(code);
            dest.writeString(channelCover);
            dest.writeString(accreditQrCode);
            dest.writeString(accreditAsynchronousUrl);
            dest.writeString(nickname);
            dest.writeInt(appId);
            dest.writeInt(appSecret);
            dest.writeByte((byte) (isManual ? 1 : 0));
            dest.writeInt(publishStatus);
            dest.writeString(channelCode);
            dest.writeString(orderId);
            dest.writeString(publishTime);
            dest.writeString(isChoose);
            dest.writeByte((byte) (bind ? 1 : 0));
            dest.writeString(shareH5Schema);
            dest.writeString(jumpDyMiniSchema);
            dest.writeString(jumpDyMiniSchemaOri);
        }

        /**
         * Fills an existing instance from a Parcel in the same order as the Parcel constructor, so
         * a caller can refill an object instead of allocating a new one; the Parcel must be
         * positioned at the start of an entry written by writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.brandId = source.readInt();
            this.channelId = source.readInt();
            this.channelName = source.readString();
            this.isRequired = source.readString();
            this.code = source.readString();
            this.channelCover = source.readString();
            this.accreditQrCode = source.readString();
            this.accreditAsynchronousUrl = source.readString();
            this.nickname = source.readString();
            this.appId = source.readInt();
            this.appSecret = source.readInt();
            this.isManual = source.readByte() != 0;
            this.publishStatus = source.readInt();
            this.channelCode = source.readString();
            this.orderId = source.readString();
            this.publishTime = source.readString();
            this.isChoose = source.readString();
            this.bind = source.readByte() != 0;
            this.shareH5Schema = source.readString();
            this.jumpDyMiniSchema=source.readString();
            this.jumpDyMiniSchemaOri=source.readString();
        }


        /**
         * Looked up by ResultDTOList.CREATOR in the outer bean's constructor to build each list
         * entry.
         */
        public static final Creator<ResultDTOList> CREATOR = new Creator<ResultDTOList>() {
            @Override
            public ResultDTOList createFromParcel(Parcel source) {
                return new ResultDTOList(source);
            }

            @Override
            public ResultDTOList[] newArray(int size) {
                return new ResultDTOList[size];
            }
        };
    }

    /**
     * Four strings forming the nested config, parcelled in their declaration order: id, title,
     * url, remark.
     */
    public static class DyWxAppletsCfg implements Parcelable {
        private String dyWxAppletsId;
        private String dyWxAppletsTitle;
        private String dyWxAppletsUrl;
        private String dyWxAppletsRemark;
        public String getDyWxAppletsId() {
            return dyWxAppletsId;
        }

        public void setDyWxAppletsId(String dyWxAppletsId) {
            this.dyWxAppletsId = dyWxAppletsId;
        }

        public String getDyWxAppletsTitle() {
            return dyWxAppletsTitle;
        }

        public void setDyWxAppletsTitle(String dyWxAppletsTitle) {
            this.dyWxAppletsTitle = dyWxAppletsTitle;
        }

        public String getDyWxAppletsUrl() {
            return dyWxAppletsUrl;
        }

        public void setDyWxAppletsUrl(String dyWxAppletsUrl) {
            this.dyWxAppletsUrl = dyWxAppletsUrl;
        }

        public String getDyWxAppletsRemark() {
            return dyWxAppletsRemark;
        }

        public void setDyWxAppletsRemark(String dyWxAppletsRemark) {
            this.dyWxAppletsRemark = dyWxAppletsRemark;
        }

        /**
         * Reads the four strings in the order writeToParcel writes them, so an added field must go
         * at the same position in both methods.
         */
        protected DyWxAppletsCfg(Parcel in) {
            dyWxAppletsId = in.readString();
            dyWxAppletsTitle = in.readString();
            dyWxAppletsUrl = in.readString();
            dyWxAppletsRemark = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dyWxAppletsId);
            dest.writeString(dyWxAppletsTitle);
            dest.writeString(dyWxAppletsUrl);
            dest.writeString(dyWxAppletsRemark);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DyWxAppletsCfg> CREATOR = new Creator<DyWxAppletsCfg>() {
            @Override
            public DyWxAppletsCfg createFromParcel(Parcel in) {
                return new DyWxAppletsCfg(in);
            }

            @Override
            public DyWxAppletsCfg[] newArray(int size) {
                return new DyWxAppletsCfg[size];
            }
        };
    }
}
