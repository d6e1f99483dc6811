/*
 * Runs a photo task: once storage permission is granted, it loads the task's sections from the
 * view model, downloads missing materials in the background and lists the sections to shoot in a
 * storyboard list. Each shot is stored as "<sectionId>.jpg" in a folder for this member task.
 * Whether those files exist decides which item may be selected and which bottom buttons appear.
 * Photos come back from the camera route through onActivityResult and are checked against the
 * section rules. An empty "101.jpg" marker adds a composite entry and preview fragment, and
 * publishing and sharing read the whole folder.
 */
package com.renverix.video.ui.task.taskdetails;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meicam.sdk.NvsStreamingContext;
import com.renverix.video.R;
import com.renverix.video.adapter.task.ImageStoryboardAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.PublishSuccessBean;
import com.renverix.video.model.imgtext.NeedShootSectionBean;
import com.renverix.video.model.imgtext.NoNeedShootSectionBean;
import com.renverix.video.model.imgtext.StickerBean;
import com.renverix.video.model.imgtext.TaskImgTextBean;
import com.renverix.video.model.task.ImgTextBean;
import com.renverix.video.model.task.TaskDetailRules;
import com.renverix.video.model.task.TaskDownMaterial;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.mine.ModalDialog;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.task.jointask.DownAsyncMaterial;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SaveFileUtils;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.WechatShareManager;
import com.renverix.video.utils.dialog.CommonDialog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图文拍摄界面
 */
public class TaskPhotoActivity extends BaseActivity<TaskDescriptionViewModel> implements View.OnClickListener, ChangeVideoDialogFragment.ChangeVideoListener {
    /**
     * Filled from the intent extras by the ARouter injector called in onCreate; they must be set
     * before initData builds localPath and externalIdSource, and are package-private so the
     * generated injector can write them.
     */
    int memberTaskId;
    int taskId;
    String taskName;
    private static final String TAG = "TaskPhotoActivity";
    @BindView(R.id.demo_compare)
    ImageView mDemoCompare;
    @BindView(R.id.demo_compare_layout)
    RelativeLayout mDemoCompareLayout;
    @BindView(R.id.layout_record)
    LinearLayout mRecordLayout;
    @BindView(R.id.shooting_guide_ll)
    LinearLayout mShootGuideLayout;
    @BindView(R.id.shooting_guide_close)
    ImageView mShootGuideClose;
    @BindView(R.id.shooting_guide_txt)
    TextView mShootGuideText;
    @BindView(R.id.downloadVideo)
    ImageView mDownloadVideo;
    @BindView(R.id.wechat_friends)
    ImageView mWechatFriends;
    @BindView(R.id.circle_of_friends)
    ImageView mCircleOfFriends;
    @BindView(R.id.transpond)
    LinearLayout mTranspond;
    @BindView(R.id.transpond_ll)
    LinearLayout mTranspondLL;
    @BindView(R.id.task_shoot_hint)
    RelativeLayout mTaskShootHint;
    @BindView(R.id.task_back)
    ImageView mTaskBack;

    @BindView(R.id.rcy_storyboard)
    RecyclerView rcyStoryboard;
    @BindView(R.id.iv_photo_img)
    ImageView ivPhotoImg;
    @BindView(R.id.iv_demo_compare)
    RoundedImageView ivDemoCompare;
    @BindView(R.id.bt_publish)
    Button btPublish;
    @BindView(R.id.bt_look_film)
    Button btLookFilm;
    @BindView(R.id.bt_rephoto)
    Button btRePhoto;
    @BindView(R.id.bt_photo_next)
    Button btPhotoNext;
    @BindView(R.id.bt_photo)
    Button btPhoto;
    @BindView(R.id.fl_slices)
    FrameLayout flSlices;

    private ImageStoryboardAdapter imageStoryboardAdapter;
    /**
     * Index into the adapter data, so it can equal the number of sections to shoot when the
     * appended composite entry is selected.
     */
    private int checkStoryboardPosition; //当前选中的分镜索引
    private TaskImageTextFragment taskImageTextFragment;//图片合成界面
    private AutoTipsDialog autoTipsDialog;
    /**
     * Request code for the camera route started in takePhoto and matched in onActivityResult.
     */
    public static final int PHOTO = 201;
    private CommonPopuWindow mPopupWindow;
    /**
     * Folder for this member task: every shot, every copied preset image and the "101.jpg" marker
     * live here, and listing it drives publish, save and the composite.
     */
    private String localPath;
    private String externalIdSource;
    private FragmentManager fragmentManager;
    /**
     * Request started for channel binding; kept so dismissing the loading dialog can cancel it.
     */
    private BaseObserver baseObserver;
    /**
     * Message code posted to mFFhandler to close the tip popup after a delay.
     */
    private static final int HIDE_POPUPVIEW = 600;
    /**
     * Null until initViews runs, which is why onDestroy checks it before clearing messages.
     */
    private FFHandler mFFhandler;
    private NvsStreamingContext mStreamingContext;
    /**
     * While this popup is non-null and showing, dispatchTouchEvent swallows every touch.
     */
    private CommonPopuWindow mPopupSettings;
    private WechatShareManager wechatShareManager;
    /**
     * Read once, when the activity is constructed, and passed to every tracking call.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");

    private static final int SHARE_FRIENDS = 1;
    private static final int SHARE_MOMENTS = 2;
    /**
     * Every download started by downRemoteMaterial is kept here so back() can cancel them all.
     */
    private List<AsyncTask> taskList = new ArrayList<>();//存储素材下载任务
    /**
     * Once true, saveImage does nothing for the rest of this activity's life, so repeated share or
     * download taps do not write the images to the album again.
     */
    private boolean hasImageSave; //保存之前是否已经保存图片到相册

