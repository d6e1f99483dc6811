/*
 * Handles FFmpeg results posted to an inner Handler for a task screen: finishing a clip cut for
 * one storyboard section, finishing the join of all section clips into one video, cancel and
 * failure, caption saving and several UI signals. The fields are shared state between these steps:
 * isCut decides whether a success message belongs to a cut or to a join, checkStoryboardPosition
 * selects the section, and userRecordUrls holds one clip path per section. The speed path builds
 * an FFmpeg command that splits the joined video, which is the last entry of userRecordUrls, back
 * into per-section pieces, retimes them and concatenates them. Caption extraction runs FFmpeg on a
 * background pool and passes the audio on to the view model.
 */
package com.renverix.video.ui.task.taskdetails;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.adapter.task.VideoStoryboardAdapter;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.dao.TeleprompterDao;
import com.renverix.video.db.entity.TeleprompterEntity;
import com.renverix.video.model.task.CaptionsBean;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.ms.constants.MsConstants;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.GetVideoDuration;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ThreadUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel> implements VideoPlayListener, View.OnClickListener,
        CompareVideoDialogFragment.CompareVideoListener, ChangeVideoDialogFragment.ChangeVideoListener, MyProgressDialog.OnCancelListener {

    /**
     * Holds the section list, indexed by checkStoryboardPosition, and the speed-adjust flag; its
     * section ids go into the tracking ids.
     */
    private TaskDetailNewBean taskDetailBean;
    private FFmpegTask fFmpegTask;
    private AppDataBase db;
    private MyProgressDialog myProgressDialog;
    private Context mContext;
    /**
     * Read by the success case of FFHandler; the cancel and failure cases always reset it to
     * false, so a later join success is not taken for a cut.
     */
    private boolean isCut;
    private MyProgressDialog cutProgressDialog;
    /**
     * Output of a clip cut; its duration is reported, and when no temp file exists it becomes the
     * section's clip.
     */
    private String cutVideoPath;
    /**
     * Index of the section being worked on, used in file names ("2temp.mp4" for index 2), in the
     * caption id and as the index into userRecordUrls.
     */
    private int checkStoryboardPosition;
    /**
     * Prefix for a section's stored clip: the path is this value, then the position, then ".mp4".
     */
    private String localPath;
    /**
     * Tracking id built from externalIdSource, the section id, "_done_" and the clip length in
     * seconds.
     */
    private String externalId;
    private String externalIdSource;

    /**
     * Keeps only a weak reference to the activity and ignores every message once that reference
     * has been cleared.
     */
    public class FFHandler extends Handler {
        private final WeakReference<TaskDescriptionActivity> weakReference;

        public FFHandler(TaskDescriptionActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TaskDescriptionActivity activity = weakReference.get();
            if (activity != null) {
                Map<String, Object> map;
                // Codes: 100 progress, 200 success, 300 cancel, 400 failure, 1000/2000 show or
                // dismiss a stick, 3000 compose progress, 1001 save captions, 600 hide popup,
                // 203/204 AR scene state.
                switch (msg.what) {
                    case 100://进度
                        int progress = msg.getData().getInt("progress");
                        myProgressDialog.setProgress(0);
                        // The progress value comes from the "progress" key of the message bundle.
                        activity.ffmpegExcuteProgress(progress);
                        break;
                    case 200://执行成功
                        // A cut has finished; the flag is cleared first so the next success
                        // message is treated as a join unless it is set again.
                        if (isCut) {
                            isCut = false;
                            if (cutProgressDialog != null && cutProgressDialog.isShowing()) {
                                cutProgressDialog.dismiss();
                            }
                            //裁切成功 删除checkedVideo
                            File checkedFile = new File(AppConstants.sdcardDir + File.separator + "zex" + File.separator + "local" + File.separator + memberTaskId + File.separator + "checkedVideo.mp4");
                            // The cut has produced its own output, so the checkedVideo.mp4 file
                            // used for this task is removed.
                            if (checkedFile.exists()) {
                                checkedFile.delete();
                            }
                            String tempPath = AppConstants.sdcardDir + File.separator + "zex" + File.separator + "local" + File.separator + memberTaskId + File.separator + checkStoryboardPosition + "temp.mp4";
                            File file = new File(tempPath);
                            // A temp file for this position means the section already has a clip,
                            // so the user chooses between the stored clip and the temp file in the
                            // change dialog.
                            if (file.exists()) { //存在正常使用裁切完存的
                                pauseVideo();
                                showChangeVideoDialog(localPath + checkStoryboardPosition + ".mp4", tempPath, checkStoryboardPosition);
                                GetVideoDuration.VideoInfo temVideoInfo = GetVideoDuration.getVideoInfo(cutVideoPath);
                                if (temVideoInfo != null) {
                                    // The duration is a millisecond string; "12500" gives 12.5
                                    // seconds, so the id ends in "_done_12.5".
                                    int duration = Integer.valueOf(temVideoInfo.getDuration());
                                    float fduration = duration / 1000.0f;
                                    externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId() + "_done_" + fduration;
                                    TrackingEvent.tracking(mContext, Trakings.app_task_fragment_done.getEventId(), Trakings.app_task_fragment_done.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                                }
                            } else {
                                // With no earlier clip, the cut output is used directly; set()
                                // needs userRecordUrls to already have an entry at this position.
                                mDemoCompareLayout.setVisibility(View.VISIBLE);//压缩后直接显示上传预览
                                changeBottomButton(checkStoryboardPosition);
                                videoStoryboardAdapter.notifyDataSetChanged();
                                showShootGuide(checkStoryboardPosition);
                                userRecordUrls.set(checkStoryboardPosition, cutVideoPath);

                                GetVideoDuration.VideoInfo temVideoInfo = GetVideoDuration.getVideoInfo(cutVideoPath);
                                if (temVideoInfo != null) {
                                    int duration = Integer.valueOf(temVideoInfo.getDuration());
                                    float fduration = duration / 1000.0f;
                                    externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId() + "_done_" + fduration;
                                    TrackingEvent.tracking(mContext, Trakings.app_task_fragment_done.getEventId(), Trakings.app_task_fragment_done.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                                }
                            }
                        } else {  //合成成功
                            // A join has finished; the dialog is dismissed only while the activity
                            // is not finishing.
                            if (myProgressDialog != null && myProgressDialog.isShowing() && !isFinishing()) {
                                myProgressDialog.dismiss();
                            }

                            //把合成好的视频复制到101.mp4
                            String outDir = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + "101.mp4";
                            // 获取合成好的视频路径
                            String transOutPath;
                            // Speed branch: runs only when a speed other than 1 was chosen and the
                            // task allows speed adjustment.
                            if (mSpeedFlag != 1 && taskDetailBean.isSpeedAdjustFlag()) {
                                String outDir_speed = AppConstants.zex_cache_speed_dir;
                                File file_speed = new File(outDir_speed);
                                transOutPath = null;
                                if (file_speed.exists()) {
                                    // The source is the last file that listFiles returns from the
                                    // speed cache directory; File.listFiles gives no fixed order.
                                    File[] files = file_speed.listFiles();
                                    for (int i = 0; i < files.length; i++) {
                                        transOutPath = files[i].getAbsolutePath();
                                    }
                                }
                                // Marks this task as speed-adjusted in shared preferences and
                                // hides the speed controls.
                                SPUtils.getInstance().put(String.valueOf(memberTaskId), true);
                                mAccelerateLl.setVisibility(View.INVISIBLE);
                                mAccelerate.setVisibility(View.INVISIBLE);
                                // 去除最后一条数据
                                FileUtil.deleteMyFile(userRecordUrls.get(userRecordUrls.size() - 1));
                                userRecordUrls.remove(userRecordUrls.size() - 1);
                                videoStoryboardAdapter.getData().remove(videoStoryboardAdapter.getData().size() - 1);
                            } else {
                                // Normal branch: the join writes trans<taskId>.mp4, which is used
                                // as the copy source.
                                transOutPath = AppConstants.ffmpeg_transform_out_dir + "trans" + taskDetailBean.getTaskId() + ".mp4";
                            }


                            InputStream inStream;
                            FileOutputStream fs;
                            // Any exception during the copy is swallowed, and afterTxVideoJoined
                            // is still called with outDir afterwards.
                            try {
                                // 读到的字节数
                                int byteread;
                                // 使用文件的输入流创建一个数据输入流对象
                                inStream = new FileInputStream(transOutPath);

                                // 输出文件的存储路径
                                fs = new FileOutputStream(outDir);
                                // Copies in 1 KB chunks until read returns -1 at the end of the
                                // stream.
                                byte[] buffer = new byte[1024];
                                while ((byteread = inStream.read(buffer)) > 0) {
                                    fs.write(buffer, 0, byteread);
                                }
                                inStream.close();
                                fs.close();
                            } catch (Exception e) {
                                // 复制失败时忽略
                            }
                            //清理缓存，删除FFmpeg合成后的文件
                            FileUtil.deleteMyFile(AppConstants.ffmpeg_transform_out_dir + "trans" + taskDetailBean.getTaskId() + ".mp4");
                            // Once the copy has run, the intermediate trans and cover files are
                            // deleted from the transform directory.
                            FileUtil.deleteMyFile(AppConstants.ffmpeg_transform_out_dir + "cover" + taskDetailBean.getTaskId() + ".mp4");

                            activity.afterTxVideoJoined(outDir);

                            // Report values come from the message bundle, and getInt gives 0 for a
                            // missing "time" or "mDuration" key.
                            Bundle data = msg.getData();
                            map = new HashMap<>();
                            map.put("member_tid", memberTaskId);
                            // Hardware encoding is always reported as "0".
                            map.put("is_hw_enc", "0");
                            int transcode_time = data.getInt("time");
                            map.put("transcode_time", transcode_time);
                            int clip_duration = data.getInt("mDuration");
                            map.put("clip_duration", clip_duration);
                            map.put("dev_model", AndroidUtil.getSystemModel());
                            // The map is sent to the view model as one JSON string.
                            String reportParams = new Gson().toJson(map);
                            viewModel.reportCpuInfo(reportParams);
                        }
                        break;
                    case 300://执行取消

                        // Clears the cut flag; targetPath stays null when the message carries no
                        // bundle.
                        isCut = false;
                        Bundle data1 = msg.getData();
                        String targetPath1 = null;
                        if (data1 != null) {
                            targetPath1 = data1.getString("targetPath");
                        }
                        activity.ffmpegExcuteCancel(targetPath1);
                        break;
                    case 400://执行失败
                        // Clears the cut flag; the failure text and target path both come from the
                        // message bundle.
                        isCut = false;
                        Bundle data = msg.getData();
                        String targetPath = data.getString("targetPath");
                        String msg_fail = "视频合成失败，请稍后再试";
                        if (data != null) {
                            // Replaces the default text with join_fail_msg.
                            msg_fail = data.getString("join_fail_msg");
                        }
                        activity.joinFail(msg_fail, targetPath);
                        break;
                    case 1000:
                        // The flag value is read from the bundle and unboxed to int.
                        int flag = (int) msg.getData().get("flag");
                        showStick(flag);
                        break;
                    case 1001://保存字幕
                        // Caption id is memberTaskId followed by the position as text; task 15 at
                        // position 3 gives "153".
                        String captionID = String.valueOf(memberTaskId) + checkStoryboardPosition;
                        TeleprompterDao telepDao = db.getTeleprompterDao();
                        // Reuses the stored entity for this id, or creates one keyed to the task
                        // and the id.
                        TeleprompterEntity captionsEntity = telepDao.getTeleprompterById(captionID);
                        if (captionsEntity == null) {
                            captionsEntity = new TeleprompterEntity();
                            captionsEntity.setMemberTaskId(memberTaskId);
                            captionsEntity.setTeleprompterId(captionID);
                        }
                        // The whole captionsList is stored as JSON, so the saved captions always
                        // mirror the current list.
                        String json = new Gson().toJson(captionsList);
                        captionsEntity.setCaptions(json);
                        telepDao.insert(captionsEntity);
                        // Afterwards the normal photo or video flow continues with the path from
                        // the message.
                        activity.addCaptionsComplete(msg.getData().getString("video_path"));
                        break;
                    case 2000:
                        int flagDismis = (int) msg.getData().get("flag");
                        dismissStick(flagDismis);
                        break;
                    case 3000://任务页合成视频进度
                        int composeJobId = (int) msg.getData().get("flag");
                        // The job id is passed in the "flag" key.
                        getTaskFragmentComposeProgress(composeJobId);
                        break;
                    case 600:
                        activity.hidPopupView();
                        break;
                    case 203://ar场景完成
                        // Sets a static flag in MsConstants that other screens can read.
                        MsConstants.arSceneFinished = true;
                        break;
                    case 204://ar场景未完成
                        MsConstants.arSceneFinished = false;
                        break;
                }
            }
        }
    }

    /**
     * Used in file paths, the preference key, caption ids and the CPU report.
     */
    int memberTaskId;
    private VideoStoryboardAdapter videoStoryboardAdapter;
    /**
     * One clip path per section; while a speed change runs, one extra last entry holds the joined
     * video.
     */
    private final List<String> userRecordUrls = new ArrayList<>();//存分镜url
    private int photoType;
    @BindView(R.id.demo_compare_layout)
    RelativeLayout mDemoCompareLayout;
    @BindView(R.id.accelerate_ll)
    LinearLayout mAccelerateLl;
    @BindView(R.id.accelerate_icon)
    LinearLayout mAccelerate;
    /**
     * Read once from preferences when the activity is created.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");
    /**
     * Speed multiplier: 1.0 means normal speed; any other value, on a task that allows it, selects
     * the speed branch.
     */
    private float mSpeedFlag = 1.0f;

    /* --- 字幕操作 --- */
    private ArrayList<CaptionsBean> captionsList = new ArrayList<>();

    /**
     * photoType 100 goes to the photo result; every other value is treated as a video change.
     */
    private void addCaptionsComplete(String path) {

        if (photoType == 100) {
            photoSuccess(path);
        } else {
            changeVideoSure(path);
        }
    }


    /**
     * Shows a loading dialog that cannot be cancelled, then extracts the audio on a cached thread
     * pool.
     */
    private void getCaptions(String path) {

        LoadingDialog.getInstance(this).showDialog("语音识别中,请稍后");
        LoadingDialog.getInstance(this).setCancelable(false);
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                // Each task gets its own caption directory under the transform output directory,
                // created on first use.
                File file = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String audioOutPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption" + File.separator + checkStoryboardPosition + ".m4a";
                File out = new File(audioOutPath);
                // The command has no -y option, so any earlier output is removed first and cannot
                // block the write.
                if (out.exists()) {
                    out.delete();
                }
                // Drops the video and writes AAC audio at 96 kbps and 16 kHz into an mp4
                // container.
                int rc = FFmpeg.execute("-i " + path + " -vn -c:a aac -b:a 96k -ar 16000 -f mp4 " + audioOutPath);

                // A return code of 0 means success and leaves the dialog showing; 400 and every
                // other code close it and show a message.
                switch (rc) {
                    case 0:

                        break;
                    case 400:
                        LoadingDialog.getInstance(TaskDescriptionActivity.this).dismissDialog();
                        ToastUtils.showShort("音频提取失败");
                        break;
                    default:
                        LoadingDialog.getInstance(TaskDescriptionActivity.this).dismissDialog();
                        ToastUtils.showShort("资源下载中，请稍后重试");
                        break;
                }
                if (rc == 0) {
                    if (out.exists()) {
                        // Sends the audio file as Base64 to the view model.
                        String base64 = FileUtil.convertFileToBase64(audioOutPath);
                        viewModel.getCaptions(base64);
                    }

                }

            }
        });
    }

    /**
     * Builds one filter_complex command that trims the joined video into its sections, retimes
     * each one and concatenates them into outDir.
     */
    private String getSpeedCmd(String outDir) {
        String speedCmd;

        // setpts uses the inverse of the multiplier: mSpeedFlag 1.25 gives PTS*0.8 and
        // atempo=1.25; mSpeedFlag must be nonzero.
        float speed = 1 / mSpeedFlag;

        // 每段分镜在合成视频中的 {起点, 时长}
        ArrayList<float[]> tList = new ArrayList<>();

        // Skips the last entry, the joined video; durations 3, 4 and 5 give {0,3}, {3,4} and
        // {7,5}.
        for (int i = 0; i < userRecordUrls.size() - 1; i++) {
            float f = fFmpegTask.getVideoDuration(userRecordUrls.get(i));

            if (i == 0) {
                tList.add(new float[]{0.0f, f});
            } else {
                float[] floats = tList.get(i - 1);
                tList.add(new float[]{floats[0] + floats[1], f});
            }
        }
        // The only input is the last entry of userRecordUrls.
        String startCmd = "-hide_banner -y -i " + userRecordUrls.get(userRecordUrls.size() - 1) + " -filter_complex \"";
        String speedCmdV = "";
        String speedCmdA = "";
        String connectCmdV = "";
        String connectCmdA = "";
        for (int i = 0; i < tList.size(); i++) {
            // Each section yields labelled pads v0..vn and a0..an, and the pads are then listed in
            // order for concat.
            speedCmdV = speedCmdV + "[0:v]trim=start=" + tList.get(i)[0] + ":duration=" + tList.get(i)[1] +
                    ",setpts=PTS*" + speed + "[v" + i + "];";
            connectCmdV = connectCmdV + "[v" + i + "]";
            speedCmdA = speedCmdA + "[0:a]atrim=start=" + tList.get(i)[0] + ":duration=" + tList.get(i)[1] +
                    ",atempo=" + mSpeedFlag + "[a" + i + "];";
            connectCmdA = connectCmdA + "[a" + i + "]";
        }
        // Concatenates the n segments into one video and one audio stream, named outv and outa.
        String connectCmd = "concat=n=" + tList.size() + ":v=1:a=1";
        String tips = "[outv][outa]\" ";
        String mapCmdV = "-map \"[outv]\" ";
        String mapCmdA = "-map \"[outa]\" ";
        // Re-encodes with x264 at CRF 21 and AAC at 96 kbps; outDir is the last argument and
        // serves as the output file.
        String crfCmd = "-c:v libx264 -crf 21 ";
        String abrateCmd = "-c:a aac -b:a 96k ";
        String endCmd = "-y ";
        speedCmd = startCmd + speedCmdV + speedCmdA + connectCmdV + connectCmdA + connectCmd + tips + mapCmdV + mapCmdA + crfCmd + abrateCmd + endCmd + outDir;
        // Logs the full command before it is returned.
        MyLogUtil.d("cmd" + speedCmd);
        return speedCmd;
    }


}
