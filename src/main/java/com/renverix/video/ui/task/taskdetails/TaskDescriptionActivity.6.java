/*
 * Drives a task's storyboard screen: it checks that each section's materials are already on local
 * storage, opens a recording screen for the selected section, and handles what that screen
 * returns. The selected index, checkStoryboardPosition, is used as the request code and as the
 * "flag" extra, so later results can be matched to a section. onActivityResult branches on the
 * result code. A gallery pick is resolved to a file path and then cut; results 100 and 200 store
 * the intent and run the face and keyword rule checks; 300 resumes playback and logs an unfinished
 * section; 3000 closes the screen. Tracking ids are built from externalIdSource plus the section
 * id.
 */
package com.renverix.video.ui.task.taskdetails;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.renverix.video.R;
import com.renverix.video.adapter.task.VideoStoryboardAdapter;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailPreviewHiddenVideo;
import com.renverix.video.model.task.TaskDetailPreviewShowVideo;
import com.renverix.video.model.task.TaskDetailRules;
import com.renverix.video.model.task.TaskDetailSection;
import com.renverix.video.model.task.UGCTaskDetailSticker;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.GetVideoDuration;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ThreadUtils;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.dialog.CommonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for its own views, both video players, the compare and change-video
 * dialogs, and the cut progress dialog.
 */
