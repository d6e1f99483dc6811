/*
 * Runs the task screen where a user's storyboard clips are either stitched locally or uploaded one
 * by one for the server to compose. After that, the composed video is downloaded, checked against
 * a hash and handed on for publishing. Stickers are laid over the player inside mStickLayout,
 * placed from percentage coordinates, and tracked by index in imageViews so that each is added
 * once and can be removed later. Uploads walk userRecordUrls in order through mFragmentSortId, and
 * after the last clip the view model is asked to start composition; polling and download follow.
 * userRecordUrls and the storyboard adapter are kept in step: whenever localPath + "101.mp4"
 * exists, the trailing entry is removed from both together.
 */
package com.renverix.video.ui.task.taskdetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renverix.video.R;
import com.renverix.video.adapter.task.VideoStoryboardAdapter;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.PublishSuccessBean;
import com.renverix.video.model.RefreshEvent;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailSection;
import com.renverix.video.model.task.UGCTaskDetailSticker;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.utils.ARouterMap;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MD5Util;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * @Describe 任务说明与参与的Activity
 */
public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel> implements VideoPlayListener,
        View.OnClickListener, CompareVideoDialogFragment.CompareVideoListener, ChangeVideoDialogFragment.ChangeVideoListener, MyProgressDialog.OnCancelListener {
    @BindView(R.id.bt_look_film)
    Button btLookFilm;
    @BindView(R.id.stick_layout)
    RelativeLayout mStickLayout;
    /**
     * memberTaskId keys the upload-skip preference, the download directory and the upload form
     * fields, while taskId keys the proxy preference and the cached compose-URL preference.
     */
    int memberTaskId;
    int taskId;
    String taskName;
    //贴图
    private List<UGCTaskDetailSticker> stickImgBeans = new ArrayList<>();
    /**
     * Zero-based index of the clip being uploaded; it is sent to the server as index + 1.
     */
    private int mFragmentSortId;
    private MyProgressDialog uploadFragmentVideoProgress;
    private MyProgressDialog downloadFragmentVideoProgress;
    private TaskDetailNewBean taskDetailBean;
    private String outputPath;
    private VideoFragment mDemoPlayer, mMainPlayer;
    private boolean hasSaveVideo;
    private List<TaskDetailSection> taskStoryBoardBeanList;
    private boolean isPlayBegin;
    private VideoStoryboardAdapter videoStoryboardAdapter;
    private String localPath;
    /**
     * Local clip paths in storyboard order, index-aligned with taskStoryBoardBeanList; the last
     * entry is dropped whenever the file localPath + "101.mp4" exists.
     */
    private final List<String> userRecordUrls = new ArrayList<>();
    private int checkStoryboardPosition;
    private ProgressDialog mProgressDialog;
    private Context mContext;
    private String remoteComposeUrl;
    /**
     * Keyed by the sticker's index in stickImgBeans, not by its stickerId.
     */
    private Map<Integer, ImageView> imageViews = new HashMap<>();//贴图容器
    /**
     * Set to 1 when the next clip to upload is the final one.
     */
    private int mLastFragmentFlag = 0;
    /**
     * While this stays 0, each polling call creates and shows a fresh composition dialog.
     */
    private int waitingComposeVideoFlag = 0;

    /**
     * Keyed by stickerId; a sticker with no entry here is never shown.
     */
    private Map<Integer, String> materialLocalUrls = new HashMap<>();//贴图本地路径集合
    /**
     * Holds the most recent FFprobe result for the last clip in userRecordUrls.
     */
    private MediaInformation info;

    /**
     * 根据不同的贴图的缩放旋转的一系列动作展示贴图
     *
     * @param index 贴图的位置
     */
    private void showStick(int index) {
        // Nothing happens if this index is already shown, lies outside stickImgBeans, or has no
        // local file, so calling it again for the same index is harmless.
        if (!imageViews.containsKey(index)) {
            if (stickImgBeans != null && index < stickImgBeans.size()) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mStickLayout.getWidth(), mStickLayout.getHeight());
                //根据宽度，高度和其左上角的坐标计算其居中的x跟y轴的坐标
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(mStickLayout.getLayoutParams());
                // Positions are percentages of the layout size, e.g. posX 25 on an 800 px width
                // gives 25 * 800 / 100 = 200.0, rounded up at one decimal, so intValue is 200.
                marginLayoutParams.leftMargin = (stickImgBeans.get(index).getPosX().multiply(BigDecimal.valueOf(mStickLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP)).intValue();
                marginLayoutParams.topMargin = (stickImgBeans.get(index).getPosY().multiply(BigDecimal.valueOf(mStickLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP)).intValue();
                // Copies the computed margins; each view below gets layoutParams and then
                // layoutParams1 straight after, so only layoutParams1 stays in effect.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(marginLayoutParams);
                //根据贴图大小设置大小
                layoutParams1.height = (stickImgBeans.get(index).getPosH().multiply(BigDecimal.valueOf(mStickLayout.getHeight()))).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                layoutParams1.width = (stickImgBeans.get(index).getPosW().multiply(BigDecimal.valueOf(mStickLayout.getWidth()))).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                int stickerId = stickImgBeans.get(index).getStickerId();
                if (materialLocalUrls.containsKey(stickerId)) {
                    String path = materialLocalUrls.get(stickerId);
                    // Takes the text after the last dot; with no dot, lastIndexOf is -1 and the
                    // whole path is used. The checks below use contains, not equals.
                    String suffix = path.substring(path.lastIndexOf(".") + 1);
                    if (suffix.contains("webp")) {
                        // WebP files go through a Fresco drawee with animation autoplay and
                        // centre-crop scaling.
                        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setLayoutParams(layoutParams1);
                        imageView.setPivotX(imageView.getWidth() / 2);
                        imageView.setPivotY(imageView.getHeight() / 2);
                        imageView.setRotation(stickImgBeans.get(index).getRotate());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Uri uri = Uri.fromFile(new File(path));
                        imageView.setController(Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build());
                        mStickLayout.addView(imageView);
                        // Recording the index here is what makes later calls skip this sticker and
                        // lets dismissStick find the view.
                        imageViews.put(index, imageView);
                    } else if (suffix.contains("gif")) {
                        // GIFs are decoded with GifDrawable; if reading throws, the drawable stays
                        // null and the view shows nothing.
                        GifImageView gifImageView = new GifImageView(this);
                        GifDrawable gifDrawable = null;
                        try {
                            gifDrawable = new GifDrawable(path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        gifImageView.setImageDrawable(gifDrawable);
                        gifImageView.setLayoutParams(layoutParams);
                        gifImageView.setLayoutParams(layoutParams1);
                        gifImageView.setPivotX(gifImageView.getWidth() / 2);
                        gifImageView.setPivotY(gifImageView.getHeight() / 2);
                        gifImageView.setRotation(stickImgBeans.get(index).getRotate());
                        gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        mStickLayout.addView(gifImageView);
                        imageViews.put(index, gifImageView);
                    } else {
                        // Other formats load through Glide with the disk and memory caches
                        // bypassed, so each load reads the file at path again.
                        ImageView imageView = new ImageView(this);
                        Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setLayoutParams(layoutParams1);
                        imageView.setPivotX(imageView.getWidth() / 2);
                        imageView.setPivotY(imageView.getHeight() / 2);
                        imageView.setRotation(stickImgBeans.get(index).getRotate());
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        mStickLayout.addView(imageView);
                        imageViews.put(index, imageView);
                    }
                }
            }
        }
    }

    /**
     * 销毁所有贴图
     */
    private void dismissAllStick() {
        if (mStickLayout != null && imageViews != null) {
            for (int i = 0; i < imageViews.size(); i++) {
                mStickLayout.removeView(imageViews.get(i));
                imageViews.remove(i);
            }
            // After the loop the map is cleared and every child of mStickLayout is removed, so no
            // sticker view stays whatever keys the map held; isPlayBegin is reset with them.
            imageViews.clear();
            mStickLayout.removeAllViews();
            isPlayBegin = false;
        }
    }

    /**
     * 销毁贴图
     *
     * @param flag 贴图的位置
     */
    private void dismissStick(int flag) {
        // flag is the sticker index used as the key in showStick; an index that is not shown is
        // ignored.
        if (imageViews.get(flag) != null && mStickLayout != null) {
            mStickLayout.removeView(imageViews.get(flag));
            imageViews.remove(flag);
        }
    }

    /**
     * 上传分镜视频
     */
    private void uploadFragmentVideo(String userRecordUrl, int sectionId, int fragmentSortId) {
        pauseVideo();
        // If the local stitched file exists, it is deleted and its trailing entry is dropped from
        // both the list and the adapter first, so only storyboard clips are uploaded and indices
        // match taskStoryBoardBeanList.
        File prePath = new File(localPath + "101.mp4");
        if (prePath.exists()) {
            userRecordUrls.remove(userRecordUrls.size() - 1);
            prePath.delete();
            videoStoryboardAdapter.remove(videoStoryboardAdapter.getData().size() - 1);
            changeBottomButton(checkStoryboardPosition);
            videoStoryboardAdapter.notifyDataSetChanged();
        }
        mFragmentSortId = fragmentSortId;
        // The skip key joins the two numbers as text, e.g. memberTaskId 12 and sort id 3 give
        // "123".
        String s = memberTaskId + String.valueOf(mFragmentSortId);
        // When the stored value equals the key, this clip is skipped: the index advances, and
        // either composition is requested or the next clip is handled by recursion. With 3 clips
        // and sort id 2 skipped, 3 >= 3, so composition starts.
        if (SPUtils.getInstance().getString(s).equals(s)) {
            mFragmentSortId++;
            if (mFragmentSortId >= userRecordUrls.size()) {
                viewModel.postTaskFragmentCompose(memberTaskId);
            } else {
                // Flags the last upload, e.g. with 3 clips and mFragmentSortId 2, 2 + 1 >= 3 sets
                // the flag.
                if (mFragmentSortId + 1 >= userRecordUrls.size()) {
                    mLastFragmentFlag = 1;
                }
                uploadFragmentVideo(userRecordUrls.get(mFragmentSortId),
                        taskStoryBoardBeanList.get(mFragmentSortId).getSectionId(), mFragmentSortId);
            }
        } else {
            // The dialog cannot be dismissed by the user, and its message shows the clip number
            // starting at 1.
            uploadFragmentVideoProgress = new MyProgressDialog(this);
            uploadFragmentVideoProgress.setTitle("分镜视频上传中");
            uploadFragmentVideoProgress.setMessage("正在上传第" + (fragmentSortId + 1) + "个分镜，请耐心等待...");
            uploadFragmentVideoProgress.setCanceledOnTouchOutside(false);
            uploadFragmentVideoProgress.setCancelable(false);
            uploadFragmentVideoProgress.show();
            uploadFragmentVideoProgress.setProgress(0);
            // The form carries the clip file, memberTaskId, the section id as fragmentId, and the
            // 1-based sort id.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            File file = new File(userRecordUrl);
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("file/mp4"), file));
            builder.addFormDataPart("memberTaskId", String.valueOf(memberTaskId));
            builder.addFormDataPart("fragmentId", String.valueOf(sectionId));
            builder.addFormDataPart("fragmentSortId", String.valueOf(fragmentSortId + 1));
            ExMultipartBody fileBody = new ExMultipartBody(builder.build(), new ExMultipartBody.UploadProgressListener() {
                @Override
                public void onProgress(long totalSize, long current) {
                    // Converts bytes to a percentage, e.g. 5 MB sent of 20 MB gives 25.
                    long l = current * 100 / totalSize;
                    uploadFragmentVideoProgress.setProgress((int) l);
                }
            });
            // This call only starts the upload; moving on to the next clip is driven by the view
            // model's response handling.
            viewModel.uploadTaskVideo(fileBody);
        }
    }

    /**
     * 远程视频合成中轮询步骤
     */
    private void getTaskFragmentComposeProgress(int jobId) {
        // A new dialog is created only while the flag is 0, so later polls with a non-zero flag
        // keep the existing one.
        if (waitingComposeVideoFlag == 0) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setTitle("视频合成");
            mProgressDialog.setMessage("服务器正在视频合成中，请耐心等待...");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
        if (btLookFilm != null) {
            btLookFilm.setEnabled(true);
        }
        // Each call makes a single progress request; repeated polling comes from calling this
        // method again.
        viewModel.getTaskFragmentComposeProgress(jobId);
    }

    /**
     * 远程视频合成完成后下载合成视频
     */
    public void downLoadComposeVideo(String jobUrl, String code) {
        // Closes the composition dialog before the download dialog replaces it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        downloadFragmentVideoProgress = new MyProgressDialog(this);
        downloadFragmentVideoProgress.setTitle("合成视频下载中");
        downloadFragmentVideoProgress.setMessage("正在下载服务器合成的视频，请耐心等待...");
        downloadFragmentVideoProgress.setCanceledOnTouchOutside(false);
        downloadFragmentVideoProgress.setCancelable(false);
        downloadFragmentVideoProgress.show();
        downloadFragmentVideoProgress.setProgress(0);
        downloadFragmentVideoProgress.setMax(100);
        // The downloaded file is written under the transform output directory, in a location named
        // by memberTaskId.
        outputPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId;
        String localPath = getApplicationContext().getExternalFilesDir(null) + File.separator
                + "zex" + File.separator + "remote" + File.separator + memberTaskId;
        File localFile = new File(localPath);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        // DownAsyncTask receives the output path, the ".mp4" suffix and 101, and is executed with
        // jobUrl; its callbacks report the result paths and the progress.
        new DownAsyncTask(outputPath, ".mp4", new DownAsyncTask.OnAnsyTaskDownCallback() {
            @Override
            public void onCallback(List<String> paths) {
                if (paths != null && paths.size() > 0) {
                    // Only the first returned path is checked, by comparing its MD5 with code.
                    String fileMD5 = MD5Util.getFileMD5(paths.get(0));
                    // A missing or mismatched hash deletes the file and starts the whole download
                    // again, with a new dialog, and this repeats until the hashes match or the
                    // download returns no paths.
                    if (fileMD5 == null || !fileMD5.equals(code)) {
                        FileUtil.deleteMyFile(paths.get(0));
                        downLoadComposeVideo(jobUrl, code);
                    } else {
                        if (downloadFragmentVideoProgress != null && downloadFragmentVideoProgress.isShowing()) {
                            downloadFragmentVideoProgress.dismiss();
                        }
                        // On a match, the composed path is kept, the memberTaskId preference is
                        // set to false, and the file is passed to afterTxVideoJoined.
                        remoteComposeUrl = paths.get(0);
                        SPUtils.getInstance().put(String.valueOf(memberTaskId), false);
                        afterTxVideoJoined(remoteComposeUrl);
                    }
                } else {
                    // An empty or null result deletes any partial output, closes the dialog and
                    // asks the user to retry.
                    File file = new File(outputPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    downloadFragmentVideoProgress.dismiss();
                    ToastUtils.showLong("下载失败，请重新操作");
                }
            }

            @Override
            public void onCallbackProgress(int value) {
                // The value is passed straight to the dialog, whose maximum was set to 100.
                downloadFragmentVideoProgress.setProgress(value);
            }
        }, 101).execute(new String[]{jobUrl});
    }

    /**
     * 清除旧的合成结果并检查本地合成
     */
    private void ComposeChoice() {
        // The method goes on only when AntiClickUtils.isFastClick() returns true.
        if (!AntiClickUtils.isFastClick()) {
            return;
        }
        hasSaveVideo = false;
        // The button stays disabled until a compose-progress poll enables it again.
        btLookFilm.setEnabled(false);
        // Deletes any earlier local result for this member task before asking the view model to
        // check local composition.
        String localPath = AppConstants.zex_cache_material_dir + taskId
                + File.separator + taskDetailBean.getMemberTaskId() + ".mp4";
        File localFile = new File(localPath);
        if (localFile.exists()) {
            localFile.delete();
        }
        viewModel.localComposeCheck(memberTaskId);
        // Drops the stored proxy id and the cached compose URL, so later steps cannot reuse an old
        // result.
        SPUtils.getInstance().remove("proxyInfo" + taskId);
        SPUtils.getInstance("spUtils_task").remove(taskId + taskDetailBean.getMemberTaskId() + "composeUrl");
    }

    /**
     * 判定拼接视频的完整度
     */
    private void judgeComposeVideo() {
        // Probes the last entry in userRecordUrls, which is expected to be the stitched result.
        info = FFprobe.getMediaInformation(userRecordUrls.get(userRecordUrls.size() - 1));
        // The result is accepted only when its reported size is over 200,000 bytes, e.g. 150,000
        // bytes sends the work to server composition instead.
        if (info == null || TextUtils.isEmpty(info.getSize()) || Long.parseLong(info.getSize()) <= 200 * 1000) {
            ToastUtils.showShort("成片视频异常，服务器合成视频！");
            // Removes the stitched file and its entry before remote composition, so the upload
            // sequence covers only the storyboard clips.
            File prePath = new File(localPath + "101.mp4");
            if (prePath.exists()) {
                prePath.delete();
                userRecordUrls.remove(userRecordUrls.size() - 1);
                videoStoryboardAdapter.remove(videoStoryboardAdapter.getData().size() - 1);
                changeBottomButton(checkStoryboardPosition);
                videoStoryboardAdapter.notifyDataSetChanged();
            }
            remoteComposeVideo();
        } else {
            PublishVideo();
        }
    }

    /**
     * 动态设置按钮之间的间距
     */
    private void setMargin(View v) {
        // The cast requires the view to sit in a LinearLayout; views without layout params are
        // left unchanged.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) v.getLayoutParams();
        if (p != null) {
            // Sets a 5 dp gap on both sides of the view, converted to pixels.
            p.leftMargin = AndroidUtil.dip2px(this, 5.0f);
            p.rightMargin = AndroidUtil.dip2px(this, 5.0f);
            v.setLayoutParams(p);
        }
    }

    /**
     * 上传代理人拍摄结果
     */
    private void proxyRecord(String path, String cover) {
        // Defaults to -1; only a stored id above 0 skips the upload and opens the publish-code
        // screen.
        int proxyInfoAcId = SPUtils.getInstance().getInt("proxyInfo" + taskId, -1);
        if (proxyInfoAcId > 0) {
            ARouterMap.goPublishCode(proxyInfoAcId, taskId, memberTaskId, taskName);
        } else {
            // Both players are paused before the blocking upload dialog is shown.
            if (mMainPlayer != null) {
                mMainPlayer.pause();
            }
            if (mDemoPlayer != null) {
                mDemoPlayer.pause();
            }
            uploadFragmentVideoProgress = new MyProgressDialog(this);
            uploadFragmentVideoProgress.setTitle("视频上传中");
            uploadFragmentVideoProgress.setMessage("视频上传中，请耐心等待...");
            uploadFragmentVideoProgress.setCanceledOnTouchOutside(false);
            uploadFragmentVideoProgress.setCancelable(false);
            uploadFragmentVideoProgress.show();
            uploadFragmentVideoProgress.setProgress(0);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            File video = new File(path);
            // The form sends the full video, its JPEG cover and the taskId, and the progress
            // listener updates the same percentage dialog used for clip uploads.
            builder.addFormDataPart("fullVideo", video.getName(), RequestBody.create(MediaType.parse("file/mp4"), video));
            File coverFile = new File(cover);
            builder.addFormDataPart("fullVideoCover", coverFile.getName(), RequestBody.create(MediaType.parse("file/jpg"), coverFile));
            builder.addFormDataPart("taskId", String.valueOf(taskId));
            ExMultipartBody fileBody = new ExMultipartBody(builder.build(), new ExMultipartBody.UploadProgressListener() {
                @Override
                public void onProgress(long totalSize, long current) {
                    long l = current * 100 / totalSize;
                    uploadFragmentVideoProgress.setProgress((int) l);
                }
            });
            viewModel.uploadProxyVideo(fileBody);
        }
    }

    /**
     * 接收Eventbus订阅事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(MessageEvent message) {
        // A refresh event of type "publish" closes the screen. Every refresh event also removes
        // any sticky MessageEvent so that it is not delivered again.
        if (message.getMessageCode() instanceof RefreshEvent) {
            if ("publish".equals(((RefreshEvent) message.getMessageCode()).getRefreshTyep())) {
                finish();
            }
            MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
            if (stickyEvent != null)
                EventBus.getDefault().removeStickyEvent(stickyEvent);
        } else if (message.getMessageCode() instanceof PublishSuccessBean) {
            // A publish-success event always closes the screen.
            finish();
        }
    }
}
