/*
 * Hosts the main four-page screen, whose task, study, works and mine fragments sit in a pager that
 * only the bottom radio group switches, and runs several start-up flows around it. onCreate takes
 * the injected extras and may open a questionnaire page, a welcome dialog or the account search
 * screen. It then asks the view model for a URL that a web view loads, and the web view's result
 * goes back through dyVideoPlayConfirm, with its avatar re-uploaded when one is present. Update
 * info arrives by broadcast and the notice arrives through LiveData, and the home dialogs appear
 * only once both are held. The update popup downloads the APK with a resumable inner AsyncTask,
 * checks its MD5 and installs it, while sticky EventBus messages refresh the pages and clear local
 * task data after a publish.
 */
package com.renverix.video.ui.mine;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.httplib.Utils.CheckNetWork;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meicam.sdk.NvsStreamingContext;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.broadcastreceiver.DownloadInstallApkReceiver;
import com.renverix.video.broadcastreceiver.UpdateAppService;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.DbHelper;
import com.renverix.video.model.AppNoticeBean;
import com.renverix.video.model.AppUpdateInfo;
import com.renverix.video.model.PublishSuccessBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.StopWebViewEvent;
import com.renverix.video.model.TiktokBindingEvent;
import com.renverix.video.model.mine.TiktokResultBean;
import com.renverix.video.model.task.UnFinishedTaskBean;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;
import com.renverix.video.ui.ms.constants.MsConstants;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.study.fragment.StudyCenterFragment;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.task.taskdetails.TaskFragment;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.ui.view.TiktokWebView;
import com.renverix.video.ui.works.fragment.WorksFragment;
import com.renverix.video.utils.ActivityManager;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.DownloadApk;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MD5Util;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.MineViewPager;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ThreadUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineActivity extends BaseActivity<MineViewModel> {

    private Context mContext;
    private MineFragmentAdapter mAdapter;
    private List<Fragment> mFragments;
    private MineViewPager mViewPager;

    private RadioGroup mRadioGroup;
    private RadioButton course;

    FragmentManager fragmentManager;
    private AppDataBase db;
    /**
     * Receives the AR scene init result posted from a pool thread and applies it on the main
     * thread. It holds the activity only through a weak reference.
     */
    private final MainActivityHandler mHandler = new MainActivityHandler(this);
    private static final int INIT_ARSCENE_COMPLETE_CODE = 203;
    private static final int INIT_ARSCENE_FAILURE_CODE = 204;
    /**
     * Holds the value returned by NvsStreamingContext.hasARModule(); the scene is loaded only when
     * this equals 1.
     */
    private int mCanUseARFaceType = 1;
    private AppNoticeBean appNoticeBean;
    @BindView(R.id.mine_web_view)
    TiktokWebView webView;

    /**
     * Set by the injector; jumpQuestion treats 0 here, or 0 in the stored preference, as a reason
     * to show the questionnaire.
     */
    int questionFlag;
    String fillInQuestionUrl;
    boolean firstLoginFlag; //是否是第一次登录APP标识
    String name; //当前登录人的姓名
    String brandName;
    String brandWelcomeBgUrl;
    String brandWelcomeLogoUrl;
    String brandWelcomeBgRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWindow();
        setContentView(R.layout.activity_main);
        mContext = this;
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(MineViewModel.class);
        viewModel.injectLifecycleProvider(this);
        db = DbHelper.getInstance(this);
        initView();
        // Registration comes after db and initView because the sticky subscriber runs at once for
        // any pending sticky MessageEvent, and its publish branch uses db and mFragments.
        // Injection must also come first, since jumpQuestion and showHomePageWelcome read the
        // injected fields.
        EventBus.getDefault().register(this);
        //判断是否展示填写问卷页面
        jumpQuestion();

        //判断是否展示首页欢迎页面
        showHomePageWelcome();

        //初始化下载文件的保存路径
        savePath = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "";
        //启动搜索页面
        searchAccount();

        // Registers the one LiveData observer; later autoDictionary calls from onGetMessage reuse
        // it to load a fresh URL.
        tiktokReport();
    }

    /**
     * Each URL emitted by tiktokAutoLiveData is handed to videoPlayConfirm, which loads it with
     * the current behaviorType.
     */
    private void tiktokReport() {
        viewModel.autoDictionary();
        ((MineViewModel) viewModel).tiktokAutoLiveData.observe(this, s -> {
            videoPlayConfirm(s);
        });
    }

    /**
     * Reopens the account manager in search mode only if the stored flag is set and its timestamp
     * is under 300000 ms old. For example, a time saved 4 minutes ago gives 240000 and navigates.
     * A missing timestamp defaults to 0, so the difference is the whole epoch time and nothing
     * opens.
     */
    private void searchAccount() {
        boolean isSearch = SPUtils.getInstance().getBoolean("searchAccount");
        long aLong = System.currentTimeMillis() - SPUtils.getInstance().getLong("searchAccountTime", 0L);
        if (isSearch && aLong < 5 * 60 * 1000) {
            ARouter.getInstance().build("/mine/ManagerVideoAccountActivity")
                    .withBoolean("searchAccount", true)
                    .navigation();
        }
    }

    /**
     * Called when a StopWebViewEvent arrives and before a publish reload, so the running page
     * stops before a new URL is requested.
     */
    public void stopPlayConfirm() {
        webView.stopLoading();
    }

    /**
     * The listener is replaced on every call, so only the latest load reports back. In success,
     * each branch of the shown callbacks ends in exactly one dyVideoPlayConfirm call: no avatar,
     * an empty download result, an upload failure, a null body, a non-200 code, or a 200 code.
     */
    private void videoPlayConfirm(String url) {
        webView.setShowLoading(false);
        webView.loadUrl(url, behaviorType);
        //定义回调
        webView.setOnTiktokWebListener(new TiktokWebView.TiktokWebListener() {
            @Override
            public void success(TiktokResultBean tiktokResultBean) {
                // Kept in a field because the download and upload callbacks run later and must
                // update this same object. behaviorType is stamped at the moment the result
                // arrives.
                tiktokResult = tiktokResultBean;
                tiktokResult.setBehaviorType(behaviorType);
                if (!TextUtils.isEmpty(tiktokResultBean.getAvatar())) {
                    String videoBgDir = AppConstants.sdcardDir + File.separator + "zex";
                    File file = new File(videoBgDir);
                    if (!file.exists()) {//文件夹不存在则创建
                        file.mkdirs();
                    }
                    // Saves the avatar as a .jpg under the zex folder created above. The first
                    // path in the callback's list is taken as the downloaded file to upload.
                    DownAsyncTask downAsyncTask = new DownAsyncTask(videoBgDir, ".jpg", new DownAsyncTask.OnAnsyTaskDownCallback() {
                        @Override
                        public void onCallback(List<String> ids) {
                            if (ids != null && ids.size() > 0) {
                                //上传头像
                                File newFile = new File(ids.get(0));
                                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                                //添加头像文件
                                builder.addFormDataPart("file", "avatar.jpg", RequestBody.create(MediaType.parse("image/*"), newFile));
                                ExMultipartBody multipartBody = new ExMultipartBody(builder.build());
                                ApiService.getApiTaskMgr().uploadAvatar(multipartBody).enqueue(new Callback<ResponseBean<String>>() {
                                    @Override
                                    public void onResponse(Call<ResponseBean<String>> call, Response<ResponseBean<String>> response) {
                                        if (response.body() != null) {
                                            // The server code is compared as a string. Only a 200
                                            // with non-empty data replaces the avatar URL; every
                                            // other outcome confirms with the original avatar.
                                            if ("200".equals(response.body().getCode())) {
                                                if (!TextUtils.isEmpty(response.body().getData())) {
                                                    tiktokResult.setAvatar(response.body().getData());
                                                }
                                                viewModel.dyVideoPlayConfirm(tiktokResult);
                                            } else {
                                                viewModel.dyVideoPlayConfirm(tiktokResult);
                                            }
                                        } else {
                                            viewModel.dyVideoPlayConfirm(tiktokResult);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBean<String>> call, Throwable t) {
                                        viewModel.dyVideoPlayConfirm(tiktokResult);
                                    }
                                });
                            } else {
                                viewModel.dyVideoPlayConfirm(tiktokResult);
                            }
                        }

                        @Override
                        public void onCallbackProgress(int postion) {
                        }
                    }, 999);
                    downAsyncTask.execute(tiktokResultBean.getAvatar());
                } else {
                    viewModel.dyVideoPlayConfirm(tiktokResult);
                }
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    private TiktokResultBean tiktokResult;
    /**
     * Set to 4 by the publish handler in onGetMessage and never set back within this instance, so
     * every later load also uses 4.
     */
    private int behaviorType = 2;//重进是2 删除是4

    /**
     * Only the search check reruns here; the injected fields are not read again from the new
     * Intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        searchAccount();
    }

    // 初始化AR场景功能
    private void initArSceneEffect() {
        try {
            if (NvsStreamingContext.getInstance() == null) {
                MSUtils.initStreamingContext(getApplicationContext());
            }

            // 判断当前机型是否支持AR场景特效
            mCanUseARFaceType = NvsStreamingContext.hasARModule();
            if (mCanUseARFaceType == 1) {
                if (!MsConstants.arSceneFinished) {
                    ThreadUtils.getCachedPool().execute(() -> {
                        if (MSUtils.initArScene(getApplicationContext())) {
                            mHandler.sendEmptyMessage(INIT_ARSCENE_COMPLETE_CODE);
                        } else {
                            mHandler.sendEmptyMessage(INIT_ARSCENE_FAILURE_CODE);
                        }
                    });
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stores the parcelled update info and tries the home dialogs. Nothing shows until the notice
     * has also arrived, because showHomeDialog needs both.
     */
    BroadcastReceiver checkUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.renverix.video.broadcastreceiver.action.update_broddcast".equals(intent.getAction())) {
                info = intent.getExtras().getParcelable("update_info");
                showHomeDialog();
            }
        }
    };
    /**
     * Guards the update check and the notice request so they run once per activity instance, even
     * though onResume runs on every return to the screen.
     */
    private boolean checkedUpdate = false;
    private AppUpdateInfo info;

    /**
     * Both receivers are registered on every resume and undone in onPause, so each registration is
     * paired. A new DownloadInstallApkReceiver is created each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("com.renverix.video.broadcastreceiver.action.update_broddcast");
        registerReceiver(checkUpdateReceiver, filter);

        receiver = new DownloadInstallApkReceiver();
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        if (!checkedUpdate) {
            //检查升级
            UpdateAppService.startActionCheckUpdate(getApplicationContext());
            checkedUpdate = true;
            viewModel.getAppNotice();
            ((MineViewModel) viewModel).appNoticeLiveData.observe(MineActivity.this, appNotice -> {
                appNoticeBean = appNotice;
                showHomeDialog();
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //注销广播接收器
        unregisterReceiver(checkUpdateReceiver);
        unregisterReceiver(receiver);
    }

    /**
     * The URL comes from the extras, or from preferences when the extra is empty. Every % is
     * doubled so that String.format keeps it literal, and each {String} becomes %s, filled with
     * the token and then the user id. For example, "q?t={String}&u={String}&r=5%" becomes
     * "q?t=%s&u=%s&r=5%%", then "q?t=abc&u=7&r=5%". More than two placeholders would make
     * String.format throw.
     */
    private void jumpQuestion() {
        int questionTemp = SPUtils.getInstance().getInt("questionFlag");
        if (TextUtils.isEmpty(fillInQuestionUrl)) {
            fillInQuestionUrl = SPUtils.getInstance().getString("fillInQuestionUrl");
        }
        if ((questionFlag == 0 || questionTemp == 0) && !TextUtils.isEmpty(fillInQuestionUrl)) {
            String token = SPUtils.getInstance().getString("user_token", "");
            String userId = SPUtils.getInstance().getString("id", "");
            StringBuilder stringBuilder = new StringBuilder(fillInQuestionUrl);
            fillInQuestionUrl = stringBuilder.toString().replace("%", "%%").replace("{String}", "%s");
            fillInQuestionUrl = String.format(fillInQuestionUrl, token, userId);
            ARouter.getInstance().build("/mine/WebActivity")
                    .withString("webTitle", getResources().getString(R.string.question))
                    .withString("webUrl", fillInQuestionUrl)
                    .navigation();
        }
    }

    /**
     * Shown only when the injected firstLoginFlag is true, using the brand fields from the same
     * extras.
     */
    private void showHomePageWelcome() {
        if (firstLoginFlag) {
            HomePageWelcomeDialog welcomeDialog = new HomePageWelcomeDialog(mContext, name, brandName, brandWelcomeBgRemark, brandWelcomeBgUrl, brandWelcomeLogoUrl);
            welcomeDialog.show(getSupportFragmentManager(), "HomePageWelcomeDialog");
        }
    }

    /**
     * 刷新任务列表，以及当前显示的作品页或我的页面
     */
    private void refresh() {
        // The casts rely on the page order fixed in initView: 0 is tasks, 2 is works and 3 is
        // mine. The task list always refreshes; works or mine refresh only when that page is the
        // one showing.
        TaskFragment fragment = (TaskFragment) mFragments.get(0);
        if (fragment != null) {
            fragment.refreshData();
        }

        if (mViewPager.getCurrentItem() == 2) {
            WorksFragment worksFragment = (WorksFragment) mFragments.get(2);
            if (worksFragment != null) {
                worksFragment.refreshData();
            }
        } else if (mViewPager.getCurrentItem() == 3) {
            MineFragment mineFragment = (MineFragment) mFragments.get(3);
            mineFragment.refreshMineWorks();
        }
    }

    /**
     * The root's bottom padding follows the system window inset, so content sits above the
     * navigation bar. The order of fragments added here defines the page indices used throughout
     * the class, and they must match the order of the radio group's children.
     */
    private void initView() {
        findViewById(R.id.rl_root).setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
            return insets;
        });
        mViewPager = findViewById(R.id.fragment_viewPager);
        mRadioGroup = findViewById(R.id.radioGroup);
        course = findViewById(R.id.course);

        mFragments = new ArrayList<>();
        mFragments.add(TaskFragment.newInstance(""));
        mFragments.add(StudyCenterFragment.newInstance());
        mFragments.add(WorksFragment.newInstance(""));
        mFragments.add(MineFragment.newInstance(""));

        fragmentManager = getSupportFragmentManager();
        mAdapter = new MineFragmentAdapter(fragmentManager, mFragments);
        mViewPager.setAdapter(mAdapter);
        // With scrolling off, pages change only through setCurrentItem calls, such as the one in
        // the radio listener.
        mViewPager.setCanScroll(false);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mRadioGroup.setOnCheckedChangeListener(mOnCheckChangeListener);
        /**
         * 缓存3个fragment
         */
        mViewPager.setOffscreenPageLimit(3);
    }

    private final ViewPager.OnPageChangeListener mPageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int index) {
                    ((RadioButton) mRadioGroup.getChildAt(index)).setChecked(true);
                    // Checking the radio child at the same index also fires
                    // mOnCheckChangeListener, which logs a tracking event.
                    if (index == mFragments.size() - 1) {
                        View debugView = findViewById(R.id.iv_debug);
                        AppConstants.getTestApi();
                        debugView.setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.iv_debug).setVisibility(View.GONE);
                    }
                }
            };
    /**
     * Finds the index of the checked child and shows that page. It then logs the event for that
     * index, and any index of 3 or more logs the "my" event. authToken was read once, when the
     * activity object was constructed.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                if (radioGroup.getChildAt(i).getId() == checkId) {
                    mViewPager.setCurrentItem(i);
                    if (mViewPager.getCurrentItem() == 0) {
                        TrackingEvent.tracking(mContext, Trakings.app_menu_task_click.getEventId(), Trakings.app_menu_task_click.getEventName(), authToken, TAG, "");
                    } else if (mViewPager.getCurrentItem() == 1) {
                        TrackingEvent.tracking(mContext, Trakings.app_menu_course_click.getEventId(), Trakings.app_menu_course_click.getEventName(), authToken, TAG, "");
                    } else if (mViewPager.getCurrentItem() == 2) {
                        TrackingEvent.tracking(mContext, Trakings.app_menu_works_click.getEventId(), Trakings.app_menu_works_click.getEventName(), authToken, TAG, "");
                    } else {
                        TrackingEvent.tracking(mContext, Trakings.app_menu_my_click.getEventId(), Trakings.app_menu_my_click.getEventName(), authToken, TAG, "");
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 2, 4 and 125 go to the fragment of the current page. Code 125 also always goes to
        // page 1, the study fragment.
        if (requestCode == 2 || requestCode == 4 || requestCode == 125) {
            mAdapter.getItem(mViewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
            if(requestCode == 125){
                mAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**
         * 将权限申请结果分发给当前页面的Fragment
         */
        Fragment fragment = (Fragment) getSupportFragmentManager().getFragments().get(mViewPager.getCurrentItem());
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Drops messages once the activity has been collected. Codes other than the two AR codes are
     * ignored.
     */
    class MainActivityHandler extends Handler {
        WeakReference<MineActivity> mWeakReference;

        public MainActivityHandler(MineActivity mainActivityContext) {
            mWeakReference = new WeakReference<MineActivity>(mainActivityContext);
        }

        @Override
        public void handleMessage(Message msg) {
            final MineActivity mActivity = mWeakReference.get();
            if (mActivity == null) {
                return;
            }
            switch (msg.what) {
                case INIT_ARSCENE_COMPLETE_CODE:
                    MsConstants.arSceneFinished = true;
                    break;
                case INIT_ARSCENE_FAILURE_CODE:
                    MsConstants.arSceneFinished = false;
                    break;
            }
        }
    }

    /**
     * Unregisters from EventBus, dismisses any open popups so their windows are not leaked,
     * removes this activity from the app's activity stack and clears queued handler messages.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (notifyNetWorkPopupWindow != null && notifyNetWorkPopupWindow.isShowing()) {
            notifyNetWorkPopupWindow.dismiss();
            notifyNetWorkPopupWindow = null;
        }
        ActivityManager.getAppManager().finishActivity(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * POSTING runs this on the sender's thread, which is why the publish branch moves its work to
     * the UI thread. Being sticky, it also receives the last MessageEvent posted before
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onGetMessage(MessageEvent messageEvent) {
        if (messageEvent.getMessageCode() instanceof PublishSuccessBean) {
            PublishSuccessBean bean = (PublishSuccessBean) messageEvent.getMessageCode();
            runOnUiThread(() -> {
                refresh();
                // A memberTaskId of 1 skips all cleanup and the reload; only the refresh runs.
                if (bean.getMemberTaskId() != 1) {
                    if (bean.getChildrenMemberTasks() != null && bean.getChildrenMemberTasks().size() > 0) {
                        List<Integer> ids = new ArrayList<>();
                        for (int i = 0; i < bean.getChildrenMemberTasks().size(); i++) {
                            ids.add(bean.getChildrenMemberTasks().get(i).getMemberTaskId());
                            //删除文件夹
                            FileUtil.deleteMemberTaskIdFile(bean.getChildrenMemberTasks().get(i).getMemberTaskId());
                        }
                        // The collection rows for every child id are deleted in one call, after
                        // each child's folder has been removed.
                        db.getCollectionTaskDao().deleteList(ids);
                    } else {
                        db.getAiTaskDao().deleteAiTask(bean.getMemberTaskId());
                        // Removes the per-step keys. For id 37 they are "370" through "3714",
                        // followed by "37ComposeJobId" and "37".
                        for (int i = 0; i < 15; i++) {
                            SPUtils.getInstance().remove(bean.getMemberTaskId() + String.valueOf(i));
                        }
                        SPUtils.getInstance().remove(bean.getMemberTaskId() + "ComposeJobId");
                        SPUtils.getInstance().remove(bean.getMemberTaskId() + "");

                        //删除文件夹
                        FileUtil.deleteMemberTaskIdFile(bean.getMemberTaskId());
                        if (bean.isEditVideo()) {
                            int taskId = bean.getTaskId();
                            int videoId = bean.getVideoId();
                            String materialListDir = AppConstants.zex_cache_material_dir + taskId;
                            String videoBgDir = AppConstants.zex_cache_videoBg_dir + taskId;
                            String videoCoverDir = AppConstants.zex_cache_videoCover_dir + videoId;
                            // taskId + videoId is integer addition before the string is joined.
                            // For example, taskId 12 and videoId 5 give the key "17composeUrl",
                            // not "125composeUrl".
                            SPUtils.getInstance("spUtils_task").remove(taskId + videoId + "composeUrl");
                            SPUtils.getInstance("spUtils_task").remove(taskId + videoId + "cover");
                            SPUtils.getInstance("spUtils_task").remove(taskId + videoId + "voice");
                            SPUtils.getInstance("spUtils_task").remove(taskId + videoId + "text");
                            SPUtils.getInstance("spUtils_task").remove(taskId + videoId + "composeFlag");
                            FileUtil.deleteLocalFile(materialListDir);
                            FileUtil.deleteLocalFile(videoBgDir);
                            FileUtil.deleteLocalFile(videoCoverDir);
                        }
                    }

                    stopPlayConfirm();
                    // The next URL from autoDictionary reaches videoPlayConfirm through the
                    // observer set in tiktokReport, now loading with type 4.
                    behaviorType = 4;
                    ((MineViewModel) viewModel).autoDictionary();

                }
            });

        } else if (messageEvent.getMessageCode() instanceof TiktokBindingEvent) {
            refresh();
        } else if (messageEvent.getMessageCode() instanceof StopWebViewEvent) {
            stopPlayConfirm();
        } else {
            Gson gson = new Gson();
            Type objectType = new TypeToken<UnFinishedTaskBean>() {
            }.getType();
            // Any other payload is turned into an UnFinishedTaskBean through a Gson round trip.
            // Operate types other than the two cases show nothing, and a null type would make the
            // switch throw.
            UnFinishedTaskBean bean = gson.fromJson(gson.toJson(messageEvent.getMessageCode()), objectType);
            switch (bean.getOperateType()) {
                case "unPublish":
                    //弹出未发布的提示
                    if (unPublishedTaskDialog != null) {
                        unPublishedTaskDialog = null;
                    }
                    unPublishedTaskDialog = new UnFinishedTaskDialog(mContext, bean);
                    unPublishedTaskDialog.show(getSupportFragmentManager(), "");
                    break;
                case "unShare":
                    //弹出未分享的提示
                    if (unSharedTaskDialog != null) {
                        unSharedTaskDialog = null;
                    }
                    unSharedTaskDialog = new UnSharedTaskDialog(mContext, bean);
                    unSharedTaskDialog.show(getSupportFragmentManager(), "");
                    break;
            }
            // Only this branch removes the sticky event, so the other payload kinds are delivered
            // again on a later register call.
            MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
        }
    }

    UnSharedTaskDialog unSharedTaskDialog;
    UnFinishedTaskDialog unPublishedTaskDialog;
    /**
     * Written by the download task on its background thread and read by the install button and
     * onPostExecute.
     */
    String updateSavePath;
    DownloadInstallApkReceiver receiver;
    CommonPopuWindow notifyNetWorkPopupWindow;
    /**
     * The title is "V" followed by the version code. An upgradeType of 1 hides the close control,
     * leaving the update button as the only way out, since dispatchTouchEvent blocks the screen
     * behind the popup.
     */
    private void showDialogTipUpdate(AppUpdateInfo info){
        View view= LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_update,null);
        TextView ivClose=(TextView) view.findViewById(R.id.iv_close_dialog);
        TextView dialogTile=(TextView)view.findViewById(R.id.tv_dailog_title);
        TextView updateExplain=(TextView) view.findViewById(R.id.tv_update_explain);
        dialogTile.setText("V"+info.getVersionCode());
        updateProgress=(ProgressBar) view.findViewById(R.id.update_progress);
        updateExplain.setText(info.getUpgradePoint());
        btnUpdateApk=(AppCompatButton) view.findViewById(R.id.btn_update);
        if(info.getUpgradeType()==1){
            ivClose.setVisibility(View.GONE);
            btnUpdateApk.setBackgroundResource(R.drawable.update_button_bg);
        } else {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel(true) interrupts a running download; any partial file stays on disk
                    // for a later resume.
                    if (mDownLoadApk != null) {
                        mDownLoadApk.cancel(true);
                    }

                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                }
            });
        }

        btnUpdateApk.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                // The label is set to the install text only after a successful download, so this
                // click installs the saved file instead of downloading again.
                if(btnUpdateApk.getText().toString().equals("安装")) {
                  installApk(updateSavePath);
                } else {
                    if(!CheckNetWork.isNetworkConnected(mContext)){
                        ToastUtils.showLong("无法访问网络，请检查网络是否连接");
                        return;
                    }
                    // On a connection that is not Wi-Fi, the confirmation popup asks first; its
                    // update button starts the same download.
                    if(!CheckNetWork.isWifiConnected(mContext)){
                        NotifyNetWorkState(info);
                        return;
                    }
                    btnUpdateApk.setEnabled(false);
                    btnUpdateApk.setText("更新中");
                    updateProgress.setVisibility(View.VISIBLE);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mDownLoadApk = new DownLoadApk();
                                mDownLoadApk.execute(info.getApkUrl());
                            }
                        }).start();
                    }
                }
            });
        showPopupView(view);
    }

    /**
     * From Android 7.0 the file is shared through the FileProvider with a read grant, and the
     * authority must match the provider declared for the package name plus ".fileprovider". Older
     * versions pass a plain file URI.
     */
    public void installApk(String savePath) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(savePath);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //authority为包名 + ".fileprovider"
        Uri uri = FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", apkFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上需要添加临时读取权限
            installIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(installIntent);
    }

    /**
     * Installs only when DownloadApk.compare accepts the APK info, and returns false otherwise.
     */
    public boolean doInstall(String path) {
        Context context = getApplicationContext();
        if (DownloadApk.compare(DownloadApk.getApkInfo(context), context)) {
            return AndroidUtil.installApk(context, path);
        }
        return false;
    }

    /**
     * Reuses btnUpdateApk and updateProgress from the update popup, so it must only be called
     * after showDialogTipUpdate has built them. Both the close control and cancel just dismiss
     * this popup.
     */
    private void NotifyNetWorkState(AppUpdateInfo info){
        View notifyNetWorkView= LayoutInflater.from(mContext).inflate(R.layout.layout_update_notify_network_mobile,null);
        ImageView ivClose=(ImageView) notifyNetWorkView.findViewById(R.id.iv_close_dialog);
        AppCompatButton btnCancel=(AppCompatButton) notifyNetWorkView.findViewById(R.id.btn_cancel);
        AppCompatButton btnUpdate=(AppCompatButton) notifyNetWorkView.findViewById(R.id.btn_update);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notifyNetWorkPopupWindow != null && notifyNetWorkPopupWindow.isShowing()) {
                    notifyNetWorkPopupWindow.dismiss();
                    notifyNetWorkPopupWindow = null;
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyNetWorkPopupWindow != null && notifyNetWorkPopupWindow.isShowing()) {
                    notifyNetWorkPopupWindow.dismiss();
                    notifyNetWorkPopupWindow = null;
                }
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnUpdateApk.setEnabled(false);
                btnUpdateApk.setText("更新中");
                updateProgress.setVisibility(View.VISIBLE);
                if (notifyNetWorkPopupWindow != null && notifyNetWorkPopupWindow.isShowing()) {
                    notifyNetWorkPopupWindow.dismiss();
                    notifyNetWorkPopupWindow = null;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mDownLoadApk = new DownLoadApk();
                        mDownLoadApk.execute(info.getApkUrl());
                    }
                }).start();
            }
        });
        notifyNetWorkPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(notifyNetWorkView)
                .setWidthAndHeight(AndroidUtil.dip2px(mContext, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .setOutsideTouchable(false)
                .create();
        notifyNetWorkPopupWindow.setFocusable(false);
        notifyNetWorkPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Any unshared or unpublished task dialog is dismissed first, so the update popup shows alone.
     * It is 295 by 315 dp, centered and not focusable.
     */
    private void showPopupView(View view) {
        if (unSharedTaskDialog != null && unSharedTaskDialog.getDialog() != null && unSharedTaskDialog.getDialog().isShowing()) {
            unSharedTaskDialog.dismiss();
            unSharedTaskDialog = null;
        }
        if (unPublishedTaskDialog != null && unPublishedTaskDialog.getDialog() != null && unPublishedTaskDialog.getDialog().isShowing()) {
            unPublishedTaskDialog.dismiss();
            unPublishedTaskDialog = null;
        }
        mPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(view)
                .setWidthAndHeight(AndroidUtil.dip2px(mContext, 295), AndroidUtil.dip2px(mContext, 315))
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .setOutsideTouchable(false)
                .create();
        mPopupWindow.setFocusable(false);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the update popup is showing, the activity drops every touch without dispatching
        // it, so only the popup's own window reacts.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    CommonPopuWindow mPopupWindow;

    public void hideOrShowStudy(boolean flag) {
        if (flag) {    //可见
            course.setVisibility(View.VISIBLE);
        } else {    //不可见
            course.setVisibility(View.GONE);
        }
    }

    /**
     * 展示发布作品稿件的条数
     */
    public void showPublishingWorksNum(int num) {
        // The size check keeps the index-2 cast from running before initView has filled the list.
        if (mFragments.size() > 2) {
            WorksFragment worksFragment = (WorksFragment) mFragments.get(2);
            if (worksFragment != null)
                worksFragment.initTip(num);
        }
    }

    private long exitTime = 0; //退出时间
    private String TAG = "MineActivity";

    private String authToken = SPUtils.getInstance().getString("user_token");

    /**
     * 监听返回键
     *
     * @param keyCode 哪个按键被按下
     * @param event   事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, or one more than 2000 ms after the last, shows a toast and is
        // consumed. For example, presses at 10000 and 11500 differ by 1500, so the second one
        // reaches super, while a second press at 12500 only toasts again. Since exitTime starts at
        // 0, the very first press always toasts.
        if (keyCode == KeyEvent.KEYCODE_BACK && (System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort(getString(R.string.exit));
            exitTime = System.currentTimeMillis();
            //返回true，不执行下面的super
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void showHomeDialog() {
        // Called from both the broadcast and the notice observer, so whichever arrives second
        // shows the dialogs. The update popup and the notice dialog are decided separately and can
        // both appear.
        if (info != null && appNoticeBean != null) {
            boolean show = AndroidUtil.judgIfUpdate(AndroidUtil.getVersionName(this), info);
            if (info.isDialogShowFlag() && show) {
                showDialogTipUpdate(info);
            }
            if (appNoticeBean.isDialogShowFlag()) {
                showNoticeDialog();
            }
        }
    }

    private void showNoticeDialog() {
        ModalDialog dialog = new ModalDialog();
        dialog.setTitle(appNoticeBean.getTitle());
        dialog.setContent(appNoticeBean.getContent());
        dialog.show(getSupportFragmentManager(), "NoticeDialog");
        // These settings are applied after show(). The close image and cancelability follow
        // closeableFlag, and the agree button is hidden unless detailShowFlag is set.
        dialog.setDialogCancelable(appNoticeBean.isCloseableFlag());
        dialog.setCancelImg(appNoticeBean.isCloseableFlag());
        dialog.setHideAgree(!appNoticeBean.isDetailShowFlag());
        dialog.setClickDismiss(false);
        dialog.setRichText(true);
        dialog.setHideCancel(true);
        dialog.setAgreeText("查看详情");
        dialog.CancelAccountClick(type -> {
            // Type 1 is the agree button: a detailJumpType of 1 opens the notice page, and any
            // other type opens the URL in the web page. Every other type dismisses the dialog.
            if (type == 1) {
                if (appNoticeBean.getDetailJumpType() == 1) {
                    //通知页面
                    ARouter.getInstance().build("/mine/NoticeActivity")
                            .withString("noticeUrl", appNoticeBean.getDetailJumpUrl())
                            .navigation();
                } else {
                    //H5页面
                    ARouter.getInstance().build("/mine/WebActivity")
                            .withString("webTitle", appNoticeBean.getTitle())
                            .withString("webUrl", appNoticeBean.getDetailJumpUrl())
                            .navigation();
                }
            } else {
                dialog.dismiss();
            }
        });
    }

    private AppCompatButton btnUpdateApk;
    private ProgressBar updateProgress;
    /**
     * These stream and length fields are shared between doInBackground and closeDownload, which
     * resets them after each run.
     */
    private HttpURLConnection httpConnection;
    private InputStream inputStream;
    private OutputStream outputStream;
    private long FileLength;
    private  DownLoadApk mDownLoadApk;
    String savePath="";
    private long DownedFileLength = 0;
    /**
     * doInBackground returns "success", "reload" or "", and onPostExecute turns each result into a
     * button state.
     */
    private class DownLoadApk extends AsyncTask<String,Integer,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... strings) {
            File file=new File(savePath);
            String result="success";
            int startPos=0;
            // Every file in the download folder except the APK named for the current versionCode
            // is deleted, so only a partial file of this version survives to be resumed.
            if(!file.exists()){
                file.mkdirs();
            }else{
                 File fileList[]=file.listFiles();
                 for(int i=fileList.length-1;i>=0;i--){
                     if(!fileList[i].getName().equals("appUpdate"+info.getVersionCode()+".apk")){
                         fileList[i].delete();
                     }
                 }
            }
            updateSavePath = savePath + File.separator + "appUpdate" +info.getVersionCode() + ".apk";
            // 创建File对象用于存储下载的APK文件
            File apkFile = new File(updateSavePath);
            if(apkFile.exists()) {
                // The length of the existing file becomes the resume offset. The int cast limits
                // this to files under 2 GB.
                startPos=(int) apkFile.length();
            }
            try {
                URL url=new URL(strings[0]);
                httpConnection=(HttpURLConnection)url.openConnection();
                httpConnection.setRequestProperty("User-Agent", "NetFox");
                // Asks only for the missing bytes; a saved file of 3000000 bytes sends
                // "bytes=3000000-".
                httpConnection.setRequestProperty("Range", "bytes="+startPos+"-");
                inputStream=new BufferedInputStream(httpConnection.getInputStream(),1024);
                // If the server ignored the range and sent no 206 status, the offset goes back to
                // 0 so the file is rewritten from the start.
                if(startPos>0 && httpConnection.getResponseCode()!=HttpURLConnection.HTTP_PARTIAL){
                    startPos=0;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                closeDownload();
                return "";
            } catch(Exception e){
                e.printStackTrace();
                int code = -1;
                try {
                    code = httpConnection != null ? httpConnection.getResponseCode() : -1;
                } catch (Exception ignored) {
                }
                // 416: the saved file is already whole; FileLength==0 below checks its MD5.
                if (code != 416) {
                    closeDownload();
                    return "";
                }
            }
            try {
                // Appends only when resuming; otherwise the file is truncated.
                outputStream = new FileOutputStream(updateSavePath,startPos>0);
                byte[] bytes=new byte[1024];
                int readCount=0;
                 // The content length covers only the bytes still to come, so the maximum adds the
                 // offset back. For example, a 10000000-byte file resumed at 3000000 sends
                 // 7000000, giving a maximum of 10000000 and progress starting at 3000000.
                 if(Build.VERSION.SDK_INT<Build.VERSION_CODES.N){
                     FileLength=httpConnection.getContentLength();
                     updateProgress.setMax((int) (FileLength+startPos));
                 }else{
                     FileLength=httpConnection.getContentLengthLong();
                     updateProgress.setMax((int) (FileLength+startPos));
                 }
                 DownedFileLength=startPos;
                 // With a zero length, no bytes are read and the file on disk goes straight to the
                 // MD5 check.
                 if(FileLength!=0){
                    while((readCount=inputStream.read(bytes))!=-1){
                      outputStream.write(bytes,0,readCount);
                      DownedFileLength+=readCount;
                      publishProgress((int) DownedFileLength);
                      Log.e(TAG, "DownedFileLength:"+DownedFileLength);
                    }
                    outputStream.flush();
                 }
                 // The hash is upper-cased before it is compared, and an empty expected hash skips
                 // the check. A mismatch deletes the file, so the next try starts from 0.
                 String sx= MD5Util.getFileMD5(updateSavePath).toUpperCase();
                 if(!TextUtils.isEmpty(info.getApkMd5Code()) && !info.getApkMd5Code().equals(sx)) {
                     apkFile.delete();
                     result = "reload";
                 } else if(FileLength==0) {
                     updateProgress.setMax(100);
                     updateProgress.setProgress(100);
                 }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                result = "";
            } catch (IOException e) {
                e.printStackTrace();
                result = "";
            } finally {
                // Runs on every path through this block, including success, so the shared streams
                // are always released.
                closeDownload();
            }
            return result;
        }

        /**
         * Each close is tried on its own, so a failure on one still closes the next. The fields
         * are nulled so the next run starts clean.
         */
        private void closeDownload() {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream = null;
            if (httpConnection != null) {
                httpConnection.disconnect();
                httpConnection = null;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread with the byte count from publishProgress, which counts against
            // the maximum set from the total size.
            updateProgress.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            // On success the button switches to the install label and installation starts at once.
            // "reload" lets the user download again from scratch, and any other result shows the
            // continue label, whose click resumes from the partial file.
            if(s.equals("success")) {
                btnUpdateApk.setEnabled(true);
                btnUpdateApk.setText("安装");
                Toast.makeText(getApplicationContext(), "下载完成", Toast.LENGTH_LONG).show();
                installApk(updateSavePath);
            } else if(s.equals("reload")){
                btnUpdateApk.setEnabled(true);
                btnUpdateApk.setText("立即更新");
                Toast.makeText(getApplicationContext(), "下载文件错误，请重新更新！", Toast.LENGTH_LONG).show();
            } else {
                btnUpdateApk.setEnabled(true);
                btnUpdateApk.setText("继续下载");
                Toast.makeText(getApplicationContext(), "下载失败，请检查网络！", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
