/*
 * Request of a video transform: output, device, cover, cached materials and the storyboard videos.
 */
package com.renverix.video.model.task;

import java.util.List;
import java.util.Map;

/**
 * Setters only: each field is null or zero until its setter runs, and nothing here reads them
 * back.
 */
public class TransformReq {
    private int memberTaskId;
    private int templateId;
    /**
     * outputPath and tmpdir are plain strings; nothing here checks that they exist or that they
     * differ.
     */
    private String outputPath;
    private String tmpdir;
    private String bgImageUrl;
    private String bgmUrl;
    /**
     * Screen size is held in ints and set apart from each StoryBoard's width and height; nothing
     * here relates or checks them.
     */
    private int screenWidth;
    private int screenHeight;
    private String transSdkVer;
    private DeviceInfo deviceInfo;
    private CoverBean cover;
    /**
     * Keyed by Integer; as with any Map, a duplicate key keeps only one MaterialCache.
     */
    private Map<Integer, MaterialCache> materialCache;
    private List<StoryBoard> videos;

    public TransformReq() {
    }

    /**
     * An int here, while TransformMsReq carries memberTaskId as a String.
     */
    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setTmpdir(String tmpdir) {
        this.tmpdir = tmpdir;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setBgmUrl(String bgmUrl) {
        this.bgmUrl = bgmUrl;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setTransSdkVer(String transSdkVer) {
        this.transSdkVer = transSdkVer;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setCover(CoverBean cover) {
        this.cover = cover;
    }

    /**
     * Stores the caller's map itself, not a copy, so later edits to it change this request.
     */
    public void setMaterialCache(Map<Integer, MaterialCache> materialCache) {
        this.materialCache = materialCache;
    }

    /**
     * Likewise keeps the caller's list reference.
     */
    public void setVideos(List<StoryBoard> videos) {
        this.videos = videos;
    }

    /**
     * Same fields as TransformMsReq.StoryBoard but a distinct type, holding per-clip size,
     * duration, local file, volInfo and audio delay.
     */
    public static class StoryBoard {
        private int templateFragmentId;
        private int width;
        private int height;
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

    /**
     * width and height are Strings here, unlike the int sizes of StoryBoard, so a caller must
     * format them itself.
     */
    public static class CoverBean {
        private String url;
        private String tempPath;
        private String width;
        private String height;

        public CoverBean() {
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTempPath(String tempPath) {
            this.tempPath = tempPath;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }

    /**
     * Pairs a TaskDownMaterial source with a CacheBean; either stays null if its setter is not
     * called.
     */
    public static class MaterialCache {
        private TaskDownMaterial source;
        private CacheBean cache;

        public MaterialCache() {
        }

        public void setSource(TaskDownMaterial source) {
            this.source = source;
        }

        public void setCache(CacheBean cache) {
            this.cache = cache;
        }
    }

    /**
     * completed is false by default, so a CacheBean built without setCompleted reads as not
     * completed.
     */
    public static class CacheBean {
        private String localUrl;
        private boolean completed;

        public CacheBean() {
        }

        /**
         * localUrl is not checked against completed; either can be set without the other.
         */
        public void setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }
    }
}
