/*
 * Request of a Meishe transform: the task and the storyboard videos to compose.
 */
package com.renverix.video.model.task;

import java.util.List;

/**
 * Setters only, no getters: values go in here and are read only by whatever reads the fields
 * directly.
 */
public class TransformMsReq {
    private int taskId;
    private int templateId;
    /**
     * A String here, while TransformReq holds memberTaskId as an int.
     */
    private String memberTaskId;
    private int memberId;
    private List<StoryBoard> videos;

    public TransformMsReq() {
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setMemberTaskId(String memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show in the request.
     */
    public void setVideos(List<StoryBoard> videos) {
        this.videos = videos;
    }

    /**
     * Has the same fields as TransformReq.StoryBoard but is a separate type, so one cannot be
     * passed where the other is expected.
     */
    public static class StoryBoard {
        private int templateFragmentId;
        private int width;
        private int height;
        /**
         * duration is a float and audioDelayTime a double; the setters check no unit or range.
         */
        private float duration;
        private String localVideoUrl;
        private String volInfo;
        private double audioDelayTime;

        public StoryBoard() {
        }

        public void setTemplateFragmentId(int templateFragmentId) {
            this.templateFragmentId = templateFragmentId;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }

        public void setLocalVideoUrl(String localVideoUrl) {
            this.localVideoUrl = localVideoUrl;
        }

        public void setVolInfo(String volInfo) {
            this.volInfo = volInfo;
        }

        public void setAudioDelayTime(double audioDelayTime) {
            this.audioDelayTime = audioDelayTime;
        }
    }
}
