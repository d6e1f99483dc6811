/*
 * Shared constants for the recording and editing screens: preference keys, effect and time-mode
 * ids, AR scene keys, touch thresholds and time units.
 */
package com.renverix.video.ui.ms.constants;

/**
 * 常量
 */
public class MsConstants {
    //滤镜参数
    public static final String SP_FILTER_ID = "filter_id";
    public static final int HUMAN_AI_TYPE_MS = 1;  //人脸识别

    public static final String DEFAULT_FX = "CF2D1C45-4ACE-4523-9123-7B2A22682D15";
    public static final String NO_FX = "None";
    /**
     * Mutable static flag shared by every reader, not a constant.
     */
    public static boolean arSceneFinished = false;//ar场景
    public static final String AR_SCENE_FACE_CAMERA_FOVY_ID_KEY = "Face Camera Fovy";//开启ar场景把原竖屏视频画面变小,大小设置key值
    public static final String AR_SCENE_ID_KEY = "Scene Id";//需要设置ar场景目标的key
    public static final int PROP_TYPE_2D = 0;//prop类型,0：2D贴纸
    public static final int EDIT_MODE_EFFECT = 5;//1到5是编辑的几个模式
    public static final int MOSAIC = 1;//特效id，马赛克
    public static final int BLUR = 2;//模糊
    public static final int TIMEMODE_REPEAT = 1;//时间特效重复播放
    public static final int TIMEMODE_SLOW = 2;//慢动作
    public static final int TIMEMODE_REVERSE = 3;//时间特效 倒放
    public static final String ATTACHMENT_KEY_IS_CAPTURE_FILTER = "is_capture_filter";//拍摄滤镜
    public static final int AspectRatio_9v16 = 8;

    /**
     * Touch thresholds: a press counts as a click within 200, and movement below 10 is not treated
     * as a move.
     */
    public static final int HANDCLICK_DURATION = 200;
    public static final double HANDMOVE_DISTANCE = 10;
    /**
     * 1,000,000 time units make one TIME_BASE step.
     */
    public static final long TIME_BASE = 1000000L;
    /**
     * 60 * 1000 * 1000 = 60,000,000, which is 60 times TIME_BASE. It is mutable, so any code may
     * change the limit for everyone.
     */
    public static long mMaxEditDuration = 60 * 1000 * 1000;

}
