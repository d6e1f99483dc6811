/*
 * Runs mobile-ffmpeg commands in the background and reports each outcome to an Android Handler as
 * a Message whose what is one of the FLAG constants. Progress messages carry a percentage in a
 * Bundle under "progress". Each async run first installs global log and statistics callbacks
 * through initConfig; these turn FFmpeg's elapsed encode time into a share of the expected
 * duration. Failures of the single-string command also upload the last command output to a remote
 * error log. Synchronous helpers read duration, media information and mean/max volume through
 * FFprobe and FFmpeg. The async methods post to mhandler, so they need an instance built with the
 * Handler constructor.
 */
package com.renverix.video.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.Level;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.google.gson.Gson;
import com.renverix.video.api.ApiService;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.ui.task.jointask.JoinerContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FFmpegTask {

    private static final String TAG = "FFmpegTask";
    /**
     * Values for Message.what; only the progress message carries a data Bundle, the others are
     * sent empty.
     */
    public static final int FLAG_FFMPEG_EXCUTE_PROGRESS = 100;
    public static final int FLAG_FFMPEG_EXCUTE_SUCCESS = 200;
    public static final int FLAG_FFMPEG_EXCUTE_CANCLE = 300;
    public static final int FLAG_FFMPEG_EXCUTE_FAIL = 400;

    /**
     * When above 1, selects which entry of paramContext's transition durations is added to the
     * elapsed time before computing progress.
     */
    private int segmentIndex = 0;
    /**
     * Last percentage sent; set back to 0 once it reaches 100.
     */
    private int progress = 0;
    private Handler mhandler;
    JoinerContext paramContext;

    public FFmpegTask(Handler handler) {
        mhandler = handler;
    }

    public FFmpegTask() {

    }

    /**
     * FFMPEG 配置
     */
    private void initConfig(final float duration) {
        //日志设置
        Config.enableLogCallback(new LogCallback() {
            @Override
            public void apply(LogMessage message) {
                // Maps FFmpeg levels to Android log priorities: info to i, warning to w,
                // error/fatal/panic to e, and every other level to d.
                Level level = message.getLevel();
                if (level == Level.AV_LOG_INFO) {
                    Log.i("mobile-ffmpeg", message.getText());
                } else if (level == Level.AV_LOG_WARNING) {
                    Log.w("mobile-ffmpeg", message.getText());
                } else if (level != Level.AV_LOG_ERROR && level != Level.AV_LOG_FATAL && level != Level.AV_LOG_PANIC) {
                    Log.d("mobile-ffmpeg", message.getText());
                } else {
                    Log.e("mobile-ffmpeg", message.getText());
                }
                // Splits a line such as "time=00:01:23.45 bitrate=..." into "00", "01" and "23.45
                // bitrate=..."; the seconds part is cut at the first space, giving "23.45".
                String msg = message.getText();
                if (msg.contains("time=")) {
                    String[] timePart = msg.split("time=")[1].split(":");
                    if (timePart.length >= 3) {
                        String secondPart = timePart[2].split(" ")[0];
                        Integer.parseInt(timePart[0]);
                        Integer.parseInt(timePart[1]);
                        Float.parseFloat(secondPart);
                    }
                }
            }
        });

        //状态监听
        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics newStatistics) {
                Log.i(TAG, String.format("frame: %d, time: %d", newStatistics.getVideoFrameNumber(), newStatistics.getTime()));
                // Progress is reported only when the frame number has moved past the one seen in
                // the previous callback. lastJoinerFrame is static state shared across runs.
                if (newStatistics.getVideoFrameNumber() > 0 && AppConstants.lastJoinerFrame > 0 &&
                        AppConstants.lastJoinerFrame < newStatistics.getVideoFrameNumber()) {
                    int currentTime = newStatistics.getTime();
                    if (segmentIndex > 1) {
                        // offset by the transition duration of the previous segment
                        currentTime += (Float) paramContext.getTransdurations().get(segmentIndex - 1);
                    }
                    // getTime is in milliseconds and duration in seconds, hence the factor 1000.
                    // For example, 15000 ms of a 60 s job gives 15000 / 60000 * 100 = 25. The int
                    // cast truncates.
                    progress = (int) (currentTime / (duration * 1000f) * 100);
                    Log.i(TAG, "progress:" + progress);
                    Message msg = mhandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    msg.what = FLAG_FFMPEG_EXCUTE_PROGRESS;
                    bundle.putInt("progress", progress);
                    msg.setData(bundle);
                    mhandler.sendMessage(msg);
                    // Clearing at 100 means the next run starts its report from 0.
                    if(progress == 100) {
                        progress = 0;
                    }
                }
                // Updated on every callback, even when no message is sent, so the next comparison
                // uses the latest frame.
                AppConstants.lastJoinerFrame = newStatistics.getVideoFrameNumber();
            }
        });
    }

    /**
     * 异步执行FFmpeg命令
     */
    public void excuteFFmpegCmdAsync(String cmd,float duration) {
        // Zeroing the shared frame counter lets the first statistics of this run pass the frame
        // check in the statistics callback.
        AppConstants.lastJoinerFrame = 0;
        initConfig(duration);
        // FFmpeg.executeAsync takes only the arguments, so the program name is stripped.
        if(cmd.startsWith("ffmpeg ")) {// 去除命令开头的 ffmpeg
            cmd = cmd.replace("ffmpeg ","");
        }
        FFmpeg.executeAsync(cmd, new ExecuteCallback() {

            @Override
            public void apply(final long executionId, final int returnCode) {
                Message msg = mhandler.obtainMessage();
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    msg.what = FLAG_FFMPEG_EXCUTE_SUCCESS;
                    Log.i(TAG, "Async command execution completed successfully.");
                } else if (returnCode == Config.RETURN_CODE_CANCEL) {
                    msg.what = FLAG_FFMPEG_EXCUTE_CANCLE;
                    Log.i(TAG, "Async command execution cancelled by user.");
                } else {
                    String output = Config.getLastCommandOutput();
                    uploadErrorLog(" FFMPEG转码失败的原因："+output);
                    msg.what = FLAG_FFMPEG_EXCUTE_FAIL;
                    Log.i(TAG," FFMPEG转码失败的原因："+output);
                }
                mhandler.sendMessage(msg);
            }
        });
    }

    /**
     * Same flow as the single-string version, but the caller's array is edited in place. A failure
     * here only logs the return code and uploads nothing.
     */
    public void excuteFFmpegCmdAsync(String[] cmd,float duration) {
        initConfig(duration);
        for(int i=0;i<cmd.length;i++){
            if(cmd[i].startsWith("ffmpeg ")) {// 去除命令开头的 ffmpeg
                cmd[i] = cmd[i].replace("ffmpeg ","");
            }
        }
        FFmpeg.executeAsync(cmd, new ExecuteCallback() {

            @Override
            public void apply(final long executionId, final int returnCode) {
                Message msg = mhandler.obtainMessage();
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    msg.what = FLAG_FFMPEG_EXCUTE_SUCCESS;
                    Log.i(TAG, "Async command execution completed successfully.");
                } else if (returnCode == Config.RETURN_CODE_CANCEL) {
                    msg.what = FLAG_FFMPEG_EXCUTE_CANCLE;
                    Log.i(TAG, "Async command execution cancelled by user.");
                } else {
                    msg.what = FLAG_FFMPEG_EXCUTE_FAIL;
                    Log.i(TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
                }
                mhandler.sendMessage(msg);
            }
        });
    }

    /**
     * Builds a JSON body with fixed category, level and requestId, plus the app id and the given
     * content. It authenticates with the "user_token" value from SPUtils and posts through
     * Retrofit's enqueue. The result is only logged, so callers never learn whether the upload
     * worked.
     */
    private void uploadErrorLog(String content) {
        Map<String,String> requestBody = new HashMap<>();
        requestBody.put("appid",AppConstants.getAppid());
        requestBody.put("category","system");
        requestBody.put("level","error");
        requestBody.put("requestId","1");
        requestBody.put("content",content);

        Gson gson = new Gson();
        String jsonString = gson.toJson(requestBody);
        String token = SPUtils.getInstance().getString("user_token");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            ApiService.getApiLogin().postErrorLog(token, body).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    // Any HTTP status other than exactly 200 is logged as a failed upload.
                    if(200 == response.code()){
                        Log.e("errorLog","上传成功");
                    }else{
                        Log.e("errorLog","上传失败");

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    Log.e("errorLog",String.valueOf(t.getMessage()));
                }
            });
    }

    /**
     * 获取视频时长
     *
     * @return 时长
     */
    public float getVideoDuration(String videoPath) {
        // FFprobe reports duration as a string in seconds, which is parsed to a float; 0 is
        // returned when probing yields nothing.
        MediaInformation mi = FFprobe.getMediaInformation(videoPath);
        if (mi != null && mi.getDuration() != null) {
            return Float.parseFloat(mi.getDuration());
        } else {
            return 0.0f;
        }
    }

    /**
     * 获取视频信息
     */
    public MediaInformation getMediaInformation(String videoPath) {

        // Returns the probe result as is, or null when FFprobe finds no information.
        MediaInformation mi = FFprobe.getMediaInformation(videoPath);
        if (mi != null) {
            return mi;
        } else {
            return null;
        }
    }

    /**
     * 获取音量大小信息
     */
    public String getVideoVolumeInfo(String videoPath) {
        // Runs synchronously on the calling thread. The volumedetect filter starts 0.5 s into the
        // file, with video dropped and output discarded, so only the log text is used.
        if (FFmpeg.execute(new String[]{"-hide_banner", "-ss", "0.5", "-i", videoPath, "-filter_complex", "volumedetect", "-vn", "-f", "null", "/dev/null"}) == Config.RETURN_CODE_SUCCESS) {
            // 999 marks a value not yet found, and only the first match of each is kept.
            int meanVolume = 999;
            int maxVolume = 999;
            String cmdOutput = Config.getLastCommandOutput();
            Log.i(TAG, "cmdOutput: " + cmdOutput);
            String[] lines = cmdOutput.split("\n");
            for (String line : lines) {
                Matcher meanVolumeString = Pattern.compile("mean_volume: ([-.\\d]+) dB").matcher(line);
                if (meanVolumeString.find() && meanVolume == 999) {
                    // The cast truncates toward zero, so -23.7 dB becomes -23.
                    meanVolume = (int) Double.parseDouble(meanVolumeString.group(1));
                }
                Matcher maxVolumeString = Pattern.compile("max_volume: ([-.\\d]+) dB").matcher(line);
                if (maxVolumeString.find() && maxVolume == 999) {
                    maxVolume = (int) Double.parseDouble(maxVolumeString.group(1));
                }
                // Stops scanning once both values are known.
                if (meanVolume != 999 && maxVolume != 999) {
                    Log.i(TAG, String.format(Locale.CANADA, "volume info got: mean %d, max %d", meanVolume, maxVolume));
                    break;
                }
            }
            // Returns "mean|max", for example "-23|-5"; a value that never matched stays 999.
            return meanVolume + "|" + maxVolume;
        } else {
            Log.i(TAG, Config.getLastCommandOutput());
        }
        // Reached only when the command's return code is not success.
        return null;
    }
}
