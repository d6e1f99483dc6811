/*
 * Builds the task's finished video with the Meishe streaming SDK, and burns captions into a single
 * clip. transitionVideo merges the user's recordings with the template storyboard clips in section
 * order, puts the configured transitions between them and compiles the result to one file. Once
 * that file exists it either goes to the view model for the next processing step or is uploaded as
 * a fragment. addCaption styles each caption from StyleCfgBean, which per-clip teleprompter
 * settings from the database can override, and then passes the output path to mFFhandler. Both
 * methods share mTimeline, the TimelineData singleton, myProgressDialog and a single compile
 * listener inside VideoCompileUtil, which each call replaces. Fields such as taskDetailBean,
 * userRecordUrls, db, styleCfgBean, fFmpegTask and mFFhandler must already be set before either
 * method runs.
 */
package com.renverix.video.ui.task.taskdetails;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.arthenica.mobileffmpeg.StreamInformation;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsVideoResolution;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.entity.TeleprompterEntity;
import com.renverix.video.model.task.CaptionsBean;
import com.renverix.video.model.task.StoryboardBean;
import com.renverix.video.model.task.StyleCfgBean;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailSection;
import com.renverix.video.model.task.TaskDownMaterial;
import com.renverix.video.model.task.TransitionBean;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.ms.bean.TransitionInfo;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.listener.OnCompileVideoListener;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.ms.utils.TimelineData;
import com.renverix.video.ui.ms.utils.VideoCompileUtil;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 任务详情
 */
