/*
 * Runs the commands of a JoinerContext one after another through mobile-ffmpeg's async API. It
 * reports progress, success, cancellation and failure to the given Handler as messages carrying
 * IVideoJoinInterface's FLAG codes. startJoin sums the segment durations into totalTime and
 * launches the first command. Each successful result launches the next one until cmdIndex reaches
 * the list size. Progress comes from a statistics callback registered before every command, which
 * shares AppConstants.lastJoinerFrame. After each result, any collected log text is sent to the
 * log report service.
 */
package com.renverix.video.ui.task.jointask;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.google.gson.Gson;
import com.renverix.video.api.ApiService;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description : 使用FFmpeg命令拼接导出视频，特效添加在JoinerContext，cmds可拆分在多个，最终拼接
 */
public class FFmpegJoinerImpl implements IVideoJoinInterface {
    private final static String TAG = "FFmpegJoinerImpl";
    //当前片段拼接命令索引
    private int cmdIndex = 0;
    /**
     * Both buffers are cleared at each startJoin, and their contents decide which level reportLog
     * uses.
     */
    private StringBuffer logInfo = new StringBuffer();
    private StringBuffer logError = new StringBuffer();
    JoinerContext paramContext;
    private List<String> cmds; // 支持多个命令，以便一个命令处理不了所有的特效组成导出一个视频文件.
    /**
     * Total length in seconds, accumulated in startJoin and never reset, so one instance should
     * serve one join.
     */
    private float totalTime;
    private int progress = 0 ;

    private long start;//开始时间
    private long end;//结束时间

    Handler mhandler;

    public FFmpegJoinerImpl(Handler mhandler) {
        this.mhandler = mhandler;
    }

    @Override
    public void startJoin(JoinerContext context) {
        this.paramContext = context;
        logInfo.delete(0, logInfo.length());
        logError.delete(0, logError.length());

        for (int i = 0; i < context.getTransdurations().size(); i++) {
            //累计总时长(秒)
            this.totalTime += context.getTransdurations().get(i);
        }

        this.cmds = context.getCmds();

        if (cmds != null && cmds.size() > 0) {
            // cmdIndex is set right after launching, so it then points at the second command.
            excuteFFmpegCmdAsync(cmds.get(0),(int) totalTime);
            cmdIndex = 1;
        }
    }

    @Override
    public void cancleJoin() {
        FFmpeg.cancel();
    }

