/*
 * Edits an AI task's film before it is published: background music, a sticker over the whole film
 * and the transition between sections. The task is read from the local aiTask table by the
 * memberTaskId it is opened with; its base info lists the music and stickers on offer, and its
 * section takes lie in the task's folder as <index>.mp4. Each row opens its picker screen for a
 * result. The confirm button builds a Meishe timeline of the takes with the choices, compiles it
 * and hands the new file back as "editVideoPath" with RESULT_OK.
 */
package com.renverix.video.ui.task.aitask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.db.DbHelper;
import com.renverix.video.db.entity.AiTaskEntity;
import com.renverix.video.model.task.AiTaskBaseInfo;
import com.renverix.video.model.task.AiTaskDetailBean;
import com.renverix.video.model.task.AiTaskMaterialBean;
import com.renverix.video.ui.ms.bean.TransitionInfo;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.info.MusicInfo;
import com.renverix.video.ui.ms.listener.OnCompileVideoListener;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.ms.utils.TimelineData;
import com.renverix.video.ui.ms.utils.VideoCompileUtil;
import com.renverix.video.ui.task.transition.TransitionActivity;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path so it can be opened by route.
 */
@Route(path = "/aitask/EditVideoActivity")
public class EditVideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which picker returned. They only need to differ
     * from each other.
     */
    private static final int REQUEST_MUSIC = 1;
    private static final int REQUEST_STICKER = 2;
    private static final int REQUEST_TRANSITION = 3;

    @BindView(R.id.ll_transition)
    LinearLayout llTransition;
    @BindView(R.id.ll_background_music)
    LinearLayout llBackgroundMusic;
    @BindView(R.id.ll_sticker)
    LinearLayout llSticker;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.bt_sure_modify)
    Button btSureModify;

    /**
     * Task id from the intent, defaulting to 0. It keys the database row, the take folder and the
     * output file name.
     */
    int memberTaskId;
    private AiTaskBaseInfo baseInfo;
    /**
     * Number of sections in the stored task detail, or 0 when the row, its JSON or its section
     * list is missing. It sets how many takes go on the timeline and whether transitions are
     * offered.
     */
    private int sectionCount;
    /**
     * The folder of the section takes, the same one AITaskDescriptionActivity writes.
     */
    private String localPath;
    /**
     * Current picks, null until a picker returns one. music becomes null again when the music
     * picker returns without a music extra.
     */
    private AiTaskMaterialBean music;
    private AiTaskMaterialBean sticker;
    /**
     * Built-in transition name, or null for plain cuts; the duration is in seconds.
     */
    private String transitionId;
    /**
     * Starts at the transition screen's default, so an unchanged duration comes back as it went
     * out.
     */
    private float transitionDuration = TransitionActivity.DEFAULT_DURATION;
    private MyProgressDialog progressDialog;
    /**
     * Compile target, kept so compileEnded can check that the file exists.
     */
    private String outputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        memberTaskId = getIntent().getIntExtra("memberTaskId", 0);
        // Example: memberTaskId 12 gives takes at <ffmpeg_transform_out_dir>12/0.mp4,
        // <ffmpeg_transform_out_dir>12/1.mp4, and so on.
        localPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator;
        // A missing row leaves baseInfo null and sectionCount 0, which hides the music, sticker
        // and transition rows below.
        AiTaskEntity entity = DbHelper.getInstance(this).getAiTaskDao().getAiTaskById(memberTaskId);
        if (entity != null) {
            // The task detail is stored as JSON text. Gson returns null for null input, and the
            // next check handles that case.
            AiTaskDetailBean detail = new Gson().fromJson(entity.getTaskInfo(), AiTaskDetailBean.class);
            if (detail != null) {
                baseInfo = detail.getBaseInfo();
                sectionCount = detail.getSections() != null ? detail.getSections().size() : 0;
            }
        }
        llBack.setOnClickListener(this);
        llBackgroundMusic.setOnClickListener(this);
        llSticker.setOnClickListener(this);
        llTransition.setOnClickListener(this);
        btSureModify.setOnClickListener(this);
        // Music and stickers are offered only when the task's base info lists some.
        llBackgroundMusic.setVisibility(baseInfo != null && baseInfo.getBgmList() != null && !baseInfo.getBgmList().isEmpty() ? View.VISIBLE : View.GONE);
        llSticker.setVisibility(baseInfo != null && baseInfo.getStickerList() != null && !baseInfo.getStickerList().isEmpty() ? View.VISIBLE : View.GONE);
        // Transitions sit between sections, so they are offered only when there are at least two.
        llTransition.setVisibility(sectionCount > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Back always works. The other branches run only when AntiClickUtils.isFastClick returns
        // true; a false result drops the click.
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (!AntiClickUtils.isFastClick()) {
            return;
        } else if (id == R.id.ll_background_music) {
            Intent intent = new Intent(this, MusicActivity.class);
            // This row is visible only when baseInfo lists music, so baseInfo is non-null here.
            // The current pick's id, or an empty string, lets the picker highlight it.
            intent.putParcelableArrayListExtra("bgmList", copyOf(baseInfo.getBgmList()));
            intent.putExtra("musicId", music != null ? music.getId() : "");
            startActivityForResult(intent, REQUEST_MUSIC);
        } else if (id == R.id.ll_sticker) {
            Intent intent = new Intent(this, AnimatedStickerActivity.class);
            // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
            // Like the music row, this row appears only when stickers are listed.
            intent.putParcelableArrayListExtra("stickerList", copyOf(baseInfo.getStickerList()));
            intent.putExtra("stickerId", sticker != null ? sticker.getId() : "");
            startActivityForResult(intent, REQUEST_STICKER);
        } else if (id == R.id.ll_transition) {
            Intent intent = new Intent(this, TransitionActivity.class);
            // The current transition, possibly null, and its duration are sent so the picker opens
            // on them.
            intent.putExtra("transitionId", transitionId);
            intent.putExtra("transitionDuration", transitionDuration);
            startActivityForResult(intent, REQUEST_TRANSITION);
        } else if (id == R.id.bt_sure_modify) {
            compose();
        }
    }

    /**
     * A null list becomes an empty one. Otherwise the result is a new list holding the same beans.
     */
    private static ArrayList<AiTaskMaterialBean> copyOf(List<? extends AiTaskMaterialBean> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current choices unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_MUSIC) {
            // No music extra means the music was deleted.
            music = data.getParcelableExtra("music");
        } else if (requestCode == REQUEST_STICKER) {
            // The returned bean carries the local path that AnimatedStickerActivity set after the
            // download.
            sticker = data.getParcelableExtra("sticker");
        } else if (requestCode == REQUEST_TRANSITION) {
            // A null transitionId from the picker switches back to plain cuts. The duration keeps
            // its old value if its extra is absent.
            transitionId = data.getStringExtra("transitionId");
            transitionDuration = data.getFloatExtra("transitionDuration", transitionDuration);
        }
    }

    private void compose() {
        // Reuses the existing streaming context and creates one only when none exists yet.
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        if (streamingContext == null) {
            streamingContext = MSUtils.initStreamingContext(getApplicationContext());
        }
        TimelineData timelineData = TimelineData.instance();
        // Cleared first so that clips or music left in TimelineData from earlier use do not end up
        // in this film.
        timelineData.resetData();
        ArrayList<ClipInfo> clips = new ArrayList<>();
        // One clip per section, in index order. Example: sectionCount 3 gives 0.mp4, 1.mp4 and
        // 2.mp4 from localPath.
        for (int i = 0; i < sectionCount; i++) {
            ClipInfo clipInfo = new ClipInfo();
            clipInfo.setFilePath(localPath + i + ".mp4");
            clips.add(clipInfo);
        }
        timelineData.setM_clipInfoArray(clips);
        // Music is added only when a track was picked and that track has a local file path.
        if (music != null && music.getLocalPath() != null) {
            // The music goes on its own track (1) under the sections' sound (track 0), repeated to the film's end.
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.setM_filePath(music.getLocalPath());
            timelineData.setM_music(musicInfo);
        }
        // Built from the TimelineData filled above. A null result stops here with a failure toast,
        // before the dialog is shown or the button is disabled.
        NvsTimeline timeline = MSUtils.createTimeline(timelineData);
        if (timeline == null) {
            ToastUtils.showShort("视频编辑失败");
            return;
        }
        if (sticker != null && sticker.getLocalPath() != null) {
            // The picked picture is shown through the bundled custom animated sticker package.
            StringBuilder packageId = new StringBuilder();
            // installAssetPackage writes the installed package id into packageId. The true
            // argument requests a synchronous install, so the id is ready for the next call.
            streamingContext.getAssetPackageManager().installAssetPackage(
                    "assets:/sticker/4ED3175B-6DF6-476D-85BD-4CFB8AC32AAD.5.animatedsticker",
                    "assets:/sticker/4ED3175B-6DF6-476D-85BD-4CFB8AC32AAD.lic",
                    NvsAssetPackageManager.ASSET_PACKAGE_TYPE_ANIMATEDSTICKER, true, packageId);
            // The sticker covers the whole timeline, from 0 to the duration reached once the clips
            // and music are in place.
            timeline.addCustomAnimatedSticker(0, timeline.getDuration(), packageId.toString(), sticker.getLocalPath());
        }
        if (transitionId != null) {
            ArrayList<TransitionInfo> transitions = new ArrayList<>();
            // One transition per gap between sections. Example: sectionCount 4 gives 3 entries,
            // all with the same id and length.
            for (int i = 0; i < sectionCount - 1; i++) {
                TransitionInfo info = new TransitionInfo();
                info.setTransitionMode(TransitionInfo.TRANSITIONMODE_BUILTIN);
                info.setTransitionId(transitionId);
                // Converts seconds to microseconds. Example: 0.5 s becomes 500000.
                info.setTransitionInterval((long) (transitionDuration * 1000000f));
                transitions.add(info);
            }
            MSUtils.setTransition(timeline, transitions);
        }
        // Example: memberTaskId 12 gives <ffmpeg_transform_out_dir>12edit.mp4, next to the take
        // folder rather than inside it.
        outputPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "edit.mp4";
        progressDialog = new MyProgressDialog(this);
        progressDialog.setMessage("视频合成中");
        progressDialog.show();
        // Stays disabled until compileEnded, so a second compile cannot be started while one is
        // running.
        btSureModify.setEnabled(false);
        // The listener is set before compiling starts so the first callbacks are not missed.
        // onDestroy clears it again.
        VideoCompileUtil.setCompileListener(new CompileListener());
        VideoCompileUtil.compileTimeline(timeline, outputPath);
    }

    @Override
    protected void onDestroy() {
        // Cleared so that compile callbacks arriving after the activity is gone are not routed to
        // its dialog and views.
        VideoCompileUtil.setCompileListener(null);
        super.onDestroy();
    }

    /**
     * Single end point for failure, cancellation and completion. It closes the dialog, re-enables
     * confirm, and returns the path only when success is reported and the file exists.
     */
    private void compileEnded(boolean success) {
        progressDialog.dismiss();
        btSureModify.setEnabled(true);
        // Both checks are required, because a reported success does not by itself prove that the
        // file was written.
        if (success && new File(outputPath).exists()) {
            Intent intent = new Intent();
            intent.putExtra("editVideoPath", outputPath);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showShort("视频编辑失败");
        }
    }

    private class CompileListener implements OnCompileVideoListener {
        @Override
        public void compileProgress(NvsTimeline nvsTimeline, int progress) {
            // Each progress report is passed straight to the dialog.
            progressDialog.setProgress(progress);
        }

        @Override
        public void compileFinished(NvsTimeline nvsTimeline) {
        }

        @Override
        public void compileFailed(NvsTimeline nvsTimeline) {
            compileEnded(false);
        }

        @Override
        public void compileCompleted(NvsTimeline nvsTimeline, boolean isCanceled) {
            // A cancelled compile is treated the same as a failure.
            compileEnded(!isCanceled);
        }

        @Override
        public void compileVideoCancel() {
            compileEnded(false);
        }

        @Override
        public void onComplieCompleted(boolean b, int i, String s, int i1) {
        }
    }
}
