/*
 * Runs an FFmpeg overlay command on a background task and plays the result in a SurfaceView.
 * Tapping the run button builds a command that overlays an image on a video, reads the video's
 * duration and hands both to FFmpegTask. FFHandler receives messages on this activity: code 100
 * carries a "progress" int for the progress bar, 200 starts playback of out_path, and 400 logs the
 * last FFmpeg output and shows a failure toast. Playback uses one MediaPlayer at a time and draws
 * on the SurfaceView's holder.
 */
package com.renverix.video.ui.test;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.arthenica.mobileffmpeg.Config;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.ToastUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class TestFFmpegActivity extends BaseActivity {
    private static final String TAG = "TestFFmpegActivity";
    @BindView(R.id.view)
    SurfaceView view;
    @BindView(R.id.btn_play)
    Button btn_play;
    @BindView(R.id.btn_run)
    Button btn_run;
    @BindView(R.id.trans_progess)
    ProgressBar trans_progess;
    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * Built in onCreate with ffHandler, so the activity learns about progress and results only
     * through that handler's messages.
     */
    FFmpegTask fFmpegTask;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private String mPlayUrl;
    private int mDuration;
    private MediaPlayer mPlayer;
    String in_path = Environment.getExternalStorageDirectory().getPath() + "/test/conv/1_22.mp4";
    String in2_path = Environment.getExternalStorageDirectory().getPath() + "/test/conv/b_11.mp4";
    String ass_path = Environment.getExternalStorageDirectory().getPath() + "/test/conv/and.ass";
    /**
     * Static because the static FFHandler reads it directly when a success message arrives.
     */
    private static String out_path = Environment.getExternalStorageDirectory().getPath() + "/test/conv/out.mp4";
    FFHandler ffHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_f_fmpeg);
        // The handler must exist before the task, because the task is built with it.
        ffHandler = new FFHandler(this);
        fFmpegTask = new FFmpegTask(ffHandler);
        checkAndReqPermission();
    }

    /**
     * Uses the bound view fields, so it must run after setContentView in onCreate.
     */
    public void init(){
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(out_path)) {
                    play_video(out_path);
                }
            }
        });

        btn_run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The command built below, with D for AppConstants.zex_remoting_material_dir, is:
                // ffmpeg -i D5892.mp4 -i D26807.webp -filter_complex
                // "overlay=enable='between(t,0,8):x=30:y=100:shortest=1'" Dout.mp4 -y. The
                // trailing -y lets FFmpeg overwrite an existing out.mp4.
                in_path = AppConstants.zex_remoting_material_dir + "26807.webp";
                out_path = AppConstants.zex_remoting_material_dir + "out.mp4";
                // overlay the image on the first 8 seconds of the video
                String conv_addobj_asset = "ffmpeg -i " + AppConstants.zex_remoting_material_dir + "5892.mp4" + " -i " + AppConstants.zex_remoting_material_dir + "26807.webp" + " -filter_complex \"overlay=enable=\'between(t,"+0+","+8+"):x="+30+":y="+100+":shortest=1\'\" " + AppConstants.zex_remoting_material_dir + "out.mp4" + " -y";
                // Resets the bar so a second run does not start from the last run's value.
                trans_progess.setProgress(0);
                // The duration of the source video is read before the async run and passed along
                // with the command.
                float t_max = fFmpegTask.getVideoDuration(AppConstants.zex_remoting_material_dir + "5892.mp4");
                fFmpegTask.excuteFFmpegCmdAsync(conv_addobj_asset, t_max);
            }
        });

        // The callbacks are empty, but the holder itself is what play_video gives the MediaPlayer
        // as its display.
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            }
        });

    }

    /**
     * Reads the duration from in_path as it is at call time, which the run button reassigns.
     */
    private void doFFmpegTrans(String conv_cmd) {
        float t_max = fFmpegTask.getVideoDuration(in_path);
        fFmpegTask.excuteFFmpegCmdAsync(conv_cmd, t_max);
    }

    private void play_video(String play_url){
        Log.i(TAG, "play: " + play_url);
        mPlayUrl = play_url;
        // Releases any earlier player so that only one MediaPlayer holds the surface and its
        // resources.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        mPlayer.setDisplay(view.getHolder());
        mPlayer.setScreenOnWhilePlaying(true);
        try {
            // prepareAsync returns at once, so playback starts here, once preparation has
            // finished.
            mPlayer.setOnPreparedListener(mp ->{
                Log.i(TAG, "OnPrepared()");
                mp.start();
            });
            // Returning true marks the error as handled, so the completion listener is not called
            // after an error.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "OnError() " + what);
                return true;
            });
            mPlayer.setOnCompletionListener(mp -> {
                // Switches to the UI thread before showing the "playback completed" toast.
                runOnUiThread(() -> Toast.makeText(TestFFmpegActivity.this, "播放已完成", Toast.LENGTH_SHORT).show());
            });
            mPlayer.setDataSource(mPlayUrl);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mPlayer.release();
            mPlayer = null;
            ToastUtils.showShort("播放失败");
        }
    }

    private void checkAndReqPermission() {
        init();
    }

    /**
     * Shows the value both as text, for example "转码进度 42 %", and on the progress bar.
     */
    public void updateProgress(int progress){
        String msg = "转码进度 " + progress + " %";
        tv_info.setText(msg);
        trans_progess.setProgress(progress);
    }
    /**
     * A static class with a WeakReference, so pending messages do not keep a destroyed activity
     * alive. Messages that arrive after the activity is collected are dropped.
     */
    public static class FFHandler extends Handler {
        private WeakReference<TestFFmpegActivity> weakReference;

        public FFHandler(TestFFmpegActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            TestFFmpegActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 100:
                        int ffmpeg_progress = msg.getData().getInt("progress");
                        activity.updateProgress(ffmpeg_progress);
                        break;
                    case 200:
                        // Plays out_path, the output path written into the run button's command.
                        activity.play_video(out_path);return;
                    case 400:
                        MyLogUtil.d("合成失败" + Config.getLastCommandOutput());
                        ToastUtils.showShort("合成失败");return;
                    default:break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so no progress or result
        // message reaches the activity after it is destroyed.
        ffHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
