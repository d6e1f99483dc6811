/*
 * Drives a task screen where a video is recorded in sections, one storyboard at a time, selected
 * by checkStoryboardPosition, and the clips are then checked, composed, previewed, saved and
 * shared. One onClick method handles every button by view id and sends a tracking event for most
 * actions. Handlers share fields such as externalId, isMute, hasSaveVideo and the popup
 * references. Recording goes through record, which branches on the section's capture type; for
 * video-only sections it first extracts an audio track with FFmpeg. Preview needs one file per
 * section under localPath and every entry in downMaterialList on disk, while saving and sharing
 * use the last entry of userRecordUrls.
 */
package com.renverix.video.ui.task.taskdetails;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.renverix.video.R;
import com.renverix.video.adapter.task.SpeedAdapter;
import com.renverix.video.adapter.task.VideoStoryboardAdapter;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.dao.TeleprompterDao;
import com.renverix.video.db.entity.TeleprompterEntity;
import com.renverix.video.model.task.CaptionsBean;
import com.renverix.video.model.task.StyleCfgBean;
import com.renverix.video.model.task.TaskDetailBgImg;
import com.renverix.video.model.task.TaskDetailBgMusic;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailPreviewHiddenVideo;
import com.renverix.video.model.task.TaskDetailSection;
import com.renverix.video.model.task.TaskDownMaterial;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SaveFileUtils;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.WechatShareManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Besides the click handler, the activity implements the player, compare-dialog, change-video and
 * progress-cancel callbacks, so all of them can read and update the same per-task fields below.
 */
