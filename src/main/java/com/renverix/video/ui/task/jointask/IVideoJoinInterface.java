/*
 * Contract for video joiners: startJoin begins a join from a JoinerContext and cancleJoin stops
 * it. It also defines type names for choosing an implementation.
 */
package com.renverix.video.ui.task.jointask;

/**
 * Description :视频拼接实现类接口，根据不同的实现类字段初始化接口
 */

public interface IVideoJoinInterface {

    String FFmpegJoinerType = "FFmpegJoinerType";
    String TXVideoJoinerType = "TXVideoJoinerType";

    /**
     * FFmpegJoinerImpl sends these codes as Message.what. Progress messages carry "progress";
     * success messages carry "mDuration" and "time".
     */
    int FLAG_FFMPEG_EXCUTE_PROGRESS = 100; // FFMPEG导出进度
    int FLAG_FFMPEG_EXCUTE_SUCCESS = 200; // FFMPEG导出结果
    int FLAG_FFMPEG_EXCUTE_CANCLE = 300; // FFMPEG导出取消
    int FLAG_FFMPEG_EXCUTE_FAIL = 400; // FFMPEG导出失败

    /**
     * 开始视频拼接
     */
    void startJoin(JoinerContext context);

    /**
     * 取消视频拼接
     */
    void cancleJoin();


    interface OnIVideoJoinListener {
        // 拼接进度
        void OnJoinProgress(int progress);

        // 拼接成功
        void OnJoinComplete(String outPath);
    }
}