    /**
     * ARouter injection must come before anything reads the ids. The EventBus registration is
     * paired with unregister in onDestroy. If permissions are missing, initData runs later from
     * onRequestPermissionsResult or onPostResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_photo);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        wechatShareManager = WechatShareManager.getInstance(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(TaskDescriptionViewModel.class);
        viewModel.injectLifecycleProvider(this);
        autoTipsDialog = new AutoTipsDialog();
        mTaskBack.setOnClickListener(this);
        if (hasPermission()) {
            initData();
        }

    }

    private void initData() {
        // For example, memberTaskId 57 gives ffmpeg_transform_out_dir + "57" + separator, and the
        // shot for section 8 then lives at that folder + "8.jpg".
        localPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator;
        // For example, taskId 12 and taskName "A" give "12_A"; it is the id sent with tracking
        // events, and the compare action appends a section id to it.
        externalIdSource = taskId + "_" + taskName;
        // Reuses the existing streaming context singleton and creates one only when none exists
        // yet.
        mStreamingContext = NvsStreamingContext.getInstance();
        if (mStreamingContext == null) {
            mStreamingContext = MSUtils.initStreamingContext(mContext.getApplicationContext());
        }
        //获取任务详情
        viewModel.getImgTextDetail(memberTaskId);

        // xhsBind stays as it was for a null or empty list, becomes 1 when entries exist, and
        // becomes 2 if any entry whose code contains the checked text is not bound. The detail is
        // then requested again so taskImgTextLiveData fires and showBindDialog sees the new value.
        viewModel.bindChannelBeansMutableLiveData.observe(this, new Observer<List<BindChannelBean>>() {
            @Override
            public void onChanged(List<BindChannelBean> bindChannelBeans) {
                if (bindChannelBeans != null && bindChannelBeans.size() > 0) {
                    xhsBind = 1;
                    for (int i = 0; i < bindChannelBeans.size(); i++) {
                        BindChannelBean bindChannelBean = bindChannelBeans.get(i);
                        if (bindChannelBean.getCode().contains("redbook") && !bindChannelBean.isBind()) {
                            xhsBind = 2;
                        }
                    }
                }
                viewModel.getImgTextDetail(memberTaskId);
            }
        });

        // The bean is stored in the field before downMaterial and initViews run, because both read
        // it; a null result closes the activity with a failure toast.
        viewModel.taskImgTextLiveData.observe(this, taskImgTextBean -> {
            if (taskImgTextBean != null) {
                mRecordLayout.setVisibility(View.VISIBLE);
                this.taskImgTextBean = taskImgTextBean;
                downMaterial();
                initViews();
                showBindDialog();
            } else {
                finish();
                ToastUtils.showShort("获取任务失败，请稍后重试");
            }
        });

        // Handles the result of the bind request started in showBindDialog by opening the returned
        // scheme. xhsBindTime is recorded first, so showBindDialog stays quiet for five minutes
        // and onPostResume closes the loading dialog on return. If no app handles the intent, the
        // exception path closes the loading dialog and shows an install hint.
        viewModel.qrCodeLiveData.observe(this, xhsQrCodeBean -> {
            if (xhsQrCodeBean != null && !TextUtils.isEmpty(xhsQrCodeBean.getAndroidScheme())) {
                try {
                    AppConstants.xhsBindTime = System.currentTimeMillis();
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(xhsQrCodeBean.getAndroidScheme()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    LoadingDialog.getInstance(this).dismissDialog();
                    e.printStackTrace();
                    ToastUtils.showLong(getString(R.string.install_hint_xhs));
                }
            } else {
                LoadingDialog.getInstance(this).dismissDialog();
                ToastUtils.showLong("Schema为空");
            }
        });
        //文案
        viewModel.getShareText(String.valueOf(taskId));
        viewModel.getTaskTitleBeanLiveData().observe(this, list -> taskTitleBeanList = list);
        viewModel.getPropList(taskId);

    }

    /**
     * Runs once the detail has arrived. The handler must exist before any showPopupView call,
     * because those post delayed hide messages to it. addSlices runs after the sections are added,
     * so the composite entry is always last. The first-row tip is posted so it runs after the list
     * is laid out and the row view exists.
     */
    private void initViews() {
        mFFhandler = new FFHandler(this);
        imageStoryboardAdapter = new ImageStoryboardAdapter();
        imageStoryboardAdapter.setMemberTaskId(memberTaskId);
        rcyStoryboard.setLayoutManager(new LinearLayoutManager(this));
        rcyStoryboard.setAdapter(imageStoryboardAdapter);
        imageStoryboardAdapter.addData(taskImgTextBean.getNeedShootSectionList());
        addSlices(); //添加图片合成界面片段
        int checkPosition = imageStoryboardAdapter.getNextNum();
         if (checkPosition == 0){
             rcyStoryboard.post(new Runnable() {
                 @Override
                 public void run() {
                     RecyclerView.LayoutManager layoutManager = rcyStoryboard.getLayoutManager();
                     if (layoutManager != null){
                         View viewByPosition = layoutManager.findViewByPosition(0);
                         showPopupView(getString(R.string.tip_ready_to_record), viewByPosition);
                     }

                 }
             });
         }
        clickStoryboard(checkPosition);
        setListener();

    }

    /**
     * 0 means the channel list has not been checked, 1 means entries were seen, and 2 means one
     * matching entry is unbound and the bind dialog may show.
     */
    private int xhsBind;

    private void showBindDialog() {
        // 300000 ms is five minutes since the last bind attempt; xhsBindTime is static in
        // AppConstants, so 0 means no attempt has been made in this process.
        if (xhsBind == 2 && (AppConstants.xhsBindTime == 0 || System.currentTimeMillis() - AppConstants.xhsBindTime > 300000)) {
            ModalDialog cancelAccountDialog = new ModalDialog();
            cancelAccountDialog.setContent("该任务需要先绑定小红书渠道!");
            cancelAccountDialog.setHideCancel(true);
            cancelAccountDialog.setAgreeText("立即绑定");
            cancelAccountDialog.show(getSupportFragmentManager(), "CancelAccountDialog");
            cancelAccountDialog.CancelAccountClick(popView -> {
                LoadingDialog.getInstance(this).showDialog("加载中~");
                baseObserver = viewModel.ltAuth();
                // Dismissing the loading dialog for any reason also cancels the pending bind
                // request.
                LoadingDialog.getInstance(this).getDialog().setOnDismissListener(dialog -> {
                    baseObserver.cancelRequest();
                });
            });
        }
    }


