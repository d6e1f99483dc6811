/*
 * One-tap publishing of a task's work. The user enters a title or picks one of the task's
 * suggested titles, sees the bound channel accounts (and can bind one or open account management),
 * then publishes: a local film is uploaded with its first frame as cover (task/v2/video/upload,
 * member-app/task/full/image/upload), an image task (taskType 3) uploads its images by section
 * (member-app/task/img-node/upload), and task/video/publish is called. The answer's Douyin and
 * Kuaishou entries are handed to those apps through ThirdPartSdkAuthUtils when the film is on the
 * device; a WeChat Channels entry opens ShareWeChatDialog. All server calls go through PublishViewModel; the channel list comes from
 * VideoAccountViewModel, as on the account-management screen.
 */
package com.renverix.video.ui.camera;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.adapter.PublishAccountAdapter;
import com.renverix.video.adapter.task.TitleAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.PublishSuccessBean;
import com.renverix.video.model.VideoPublishResponseBean;
import com.renverix.video.ui.camera.viewmodel.PublishViewModel;
import com.renverix.video.ui.mine.ShareWeChatDialog;
import com.renverix.video.ui.mine.viewmodel.VideoAccountViewModel;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.view.TiktokWebView;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SaveFileUtils;
import com.renverix.video.utils.SignUtil;
import com.renverix.video.utils.ThirdPartSdkAuthUtils;
import com.renverix.video.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoPublishActivity extends BaseActivity<PublishViewModel>
        implements View.OnClickListener, PublishAccountAdapter.OnBtnClickListener,
        ShareWeChatDialog.PublishToWeChatListener {

    @BindView(R.id.task_publish)
    TextView mTaskPublish;
    @BindView(R.id.show_title)
    EditText mShowTitle;
    @BindView(R.id.title_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_back)
    LinearLayout mBack;
    @BindView(R.id.tv_account_mgr)
    TextView tvAccountMgr;
    @BindView(R.id.rcy_account)
    RecyclerView rcyAccount;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.publish_web_view)
    TiktokWebView webView;

    @Autowired(name = "taskId")
    int taskId;
    @Autowired(name = "memberTaskId")
    int memberTaskId;
    @Autowired(name = "videoId")
    int videoId;
    @Autowired(name = "ImgFirstFrame")
    String ImgFirstFrame;
    /**
     * A local film, a URL of a film already on the server, or for taskType 3 the folder holding
     * the section images.
     */
    @Autowired(name = "outputPath")
    String outputPath;
    @Autowired(name = "taskName")
    String taskName;
    @Autowired(name = "taskTitle")
    String taskTitle;
    @Autowired(name = "taskStatus")
    String taskStatus;
    @Autowired(name = "surplusNum")
    int surplusNum;
    @Autowired(name = "userVideoFirstFrameUrl")
    String userVideoFirstFrameUrl;
    @Autowired(name = "composJobId")
    int mComposJobId;
    @Autowired(name = "editVideo")
    boolean editVideo;
    @Autowired(name = "taskType")
    int taskType;
    @Autowired(name = "sectionSeqs")
    ArrayList sectionSeqs;

    private VideoAccountViewModel accountViewModel;
    private TitleAdapter titleAdapter;
    private PublishAccountAdapter accountAdapter;
    private MyProgressDialog progressDialog;
    /**
     * The cover URL returned by the first-frame upload; starts as the one the caller already had.
     */
    private String coverUrl;
    private String publishTitle;
    private String publishTopic;
    private int bindChannelId;
    private final String authToken = SPUtils.getInstance().getString("user_token");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_publish);
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(PublishViewModel.class);
        viewModel.injectLifecycleProvider(this);
        accountViewModel = AppViewModelFactory.getInstance(getApplication()).create(VideoAccountViewModel.class);
        accountViewModel.injectLifecycleProvider(this);
        coverUrl = userVideoFirstFrameUrl;

        tvHeadTitle.setText(TextUtils.isEmpty(taskName) ? "发布" : taskName);
        if (!TextUtils.isEmpty(taskTitle)) {
            mShowTitle.setText(taskTitle);
        }
        mBack.setOnClickListener(this);
        mTaskPublish.setOnClickListener(this);
        tvAccountMgr.setOnClickListener(this);

        titleAdapter = new TitleAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name = titleAdapter.getItem(position).getName();
            mShowTitle.setText(name);
            mShowTitle.setSelection(mShowTitle.getText().length());
        });

        accountAdapter = new PublishAccountAdapter();
        accountAdapter.setOnBtnClickListener(this);
        rcyAccount.setLayoutManager(new LinearLayoutManager(this));
        rcyAccount.setAdapter(accountAdapter);

        progressDialog = new MyProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        observe();
        loadTitles();
        viewModel.getPublishTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also refreshes the accounts after a bind finished in another app or screen.
        accountViewModel.queryChannels();
    }

    private void loadTitles() {
        String brandId = SPUtils.getInstance().getString("brandId");
        String openid = SPUtils.getInstance().getString("userId");
        String appid = AppConstants.getAppid();
        long timestamp = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("taskId", String.valueOf(taskId));
        params.put("appid", appid);
        params.put("openid", openid);
        params.put("timestamp", String.valueOf(timestamp));
        viewModel.getTaskTitle(authToken, brandId, taskId, appid, openid, timestamp, SignUtil.signParams(params));
    }

    private void observe() {
        viewModel.taskTitleLiveData.observe(this, titles -> {
            titleAdapter.setNewData(titles == null ? new ArrayList<>() : titles);
            if (titles != null && !titles.isEmpty() && TextUtils.isEmpty(mShowTitle.getText())) {
                mShowTitle.setText(titles.get(0).getName());
            }
        });
        viewModel.publishTitleLiveData.observe(this, title -> {
            if (!TextUtils.isEmpty(title)) {
                tvHeadTitle.setText(title);
            }
        });
        accountViewModel.getBindChannelBeansMutableLiveData().observe(this, channels -> {
            accountAdapter.clear();
            if (channels != null) {
                accountAdapter.addAll(channels);
            }
            accountAdapter.notifyDataSetChanged();
        });

        // Binding: the server accepts the start, the platform authorises, then the bind is checked.
        viewModel.getThirdPartyAuthResBeanLiveData().observe(this, bean ->
                viewModel.checkBindChannel(bindChannelId, "false"));
        viewModel.getForceBindChannel().observe(this, map -> {
            if (map.containsKey("500")) {
                viewModel.checkBindChannel(bindChannelId, "true");
            } else {
                accountViewModel.queryChannels();
            }
        });

        // Publishing chain: cover, then film or images, then the publish call.
        viewModel.uploadFirstFrameLiveData.observe(this, url -> {
            if (url == null) {
                progressDialog.dismiss();
                return;
            }
            coverUrl = url;
            uploadVideo();
        });
        viewModel.uploadTaskVideoLiveData.observe(this, ok -> {
            if (ok) {
                publish();
            } else {
                progressDialog.dismiss();
            }
        });
        viewModel.imgTextUploadLiveData.observe(this, rsp -> {
            if (rsp != null) {
                publish();
            } else {
                progressDialog.dismiss();
            }
        });
        viewModel.publishTaskVideoLiveData.observe(this, rsp -> {
            progressDialog.dismiss();
            if (rsp != null) {
                onPublished(rsp);
            }
        });
        viewModel.miniProgramLiveData.observe(this, bean ->
                showShareWeChatDialog(bean == null ? null : bean.getWebPageUrl()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_account_mgr) {
            ARouter.getInstance().build("/mine/ManagerVideoAccountActivity").navigation(this);
        } else if (id == R.id.task_publish) {
            if (AntiClickUtils.isFastClick()) {
                startPublish();
            }
        }
    }

    private void startPublish() {
        publishTitle = mShowTitle.getText().toString().trim();
        if (taskType == 3) {
            List<String> images = sectionImages();
            showProgress("图片上传中");
            ArrayList<String> orderNums = new ArrayList<>();
            for (Object seq : sectionSeqs) {
                orderNums.add(String.valueOf(seq));
            }
            viewModel.imgTextUpload(memberTaskId, images, orderNums, progressDialog);
            return;
        }
        if (isLocalFile(outputPath)) {
            showProgress("视频上传中");
            if (isLocalFile(ImgFirstFrame)) {
                uploadFirstFrame();
            } else {
                uploadVideo();
            }
        } else {
            // The film is already on the server (a finished work, or composed there).
            showProgress("发布中");
            publish();
        }
    }

    private static boolean isLocalFile(String path) {
        return !TextUtils.isEmpty(path) && !path.startsWith("http") && new File(path).isFile();
    }

    /**
     * The section images of an image task: the picture files in the outputPath folder, by name,
     * without the photo screen's empty "101.jpg" composite marker.
     */
    private List<String> sectionImages() {
        List<String> paths = new ArrayList<>();
        File[] files = TextUtils.isEmpty(outputPath) ? null : new File(outputPath).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files);
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isFile() && !name.equals("101.jpg") && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                paths.add(f.getPath());
            }
        }
        return paths;
    }

    private void showProgress(String title) {
        progressDialog.setTitle(title);
        progressDialog.setMessage("请耐心等待...");
        progressDialog.setProgress(0);
        progressDialog.show();
    }

    private void uploadFirstFrame() {
        File file = new File(ImgFirstFrame);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .addFormDataPart("memberTaskId", String.valueOf(memberTaskId))
                .build();
        viewModel.uploadFirstFrame(authToken, new ExMultipartBody(body));
    }

    private void uploadVideo() {
        File file = new File(outputPath);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("file/mp4"), file))
                .addFormDataPart("memberTaskId", String.valueOf(memberTaskId))
                .addFormDataPart("taskId", String.valueOf(taskId))
                .build();
        viewModel.uploadTaskVideo(authToken, new ExMultipartBody(body,
                (total, current) -> progressDialog.setProgress((int) (current * 100 / total))));
    }

    private void publish() {
        Map<String, Object> map = new HashMap<>();
        map.put("appid", AppConstants.getAppid());
        map.put("taskId", taskId);
        map.put("memberTaskId", memberTaskId);
        map.put("title", publishTitle);
        map.put("taskType", taskType);
        if (!TextUtils.isEmpty(coverUrl)) {
            map.put("coverPic", coverUrl);
        }
        if (editVideo) {
            map.put("videoId", videoId);
            map.put("composeJobId", mComposJobId);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
        viewModel.publishTaskVideo(authToken, body);
    }

    /**
     * Hands the film to the Douyin and Kuaishou apps where the answer names them and the film is on
     * this device (Douyin through the album), then tells the other screens (the works screen
     * deletes the task's folder on that). An answer that names WeChat Channels opens the share
     * dialog once the task's link is in; the screen closes with the dialog.
     */
    private void onPublished(VideoPublishResponseBean rsp) {
        if (taskType != 3 && !TextUtils.isEmpty(outputPath) && outputPath.startsWith("http")) {
            // A film kept on the server is downloaded first, as the unshared-task popup does, and
            // handed on as a local one.
            showProgress("视频下载");
            new DownAsyncTask(AppConstants.sdcardDir + File.separator + "zex" + File.separator + "download", ".mp4", new DownAsyncTask.OnAnsyTaskDownCallback() {
                @Override
                public void onCallback(List<String> pathList) {
                    progressDialog.dismiss();
                    outputPath = pathList == null || pathList.isEmpty() ? null : pathList.get(0);
                    onPublished(rsp);
                }

                @Override
                public void onCallbackProgress(int totalProgress) {
                    progressDialog.setProgress(totalProgress);
                }
            }, memberTaskId).execute(outputPath);
            return;
        }
        ToastUtils.showShort("发布成功");
        boolean film = taskType != 3 && isLocalFile(outputPath);
        boolean toWeChat = false;
        if (rsp.getResultDTOList() != null) {
            for (VideoPublishResponseBean.ResultDTOList item : rsp.getResultDTOList()) {
                String code = TextUtils.isEmpty(item.getCode()) ? item.getChannelCode() : item.getCode();
                if ("trill".equals(code) && film) {
                    // Douyin's record page takes the film from the album, as the unshared-task popup
                    // leaves it there.
                    SaveFileUtils.saveFileToAlbum(this, outputPath, System.currentTimeMillis());
                    ThirdPartSdkAuthUtils.getInstance(this);
                    ThirdPartSdkAuthUtils.publishVideoToDouYin(null, outputPath, rsp.getTopic(),
                            publishTitle, item.getOrderId(), rsp.getDyWxAppletsCfg(), this);
                } else if ("kuaishou".equals(code) && film) {
                    ThirdPartSdkAuthUtils.getInstance(this).publishIKwai(outputPath, publishTitle);
                } else if (code != null && code.contains("wx")) {
                    toWeChat = true;
                }
            }
        }

        PublishSuccessBean successBean = new PublishSuccessBean();
        successBean.setTaskId(taskId);
        successBean.setMemberTaskId(memberTaskId);
        successBean.setVideoId(videoId);
        successBean.setEditVideo(editVideo);
        // A collection's child keeps its clips, which the collectionTask rows offer to the next
        // children; publishing the last child clears those of all children.
        ArrayList<com.renverix.video.model.task.ChildrenMemberTaskBean> children = AppConstants.childrenMemberTasks;
        int child = -1; // this task's place in the collection last opened, if it is one of its children
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getMemberTaskId() == memberTaskId) {
                child = i;
            }
        }
        if (children.size() > 1 && child == children.size() - 1) {
            successBean.setChildrenMemberTasks(new ArrayList<>(children));
        } else if (children.size() > 1 && child >= 0) {
            successBean.setMemberTaskId(1);
        }
        EventBus.getDefault().post(new MessageEvent<>(successBean));

        if (toWeChat) {
            publishTopic = rsp.getTopic();
            viewModel.getMiniProgram(memberTaskId);
        } else {
            finish();
        }
    }

    /**
     * The WeChat Channels dialog: the title and topic to copy, the task's link as the extended link,
     * and the screen's titles as the moments and friends captions.
     */
    private void showShareWeChatDialog(String wxExtendedLinkUrl) {
        new ShareWeChatDialog(this, publishTitle, publishTopic, wxExtendedLinkUrl,
                new ArrayList<>(titleAdapter.getData())).show(getSupportFragmentManager(), "ShareWeChatDialog");
    }

    /**
     * The share dialog was closed (0) or sent the user on to WeChat (1).
     */
    @Override
    public void onPublishToWeChatCompleted(int type) {
        finish();
    }

    /**
     * The row's bind button: start binding that channel.
     */
    @Override
    public void onClick(View view, BindChannelBean bean, int position) {
        bindChannelId = bean.getChannelId();
        viewModel.startBindChannel(this, bean);
    }

    /**
     * The row's data or refresh button: the account screen does those.
     */
    @Override
    public void onPcBind(View view, BindChannelBean bean, int position) {
        ARouter.getInstance().build("/mine/ManagerVideoAccountActivity").navigation(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PublishViewModel.REQUIRE_H5_FOR_AUTH_OR_ACCOUNT_MGR) {
            viewModel.checkBindChannel(bindChannelId, "false");
        }
    }
}
