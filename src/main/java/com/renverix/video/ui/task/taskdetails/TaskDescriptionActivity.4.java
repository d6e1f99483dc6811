/*
 * Drives a task screen where the user works through storyboard sections. Picking an entry scrolls
 * the storyboard list toward it. If that section already has a recording, the clip plays beside
 * the section's looping, muted example. If not, the example plays in the main player together with
 * the shooting guidance. Recordings are found on disk as localPath plus the section index plus
 * ".mp4", and the joined film as localPath plus "101.mp4". An index equal to the section count
 * stands for that film. clickStoryboard is the entry point: it stores checkStoryboardPosition
 * first, because changeBottomButton combines it with the adapter's next-to-shoot index to pick the
 * visible buttons.
 */
package com.renverix.video.ui.task.taskdetails;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.renverix.video.R;
import com.renverix.video.adapter.task.VideoStoryboardAdapter;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailSection;
import com.renverix.video.model.task.TaskDetailVideoPosition;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;

import java.io.File;
import java.util.List;

public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel> implements
        VideoPlayListener,
        View.OnClickListener,
        CompareVideoDialogFragment.CompareVideoListener,
        ChangeVideoDialogFragment.ChangeVideoListener,
        MyProgressDialog.OnCancelListener {
    @BindView(R.id.rcy_storyboard)
    RecyclerView rcyStoryboard;
    private VideoStoryboardAdapter videoStoryboardAdapter;
    private TaskDetailNewBean taskDetailBean;

    /**
     * Index of the selected storyboard entry: 0 up to the section count minus one for real
     * sections, and exactly the section count for the joined film entry.
     */
    private int checkStoryboardPosition;
    @BindView(R.id.bt_look_film)                 //观看成片
    Button btLookFilm;
    @BindView(R.id.bt_rephoto)                  //重拍按钮
    Button btRePhoto;
    @BindView(R.id.bt_photo)                    //拍摄按钮
    Button btPhoto;
    @BindView(R.id.bt_photo_next)               //下一镜
    Button btPhotoNext;
    @BindView(R.id.bt_publish)                      //发布
    Button btPublish;
    /**
     * showShootGuide reads this list and taskDetailBean.getSections() with the same index, so both
     * must hold an entry at every section position that can be selected.
     */
    private List<TaskDetailSection> taskStoryBoardBeanList;
    /**
     * Folder prefix for the recorded files; no separator is added before the index or "101", so
     * the file names are appended to it exactly as stored.
     */
    private String localPath;

    @BindView(R.id.player_view)
    FrameLayout flMainPlay;

    @BindView(R.id.iv_section_bg)
    ImageView ivSectionBg;              //段落拍摄完成的静帧图

    @BindView(R.id.ll_caption)
    LinearLayout llCaption;

    @BindView(R.id.accelerate_icon)
    LinearLayout mAccelerate;

    @BindView(R.id.accelerate_ll)
    LinearLayout mAccelerateLl;

    @BindView(R.id.demo_close_voice)
    ImageView mDemoCloseVoice;

    @BindView(R.id.demo_compare_layout)         //范例显示层
    RelativeLayout mDemoCompareLayout;

    @BindView(R.id.transpond)                   //外发银链
    LinearLayout mTranspond;

    @BindView(R.id.transpond_ll)
    LinearLayout mTranspondLL;                  //外发银链 -拷贝

    @BindView(R.id.audio_record_text)
    LinearLayout mAudioRecordText;

    @BindView(R.id.audio_video_record_text_1)
    TextView mAudioVideoRecordText1;

    @BindView(R.id.shooting_guide)          //拍摄指引“拍摄指引：”
    TextView mShootGuide;

    @BindView(R.id.shooting_guide_txt)      //拍摄指引文字说明
    TextView mShootGuideText;

    @BindView(R.id.shooting_copy)
    TextView mShootCopy;

    @BindView(R.id.shooting_copy_txt)       //台词内容（展示）
    TextView mShootCopyText;

    @BindView(R.id.shooting_guide_ll)
    LinearLayout mShootGuideLayout;         //拍摄指引层

    @BindView(R.id.task_shoot_hint)
    RelativeLayout mTaskShootHint;

    /**
     * 镜头范例的播放器
     */
    private VideoFragment mDemoPlayer;  //范例视频

    /**
     * Its decimal string is the key of the SPUtils boolean that decides whether the speed-up icon
     * appears on the film entry.
     */
    int memberTaskId;

    /**
     * Set to true every time a demo video is started, matching the setMute(true) call made just
     * before.
     */
    private boolean isMute;

    /**
     * 移动端做的剪辑预览播放器
     */
    private VideoFragment mMainPlayer;  //用户段落拍摄视频
    /**
     * When true, the publish button reads "展示码" regardless of the task's edit flag.
     */
    boolean isProxy;


    /**
     * 点击左边的分镜
     */
    private void clickStoryboard(int position) {

        // Stored before the other calls because changeBottomButton reads the field, not only its
        // argument, when choosing the retake button.
        checkStoryboardPosition = position;
        centerItem(position);
        // Any position at or past the section count is treated as the joined film entry rather
        // than a section.
        if (checkStoryboardPosition < taskDetailBean.getSections().size()) {
            /** 展示分镜拍摄指引 */
            showShootGuide(checkStoryboardPosition);
        } else {
            llCaption.setVisibility(View.GONE);
            // The film fills the whole play area, centred, with no per-section template sizing.
            RelativeLayout.LayoutParams pLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            flMainPlay.setLayoutParams(pLayoutParams);
            ivSectionBg.setVisibility(View.GONE);
            mShootGuideLayout.setVisibility(View.INVISIBLE);
            mTaskShootHint.setVisibility(View.INVISIBLE);
            mAudioRecordText.setVisibility(View.INVISIBLE);
            mDemoCompareLayout.setVisibility(View.GONE);
            mDemoCompareLayout.setVisibility(View.VISIBLE);

            // On the film entry the demo player loops the task-wide example, muted, while the main
            // player plays the joined 101.mp4.
            mDemoPlayer.setLoop(true);
            mDemoPlayer.startVodPlay(taskDetailBean.getExampleVideo().getUrlPath());
            mDemoPlayer.setMute(true);
            isMute = true;
            startPlay(localPath + "101.mp4");
            mMainPlayer.setProgressInterval(100);
            // The speed-up icon is shown only when the task allows speed adjustment and the stored
            // flag for this memberTaskId is false; the guide layer mAccelerateLl stays hidden in
            // both cases.
            if (taskDetailBean.isSpeedAdjustFlag()) {
                if (SPUtils.getInstance().getBoolean(String.valueOf(memberTaskId))) {
                    mAccelerate.setVisibility(View.INVISIBLE);
                    mAccelerateLl.setVisibility(View.INVISIBLE);
                } else {
                    mAccelerate.setVisibility(View.VISIBLE);
                    mAccelerateLl.setVisibility(View.INVISIBLE);
                }
            }


        }
        // Highlighting runs after the content switch, and changeBottomButton runs last so its
        // sticker and sound-icon reset applies to the newly shown entry.
        videoStoryboardAdapter.setChecked(checkStoryboardPosition);
        changeBottomButton(position);
    }

    /**
     * 显示分镜拍摄指引
     */
    private void showShootGuide(int position) {
        //隐藏加速和加速指引   //重置拍摄指引说明   //重置拍摄指引层
        mAccelerate.setVisibility(View.INVISIBLE);
        // Every overlay is hidden first, so each branch below only turns on the layers that apply
        // to it.
        mAccelerateLl.setVisibility(View.INVISIBLE);
        mShootGuideLayout.setVisibility(View.INVISIBLE);
        mTaskShootHint.setVisibility(View.INVISIBLE);
        mAudioRecordText.setVisibility(View.INVISIBLE);
        // For example, with position 2 the name is localPath followed by "2.mp4"; whether this
        // file exists decides between the recorded view and the guidance view.
        String localVideoPath = localPath + position + ".mp4";
        if (new File(localVideoPath).exists()) {
            int style = taskDetailBean.getSections().get(position).getStyle();
            // The caption layer only shows for sections whose style is 1.
            llCaption.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
            String captureType = taskDetailBean.getSections().get(position).getCaptureType();
            // 在 video 的layout中正常显示
            //用户段落拍摄视频
            RelativeLayout.LayoutParams pLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // 视频类分镜按模板尺寸设置播放区域
            if ("v".equals(captureType) || "av".equals(captureType)) {
                //声明 DisplayMetrics 对象
                DisplayMetrics dm = new DisplayMetrics();
                //取得窗口管理对象
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                //通过 metric 的 widthPixels 属性取得屏幕的宽度
                int width = dm.widthPixels;
                // For video-type sections the play area takes the full screen width. Its height is
                // the template position's height over its width, multiplied by that width and
                // rounded.
                TaskDetailVideoPosition taskStoryBoardBeanPosition = taskDetailBean.getSections().get(position).getPosition();
                RelativeLayout.LayoutParams centerLayoutParams = new RelativeLayout.LayoutParams(width, Math.round(taskStoryBoardBeanPosition.getHeight() / taskStoryBoardBeanPosition.getWidth() * (float) width));
                pLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The "LR" layout uses half that height. For a template ratio of 1.0 on a
                // 1080-pixel-wide screen, "CENTER" gets 1080 pixels of height and "LR" gets 540.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, Math.round(taskStoryBoardBeanPosition.getHeight() / taskStoryBoardBeanPosition.getWidth() * (float) width / 2.0F));
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Codes other than "CENTER" and "LR" fall back to a full-size area centred in the
                // parent.
                switch (taskStoryBoardBeanPosition.getCode()) {
                    case "CENTER":
                        flMainPlay.setLayoutParams(centerLayoutParams);
                        break;
                    case "LR":
                        flMainPlay.setLayoutParams(layoutParams1);
                        break;
                    default:
                        flMainPlay.setLayoutParams(pLayoutParams);
                }

            } else {
                // Sections that are not video types, such as audio or upload, keep the full-size
                // area without the centring rule.
                flMainPlay.setLayoutParams(pLayoutParams);
            }

            addStickData(position);

            /** 展示段落拍摄好的视频 */
            mMainPlayer.setProgressInterval(0);
            mMainPlayer.setOnlyProgress(100);
            // The main player shows the user's own clip for this section from the local file.
            startPlay(localVideoPath);

            /** 展示段落的范例视频背景 */
            showDemoBg(position);


            ivSectionBg.setVisibility(View.VISIBLE);

            mDemoCompareLayout.setVisibility(View.VISIBLE);
            /** 展示段落的范例视频 */
            mDemoPlayer.setLoop(true);
            // The demo player loops this section's example, muted, in the compare layer next to
            // the user's clip.
            mDemoPlayer.startVodPlay(taskStoryBoardBeanList.get(position).getExampleVideo().getUrlPath());
            mDemoPlayer.setMute(true);
            isMute = true;
            /** 段落的拍摄指引3 */
            mAudioVideoRecordText1.setText("");

        } else {
            //展示拍摄指引
            llCaption.setVisibility(View.GONE);
            RelativeLayout.LayoutParams pLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            flMainPlay.setLayoutParams(pLayoutParams);
            ivSectionBg.setVisibility(View.GONE);
            mDemoCompareLayout.setVisibility(View.GONE);
            // The demo player is paused because in this branch the example plays in the main
            // player instead.
            mDemoPlayer.pause();

            mAudioRecordText.setVisibility(View.VISIBLE);

            /** 展示段落拍摄指引1/2 */
            mShootGuideLayout.setVisibility(View.VISIBLE);
            mTaskShootHint.setVisibility(View.INVISIBLE);

            /** 展示段落拍摄指引2/2 */
            startPlay(taskStoryBoardBeanList.get(position).getExampleVideo().getUrlPath());

            /** 段落的拍摄指引3 */
            if (taskStoryBoardBeanList.get(position).getCaptureType().equals("a")) {
                mAudioVideoRecordText1.setText(getString(R.string.audio_record_text_1));
            } else if (taskStoryBoardBeanList.get(position).getCaptureType().equals("v")) {
                mAudioVideoRecordText1.setText(getString(R.string.video_record_text_1));
            } else {
                mAudioVideoRecordText1.setText("");
            }
        }

        /** 段落的拍摄说明 */
        if (TextUtils.isEmpty(taskStoryBoardBeanList.get(position).getCaptureGuide())) {
            mShootGuide.setVisibility(View.INVISIBLE);
            mShootGuideText.setVisibility(View.INVISIBLE);
        } else {
            mShootGuide.setVisibility(View.VISIBLE);
            mShootGuideText.setVisibility(View.VISIBLE);
            mShootGuideText.setText(taskStoryBoardBeanList.get(position).getCaptureGuide());
        }

        /** 段落的台词说明 */
        if (TextUtils.isEmpty(taskStoryBoardBeanList.get(position).getSubText())) {
            mShootCopy.setVisibility(View.INVISIBLE);
            mShootCopyText.setVisibility(View.INVISIBLE);
        } else {
            mShootCopy.setVisibility(View.VISIBLE);
            mShootCopyText.setVisibility(View.VISIBLE);
            mShootCopyText.setText(taskStoryBoardBeanList.get(position).getSubText());
        }

    }

    /**
     * 根据分镜拍摄进度设置底部按钮
     *
     * @param position 拍摄分镜
     */
    private void changeBottomButton(int position) {
        // Stickers are cleared and the sound icon reset to off, matching the demo player, which
        // every path starts muted.
        dismissAllStick();
        mDemoCloseVoice.setBackground(ResourcesCompat.getDrawable(getResources(), R.mipmap.sound_off, null));
        /** 修改按钮的文字内容 */
        if (position < taskDetailBean.getSections().size()) {
            String captureType = taskDetailBean.getSections().get(position).getCaptureType();
            // "a" is audio recording with re-record and record labels, and "u" is upload with
            // re-upload and upload. Every other capture type uses retake and shoot.
            switch (captureType) {
                case "a":
                    btRePhoto.setText("重录");
                    btPhoto.setText("录音");
                    break;
                case "u":
                    btRePhoto.setText("重传");
                    btPhoto.setText("上传");
                    break;
                default:
                    btRePhoto.setText("重拍");
                    btPhoto.setText("拍摄");
            }
        }

        /** 先隐藏外发标签 */
        mTranspond.setVisibility(View.INVISIBLE);
        mTranspondLL.setVisibility(View.INVISIBLE);

        /** 修改按钮的显隐性 */
        int nextNum = videoStoryboardAdapter.getNextNum();
        int size = videoStoryboardAdapter.getData().size();
        // This branch runs when the next section to shoot is the adapter's last index, so the
        // whole sequence is nearly or fully recorded.
        if (nextNum == size - 1) {
            //如果任务播放合成视频文件不存在的话
            if (!(new File(localPath + "101.mp4").exists())) {
                File nextFile = new File(localPath + nextNum + ".mp4");
                File checkStoryboardFile = new File(localPath + checkStoryboardPosition + ".mp4");
                if (nextFile.exists()) {
                    //展示观看视频成片
                    btLookFilm.setVisibility(View.VISIBLE);
                    btRePhoto.setVisibility(View.VISIBLE);
                    btPhotoNext.setVisibility(View.GONE);
                    btPhoto.setVisibility(View.GONE);
                    btPublish.setVisibility(View.GONE);

                } else if (checkStoryboardFile.exists()) {
                    //重拍，下一镜
                    btRePhoto.setVisibility(View.VISIBLE);
                    btPhotoNext.setVisibility(View.VISIBLE);
                    btLookFilm.setVisibility(View.GONE);
                    btPublish.setVisibility(View.GONE);
                    btPhoto.setVisibility(View.GONE);

                } else {
                    btRePhoto.setVisibility(View.GONE);
                    btPhotoNext.setVisibility(View.GONE);
                    btLookFilm.setVisibility(View.GONE);
                    btPublish.setVisibility(View.GONE);
                    btPhoto.setVisibility(View.VISIBLE);
                }
            } else {
                // Once the film exists, the publish button is shown with a label chosen first by
                // isProxy, then by the task's edit flag.
                mTranspond.setVisibility(View.VISIBLE);
                if (isProxy) {
                    btPublish.setText("展示码");
                } else {
                    if (taskDetailBean.isEditFlag()) {
                        btPublish.setText("去编辑");
                    } else {
                        btPublish.setText("发布");
                    }
                }
                //发布
                btPublish.setVisibility(View.VISIBLE);
                // Retake stays visible only for entries before nextNum, so the film entry and
                // later positions hide it.
                btRePhoto.setVisibility(checkStoryboardPosition >= nextNum ? View.GONE : View.VISIBLE);
                btPhotoNext.setVisibility(View.GONE);
                btLookFilm.setVisibility(View.GONE);
                btPhoto.setVisibility(View.GONE);
            }
        } else {
            // The sequence is not finished yet: already-shot entries before nextNum offer retake
            // and next.
            if (position < nextNum) {
                //重拍，下一镜
                btRePhoto.setVisibility(View.VISIBLE);
                btPhotoNext.setVisibility(View.VISIBLE);
                btPhoto.setVisibility(View.GONE);
                btLookFilm.setVisibility(View.GONE);
                btPublish.setVisibility(View.GONE);

            } else {
                btRePhoto.setVisibility(View.GONE);
                btPhotoNext.setVisibility(View.GONE);
                btLookFilm.setVisibility(View.GONE);
                btPublish.setVisibility(View.GONE);
                // At or past nextNum, retake and next are shown instead of shoot whenever
                // isRecordVideo(position) returns a value other than the position itself.
                if (isRecordVideo(position) != position) {
                    btRePhoto.setVisibility(View.VISIBLE);
                    btPhotoNext.setVisibility(View.VISIBLE);
                    btPhoto.setVisibility(View.GONE);
                } else {
                    //拍摄按钮
                    btPhoto.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * 点击分镜靠近中间位置
     *
     * @param selected 选中的分镜位置
     */
    private void centerItem(int selected) {
        // Posted to the view's queue so that heights are read after layout, when the list and its
        // rows have been measured.
        rcyStoryboard.post(() -> {
            // 没有被销毁
            if (rcyStoryboard != null) {
                int rvHeight = rcyStoryboard.getHeight();
                // The first visible child's height is used as the height of every row, so the
                // offset assumes rows of equal height.
                View v = rcyStoryboard.getChildAt(0);
                int viewHeight = v.getHeight();
                // For example, with selected 5, rows 100 pixels high and a list 800 pixels high,
                // the offset is 500 - 400 + 50 = 150, so the list scrolls down by 150 pixels.
                int move = selected * viewHeight - (rvHeight / 2) + viewHeight / 2;
                rcyStoryboard.smoothScrollBy(0, move);
            }
        });
    }

}