    /**
     * Called from initViews, after the adapter exists, because the item listener is set on it.
     */
    private void setListener() {
        mDemoCompare.setOnClickListener(this);
        btPhoto.setOnClickListener(this);
        mShootGuideClose.setOnClickListener(this);
        mTaskShootHint.setOnClickListener(this);
        btRePhoto.setOnClickListener(this);
        mTranspond.setOnClickListener(this);
        btPhotoNext.setOnClickListener(this);
        btLookFilm.setOnClickListener(this);
        btPublish.setOnClickListener(this);
        mWechatFriends.setOnClickListener(this);
        mCircleOfFriends.setOnClickListener(this);
        mDownloadVideo.setOnClickListener(this);
        // Sections must be shot in order: tapping item p, where p > 0, is refused with a tip next
        // to the tapped row unless item p-1 already has its jpg in localPath. For example, tapping
        // row 3 while row 2's file is missing does nothing else. Tapping the row already selected
        // is ignored. The appended composite entry is checked against the last real section the
        // same way.
        imageStoryboardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != checkStoryboardPosition) {
                if (position > 0) {
                    NeedShootSectionBean sectionBean = (NeedShootSectionBean) adapter.getItem(position - 1);
                    if (sectionBean != null) {
                        String imagePath = localPath + sectionBean.getSectionId() + ".jpg";
                        if (!new File(imagePath).exists()) {
                            showPopupView(getString(R.string.tip_record_previous), view);
                            return;
                        }
                    }
                }
                clickStoryboard(position);
            }

        });
    }


    /**
     * Positions below the number of sections to shoot show that section's photo or guide. Any
     * higher position is the composite entry, which shows the fragment container and hides the
     * photo views. The adapter highlight and bottom buttons are then updated for the new
     * selection.
     */
    private void clickStoryboard(int position) {
        checkStoryboardPosition = position;
        centerItem(position);
        if (checkStoryboardPosition < taskImgTextBean.getNeedShootSectionList().size()) {
            showShootGuide(checkStoryboardPosition);
        } else {
            mShootGuideLayout.setVisibility(View.INVISIBLE);
            mTaskShootHint.setVisibility(View.INVISIBLE);
            flSlices.setVisibility(View.VISIBLE);
            mDemoCompareLayout.setVisibility(View.GONE);
            ivPhotoImg.setVisibility(View.GONE);

        }
        imageStoryboardAdapter.setChecked(checkStoryboardPosition);
        changeBottomButton(position);
    }

    //更底部按钮
    private void changeBottomButton(int position) {
        mTranspond.setVisibility(View.GONE);
        mTranspondLL.setVisibility(View.INVISIBLE);
        int nextNum = imageStoryboardAdapter.getNextNum();
        //是否合成
        boolean hasSlices = new File(localPath + "101.jpg").exists();

        //当可拍照的为最后一个
        if (nextNum == imageStoryboardAdapter.getData().size() - 1) {
            if (hasSlices) {
                btPhotoNext.setVisibility(View.GONE);
                btLookFilm.setVisibility(View.GONE);
                btPhoto.setVisibility(View.GONE);
                // Re-shooting is offered only when a shot section is selected, not the composite
                // entry.
                btRePhoto.setVisibility(checkStoryboardPosition < nextNum ? View.VISIBLE : View.GONE);
                btPublish.setVisibility(View.VISIBLE);
                mTranspond.setVisibility(View.VISIBLE);
            } else {
                // Both lookups index the adapter data, so this branch assumes no composite entry
                // is present, which hasSlices being false implies.
                NeedShootSectionBean nextNSSB = imageStoryboardAdapter.getData().get(nextNum);
                NeedShootSectionBean checkNSSB = imageStoryboardAdapter.getData().get(checkStoryboardPosition);
                File nextFile = new File(localPath + nextNSSB.getSectionId() + ".jpg");
                File checkFile = new File(localPath + checkNSSB.getSectionId() + ".jpg");
                if (nextFile.exists()) {
                    btLookFilm.setVisibility(View.VISIBLE);
                    btRePhoto.setVisibility(View.VISIBLE);
                    btPhotoNext.setVisibility(View.GONE);
                    btPhoto.setVisibility(View.GONE);
                    btPublish.setVisibility(View.GONE);
                } else if (checkFile.exists()) {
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
            }
        } else {
            if (position < nextNum) {
                btPhotoNext.setVisibility(View.VISIBLE);
                btRePhoto.setVisibility(View.VISIBLE);
                btPhoto.setVisibility(View.GONE);
                btLookFilm.setVisibility(View.GONE);
                btPublish.setVisibility(View.GONE);
            } else {
                btPhotoNext.setVisibility(View.GONE);
                btRePhoto.setVisibility(View.GONE);
                btPhoto.setVisibility(View.VISIBLE);
                btLookFilm.setVisibility(View.GONE);
                btPublish.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds the composite preview from every file in localPath except the marker, including the
     * preset images copied in by look-film. replace() leaves only one preview fragment in the
     * container when this runs again.
     */
    private void addTaskImageTextFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ImgTextBean imgTextBean = new ImgTextBean();
        File[] files = new File(localPath).listFiles();
        if (files != null && files.length > 0) {
            imgTextBean.setImgList(new ArrayList<>());
            for (File file : files) {
                if (!file.getPath().contains("101.jpg")) {
                    imgTextBean.getImgList().add(file.getPath());
                }
            }
        }
        //图片按序号排序
        Collections.sort(imgTextBean.getImgList(), new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                File f1 = new File(s1);
                int i1 = Integer.parseInt(f1.getName().substring(0, f1.getName().indexOf(".")));
                File f2 = new File(s2);
                int i2 = Integer.parseInt(f2.getName().substring(0, f2.getName().indexOf(".")));
                return Integer.compare(i1, i2);
            }
        });
        taskImageTextFragment = TaskImageTextFragment.newInstance(imgTextBean);
        taskImageTextFragment.setIndicatorMarginBottom(94);
        taskImageTextFragment.setDiskCache(true);
        transaction.replace(R.id.fl_slices, taskImageTextFragment);
        // Allows the commit even after the activity state was saved, at the cost of the change
        // being lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Starts the camera for the selected section only after every sticker of that section is on
     * disk. The camera result returns to onActivityResult under PHOTO.
     */
    private void takePhoto() {
        if (taskImgTextBean.getNeedShootSectionList() == null || taskImgTextBean.getNeedShootSectionList().size() <= 0) {
            return;
        }
        NeedShootSectionBean sectionBean = taskImgTextBean.getNeedShootSectionList().get(checkStoryboardPosition);
        List<StickerBean> stickerList = sectionBean.getStickerList();
        if (stickerList != null && stickerList.size() > 0){
            int count = 0;
            for (int i = 0; i < stickerList.size(); i++) {
                StickerBean stickerBean = stickerList.get(i);
                // The extension is taken from the last dot of the URL, for example ".png", and the
                // local file is named materialId + extension, as downMaterial writes it.
                String stickerExt = stickerBean.getUrlPath().substring(stickerBean.getUrlPath().lastIndexOf("."));
                File file = new File(AppConstants.zex_remoting_material_dir + stickerBean.getMaterialId() + stickerExt);
                if (file.exists()){
                    ++count;
                }
            }
            // For example, 2 of 3 stickers present shows a toast with the count "2/3" and does not
            // open the camera.
            if (count != stickerList.size()){
                ToastUtils.showShort("图片素材下载中..." + count + "/" + stickerList.size());
                return;
            }
        }
        ARouter.getInstance().build("/camera/CameraActivity")
                .withInt("taskId", taskId)
                .withInt("memberTaskId", memberTaskId)
                .withString("taskName", taskName)
                .withParcelable("needShootSectionBean", sectionBean).navigation(this, PHOTO);
    }

    /**
     * Posted so the list and its rows have been measured. The row height is taken from the first
     * visible child, so all rows are assumed to have the same height. Example: rows of 200 px,
     * list 1000 px, item 4: 4*200 - 500 + 100 = 400 px scrolled.
     */
    private void centerItem(int currentItem) {
        rcyStoryboard.post(() -> {
            int reHeight = rcyStoryboard.getHeight();
            View childAt = rcyStoryboard.getChildAt(0);
            int childHeight = childAt.getHeight();
            int scroll = currentItem * childHeight - reHeight / 2 + childHeight / 2 - rcyStoryboard.computeVerticalScrollOffset();
            rcyStoryboard.smoothScrollBy(0, scroll);
        });
    }

    /**
     * With a shot on disk, the shot fills the main view and the example image goes to the small
     * compare view. Without one, the example fills the main view and the capture guide shows if it
     * has text.
     */
    private void showShootGuide(int checkPosition) {
        ivPhotoImg.setVisibility(View.VISIBLE);
        flSlices.setVisibility(View.GONE);
        mShootGuideLayout.setVisibility(View.INVISIBLE);
        mTaskShootHint.setVisibility(View.INVISIBLE);
        NeedShootSectionBean checkSectionBean = taskImgTextBean.getNeedShootSectionList().get(checkPosition);
        String checkImgPath = localPath + checkSectionBean.getSectionId() + ".jpg";
        if (new File(checkImgPath).exists()) {
            // Disk and memory caching are off because a re-shoot writes a new image to the same
            // path, and a cached copy would show the old photo.
            Glide.with(this).load(checkImgPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivPhotoImg);
            mDemoCompareLayout.setVisibility(View.VISIBLE);
            String exampleUrl = taskImgTextBean.getNeedShootSectionList().get(checkPosition).getExampleImg().getUrlPath();
            Glide.with(this)
                    .load(exampleUrl)
                    .placeholder(R.mipmap.img_bg)
                    .error(R.mipmap.img_bg)
                    .into(ivDemoCompare);
        } else {
            mDemoCompareLayout.setVisibility(View.GONE);
            String exampleUrl = taskImgTextBean.getNeedShootSectionList().get(checkPosition).getExampleImg().getUrlPath();
            Glide.with(this)
                    .load(exampleUrl)
                    .placeholder(R.mipmap.img_bg)
                    .error(R.mipmap.img_bg)
                    .into(ivPhotoImg);
            if (TextUtils.isEmpty(taskImgTextBean.getNeedShootSectionList().get(checkPosition).getCaptureGuide())) {
                mShootGuideLayout.setVisibility(View.INVISIBLE);
            } else {
                mShootGuideLayout.setVisibility(View.VISIBLE);
                mShootGuideText.setText(taskImgTextBean.getNeedShootSectionList().get(checkPosition).getCaptureGuide());
            }
        }

    }

    /**
     * Entries are de-duplicated by id; a later entry with the same id replaces an earlier one in
     * the map. A download starts only when the local file is missing and the URL contains "http".
     * Files are named id + extension in the remoting material folder, the same names takePhoto and
     * look-film check.
     */
    private void downMaterial() {
        HashMap<String, TaskDownMaterial> hashMap = new HashMap<>();
        for (TaskDownMaterial downMaterial : taskImgTextBean.getDownMaterialList()) {
            hashMap.put(String.valueOf(downMaterial.getId()), downMaterial);
        }
        List<TaskDownMaterial> list = new ArrayList<>(hashMap.values());
        for (int i = 0; i < list.size(); i++) {
            TaskDownMaterial downMaterial = list.get(i);
            String materialExt = list.get(i).getUrlPath().substring(list.get(i).getUrlPath().lastIndexOf("."));
            File file = new File(AppConstants.zex_remoting_material_dir + downMaterial.getId() + materialExt);
            if (!file.exists() && downMaterial.getUrlPath().contains("http")) {
                downRemoteMaterial(downMaterial.getId(), materialExt, downMaterial.getUrlPath(), downMaterial.getCode());
            }
        }
    }

    /**
     * 下载远程素材
     */
    public void downRemoteMaterial(int materialId, String type, String url, String materialCode) {
        String path = AppConstants.zex_cache_material_dir;
        String key = AppConstants.zex_remoting_material_dir;
        DownAsyncMaterial downAsyncModel = new DownAsyncMaterial(path, type, materialId, strings -> {
            //素材下载失败
            if (strings != null && strings.size() > 0) {
                if ("reDown".equals(strings.get(0))) {
                    FileUtil.deleteMyFile(path + materialId + type);
                    ToastUtils.showShort("素材下载失败请返回重试");
                }
            }
        }, key, materialCode);
        //noinspection unchecked
        downAsyncModel.execute(url);
        taskList.add(downAsyncModel);
    }

    /**
     * Also removes any pending hide message, so a timer left from an earlier popup cannot close a
     * popup shown later.
     */
    private void hidPopupView() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mFFhandler.removeMessages(HIDE_POPUPVIEW);
        }
    }

    /**
     * Cancels every material download with interruption before leaving; finish() only schedules
     * the close, so the tracking call after it still runs.
     */
    private void back() {
        if (taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                taskList.get(i).cancel(true);
            }
        }
        finish();
        TrackingEvent.tracking(mContext, Trakings.app_task_detail_return.getEventId(), Trakings.app_task_detail_return.getEventName(), authToken, TAG, this.externalIdSource);
    }

    /**
     * One listener serves both the activity views and the popups inflated later (share and
     * permission settings), told apart by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.task_back) {
            back();
        } else if (v.getId() == R.id.task_shoot_hint) {//打开拍摄导图
            mShootGuideLayout.setVisibility(View.VISIBLE);
            mTaskShootHint.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.shooting_guide_close) { //关闭拍摄导图
            mTaskShootHint.setVisibility(View.VISIBLE);
            mShootGuideLayout.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.bt_photo || v.getId() == R.id.bt_rephoto) {
            // The handler goes on only when AntiClickUtils.isFastClick returns true; the same
            // guard repeats for the other actions below.
            if (!AntiClickUtils.isFastClick()) {
                return;
            }
            takePhoto();
            //对比样片
        } else if (v.getId() == R.id.demo_compare) {
            if (!AntiClickUtils.isFastClick()) {
                return;
            }
            NeedShootSectionBean sectionBean = taskImgTextBean.getNeedShootSectionList().get(checkStoryboardPosition);
            // The section id is appended to the task's tracking id, for example "12_A" and section
            // 8 give "12_A8".
            String outExternalId = externalIdSource + sectionBean.getSectionId();
            String examplePath = sectionBean.getExampleImg().getUrlPath();
            String outPath = localPath + sectionBean.getSectionId() + ".jpg";
            CompareVideoDialogFragment compareVideoDialogFragment = new CompareVideoDialogFragment(examplePath, outPath, 100, outExternalId);
            compareVideoDialogFragment.setCancelable(false);
            compareVideoDialogFragment.show(getSupportFragmentManager(), "loginDialog");
            TrackingEvent.tracking(mContext, Trakings.app_task_detail_compare.getEventId(), Trakings.app_task_detail_compare.getEventName(), authToken, TAG, outExternalId);
            //下一镜
        } else if (v.getId() == R.id.bt_photo_next) {
            if (!AntiClickUtils.isFastClick()) {
                return;
            }
            // Moves to the adapter's next unshot position rather than position + 1.
            int checkPosition = imageStoryboardAdapter.getNextNum();
            clickStoryboard(checkPosition);
            //查看片子
        } else if (v.getId() == R.id.bt_look_film) {
            if (!AntiClickUtils.isFastClick()) {
                return;
            }
            // Requires the folder to hold at least as many files as there are sections to shoot.
            // Each section that needs no shooting then gets its example image copied from the
            // material folder into localPath, named by section id. If any source is not yet
            // downloaded, it stops with a toast and the composite is not built.
            List<NeedShootSectionBean> sectionBeans = taskImgTextBean.getNeedShootSectionList();
            File[] files1 = new File(localPath).listFiles();
            if (files1 != null && sectionBeans.size() <= files1.length) {
                List<NoNeedShootSectionBean> noNeedShootSectionList = taskImgTextBean.getNoNeedShootSectionList();
                //查看        不需要拍的片子加到缓存
                if (noNeedShootSectionList != null && noNeedShootSectionList.size() > 0) {
                    for (int i = 0; i < noNeedShootSectionList.size(); i++) {
                        NoNeedShootSectionBean sectionBean = noNeedShootSectionList.get(i);
                        //获取ext
                        String urlExt = sectionBean.getExampleImg().getUrlPath().substring(sectionBean.getExampleImg().getUrlPath().lastIndexOf("."));
                        File file = new File(localPath + sectionBean.getSectionId() + urlExt);
                        if (!file.exists()) {
                            if (!LoadingDialog.getInstance(this).getDialog().isShowing()) {
                                LoadingDialog.getInstance(this).showDialog();
                            }
                            //不存在则拷贝复制一份出来
                            File downFile = new File(AppConstants.zex_remoting_material_dir + sectionBean.getExampleImg().getId() + urlExt);
                            if (downFile.exists()) {
                                FileUtil.copyFile(downFile.getPath(), file.getPath());
                            } else {
                                LoadingDialog.getInstance(this).dismissDialog();
                                ToastUtils.showShort("预置图片下载中...");
                                return;
                            }
                        }
                    }

                }
                //合成
                File file = new File(localPath + "101.jpg");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        LoadingDialog.getInstance(this).dismissDialog();
                        // Creation failure closes the loading dialog and is rethrown unchecked.
                        throw new RuntimeException(e);
                    }
                }
                addSlices();
                int checkPosition = imageStoryboardAdapter.getNextNum();
                clickStoryboard(checkPosition);
                LoadingDialog.getInstance(this).dismissDialog();
            } else {
                ToastUtils.showShort("您还有分镜未拍摄，请先拍摄");
            }

        } else if (v.getId() == R.id.bt_publish) {//发布
            if (!AntiClickUtils.isFastClick()) {
                return;
            }
            List<NeedShootSectionBean> sectionBeans = taskImgTextBean.getNeedShootSectionList();
            List<NoNeedShootSectionBean> noNeedShootSectionList = taskImgTextBean.getNoNeedShootSectionList();
            File[] files = new File(localPath).listFiles();
            // The folder must hold exactly one image per section of both kinds plus the marker;
            // for example, 3 shot and 2 preset sections need 6 files.
            if (files != null && sectionBeans.size() + noNeedShootSectionList.size() == files.length - 1) {
                List<String> list = new ArrayList<>();
                //发布
                for (int i = 0; i < noNeedShootSectionList.size(); i++) {
                    // Section sequence numbers of both kinds are sent as strings; the sort below
                    // compares them as text.
                    list.add(String.valueOf(noNeedShootSectionList.get(i).getSectionSeq()));
                }
                for (int i = 0; i < sectionBeans.size(); i++) {
                    list.add(String.valueOf(sectionBeans.get(i).getSectionSeq()));
                }
                Collections.sort(list);
                // The publish screen receives the folder and the sorted sequences; taskType 3 is
                // passed as a fixed value.
                ARouter.getInstance().build("/task/VideoPublishActivity")
                        .withInt("taskId", taskId)
                        .withInt("memberTaskId", memberTaskId)
                        .withString("taskName", taskName)
                        .withString("outputPath", localPath)
                        .withStringArrayList("sectionSeqs", (ArrayList<String>) list)
                        .withInt("taskType", 3)
                        .navigation(this);
                TrackingEvent.tracking(mContext, Trakings.app_task_detail_publish.getEventId(), Trakings.app_task_detail_publish.getEventName(), authToken, TAG, this.externalIdSource);
            } else {
                ToastUtils.showShort("您还有分镜未拍摄，请先拍摄");
            }
            //取消权限设置
        } else if (v.getId() == R.id.no_settings) {
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
                finish();
            }
            //去设置页面
        } else if (v.getId() == R.id.go_settings) {
            AndroidUtil.chooseBrandPermissions(mContext);
            //下拉框，微信，微信朋友圈，下载
        } else if (v.getId() == R.id.transpond) {
            if (mTranspondLL.getVisibility() == View.INVISIBLE) {
                mTranspondLL.setVisibility(View.VISIBLE);
                TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share.getEventId(), Trakings.app_task_compose_video_share.getEventName(), authToken, TAG, this.externalIdSource);
            } else {
                mTranspondLL.setVisibility(View.INVISIBLE);
            }
            //微信分享
        } else if (v.getId() == R.id.wechat_friends) {
            mTranspondLL.setVisibility(View.INVISIBLE);
            showPopUpShareView(SHARE_FRIENDS);
            TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_q.getEventId(), Trakings.app_task_compose_video_share_wx_q.getEventName(), authToken, TAG, this.externalIdSource);
            //朋友圈分享
        } else if (v.getId() == R.id.circle_of_friends) {
            mTranspondLL.setVisibility(View.INVISIBLE);
            showPopUpShareView(SHARE_MOMENTS);
            TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_pyq.getEventId(), Trakings.app_task_compose_video_share_wx_pyq.getEventName(), authToken, TAG, this.externalIdSource);
            //下载
        } else if (v.getId() == R.id.downloadVideo) {
            mTranspondLL.setVisibility(View.INVISIBLE);
            // The toast shows after saveImage even if it skipped because the images were already
            // saved.
            saveImage();
            ToastUtils.showShort("图片已经保存到本地相册");
            TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_download.getEventId(), Trakings.app_task_compose_video_download.getEventName(), authToken, TAG, this.externalIdSource);
            //分享弹框的关闭按钮
        } else if (v.getId() == R.id.share_close_dialog) {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
            //分享弹框切换文案
        } else if (v.getId() == R.id.share_change_text) {
            if (taskTitleBeanList == null || taskTitleBeanList.size() == 0) {
                viewModel.getShareText(String.valueOf(taskId));
            } else {
                int index = (int) (Math.random() * taskTitleBeanList.size());
                String text = taskTitleBeanList.get(index).getName();
                shareDialogText.setText(text);
                FileUtil.copyContentToClipboard(text, mContext);
            }
            //把图片和文案分享到朋友圈
        } else if (v.getId() == R.id.share_circle_of_friends) {
            // The images are saved to the album first, then the branch on shareFlag, set by
            // showPopUpShareView, decides which share call runs.
            if (wechatShareManager.isWeixinAvilible(this)) {
                saveImage();
                ToastUtils.showShort("图片已经保存到本地相册");
                if (shareFlag == SHARE_FRIENDS) {
                    WechatShareManager.ShareContentText shareContentText = (WechatShareManager.ShareContentText) wechatShareManager.getShareContentText(shareDialogText.getText().toString());
                    wechatShareManager.shareByWechat(shareContentText, 0);
                    TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_q2.getEventId(), shareDialogText.getText().toString(), authToken, TAG, this.externalIdSource);
                } else {
                    wechatShareManager.getWechatApi();
                    TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_pyq2.getEventId(), shareDialogText.getText().toString(), authToken, TAG, this.externalIdSource);
                }
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            } else {
                ToastUtils.showShort("您还没有安装微信，请先安装微信客户端");
            }
        }
    }

    /**
     * Lists localPath without the marker and sorts by the numeric name prefix in descending order,
     * so the highest section number is saved first. Each image is saved under the current time in
     * milliseconds. hasImageSave is set even when the folder is empty.
     */
    private void saveImage() {
        if (!hasImageSave) {
            File[] files = new File(localPath).listFiles();
            List<String> imgList = new ArrayList<>();
            if (files != null && files.length > 0) {
                for (int i = files.length - 1; i >= 0; i--) {
                    if (!files[i].getPath().contains("101.jpg")) {
                        imgList.add(files[i].getPath());
                    }
                }
                Collections.sort(imgList, (o1, o2) -> {
                    File f1 = new File(o1);
                    int i1 = Integer.parseInt(f1.getName().substring(0, f1.getName().indexOf(".")));
                    File f2 = new File(o2);
                    int i2 = Integer.parseInt(f2.getName().substring(0, f2.getName().indexOf(".")));
                    return Integer.compare(i2, i1);
                });
                for (int i = 0; i < imgList.size(); i++) {
                    SaveFileUtils.saveImageToAlbum(this, imgList.get(i), System.currentTimeMillis() + "");
                }
            }
            hasImageSave = true;
        }
    }

    /**
     * The text view of the share popup now open; it is replaced each time showPopUpShareView runs
     * and is read when sending.
     */
    private TextView shareDialogText;
    private TaskImgTextBean taskImgTextBean;
    /**
     * SHARE_FRIENDS or SHARE_MOMENTS, set when a share popup opens and read by its send button.
     */
    private int shareFlag;
    /**
     * Replaced by the share text observer in initData.
     */
    private ArrayList<TaskTitleBean> taskTitleBeanList = new ArrayList<>();


    /**
     * Chooses the popup layout by flag and pre-fills it with the first loaded share text, which is
     * also copied to the clipboard. The popup buttons are handled by onClick.
     */
    private void showPopUpShareView(int flag) {
        shareFlag = flag;
        View contentView;
        if (flag == SHARE_FRIENDS) {
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_share_wechat_friends, null);
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_share_wechat, null);
        }
        ImageView shareCloseDialog = contentView.findViewById(R.id.share_close_dialog);
        Button shareChangeText = contentView.findViewById(R.id.share_change_text);
        AppCompatButton shareCircleOfFriends = contentView.findViewById(R.id.share_circle_of_friends);
        shareDialogText = contentView.findViewById(R.id.share_dialog_text);
        if (taskTitleBeanList != null && taskTitleBeanList.size() != 0) {
            String text = taskTitleBeanList.get(0).getName();
            shareDialogText.setText(text);
            FileUtil.copyContentToClipboard(text, mContext);
        }
        shareCloseDialog.setOnClickListener(this);
        shareChangeText.setOnClickListener(this);
        shareCircleOfFriends.setOnClickListener(this);
        showPopupView(contentView);
    }

    /**
     * A centred popup 295 dp wide whose height fits the content, with the background dimmed to
     * 0.3; it is stored in mPopupWindow so the close and send handlers can dismiss it.
     */
    private void showPopupView(View contentView) {
        mPopupWindow = new CommonPopuWindow.Builder(this)
                .setView(contentView)
                .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    /**
     * resultCode -1 is RESULT_OK. If any rule type of the section contains "bodySeg" and the
     * camera reported no face, the shot is dropped with a dialog. If the section already has a
     * photo, ChangeVideoDialogFragment decides and reports back through onChangeVideoCompleted.
     * Otherwise the camera output is renamed into the section's path and the views are refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO && resultCode == -1 && data != null) {
            boolean mIsFace = data.getBooleanExtra("mIsFace", false);
            String stringExtra = data.getStringExtra("outputPath");
            //图片
            NeedShootSectionBean needShootSectionBean = taskImgTextBean.getNeedShootSectionList().get(checkStoryboardPosition);
            List<TaskDetailRules> rules = needShootSectionBean.getRules();
            if (rules != null && rules.size() > 0) {
                for (int i = 0; i < rules.size(); i++) {
                    TaskDetailRules taskDetailRules = rules.get(i);
                    if (taskDetailRules.getType().contains("bodySeg") && !mIsFace) {
                        Log.e("LCW", "人脸检测失败：" + taskDetailRules.getActionInfo());
                        showCheckFaceMessageDialog(taskDetailRules.getActionInfo());
                        return;
                    }
                }
            }


            String hasImage = localPath + needShootSectionBean.getSectionId() + ".jpg";
            //更换照片
            if (new File(hasImage).exists()) {
                ChangeVideoDialogFragment changeVideoDialogFragment = new ChangeVideoDialogFragment(hasImage, stringExtra, 100);
                changeVideoDialogFragment.setCancelable(false);
                changeVideoDialogFragment.show(getSupportFragmentManager(), "loginDialog");
            } else {
                FileUtil.renameFile(stringExtra, localPath, needShootSectionBean.getSectionId() + ".jpg");
                Glide.with(this).load(localPath + needShootSectionBean.getSectionId() + ".jpg").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivPhotoImg);
                // The next-shot tip is skipped for the last section to shoot.
                if (checkStoryboardPosition < taskImgTextBean.getNeedShootSectionList().size() - 1) {
                    showRecordNextTip();
                }
                mDemoCompareLayout.setVisibility(View.VISIBLE);
                changeBottomButton(checkStoryboardPosition);
                showShootGuide(checkStoryboardPosition);
                // Refreshes every row so the shot state of this section shows in the list.
                imageStoryboardAdapter.notifyDataSetChanged();
            }
        }
    }

    //去录制下一镜
    private void showRecordNextTip() {
        hidPopupView();
        mPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(R.layout.popup_tip_next_record)
                .setBackGroundLevel(1.0f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Message message = mFFhandler.obtainMessage();
        message.what = HIDE_POPUPVIEW;
        mFFhandler.sendMessageDelayed(message, 2500);
    }

    /**
     * The composite entry is a section built here with id 101, the marker's base name, and
     * appended last. It is added only when the marker exists, so reopening a task whose composite
     * was already built restores it.
     */
    private void addSlices() {
        File slicesFile = new File(localPath + "101.jpg");
        if (slicesFile.exists()) {
            NeedShootSectionBean sectionBean = new NeedShootSectionBean();
            sectionBean.setSectionId(101);
            imageStoryboardAdapter.addData(sectionBean);
            addTaskImageTextFragment();
        }
    }

    @Override
    public void onChangeVideoCompleted(String url, int flag) {
        if (flag == 1) {
            NeedShootSectionBean sectionBean = taskImgTextBean.getNeedShootSectionList().get(this.checkStoryboardPosition);
            FileUtil.renameFile(url, localPath, sectionBean.getSectionId() + ".jpg");
            //刷新
            Glide.with(this).load(localPath + sectionBean.getSectionId() + ".jpg").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivPhotoImg);
            //判断合成路径是否存在，存在则删除重新合成
            File sliceFile = new File(localPath + "101.jpg");
            if (sliceFile.exists()) {
                sliceFile.delete();
                imageStoryboardAdapter.remove(imageStoryboardAdapter.getData().size() - 1);
                changeBottomButton(this.checkStoryboardPosition);
                showShootGuide(this.checkStoryboardPosition);
            }
            imageStoryboardAdapter.notifyDataSetChanged();
        }
    }

    //判断视频是否包含人脸弹框
    private void showCheckFaceMessageDialog(String message) {
        CommonDialog.with(this).setTitle(getString(R.string.sweet_hint))
                .setContent(message)
                .setPositiveButton(getString(R.string.i_know), view -> {

                })
                .setCancelable(false)
                .show();
    }

    /**
     * 从设置页面返回时重新检查权限
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        List<String> permissions = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissions.size() == 0) {
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
                initData();
            }
        }
        if (AppConstants.xhsBindTime > 0) {
            LoadingDialog.getInstance(this).dismissDialog();
        }
    }

    @Override
    protected void onPause() {
        // Closing the popup also clears its pending hide message.
        super.onPause();
        hidPopupView();
    }


    @Override
    protected void onDestroy() {
        FileUtil.deleteLocalFile(AppConstants.sdcardDir + File.separator + "ms");
        super.onDestroy();
        if (mFFhandler != null) {
            mFFhandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Holds the activity weakly, so pending delayed messages do not keep a destroyed activity
     * alive; only HIDE_POPUPVIEW is handled. The no-argument Handler constructor binds it to the
     * calling thread's looper, here the main thread that runs initViews.
     */
    public class FFHandler extends Handler {
        private final WeakReference<TaskPhotoActivity> weakReference;

        public FFHandler(TaskPhotoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            TaskPhotoActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HIDE_POPUPVIEW:
                        activity.hidPopupView();
                        break;
                }
            }
        }

    }

    /**
     * Shows a short tip to the left of the target view and closes it after 2500 ms. Example at
     * density 2: 162 dp is 324 px, so a target at x = 500 px puts the popup at x = 176 px, and 10
     * dp below the target's top. A null target, such as a row not yet laid out, shows nothing.
     */
    private void showPopupView(String content, View targetView) {
        if (targetView == null) {
            return;
        }
        hidPopupView();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupview_tip_layout, null);
        TextView tipTxt = contentView.findViewById(R.id.tv_tip);
        tipTxt.setText(content);
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        mPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(contentView)
                .setBackGroundLevel(1.0f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        int popWidth = AndroidUtil.dip2px(mContext, 162);
        int xOffset = location[0] - popWidth - 0;
        mPopupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, xOffset, location[1] + AndroidUtil.dip2px(mContext, 10));
        Message message = mFFhandler.obtainMessage();
        message.what = HIDE_POPUPVIEW;
        mFFhandler.sendMessageDelayed(message, 2500);
    }

    //动态权限申请
    private boolean hasPermission() {
        boolean isHasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                isHasPermission = false;
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 100);
                new Handler().postDelayed(() -> {
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.show(getSupportFragmentManager(), "授权弹框提示");
                        autoTipsDialog.setTips(permissions);
                    }
                }, 200);
            }
        }
        return isHasPermission;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        autoTipsDialog.setShowsDialog(false);
        if (autoTipsDialog.getDialog() != null && autoTipsDialog.getDialog().isShowing()) {
            autoTipsDialog.dismiss();
        }
        // 请求被中断时结果数组为空
        if (grantResults.length > 0 && grantResults[0] == 0) {
            initData();
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        } else {
            showPopUpPermissionSettings();
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        }
    }

    /**
     * Its two buttons, no_settings and go_settings, are handled in onClick.
     */
    private void showPopUpPermissionSettings() {
        View view = LayoutInflater.from(this).inflate(R.layout.pupopview_permission_settings, null);
        TextView noSettings = view.findViewById(R.id.no_settings);
        AppCompatButton goSettings = view.findViewById(R.id.go_settings);
        noSettings.setOnClickListener(this);
        goSettings.setOnClickListener(this);
        showPopupSettingsView(view);
    }

    private void showPopupSettingsView(View contentView) {
        mPopupSettings = new CommonPopuWindow.Builder(this)
                .setView(contentView)
                .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupSettings.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPopupSettings != null && mPopupSettings.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 发布成功后关闭页面
     *
     * @param messageEvent 消息对象
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(MessageEvent messageEvent) {
        if (messageEvent.getMessageCode() instanceof PublishSuccessBean) {
            finish();
        }
    }
}