public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel> implements VideoPlayListener,
    View.OnClickListener,
    CompareVideoDialogFragment.CompareVideoListener,
    ChangeVideoDialogFragment.ChangeVideoListener,
    MyProgressDialog.OnCancelListener {
    /**
     * onActivityResult indexes this list by requestCode and by the returned "flag". Its order must
     * therefore match the section positions used as request codes.
     */
    private List<TaskDetailSection> taskStoryBoardBeanList;
    @BindView(R.id.demo_compare_layout)
    RelativeLayout mDemoCompareLayout;
    private VideoFragment mMainPlayer;
    private VideoFragment mDemoPlayer;
    private TaskDetailNewBean taskDetailBean;
    private VideoStoryboardAdapter videoStoryboardAdapter;
    private String externalId;
    private String externalIdSource;
    private Context mContext;
    /**
     * Read once when the activity is constructed, so a token stored later is not seen by this
     * instance.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");

    /**
     * Indexed by section position; photoSuccess calls set(), so the list must already hold one
     * entry for each section.
     */
    private final List<String> userRecordUrls = new ArrayList<>();
    int taskId;
    // 任务名称
    String taskName;

    /**
     * Index of the selected section; every jump, dialog and tracking call below reads it.
     */
    private int checkStoryboardPosition;
    private CompareVideoDialogFragment compareVideoDialogFragment;
    private boolean compareShow;

    /**
     * Holds the result code, 100 or 200, for checkRules: 100 takes the captions path and anything
     * else takes the change-video dialog path.
     */
    private int photoType;
    private String captionsPath;
    /**
     * The result intent saved for checkRules, which reads "flag", "mIsFace", "asrText",
     * "SectionId" and "outputPath" from it.
     */
    private Intent intentData;
    private int captionsType;
    private String localPath;
    private MyProgressDialog cutProgressDialog;
    /**
     * Set when the demo player is muted after result 300.
     */
    private boolean isMute;

    private List<TaskDetailRules> rulesList = new ArrayList<>();
    private TaskDetailRules rules;
    /**
     * Starts true; checkRules overwrites it from the "mIsFace" extra and from the rules it walks.
     */
    private boolean mCheckFace = true;
    /**
     * The face-check override in checkRules applies only when the stored mobile is in this list
     * and the device model is also in the model list below.
     */
    private final ArrayList<String> uncheckFacePhoneList = new ArrayList<String>();
    private final ArrayList<String> uncheckFaceModelList = new ArrayList<String>();
    /**
     * Sent to every recording route and used as a folder name for copied gallery videos.
     */
    int memberTaskId;

    /**
     * Counts the materials a section needs: one for a hidden preview video, one for a shown
     * preview video, and one per sticker. It then counts how many of them exist as material-dir +
     * id + extension. Example: hidden and shown videos plus 2 stickers, with 3 files present,
     * shows the toast with "3/4" and returns false. A section with no materials gives 0/0 and
     * returns true. sectionPosition must be a valid index, and every url path must contain a dot.
     */
    private boolean checkMaterial(int sectionPosition) {
        int totalMaterialNum = 0;
        int download = 0;
        TaskDetailSection taskDetailSection = taskDetailBean.getSections().get(sectionPosition);
        TaskDetailPreviewHiddenVideo previewHiddenVideo = taskDetailSection.getPreviewHiddenVideo();
        if (previewHiddenVideo != null) {
            totalMaterialNum++;
            // The extension keeps its dot, so a url ending "a.mp4" maps the local file to the
            // material dir + id + ".mp4".
            String fileHost = previewHiddenVideo.getUrlPath().substring(previewHiddenVideo.getUrlPath().lastIndexOf("."));
            File file = new File(AppConstants.zex_remoting_material_dir + previewHiddenVideo.getId() + fileHost);
            if (file.exists()) {
                download++;
            }
        }
        TaskDetailPreviewShowVideo previewShowVideo = taskDetailSection.getPreviewShowVideo();
        if (previewShowVideo != null) {
            totalMaterialNum++;
            String fileHost = previewShowVideo.getUrlPath().substring(previewShowVideo.getUrlPath().lastIndexOf("."));
            File file = new File(AppConstants.zex_remoting_material_dir + previewShowVideo.getId() + fileHost);
            if (file.exists()) {
                download++;
            }
        }
        List<UGCTaskDetailSticker> stickerList = taskDetailSection.getStickerList();
        if (stickerList != null && stickerList.size() > 0) {
            for (int i = 0; i < stickerList.size(); i++) {
                totalMaterialNum++;
                UGCTaskDetailSticker stickers = stickerList.get(i);
                String fileHost = stickers.getUrlPath().substring(stickers.getUrlPath().lastIndexOf("."));
                File file = new File(AppConstants.zex_remoting_material_dir + stickers.getStickerId() + fileHost);
                if (file.exists()) {
                    download++;
                }
            }
        }
        // One missing file is enough to block, and the toast shows the progress count.
        if (download < totalMaterialNum) {
            ToastUtils.showShort("视频素材下载中..." + download + "/" + totalMaterialNum);
            return false;
        }
        return true;
    }

    /**
     * If a clip named "101.mp4" exists directly under localPath, this appends an extra adapter
     * item with section id 101 that carries the task's example video. It is added to the adapter
     * only, not to taskDetailBean's sections.
     */
    private void addSlices(){
        File slices = new File(localPath + "101.mp4");
        if (slices.exists()){
            TaskDetailSection taskDetailSection = new TaskDetailSection();
            taskDetailSection.setSectionId(101);
            taskDetailSection.setExampleVideo(taskDetailBean.getExampleVideo());
            videoStoryboardAdapter.addData(taskDetailSection);
        }
    }

    /**
     * Goes ahead only when AntiClickUtils.isFastClick() returns true, and only if the selected
     * section has a hidden preview video. That video's local material path is sent as
     * voiceVideoPath, so the same dir + id + extension naming as checkMaterial must hold.
     */
    private void JumpToAudioRecordActivity(int recordId) {
        if (!AntiClickUtils.isFastClick()) {
            return;
        }
        pauseVideo();
        TaskDetailSection taskDetailSection = taskDetailBean.getSections().get(checkStoryboardPosition);
        TaskDetailPreviewHiddenVideo previewHiddenVideo = taskDetailSection.getPreviewHiddenVideo();
        if (previewHiddenVideo != null) {
            String fileHost = previewHiddenVideo.getUrlPath().substring(previewHiddenVideo.getUrlPath().lastIndexOf("."));
            // Opened for a result with the section position as request code, so the outcome comes
            // back through onActivityResult.
            ARouter.getInstance().build("/camera/audio/SoundRecordingActivity")
                .withString("voiceVideoPath", AppConstants.zex_remoting_material_dir + previewHiddenVideo.getId() + fileHost)
                .withString("taskName", taskName)
                .withFloat("voiceDuration", taskDetailSection.getSectionDuration())
                .withInt("flag", checkStoryboardPosition)
                .withInt("taskId", taskId)
                .withInt("recordId", recordId)
                .withInt("memberTaskId", memberTaskId)
                .withString("captureGuide", taskDetailSection.getCaptureGuide())
                .withString("subText", taskDetailSection.getSubText())
                .withParcelable("position", taskDetailSection.getPosition())
                .withParcelable("exampleVideo", taskDetailSection.getExampleVideo())
                .withParcelable("sectionBg", taskDetailSection.getSectionBg())
                .withParcelable("previewShowVideo", taskDetailSection.getPreviewShowVideo())
                .withParcelable("previewHiddenVideo", previewHiddenVideo)
                .withParcelableArrayList("stickImages", taskDetailSection.getStickerList())
                .withParcelableArrayList("shoot_text_array", taskDetailSection.getSubTextList())
                .withBoolean("changeVoiceFlag", taskDetailBean.isChangeVoiceFlag())
                .navigation(TaskDescriptionActivity.this, checkStoryboardPosition);
        }
    }

    /**
     * Stops both players instead of pausing them, then opens the camera route for the selected
     * section with its timing, style, mirror, guide text, stickers, rules and the given voiceUrl.
     * The request code is again the section position.
     */
    private void JumpToRecordActivity(int recordId, String voiceUrl) {
        if (!AntiClickUtils.isFastClick()) {
            return;
        }

        if (mMainPlayer != null) {
            mMainPlayer.stop();
        }

        if (mDemoPlayer != null) {
            mDemoPlayer.stop();
        }

        TaskDetailSection taskDetailSection = taskDetailBean.getSections().get(checkStoryboardPosition);
        ARouter.getInstance().build("/camera/RecordActivity")
                .withInt("flag", checkStoryboardPosition)
                .withInt("taskId", taskId)
                .withInt("style", taskDetailSection.getStyle())
                .withInt("memberTaskId", memberTaskId)
                .withInt("recordId", recordId)
                .withInt("templateFragmentId", taskDetailSection.getSectionId())
                .withString("taskName", taskName)
                .withFloat("duration", taskDetailSection.getSectionDuration())
                .withInt("isFragmentPreview", taskDetailBean.getIsFragmentPreview())
                .withInt("cameraMirror", taskDetailSection.getCameraMirror())
                .withString("captureType", taskDetailSection.getCaptureType())
                .withString("captureGuide", taskDetailSection.getCaptureGuide())
                .withString("voiceUrl", voiceUrl)
                .withParcelable("position", taskDetailSection.getPosition())
                .withParcelable("exampleVideo", taskDetailSection.getExampleVideo())
                .withParcelable("sectionBg", taskDetailSection.getSectionBg())
                .withParcelable("previewShowVideo", taskDetailSection.getPreviewShowVideo())
                .withParcelable("calibrationWindow", taskDetailSection.getCalibrationWindow())
                .withBoolean("shootFullFlag", taskDetailSection.isShootFullFlag())
                .withParcelableArrayList("stickImages", taskDetailSection.getStickerList())
                .withParcelableArrayList("shoot_text_array", taskDetailSection.getSubTextList())
                .withBoolean("changeVoiceFlag", taskDetailBean.isChangeVoiceFlag())
                .withParcelableArrayList("rulesList", taskDetailSection.getRules())
                .navigation(TaskDescriptionActivity.this, checkStoryboardPosition);
    }

    /**
     * Works on the saved intentData, so photoType and intentData must be set before it runs. It
     * first settles whether the face check passed, then walks the section's rules, then either
     * keeps or deletes the recorded output. Rule order matters. A non-"bodySeg" rule resets
     * mCheckFace to true, so with rules [keyWord, bodySeg] and "mIsFace" false, the later bodySeg
     * rule sees true and no dialog appears. A failing bodySeg rule stops both players, shows its
     * actionInfo and ends the loop.
     */
    private void checkRules() {
        int position = intentData.getIntExtra("flag", 0);
        mCheckFace = intentData.getBooleanExtra("mIsFace", false);

        String mobile = SPUtils.getInstance().getString("mobile");
        String model = AndroidUtil.getSystemModel();
        // Forces a pass only when both the stored mobile and the device model are listed.
        if (uncheckFacePhoneList.contains(mobile) && uncheckFaceModelList.contains(model))  {
            mCheckFace = true;
        }
        String asrText = intentData.getStringExtra("asrText");
        int sectionId = intentData.getIntExtra("SectionId", 0);
        // The section comes from the returned "flag", which defaults to 0. The change-video branch
        // below uses checkStoryboardPosition instead.
        rulesList = taskDetailBean.getSections().get(position).getRules();
        if (rulesList != null && rulesList.size() > 0) {
            for (int i = 0; i < rulesList.size(); i++) {
                rules = rulesList.get(i);
                if (rules.getType().contains("bodySeg")) {
                    if (!mCheckFace) {
                        Log.e("LCW", "人脸检测失败：" + rules.getActionInfo());
                        if (mDemoPlayer != null) {
                            mDemoPlayer.voidNotPlay();
                        }
                        if (mMainPlayer != null) {
                            mMainPlayer.voidNotPlay();
                        }
                        showCheckFaceMessageDialog(rules.getActionInfo());
                        break;
                    }
                } else {
                    mCheckFace = true;
                }
                // Checked separately from the bodySeg test, so one rule whose type contains both
                // words gets the face test and the text check. The text check receives the current
                // face result.
                if (rules.getType().contains("keyWord")) {
                    viewModel.checkSectionText(sectionId, asrText, mCheckFace);
                }
            }
        } else {
            // With no rules at all the face result is ignored and the recording is accepted.
            mCheckFace = true;
        }
        String photoPath = intentData.getStringExtra("outputPath");
        // On result 100 a passing recording becomes the captions source. Style 1 stops playback
        // and requests captions; any other style finishes the captions step at once with the same
        // path.
        if (photoType == 100) {
            if (mCheckFace) {
                captionsPath = photoPath;
                captionsType = 1;
                if (taskDetailBean.getSections().get(position).getStyle() == 1){
                    if (mDemoPlayer != null) {
                        mDemoPlayer.voidNotPlay();
                    }
                    if (mMainPlayer != null) {
                        mMainPlayer.voidNotPlay();
                    }
                    getCaptions(photoPath);
                } else{
                    addCaptionsComplete(captionsPath);
                }
            }else {
                // A recording that failed the face check is deleted rather than kept.
                FileUtil.deleteMyFile(photoPath);
            }
        } else {
            if (mCheckFace) {
                if (mDemoPlayer != null) {
                    mDemoPlayer.voidNotPlay();
                }
                if (mMainPlayer != null) {
                    mMainPlayer.voidNotPlay();
                }
                // Offers the existing clip, localPath + position + ".mp4", next to the new
                // recording so the user can choose between them.
                showChangeVideoDialog(localPath + checkStoryboardPosition + ".mp4" , photoPath, checkStoryboardPosition);
                ThreadUtils.getCachedPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        GetVideoDuration.VideoInfo videoInfo = GetVideoDuration.getVideoInfo(photoPath);
                        if (videoInfo != null) {
                            String duration = videoInfo.getDuration();
                            // The duration is an integer string of milliseconds, so "5400" becomes
                            // 5.4f. This gives an id such as source_12_done_5.4. A null VideoInfo
                            // skips the event.
                            float recordTime = Integer.valueOf(duration) / 1000f;
                            externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId() + "_done_" + recordTime;
                            TrackingEvent.tracking(mContext, Trakings.app_task_fragment_done.getEventId(),
                                    Trakings.app_task_fragment_done.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                        }
                    }
                });
            } else {
                FileUtil.deleteMyFile(photoPath);
            }
        }
    }

    private void photoSuccess(String photoPath){
        // Shows the next-section tip unless this is the last section: with 3 sections, position 2
        // gets no tip.
        if (checkStoryboardPosition < taskDetailBean.getSections().size() - 1) {
            showRecordNextTip();
        }
        mDemoCompareLayout.setVisibility(View.VISIBLE);
        changeBottomButton(checkStoryboardPosition);
        videoStoryboardAdapter.notifyDataSetChanged();
        showShootGuide(checkStoryboardPosition);
        // Stores the new recording's path for this section; the list must already have an entry at
        // this index.
        userRecordUrls.set(checkStoryboardPosition, photoPath);
        // Reads the clip length on a pool thread and logs the same "_done_" event as checkRules.
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                GetVideoDuration.VideoInfo videoInfo = GetVideoDuration.getVideoInfo(photoPath);
                if (videoInfo != null) {
                    String duration = videoInfo.getDuration();
                    float recordTime = Integer.valueOf(duration) / 1000f;
                    externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId() + "_done_" + recordTime;
                    TrackingEvent.tracking(mContext, Trakings.app_task_fragment_done.getEventId(),
                            Trakings.app_task_fragment_done.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                }
            }
        });
    }

    /**
     * Shows a blocking loading dialog, then on a pool thread takes frames at 3 s and 5 s and
     * passes both paths to the view model. The list always has two entries, and a frame that could
     * not be taken is an empty string.
     */
    private void videoCheck(String photoPath, int sectionId){
        LoadingDialog.getInstance(this).showDialog("视频检测中，请稍后~");
        LoadingDialog.getInstance(this).setCancelable(false);
        ThreadUtils.getCachedPool().execute(() -> {
            ArrayList<String> photoPaths = new ArrayList<>();
            String path1 = getImagePath(photoPath,"00:00:03");
            String path2 = getImagePath(photoPath,"00:00:05");
            photoPaths.add(path1);
            photoPaths.add(path2);
            viewModel.videoCheck(memberTaskId,sectionId, photoPaths);
        });
    }

    /**
     * Runs FFmpeg to write one frame at the given time to a jpg named by the current millisecond
     * under sdcardDir/zex. It returns that path on exit code 0 and an empty string on any other
     * code. Because -ss comes after -i, FFmpeg decodes up to the time instead of seeking in the
     * input.
     */
    private String getImagePath(String videoPath, String time){
        String imagePath = AppConstants.sdcardDir + File.separator + "zex"+ File.separator + System.currentTimeMillis() + ".jpg";
        String[] cmd = new String[]{"-v", "level+16", "-i", videoPath, "-ss", time, "-frames:v", "1", imagePath};
        int result = FFmpeg.execute(cmd);
        if (result != 0) {
            return "";
        }else {
            return imagePath;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code; requestCode is the section position sent when the screen
        // was opened.
        switch (resultCode) {
            case RESULT_OK:
                // Video picked from the gallery
                if (data != null) {
                    Uri uri = data.getData();
                    String pathTemp = "";
                    // Tries the MediaStore DATA column first. If the column is missing,
                    // columnIndex is -1 and pathTemp stays empty.
                    String[] filePathColumn = {MediaStore.MediaColumns.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex > -1) {
                            pathTemp = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    // If no file path was found, the content is copied through a stream into app
                    // storage at zex/local/<memberTaskId>/checkedVideo.mp4, replacing the last
                    // copy.
                    if (TextUtils.isEmpty(pathTemp)){
                        try {
                            InputStream inputStream = getContentResolver().openInputStream(uri);
                            String rootDir = getApplicationContext().getExternalFilesDir(null)
                                + File.separator + "zex"
                                + File.separator + "local"
                                + File.separator + memberTaskId;
                            File dir = new File(rootDir);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            File file = new File( rootDir + File.separator + "checkedVideo.mp4");
                            if(file.exists()){
                                file.delete();
                            }
                            OutputStream outputStream = new FileOutputStream(rootDir + File.separator + "checkedVideo.mp4");
                            byte[] getBytes = new byte[1024];
                            int read;
                            // read returns -1 at end of stream, so the loop copies until then in
                            // 1024-byte chunks.
                            while((read = inputStream.read(getBytes)) >= 0){
                                outputStream.write(getBytes, 0, read);
                            }
                            inputStream.close();
                            outputStream.close();
                            // Set only after both streams close, so an IOException leaves pathTemp
                            // empty and the toast below appears.
                            pathTemp = rootDir + File.separator + "checkedVideo.mp4";
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!TextUtils.isEmpty(pathTemp)){
                        cutProgressDialog = new MyProgressDialog(TaskDescriptionActivity.this);
                        cutProgressDialog.setTitle("视频裁剪中");
                        cutProgressDialog.setMessage("视频裁剪中，请耐心等待...");
                        // An empty cancel text, with touch-outside and back both off, keeps the
                        // dialog open until the cut ends.
                        cutProgressDialog.setCancelText("");
                        cutProgressDialog.setCanceledOnTouchOutside(false);
                        cutProgressDialog.setCancelable(false);
                        // Section duration is in seconds and is turned into milliseconds, so 4.5
                        // becomes 4500. requestCode picks the section whose length the cut is
                        // limited to.
                        long sectionDuration = (long) (taskStoryBoardBeanList.get(requestCode).getSectionDuration() * 1000);
                        startCutVideo(pathTemp, sectionDuration, requestCode);
                    } else {
                        ToastUtils.showShort("请从相册中选择视频！");
                    }
                }
                break;
            // Both recording results save their code and intent before checkRules, which reads
            // both fields.
            case 200:
            case 100:
	            if (data != null) {
                    photoType = resultCode;
                    intentData = data;
                    checkRules();
                }
                break;
            case 3000:
                finish();
                break;
            // A cancelled recording screen restarts playback.
            case RESULT_CANCELED:
                restartPlay();
                break;
            // Resumes both players with the demo player muted, then logs a "_no_done" event for
            // the section in the returned "flag".
            case 300:
                if (mMainPlayer != null) {
                    mMainPlayer.vodPlay();
                }
                if (mDemoPlayer != null) {
                    mDemoPlayer.vodPlay();
                    mDemoPlayer.setMute(true);
                    isMute = true;
                }
                int flag = data.getIntExtra("flag", 0);
                externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(flag).getSectionId() + "_no_done";
                TrackingEvent.tracking(mContext, Trakings.app_task_fragment_done.getEventId(),
                        Trakings.app_task_fragment_done.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and that button resumes
     * both players after checkRules stopped them.
     */
    private void showCheckFaceMessageDialog(String msg) {
        CommonDialog.with(this)
                .setTitle(getString(R.string.sweet_hint))
                .setContent(msg)
                .setPositiveButton(getString(R.string.i_know), v -> {
                    if (mMainPlayer != null) {
                        mMainPlayer.resume();
                    }
                    if (mDemoPlayer != null) {
                        mDemoPlayer.resume();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Pauses playback, marks the compare dialog as open and shows it as non-cancelable under the
     * tag "loginDialog".
     */
    public void showCompareVideoDialog(String urlLeft, String urlRight, int flag, String external) {
        pauseVideo();
        compareShow = true;
        compareVideoDialogFragment = new CompareVideoDialogFragment(urlLeft, urlRight, flag, external);
        compareVideoDialogFragment.setCancelable(false);
        compareVideoDialogFragment.show(getSupportFragmentManager(), "loginDialog");
    }
}