public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel> implements VideoPlayListener,
        View.OnClickListener, CompareVideoDialogFragment.CompareVideoListener, ChangeVideoDialogFragment.ChangeVideoListener, MyProgressDialog.OnCancelListener {

    @BindView(R.id.bt_look_film)
    Button btLookFilm;
    /**
     * Built fresh on each transitionVideo call; it holds one entry per gap between adjacent clips.
     */
    private ArrayList<TransitionInfo> mTransitionInfoArray;
    private NvsStreamingContext mStreamingContext;
    private NvsTimeline mTimeline;
    private TimelineData mTimelineData;
    private MyProgressDialog myProgressDialog;
    private MyProgressDialog uploadFragmentVideoProgress;
    private VideoFragment mMainPlayer;
    private VideoFragment mDemoPlayer;
    /**
     * True only while a transition compile is running; the failed and completed callbacks set it
     * back to false.
     */
    private boolean isTransition;
    /**
     * Chooses what happens after a transition compile succeeds: 0 hands the file to the view
     * model, and any other value uploads it.
     */
    private int tranType;
    private String bgmUrl;
    private String bgImageUrl = "";
    /**
     * Index of the storyboard clip being captioned; it appears in file names and in the
     * teleprompter lookup key.
     */
    private int checkStoryboardPosition;
    private FFHandler mFFhandler;
    private FFmpegTask fFmpegTask;
    private StyleCfgBean styleCfgBean;
    private AppDataBase db;
    private TaskDetailNewBean taskDetailBean;
    private List<TaskDetailSection> taskStoryBoardBeanList;
    /**
     * Read by index alongside taskDetailBean's sections, so entry i must be the recording for
     * section i.
     */
    private final List<String> userRecordUrls = new ArrayList<>();
    private ArrayList<TaskDownMaterial> materialBeanArrayList = new ArrayList<>();
    private String captionsPath;
    /**
     * addCaption checks for the values 1 and 2; they change the input file, the output path and
     * whether the players resume after a failure.
     */
    private int captionsType;
    private MediaInformation info;


    /**
     * Output of the caption compile; the compile-completed callback reads it when it posts to
     * mFFhandler.
     */
    String completedPath;
    private String transitionPath;
    private int photoType;

    int memberTaskId;
    /**
     * Template clips that are merged with the user recordings by section sequence in
     * getClipInfoList.
     */
    private List<StoryboardBean> storyboardList = new ArrayList<>();
    /**
     * Transition settings keyed by section sequence; transitionVideo sorts this list in place.
     */
    private List<TransitionBean> transitionList = new ArrayList<>();
    private ArrayList<CaptionsBean> captionsList = new ArrayList<>();

    /**
     * Returns true when the material folder holds a file whose name, up to its first dot, parses
     * to memberId. For member 12, both "12.mp4" and "12.part.tmp" match. Names without a dot are
     * skipped, and a missing folder gives false.
     */
    private boolean localMaterialUrlsExists(int memberId) {
        String folderPath = AppConstants.zex_remoting_material_dir;
        File file = new File(folderPath);

        if (file.exists()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                String filename = files[i].getName();
                if (filename.contains(".")) {
                    // Only the text before the first dot is compared, so the file extension is
                    // ignored.
                    String memberID = filename.substring(0, filename.indexOf("."));
                    if (Integer.parseInt(memberID) == memberId) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * ***************************************************************转场特效**********************************************************************
     */
    private void transitionVideo() {
        // Playback is paused before the cached resources and the timeline are rebuilt underneath
        // it.
        pauseVideo();
        // 清楚工程资料
        mStreamingContext.clearCachedResources(false);
        // 设置文件存储路径
        transitionPath = AppConstants.sdcardDir + File.separator
                + "zex" + File.separator + "local" + File.separator
                + memberTaskId + "transition" + File.separator;
        // An existing folder is emptied, so a transitionVideo.mp4 from an earlier run never
        // survives into this compile.
        File transitionFile = new File(transitionPath);
        if (!transitionFile.exists()) {
            transitionFile.mkdirs();
        } else {
            FileUtil.deleteLocalFile(transitionPath);
        }
        // 获取到 所有视频路径集合
        mTimelineData = TimelineData.instance();
        // TimelineData is a shared singleton, so any clip list left by addCaption is cleared
        // before the new list is set.
        mTimelineData.resetData();
        // The output resolution is fixed at 720 by 1280 whatever the sizes of the source clips.
        NvsVideoResolution videoEditRes4Phone = new NvsVideoResolution();
        videoEditRes4Phone.imageWidth = 720;
        videoEditRes4Phone.imageHeight = 1280;
        videoEditRes4Phone.bitDepth = 0;
        mTimelineData.setVideoResolution(videoEditRes4Phone);
        ArrayList<ClipInfo> clipInfoList = getClipInfoList();
        mTimelineData.setM_clipInfoArray(clipInfoList);
        //创建时间线
        if (mTimeline != null) {
            // The previous timeline is removed from the streaming context before its reference is
            // dropped, so a repeated run does not leave it registered.
            mStreamingContext.removeTimeline(mTimeline);
            mTimeline = null;
        }
        mTimeline = MSUtils.createTransitionTimeline();
        // When timeline creation fails, the method returns before any listener is set or any
        // progress dialog is shown.
        if (mTimeline == null) {
            ToastUtils.showLong("mTimeline为空");
            return;
        }
        // 多个转场集合
        Collections.sort(transitionList, (o1, o2) -> {
            int diff = o1.getSectionSeq() - o2.getSectionSeq();
            if (diff == 0) {
                return 0;
            } else if (diff > 0) {
                return 1;
            } else {
                return -1;
            }
        });
        mTransitionInfoArray = new ArrayList<>();
        // N clips give N-1 transitions. Slot i sits between clip i and clip i+1 and takes the
        // entry whose section sequence is i+1. With 3 clips, slots 0 and 1 look for sequences 1
        // and 2.
        for (int i = 0; i < clipInfoList.size() - 1; i++) {
            TransitionInfo info = new TransitionInfo();
            info.setTransitionId("");
            // A slot with no matching entry keeps an empty id and a zero interval.
            info.setTransitionInterval(0L);
            for (int j = 0; j < transitionList.size(); j++) {
                if (transitionList.get(j).getSectionSeq() == (i + 1)) {
                    info.setTransitionMode(transitionList.get(j).getTransitionMode());
                    info.setTransitionId(transitionList.get(j).getTransitionId());
                    // The interval is scaled by 1,000,000, so 0.5 becomes 500000.
                    info.setTransitionInterval((long) (transitionList.get(j).getTransitionInterval() * 1000000f));
                    break;
                }
            }
            mTransitionInfoArray.add(info);
        }
        MSUtils.setTransition(mTimeline, mTransitionInfoArray);
        // This listener replaces the one set by any earlier compile, including the caption
        // listener from addCaption.
        VideoCompileUtil.setCompileListener(new OnCompileVideoListener() {
            @Override
            public void compileProgress(NvsTimeline nvsTimeline, int progress) {
                myProgressDialog.setProgress(progress);
            }

            @Override
            public void compileFailed(NvsTimeline nvsTimeline) {
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                isTransition = false;
                btLookFilm.setEnabled(true);
                ToastUtils.showLong("视频转场合成失败，请重试");
            }

            @Override
            public void compileCompleted(NvsTimeline nvsTimeline, boolean isCancel) {
                isTransition = false;
                // The streaming context is stopped whether or not the compile was cancelled.
                mStreamingContext.stop();
                if (!isCancel) {
                    if (tranType == 0) {
                        // tranType 0 passes the transition video, together with the task data,
                        // recordings, background assets and materials, to the view model for the
                        // next processing step.
                        viewModel.loadMsTransCommand(taskDetailBean, userRecordUrls, taskStoryBoardBeanList, bgmUrl, bgImageUrl, transitionPath + "transitionVideo.mp4",
                                fFmpegTask, materialBeanArrayList, memberTaskId);
                    } else {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        // A second, non-cancellable dialog tracks the upload once the compile
                        // dialog has closed.
                        uploadFragmentVideoProgress = new MyProgressDialog(TaskDescriptionActivity.this);
                        uploadFragmentVideoProgress.setTitle("转场视频上传中");
                        uploadFragmentVideoProgress.setMessage("正在上传转场视频，请耐心等待...");
                        uploadFragmentVideoProgress.setCanceledOnTouchOutside(false);
                        uploadFragmentVideoProgress.setCancelable(false);
                        uploadFragmentVideoProgress.show();
                        uploadFragmentVideoProgress.setProgress(0);
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);

                        File file = new File(transitionPath + "transitionVideo.mp4");
                        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("file/mp4"), file));
                        builder.addFormDataPart("memberTaskId", String.valueOf(memberTaskId));
                        // The fragment id always comes from the first entry of
                        // taskStoryBoardBeanList.
                        builder.addFormDataPart("fragmentId", String.valueOf(taskStoryBoardBeanList.get(0).getSectionId()));
                        ExMultipartBody requestBody = new ExMultipartBody(builder.build(),
                                new ExMultipartBody.UploadProgressListener() {
                                    @Override
                                    public void onProgress(long total, long current) {
                                        // The value is multiplied by 100 before dividing, so
                                        // integer division still gives a percentage. For example,
                                        // 3000 of 12000 bytes gives 300000 / 12000 = 25.
                                        long current100 = current * 100;
                                        long progress = current100 / total;
                                        uploadFragmentVideoProgress.setProgress((int) progress);
                                    }
                                });

                        // 开始上传
                        viewModel.uploadTaskVideo(requestBody);

                    }
                }
            }

            @Override
            public void onComplieCompleted(boolean b, int i, String s, int i1) {

            }

            @Override
            public void compileFinished(NvsTimeline nvsTimeline) {
            }

            @Override
            public void compileVideoCancel() {
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
            }
        });
        // The listener is set and the dialog shown before compiling starts, so early progress
        // callbacks find both ready.
        isTransition = true;
        myProgressDialog.setTitle("转场视频制作中");
        myProgressDialog.setMessage("视频制作中，请耐心等待...");
        myProgressDialog.show();
        myProgressDialog.setProgress(0);
        // The transition compile can be cancelled from the dialog, and the negative button becomes
        // "cancel production". addCaption disables this same button.
        TextView negativeView = myProgressDialog.findViewById(R.id.dialog_common_negative);
        if (negativeView != null) {
            negativeView.setText("取消制作");
            negativeView.setClickable(true);
        }
        // The whole timeline, from 0 to its duration, is compiled into the folder prepared above.
        VideoCompileUtil.compileTransitionVideo(mStreamingContext, mTimeline, transitionPath + "transitionVideo.mp4",
                0, mTimeline.getDuration());
    }

    /**
     * Builds the clip list in playback order. Each section i gets userRecordUrls[i] labelled with
     * that section's sequence, then the template storyboard clips are added, and the combined list
     * is sorted by sequence. userRecordUrls needs at least as many entries as there are sections.
     */
    private ArrayList<ClipInfo> getClipInfoList() {
        ArrayList<ClipInfo> clipInfoList = new ArrayList<>();
        // 获取到 所有视频路径集合
        List<StoryboardBean> sortTotalList = new ArrayList<>();
        for (int i = 0; i < taskDetailBean.getSections().size(); i++) {
            TaskDetailSection newStoryBoardBean = taskDetailBean.getSections().get(i);
            StoryboardBean storyboardBean = new StoryboardBean();
            storyboardBean.setSectionSeq(newStoryBoardBean.getSectionSeq());
            storyboardBean.setUrlPath(userRecordUrls.get(i));
            sortTotalList.add(storyboardBean);
        }
        sortTotalList.addAll(storyboardList);
        // Collections.sort is stable, so when a recording and a template clip share a sequence,
        // the recording plays first because it was added first.
        Collections.sort(sortTotalList, (o1, o2) -> {
            int diff = o1.getSectionSeq() - o2.getSectionSeq();
            if (diff == 0) {
                return 0;
            } else if (diff > 0) {
                return 1;
            } else {
                return -1;
            }
        });
        for (StoryboardBean storyboardBean : sortTotalList) {
            ClipInfo clipInfo = new ClipInfo();
            clipInfo.setFilePath(storyboardBean.getUrlPath());
            clipInfoList.add(clipInfo);
        }
        return clipInfoList;
    }


    /**
     * 视频字幕合成
     */
    private void addCaption() {
        // Caption compiles have no cancel path, so the negative button is blanked and made
        // unclickable below.
        myProgressDialog.setTitle("视频字幕制作中");
        myProgressDialog.setMessage("字幕合成中，请耐心等待...");
        myProgressDialog.show();
        myProgressDialog.setProgress(0);
        TextView negativeView = myProgressDialog.findViewById(R.id.dialog_common_negative);
        if (negativeView != null) {
            negativeView.setText("");
            negativeView.setClickable(false);
        }
        String videoPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption"
                + File.separator;
        if (captionsType == 1) {
            // For type 1 the source is renamed into the caption folder as <position>.mp4. The clip
            // then reads from there while the output goes back to captionsPath, so input and
            // output are different paths.
            FileUtil.renameFile(captionsPath, videoPath, checkStoryboardPosition + ".mp4");
        }
        // 清楚工程资料
        NvsStreamingContext.getInstance().clearCachedResources(false);
        mTimelineData = TimelineData.instance();
        mTimelineData.resetData();
        ArrayList<ClipInfo> clipInfoList = new ArrayList<>();
        ClipInfo clipInfo = new ClipInfo();
        if (captionsType == 1) {
            clipInfo.setFilePath(videoPath + checkStoryboardPosition + ".mp4");
        } else {
            clipInfo.setFilePath(captionsPath);
        }
        clipInfoList.add(clipInfo);
        mTimelineData.setM_clipInfoArray(clipInfoList);
        //创建时间线
        mTimeline = MSUtils.createTimeline(mTimelineData);
        // If timeline creation fails, type 2 resumes both players before returning, which matches
        // the compile-failed callback.
        if (mTimeline == null) {
            ToastUtils.showLong("视频字幕合成失败");
            myProgressDialog.dismiss();
            if (captionsType == 2) {
                if (mMainPlayer != null) {
                    mMainPlayer.resume();
                }
                if (mDemoPlayer != null) {
                    mDemoPlayer.resume();
                }
            }
            return;
        }
        // The first stream's height sets caption placement. When no streams are reported, 1280 is
        // used, which matches the transition resolution.
        List<StreamInformation> streams = fFmpegTask.getMediaInformation(clipInfo.getFilePath()).getStreams();
        long height = 1280;
        if (streams != null && streams.size() > 0) {
            height = streams.get(0).getHeight();
        }
        // The key is memberTaskId and the clip position joined as strings, so task 12 with
        // position 3 gives "123".
        String key = String.valueOf(memberTaskId) + checkStoryboardPosition;
        TeleprompterEntity teleprompterEntity = db.getTeleprompterDao().getTeleprompterById(key);
        // The style's font color is the default, and a non-empty teleprompter color replaces it
        // for every caption.
        NvsColor textColor = AndroidUtil.colorStringToNvsColor(styleCfgBean.getFontColor());
        if (teleprompterEntity != null) {
            String color = teleprompterEntity.getColor();
            if (!TextUtils.isEmpty(color)) {
                textColor = AndroidUtil.colorStringToNvsColor(color);
            }
        }
        mStreamingContext.setDefaultCaptionFade(false);
        for (int i = 0; i < captionsList.size(); i++) {
            CaptionsBean captionsBean = captionsList.get(i);
            // Each caption's text is re-wrapped using the configured font size before it is added
            // between its start and end times.
            String captionStr = AndroidUtil.addNewLinesTrim(captionsBean.getCaptions(), styleCfgBean.getFontSize());
            NvsTimelineCaption timelineCaption = mTimeline.addCaption(captionStr, captionsBean.getStartTime(),
                    captionsBean.getEndTime(), null);
            // A caption the timeline rejects is skipped silently.
            if (timelineCaption != null) {
                timelineCaption.setLineSpacing(8.0f);
                timelineCaption.setFontSize(styleCfgBean.getFontSize());
                //设置字幕的颜色
                timelineCaption.setTextColor(textColor);
                // 设置水平对齐
                timelineCaption.setTextAlignment(1);
                // 设置描边
                if (styleCfgBean.getStrokeFlag() == 1) {
                    timelineCaption.setDrawOutline(true);
                    timelineCaption.setOutlineWidth(styleCfgBean.getStrokeWidth());
                    timelineCaption.setOutlineColor(AndroidUtil.colorStringToNvsColor(styleCfgBean.getStrokeColor()));
                } else {
                    timelineCaption.setDrawOutline(false);
                }
                //设置字体样式
                String fontFamily;
                // The teleprompter font wins when it is set. Fonts load from the app assets, and
                // only the one named family uses .otf while all others use .ttf.
                if (teleprompterEntity == null || TextUtils.isEmpty(teleprompterEntity.getFont())) {
                    fontFamily = styleCfgBean.getFontFamily();
                } else {
                    fontFamily = teleprompterEntity.getFont();
                }
                if ("思源黑体".equals(fontFamily)) {
                    timelineCaption.setFontByFilePath("assets:/" + fontFamily + ".otf");
                } else {
                    timelineCaption.setFontByFilePath("assets:/" + fontFamily + ".ttf");
                }

                // Spacing is raised by 8 over the caption's current value, not set to 8.
                timelineCaption.setLetterSpacing(timelineCaption.getLetterSpacing() + 8);
                // 设置入点和出点
                timelineCaption.changeInPoint(captionsBean.getStartTime());
                timelineCaption.changeOutPoint(captionsBean.getEndTime());
                // All three styles are cleared first, so at most one of bold, underline or italic
                // is applied.
                timelineCaption.setBold(false);
                timelineCaption.setItalic(false);
                timelineCaption.setUnderline(false);
                if ("bold".equals(styleCfgBean.getFontStyle())) {
                    //加粗
                    timelineCaption.setBold(true);
                } else if ("underline".equals(styleCfgBean.getFontStyle())) {
                    //下划线
                    timelineCaption.setUnderline(true);
                } else if ("italic".equals(styleCfgBean.getFontStyle())) {
                    //斜体
                    timelineCaption.setItalic(true);
                }
                int topHeight;
                // A teleprompter bottom greater than 0 overrides the style's top height, and
                // otherwise the style value is truncated to int.
                if (teleprompterEntity == null || teleprompterEntity.getBottom() <= 0) {
                    topHeight = (int) styleCfgBean.getTopHeight();
                } else {
                    topHeight = teleprompterEntity.getBottom();
                }
                RectF rectF = timelineCaption.getTextBoundingRect();
                // The vertical offset is -(half the video height + half the text box height) +
                // topHeight, with each half truncated to int. For height 1280, a 61-high box and
                // topHeight 200, this gives -(640 + 30) + 200 = -470.
                timelineCaption.setCaptionTranslation(new PointF(0,
                        -((int) (height / 2.0) + (int) (rectF.height() / 2.0)) + topHeight));
            }
        }
        // Type 2 writes to a temp file under the task folder, and type 1 writes back over
        // captionsPath.
        if (captionsType == 2) {
            photoType = 200;
            completedPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator
                    + checkStoryboardPosition + "temp.mp4";
        } else {
            completedPath = captionsPath;
        }
        VideoCompileUtil.setCompileListener(new OnCompileVideoListener() {
            @Override
            public void onComplieCompleted(boolean performance, int progress, String info, int secendTime) {
                myProgressDialog.dismiss();
            }

            @Override
            public void compileProgress(NvsTimeline nvsTimeline, int progress) {
                myProgressDialog.setProgress(progress);
            }

            @Override
            public void compileCompleted(NvsTimeline nvsTimeline, boolean isCancel) {
                myProgressDialog.dismiss();
                if (!isCancel) {
                    // Success is reported only through mFFhandler: a message with what=1001 whose
                    // bundle carries the output under "video_path". A cancelled compile posts
                    // nothing.
                    Message message = mFFhandler.obtainMessage();
                    message.what = 1001;
                    Bundle bundle = new Bundle();
                    bundle.putString("video_path", completedPath);
                    message.setData(bundle);
                    mFFhandler.sendMessage(message);
                }
            }

            @Override
            public void compileFinished(NvsTimeline nvsTimeline) {
                myProgressDialog.dismiss();
            }

            @Override
            public void compileVideoCancel() {
                myProgressDialog.dismiss();
            }

            @Override
            public void compileFailed(NvsTimeline nvsTimeline) {
                ToastUtils.showLong("视频字幕合成失败");
                myProgressDialog.dismiss();
                if (captionsType == 2) {
                    if (mMainPlayer != null) {
                        mMainPlayer.resume();
                    }
                    if (mDemoPlayer != null) {
                        mDemoPlayer.resume();
                    }
                }
            }
        });
        // The timeline that is compiled is the one TimelineData holds after createTimeline, and
        // output is written to completedPath.
        VideoCompileUtil.compileTimeline(mTimelineData.getM_compileTimeline(), completedPath);
    }
}