    /**
     * 每次执行前设置统计回调，用于计算导出进度
     */
    private void initConfig(int mDuration) {
        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics newStatistics) {

                MyLogUtil.d("lastJoinerFrame"+AppConstants.lastJoinerFrame+String.format("frame: %d, time: %d",
                        newStatistics.getVideoFrameNumber(), newStatistics.getTime()));

                //帧数必须大于0且递增，否则最后会输出一个小于上一个值的progress
                if (newStatistics.getVideoFrameNumber() > 0 && AppConstants.lastJoinerFrame > 0 && AppConstants.lastJoinerFrame < newStatistics.getVideoFrameNumber()) {
                    int finalTime = 0;
                    // While command n runs (cmdIndex = n > 1), the durations of segments 1 to n-1
                    // are added in milliseconds. Example: durations [10, 20, 30] with cmdIndex 3
                    // add 30000 ms.
                    if (cmdIndex > 1 && paramContext.getTransdurations().size() >= cmdIndex) {
                        float lastFinishedDuration = 0f;
                        for (int i = 1; i < cmdIndex; i++) {
                            lastFinishedDuration = lastFinishedDuration + paramContext.getTransdurations().get(i - 1) * 1000f;
                        }
                        finalTime = (int) (newStatistics.getTime() + lastFinishedDuration);
                    } else {
                        finalTime = newStatistics.getTime();
                    }
                    // finalTime is in milliseconds and totalTime in seconds, so finalTime /
                    // (totalTime * 10) equals finalTime * 100 / (totalTime * 1000). Example: 30000
                    // ms of 60 s gives 50; the value is capped at 100, and a zero total gives 0.
                    progress = totalTime > 0 ? Math.min(100, (int) (finalTime / (totalTime * 10))) : 0;//百分比进度

                    Message msg = mhandler.obtainMessage();
                    msg.what = FLAG_FFMPEG_EXCUTE_PROGRESS;
                    Bundle nData = new Bundle();
                    nData.putInt("progress", progress);
                    MyLogUtil.d("progress2:"+progress);
                    msg.setData(nData);
                    mhandler.sendMessage(msg);
                }
                // Updated on every statistic, including skipped ones, so the next comparison
                // always uses the latest frame.
                AppConstants.lastJoinerFrame = newStatistics.getVideoFrameNumber();
            }
        });
    }

    // 100 进度 200 导出完成 300 取消导出 400 导出失败
    public void excuteFFmpegCmdAsync(String cmd,int mDuration) {
        // start is set only for the first command, so the reported time covers the whole join.
        if (cmdIndex == 0) {
            start = System.currentTimeMillis();
        }

        AppConstants.lastJoinerFrame = 0;
        initConfig(mDuration);
        //去掉多余的字符
        if (cmd.startsWith("ffmpeg ")) {
            cmd = cmd.replace("ffmpeg ","");
        }


        FFmpeg.executeAsync(cmd, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // A message is obtained for every result. When the next command is chained, it is
                // still sent with what left at 0.
                Message msg = mhandler.obtainMessage();
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    // 继续执行下一条命令
                    if (cmdIndex < cmds.size()) {
                        // totalTime is passed again so each command computes progress against the
                        // whole join, not its own segment.
                        excuteFFmpegCmdAsync(cmds.get(cmdIndex),(int) totalTime);
                        cmdIndex++;
                    } else {

                        end = System.currentTimeMillis();
                        long time = end - start;

                        msg.what = FLAG_FFMPEG_EXCUTE_SUCCESS;

                        Bundle nData = new Bundle();
                        nData.putInt("mDuration", mDuration);
                        // The cast applies before the division, so milliseconds become whole
                        // seconds.
                        nData.putInt("time", (int) time/1000);
                        msg.setData(nData);
                        MyLogUtil.d("Async command execution completed successfully.");
                    }
                } else if (returnCode == Config.RETURN_CODE_CANCEL) {
                    msg.what = FLAG_FFMPEG_EXCUTE_CANCLE;
                    // 删除未导出完成的文件。
                    FileUtil.deleteFile(paramContext.getTargetPath());
                    MyLogUtil.d("Async command execution cancelled by user.");
                } else {
                    msg.what = FLAG_FFMPEG_EXCUTE_FAIL;
                    FileUtil.deleteFile(paramContext.getTargetPath());
                    MyLogUtil.d(Config.getLastCommandOutput());
                }
                mhandler.sendMessage(msg);
                // Error text takes priority over info text, so at most one report is sent per
                // result.
                if (logError.length() >0){
                    reportLog("error",logError.toString());
                }
                else if (logInfo.length() >0){
                    reportLog("info",logInfo.toString());
                }
            }

        });
    }

    // 日志上报，统一换行符
    public void reportLog(String level,String content) {

        // The alternation tries \r\n first, so each line break, whatever its form, becomes a
        // single "\n|".
        content = content.replaceAll("(\\r\\n|\\r|\\n|\\n\\r)","\n|");

        Map<String, String> errorLogReport = new HashMap<>();
        errorLogReport.put("appid", AppConstants.getAppid());
        errorLogReport.put("category", "ffmpeg");
        errorLogReport.put("level", level);
        errorLogReport.put("requestId", paramContext.getRequestId());
        errorLogReport.put("content", content);

        // The map is sent as a JSON object with the fields appid, category, level, requestId and
        // content.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(errorLogReport));

        // The report is sent without waiting, and its response is not acted on.
        ApiService.getApiTaskMgr().logReport(body).enqueue(new Callback<NewResponBean<String>>() {

            @Override
            public void onResponse(Call<NewResponBean<String>> call
                    , Response<NewResponBean<String>> response) {

                if (response != null && response.isSuccessful()){
                    NewResponBean<String> body = response.body();
                }
            }

            @Override
            public void onFailure(Call<NewResponBean<String>> call, Throwable t) {

            }
        });
    }
}