public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel> implements VideoPlayListener,
                                                                                               View.OnClickListener, CompareVideoDialogFragment.CompareVideoListener,
                                                                                               ChangeVideoDialogFragment.ChangeVideoListener, MyProgressDialog.OnCancelListener
{
    private Context             mContext;
    private TaskDetailNewBean   taskDetailBean;
    /**
     * Index of the selected section. It indexes taskDetailBean.getSections(),
     * taskStoryBoardBeanList and storyBoardUrls, and names that section's clip as localPath plus
     * the index plus ".mp4", so section 3 uses localPath + "3.mp4".
     */
    private int                 checkStoryboardPosition;
    private WechatShareManager  wechatShareManager;
    /**
     * Guards saveVideo so the same composed video is written to the album only once; bt_look_film
     * resets it to false before a new composition.
     */
    private boolean             hasSaveVideo;
    private TextView            shareDialogText;
    private int                 shareFlag;
    /**
     * Mirrors the demo player's mute state; the demo_close_voice handler flips it together with
     * the player and the icon, so they must stay in step.
     */
    private boolean             isMute;
    private String              bgmUrl;
    private StyleCfgBean        styleCfgBean;
    /**
     * Set to 2 together with captionsPath and captionsList when the caption dialog returns flag 1,
     * just before addCaption runs.
     */
    private int                 captionsType;
    private String              captionsPath;
    private ArrayList<CaptionsBean> captionsList = new ArrayList<>();
    private AppDataBase         db;
    private String              demoVideoUrl;
    private String              externalId;
    private String              externalIdSource;
    /**
     * Used both as a directory to list and as a prefix for clip names, so it must end with a file
     * separator for localPath + "3.mp4" to land inside that directory.
     */
    private String              localPath;
    private VideoFragment       mDemoPlayer;
    private VideoFragment       mMainPlayer;
    int                         memberTaskId;
    int                         taskId;
    private SpeedAdapter        speedAdapter;
    private List<TaskDetailSection> taskStoryBoardBeanList;
    private VideoStoryboardAdapter videoStoryboardAdapter;
    /**
     * Final lists: their contents change, but the references never do.
     */
    private final List<String>  storyBoardUrls = new ArrayList<>();
    private final List<String>  userRecordUrls = new ArrayList<>();
    /**
     * Read once when the activity is built, so a token stored later is not seen by the tracking
     * calls on this screen.
     */
    private final String        authToken = SPUtils.getInstance().getString("user_token");
    private String              bgImageUrl = "";
    private ArrayList<TaskTitleBean> taskTitleBeanList = new ArrayList<>();
    /**
     * Every value's file at zex_remoting_material_dir + id + type must exist before bt_look_film
     * will start a preview.
     */
    private HashMap<String, TaskDownMaterial> downMaterialList = new HashMap<>();

    @BindView(R.id.accelerate_ll)
    LinearLayout mAccelerateLl;

    CommonPopuWindow            mPopupWindow;
    CommonPopuWindow            mPopupSettings;

    @BindView(R.id.demo_close_voice)
    ImageView                   mDemoCloseVoice;

    @BindView(R.id.shooting_guide_ll)
    LinearLayout                mShootGuideLayout;

    @BindView(R.id.task_shoot_hint)
    RelativeLayout              mTaskShootHint;

    @BindView(R.id.transpond_ll)
    LinearLayout mTranspondLL;

    /**
     * Dispatches on v.getId() through one if/else chain; each branch returns or ends the method,
     * so only one action runs per click.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.bt_photo)
        {
            record(100);
        }
        else if (v.getId() == R.id.bt_rephoto)
        {
            record(200);
        }
        else if (v.getId() == R.id.bt_photo_next)
        {
            // The section-level tracking id is externalIdSource, an underscore, and the section
            // id; for example, source "t9" and section 4 give "t9_4".
            externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId();
            TrackingEvent.tracking(mContext, Trakings.app_task_detail_shoot_next.getEventId(),
                                   Trakings.app_task_detail_shoot_next.getEventName(), authToken, "TaskDescriptionActivity", externalId);
            // Moves the selection to the index the storyboard adapter reports as next and
            // refreshes the screen through clickStoryboard.
            clickStoryboard(videoStoryboardAdapter.getNextNum());
        }
        else if (v.getId() == R.id.bt_look_film)
        {
            hasSaveVideo = false;
            speedAdapter.setCheckPosition(-1);
            // Stores false under the memberTaskId as a string key, so member task 42 writes key
            // "42".
            SPUtils.getInstance().put(String.valueOf(memberTaskId), false);
            List<TaskDetailSection> sections = taskDetailBean.getSections();
            File[] files = new File(localPath).listFiles();
            // Only the number of entries is compared with the section count, not their names; with
            // 5 sections and 4 files the toast asks the user to finish shooting. A missing or
            // unreadable directory gives null and is treated the same way.
            if (files == null || sections.size() > files.length)
            {
                ToastUtils.showShort("您还有分镜未拍摄，请先拍摄");
            }
            else {
                // Stops at the first material whose local file is missing, shows a "still
                // downloading" toast and returns without composing.
                for (String key : downMaterialList.keySet()) {
                    TaskDownMaterial item = downMaterialList.get(key);
                    if (item != null) {
                        File file = new File(AppConstants.zex_remoting_material_dir + item.getId() + item.getType());
                        if (!file.exists()) {
                            ToastUtils.showShort("素材下载中，请稍后");
                            return;
                        }
                    }
                }
                TaskDetailBgMusic bgMusic = taskDetailBean.getBgMusic();
                if (null != bgMusic)
                {
                    // The extension is taken from the last "." of the remote path, dot included,
                    // so an id of 12 with a path ending "a.mp3" gives dir + "12.mp3". A path with
                    // no dot makes substring(-1) throw.
                    String type = bgMusic.getUrlPath().substring(bgMusic.getUrlPath().lastIndexOf("."));
                    bgmUrl = AppConstants.zex_remoting_material_dir + bgMusic.getId() + type;
                }

                TaskDetailBgImg bgImg = taskDetailBean.getBgImg();
                if (null != bgImg)
                {
                    // Same rule as the music path; bgImageUrl keeps its earlier value, first "",
                    // when the task has no background image.
                    String type = bgImg.getUrlPath().substring(bgImg.getUrlPath().lastIndexOf("."));
                    bgImageUrl = AppConstants.zex_remoting_material_dir + bgImg.getId() + type;
                }

                //判断并进行合成预览
                ComposeChoice();
            }
        }
        else if (v.getId() == R.id.bt_publish)
        {
            judgeComposeVideo();
        }
        else if (v.getId() == R.id.task_back)
        {
            back();
        }
        else if (v.getId() == R.id.demo_close_voice)
        {
            //开启关闭声音
            if (isMute)
            {
                // Each branch changes the player, the icon and isMute together, then appends the
                // Chinese on or off suffix to the section id for tracking.
                mDemoPlayer.setMute(false);
                mDemoCloseVoice.setBackground(getResources().getDrawable(R.mipmap.sound_on));
                isMute = false;
                // When the index is past the last storyboard URL, externalId keeps its previous
                // value and that value is tracked.
                if (checkStoryboardPosition < storyBoardUrls.size())
                {
                    externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId() + "_打开";
                }
            }
            else
            {
                mDemoPlayer.setMute(true);
                mDemoCloseVoice.setBackground(getResources().getDrawable(R.mipmap.sound_off));
                isMute = true;
                if (checkStoryboardPosition < storyBoardUrls.size())
                {
                    externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId() + "_关闭";
                }
            }
            TrackingEvent.tracking(mContext, Trakings.app_task_detail_volume_click.getEventId(),
                                   Trakings.app_task_detail_volume_click.getEventName(), authToken, "TaskDescriptionActivity", externalId);
        }
        else if (v.getId() == R.id.demo_compare)
        {
            //防快速点击
            if (!AntiClickUtils.isFastClick()){
                return;
            }
            // An index at or past the end of storyBoardUrls compares demoVideoUrl with the clip
            // named "101.mp4"; otherwise it compares the section's storyboard URL with that
            // section's own clip.
            if (checkStoryboardPosition >= storyBoardUrls.size())
            {
                showCompareVideoDialog(demoVideoUrl, localPath + "101" + ".mp4", 0, externalIdSource);
            }
            else
            {
                externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId();
                showCompareVideoDialog(storyBoardUrls.get(checkStoryboardPosition),
                                       localPath + checkStoryboardPosition + ".mp4", 0, externalId);
            }

            TrackingEvent.tracking(mContext, Trakings.app_task_detail_compare.getEventId(),
                                   Trakings.app_task_detail_compare.getEventName(), authToken, "TaskDescriptionActivity", externalId);
        }
        else if (v.getId() == R.id.task_shoot_hint)
        {
            mShootGuideLayout.setVisibility(View.VISIBLE);
            mTaskShootHint.setVisibility(View.INVISIBLE);
        }
        else if (v.getId() == R.id.shooting_guide_close)
        {
            mTaskShootHint.setVisibility(View.VISIBLE);
            mShootGuideLayout.setVisibility(View.INVISIBLE);
        }
        else if (v.getId() == R.id.transpond)
        {
            // The speed panel and the share panel are never left open together: opening either one
            // hides the other.
            mAccelerateLl.setVisibility(View.INVISIBLE);
            if (mTranspondLL.getVisibility() == View.INVISIBLE)
            {
                mTranspondLL.setVisibility(View.VISIBLE);
                TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share.getEventId(),
                                       Trakings.app_task_compose_video_share.getEventName(), authToken, "TaskDescriptionActivity", externalIdSource);
            }
            else
            {
                mTranspondLL.setVisibility(View.INVISIBLE);
            }
        }
        else if (v.getId() == R.id.wechat_friends)
        {
            mTranspondLL.setVisibility(View.INVISIBLE);
            // Both players are paused before the share popup opens; share_close_dialog resumes
            // them. The number passed selects the share mode later read from shareFlag.
            mDemoPlayer.pause();
            mMainPlayer.pause();
            showPopUpShareView(1);
            TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_q.getEventId(),
                                   Trakings.app_task_compose_video_share_wx_q.getEventName(), authToken, "TaskDescriptionActivity", externalIdSource);
        }
        else if (v.getId() == R.id.circle_of_friends)
        {
            mTranspondLL.setVisibility(View.INVISIBLE);
            mDemoPlayer.pause();
            mMainPlayer.pause();
            showPopUpShareView(2);
            TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_pyq.getEventId(),
                                   Trakings.app_task_compose_video_share_wx_pyq.getEventName(), authToken, "TaskDescriptionActivity", externalIdSource);
        }
        else if (v.getId() == R.id.downloadVideo)
        {
            //防快速点击
            if (!AntiClickUtils.isFastClick()){
                return;
            }
            // saveVideo may skip the write when hasSaveVideo is already true, yet the saved toast
            // and the tracking event are sent anyway.
            mTranspondLL.setVisibility(View.INVISIBLE);
            saveVideo();
            ToastUtils.showShort("视频已经保存到本地相册");
            TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_download.getEventId(),
                                   Trakings.app_task_compose_video_download.getEventName(), authToken, "TaskDescriptionActivity", externalIdSource);
        }
        else if (v.getId() == R.id.share_close_dialog)
        {
            if (mPopupWindow != null && mPopupWindow.isShowing())
            {
                mPopupWindow.dismiss();
                // The reference is cleared after dismissal, so later checks see no popup and a new
                // one must be built to share again.
                mPopupWindow = null;
            }
            if (mMainPlayer != null)
            {
                mMainPlayer.resume();
            }
            if (mDemoPlayer != null)
            {
                mDemoPlayer.resume();
            }
        }
        else if (v.getId() == R.id.share_change_text)
        {
            // With no titles loaded yet, the first click only asks the view model for them; later
            // clicks choose from the list.
            if (taskTitleBeanList == null || taskTitleBeanList.size() == 0)
            {
                viewModel.getShareText(String.valueOf(taskId));
            }
            else
            {
                // Math.random() is in [0,1), so the cast gives 0 to size-1; with 3 titles and 0.7
                // the index is (int) 2.1 = 2. The chosen text is shown and copied to the
                // clipboard.
                int index = (int) (Math.random() * taskTitleBeanList.size());
                String shareText = taskTitleBeanList.get(index).getName();
                shareDialogText.setText(shareText);
                FileUtil.copyContentToClipboard(shareText, mContext);
            }
        }
        else if (v.getId() == R.id.share_circle_of_friends)
        {
            if (wechatShareManager.isWeixinAvilible(this))
            {
                // The video is saved before either share path runs, whether or not it was saved
                // already.
                saveVideo();
                ToastUtils.showShort("视频已经保存到本地相册");
                // shareFlag 1 shares the dialog text through shareByWechat with scene 0; any other
                // value only calls getWechatApi. Both track the shown text instead of a fixed
                // event name.
                if (shareFlag == 1)
                {
                    WechatShareManager.ShareContentText contentText = (WechatShareManager.ShareContentText)
                                                                              wechatShareManager.getShareContentText(shareDialogText.getText().toString());
                    wechatShareManager.shareByWechat(contentText, 0);
                    TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_q2.getEventId(),
                                           shareDialogText.getText().toString(), authToken, "TaskDescriptionActivity", externalIdSource);
                }
                else
                {
                    wechatShareManager.getWechatApi();
                    TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_pyq2.getEventId(),
                                           shareDialogText.getText().toString(), authToken, "TaskDescriptionActivity", externalIdSource);
                }

                if (mPopupWindow != null && mPopupWindow.isShowing())
                {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
            else
            {
                ToastUtils.showShort("您还没有安装微信，请先安装微信客户端");
            }
        }
        else if (v.getId() == R.id.no_settings)
        {
            // finish() runs only when the settings popup is showing, so a click after it is gone
            // does nothing.
            if (mPopupSettings != null && mPopupSettings.isShowing())
            {
                mPopupSettings.dismiss();
                mPopupSettings = null;
                finish();
            }
        }
        else if (v.getId() == R.id.go_settings)
        {
            AndroidUtil.chooseBrandPermissions(mContext);
        }
        else if (v.getId() == R.id.accelerate_icon)
        {
            mTranspondLL.setVisibility(View.INVISIBLE);
            if (mAccelerateLl.getVisibility() == View.INVISIBLE)
            {
                mAccelerateLl.setVisibility(View.VISIBLE);
            }else {
                mAccelerateLl.setVisibility(View.INVISIBLE);
            }
        }
        else if (v.getId() == R.id.ll_caption)
        {
            //防快速点击
            if (!AntiClickUtils.isFastClick()){
                return;
            }
            // Players are paused while the caption dialog is open and resumed only if it returns a
            // flag other than 1.
            pauseVideo();

            // For member task 42 and section 3 the caption output is ffmpeg_transform_out_dir +
            // "42caption/3.mp4", one file per section.
            String captionDirPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption" + File.separator;
            String captionFileName = checkStoryboardPosition + ".mp4";
            String caption = captionDirPath + captionFileName;

            // String concatenation, not addition: member task 42 and section 3 give the id "423".
            String id = String.valueOf(memberTaskId) + checkStoryboardPosition;
            TeleprompterDao teleprompterDao = db.getTeleprompterDao();
            // A row must exist for this id; getCaptions is called on the result without a null
            // check.
            TeleprompterEntity teleprompterEntity = teleprompterDao.getTeleprompterById(id);

            if (!TextUtils.isEmpty(teleprompterEntity.getCaptions()))
            {
                EditCaptionsDialog editCaptionsDialog = new EditCaptionsDialog(caption, teleprompterEntity, styleCfgBean);
                editCaptionsDialog.show(getSupportFragmentManager(), "modifyCaptionsDialog");
                // The listener is set after show(); flag 1 stores the returned bottom, font and
                // colour on the same entity, writes it back through insert and then burns the
                // captions in with addCaption.
                editCaptionsDialog.setOnModifyCaptionsListener((flag, list, bottom, font, color) ->
                {
                    if (flag == 1)
                    {
                        captionsList = list;
                        captionsType = 2;
                        captionsPath = caption;
                        teleprompterEntity.setBottom(bottom);
                        teleprompterEntity.setFont(font);
                        teleprompterEntity.setColor(color);
                        teleprompterDao.insert(teleprompterEntity);
                        addCaption();
                    }
                    else {
                        if (mMainPlayer != null)
                            mMainPlayer.resume();

                        if (mDemoPlayer != null)
                            mDemoPlayer.resume();
                    }
                });
            }
            else
            {
                ToastUtils.showLong("未获取到字幕信息");
            }
        }
    }

    private void saveVideo()
    {
        // userRecordUrls must be non-empty here, because the last element is read as the file to
        // save; the current time is passed to the album save.
        if (!hasSaveVideo)
        {
            String path = userRecordUrls.get(userRecordUrls.size() - 1);
            SaveFileUtils.saveFileToAlbum(this, path, System.currentTimeMillis());
            hasSaveVideo = true;
        }
    }

    private void record(int recordId)
    {
        // The section's capture type picks the branch: "av", "v", "a" and "u" each start by
        // passing checkMaterial, and any other type does nothing. A null type makes the string
        // switch throw.
        String captureType = taskDetailBean.getSections().get(checkStoryboardPosition).getCaptureType();
        switch (captureType)
        {
            case "av":
                if (checkMaterial(checkStoryboardPosition))
                {
                    // Sticker data and local material URLs are prepared before the recorder is
                    // opened, in that order, for every capture type.
                    addStickData(checkStoryboardPosition);
                    initLocalMaterialUrls();
                    JumpToRecordActivity(recordId, null);
                    externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId();
                    TrackingEvent.tracking(mContext, Trakings.app_task_detail_shoot.getEventId(),
                                           Trakings.app_task_detail_shoot.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                }
                break;
            case "v":
                if (checkMaterial(checkStoryboardPosition))
                {
                    addStickData(checkStoryboardPosition);
                    initLocalMaterialUrls();
                    // Without a hidden preview video, a "v" section neither opens the recorder nor
                    // sends tracking.
                    TaskDetailPreviewHiddenVideo previewHiddenVideo = taskDetailBean.getSections().get(checkStoryboardPosition).getPreviewHiddenVideo();
                    if (null != previewHiddenVideo)
                    {
                        String type = previewHiddenVideo.getUrlPath().substring(previewHiddenVideo.getUrlPath().lastIndexOf("."));
                        File file = new File(AppConstants.zex_remoting_material_dir + previewHiddenVideo.getId() + type);
                        // If the hidden video has not been downloaded yet, no recorder opens, but
                        // the shoot event below is still tracked.
                        if (file.exists())
                        {
                            // The extracted audio is cached per task and section; member task 42,
                            // section 3 gives zex_remoting_dir + "42/videoOver/3/3.m4a".
                            String dirPath = AppConstants.zex_remoting_dir + memberTaskId + File.separator + "videoOver" + File.separator + checkStoryboardPosition;
                            File groupFile = new File(dirPath);
                            if (!groupFile.exists())
                            {
                                groupFile.mkdirs();
                            }
                            String voiceUrl = dirPath + File.separator + checkStoryboardPosition + ".m4a";
                            // -vn drops the video stream and the audio is encoded as 96 kbit/s AAC
                            // in an MP4 container; the command is one space-separated string, so
                            // the paths must not contain spaces.
                            String musicCommand = "-i " + file.getPath() + " -vn -c:a aac -b:a 96k -f mp4 " + voiceUrl;

                            // Extraction runs only when no cached file exists; otherwise the
                            // recorder opens right away with the existing file.
                            if (!new File(voiceUrl).exists())
                            {
                                // FFmpeg.execute runs synchronously and returns the exit code, so
                                // the recorder opens only after extraction has finished.
                                int result = FFmpeg.execute(musicCommand);
                                // 0 opens the recorder with the extracted audio, 400 reports that
                                // audio extraction failed, and any other code asks the user to
                                // retry because the resource is still downloading.
                                switch (result) {
                                    case 0:
                                        JumpToRecordActivity(recordId, voiceUrl);
                                        break;
                                    default:
                                        ToastUtils.showShort("资源下载中，请稍后重试");
                                        break;
                                    case 400:
                                        ToastUtils.showShort("音频提取失败");
                                        break;
                                }
                            }
                            else
                            {
                                JumpToRecordActivity(recordId, voiceUrl);
                            }
                        }

                        externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId();
                        TrackingEvent.tracking(mContext, Trakings.app_task_detail_shoot.getEventId(),
                                               Trakings.app_task_detail_shoot.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                    }
                }
                break;
            case "a":
                if (checkMaterial(checkStoryboardPosition))
                {
                    addStickData(checkStoryboardPosition);
                    initLocalMaterialUrls();
                    JumpToAudioRecordActivity(recordId);
                    // The section id here comes from taskDetailBean.getSections() rather than
                    // taskStoryBoardBeanList, so both lists must share the same order.
                    externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId();
                    TrackingEvent.tracking(mContext, Trakings.app_task_detail_shoot.getEventId(),
                                           Trakings.app_task_detail_shoot.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                }
                break;
            case "u":
                if (checkMaterial(checkStoryboardPosition)) {
                    addStickData(checkStoryboardPosition);
                    initLocalMaterialUrls();
                    // An upload section opens no recorder: playback is paused, the video chooser
                    // opens for this index, and no shoot event is tracked.
                    pauseVideo();
                    chooseVideo(checkStoryboardPosition);
                }
                break;
            default:break;
        }
    }
}
