/*
 * Splits the state of one task video into two parts. TaskInfo holds the task's id, name, type and
 * publish time window. MemberTaskInfo holds the member's edit status, titles, topics, full videos,
 * bound channels and cover, and builds an ImgTextBean from those fields on demand. Both nested
 * classes are inner (non-static) classes, so each instance is tied to an enclosing TaskVideoState
 * and cannot be created with a plain new from outside it.
 */
package com.renverix.video.model.task;

import com.renverix.video.model.BindChannelBean;

import java.util.ArrayList;
import java.util.List;

public class TaskVideoState {
    private TaskInfo taskInfo;
    private MemberTaskInfo memberTaskInfo;

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public MemberTaskInfo getMemberTaskInfo() {
        return memberTaskInfo;
    }

    public void setMemberTaskInfo(MemberTaskInfo memberTaskInfo) {
        this.memberTaskInfo = memberTaskInfo;
    }

    /**
     * id and type are boxed Integers and may be null; unboxing a null one into an int throws
     * NullPointerException.
     */
    public class TaskInfo {
        private Integer id;//公考ID
        private String name;//公考名称
        private Integer type;//1-公考
        private boolean forcePublishTimeFlag;//是否强制必须在指定时间区间发布
        /**
         * Begin and end are plain longs with no unit fixed here, and nothing in this class checks
         * that begin comes before end.
         */
        private long publishBeginTime;
        private long publishEndTime;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public boolean isForcePublishTimeFlag() {
            return forcePublishTimeFlag;
        }

        public void setForcePublishTimeFlag(boolean forcePublishTimeFlag) {
            this.forcePublishTimeFlag = forcePublishTimeFlag;
        }

        public long getPublishBeginTime() {
            return publishBeginTime;
        }

        public void setPublishBeginTime(long publishBeginTime) {
            this.publishBeginTime = publishBeginTime;
        }

        public long getPublishEndTime() {
            return publishEndTime;
        }

        public void setPublishEndTime(long publishEndTime) {
            this.publishEndTime = publishEndTime;
        }

    }

    public class MemberTaskInfo {
        private String taskStatus;//公考剪辑状态
        private String title;//标题
        private String subTitle;//副标题，多个副标题通过"-"链接，比如"工作总结-年度总结"
        private String topic;//话题编号，多个话题通过","链接，比如"3,5,6"
        private List<String> fullVideoUrl;//全景视频
        private ArrayList<BindChannelBean> publishChannelList;//公考绑定渠道
        private String fullVideoCoverUrl;//全景视频首帧图
        /**
         * Created up front, but getImgText also creates a new one if setImgText has stored null.
         */
        private ImgTextBean imgText = new ImgTextBean();

        /**
         * Does not just return the stored bean. On every call it copies the current fullVideoUrl,
         * title and subTitle into it, so values set directly on those parts of the bean are
         * replaced. The cast requires fullVideoUrl to be an ArrayList or null; any other List type
         * throws ClassCastException here.
         */
        public ImgTextBean getImgText() {
            if (imgText == null) {
                imgText = new ImgTextBean();
            }
            imgText.setImgList((ArrayList<String>) getFullVideoUrl());
            imgText.setTitle(getTitle());
            imgText.setSubTitle(getSubTitle());

            return imgText;
        }

        public void setImgText(ImgTextBean imgText) {
            this.imgText = imgText;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getTitle() {

            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getFullVideoUrl() {
            return fullVideoUrl;
        }

        public void setFullVideoUrl(List<String> fullVideoUrl) {
            this.fullVideoUrl = fullVideoUrl;
        }

        public String getFullVideoCoverUrl() {
            return fullVideoCoverUrl;
        }

        public void setFullVideoCoverUrl(String fullVideoCoverUrl) {
            this.fullVideoCoverUrl = fullVideoCoverUrl;
        }

        public ArrayList<BindChannelBean> getPublishChannelList() {
            return publishChannelList;
        }

        public void setPublishChannelList(ArrayList<BindChannelBean> publishChannelList) {
            this.publishChannelList = publishChannelList;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }
}
