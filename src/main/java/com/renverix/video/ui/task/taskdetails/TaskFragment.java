/*
 * Runs a four-tab task screen: a tab bar over a pager of TaskItemFragment pages, with a header
 * logo and title, a one-time welcome dialog and a scan entry. The view model feeds two observed
 * values, the app config and a list of per-tab counts. The observers update the header, the tab
 * captions and the launcher badge, and they decide which pages reload by comparing the new counts
 * with the previous list. The welcome dialog waits until both values have arrived. Tapping the
 * scan row checks camera and storage permissions and then opens the scan screen for a result, or
 * shows a settings popup when access is denied.
 */
package com.renverix.video.ui.task.taskdetails;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.AppConfigBean;
import com.renverix.video.ui.mine.TaskFragmentWelcomeDialog;
import com.renverix.video.ui.task.viewmodel.TaskViewModel;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.ContextUtils;
import com.renverix.video.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TaskFragment extends BaseFragment<TaskViewModel> implements View.OnClickListener{
    private static final String TAG = "TaskFragment";
    /**
     * Request code passed to navigation in goScan and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN_ONE = 0X7D;
    /**
     * The four pages, in the same order as works_titles and the count list, so index i means the
     * same tab everywhere; the pager adapter reads this list directly.
     */
    private List<Fragment> fragmentList;
    private AutoTipsDialog autoTipsDialog;
    private CommonPopuWindow mPopupSettings;
    private AppConfigBean appConfigBean;
    /**
     * Static, so once any instance shows the dialog, every later instance in the same process
     * skips it.
     */
    private static boolean welcomeShow;
    @BindView(R.id.brand_logo)
    ImageView mLogo;
    @BindView(R.id.task_mgr)
    ImageView mTaskManager;
    @BindView(R.id.text_task)
    TextView textTask;
    @BindView(R.id.tab_task)
    TabLayout tabTask;
    @BindView(R.id.viewpager_task)
    ViewPager viewpagerTask;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    private boolean adminFlag;
    private String authToken;
    /**
     * Tab captions; the count observer reads works_titles[i] for each count it receives, so the
     * count list may hold at most four entries.
     */
    private static final String[] works_titles = {"全部任务", "待拍摄", "待发布", "未开始"};
    /**
     * Counts from the previous delivery; empty means there is no baseline yet, which triggers a
     * full reload of page 0.
     */
    private List<Integer> lastCountList = new ArrayList<>();
    /**
     * Stays -1 until the first count list arrives; showWelcome waits until it is 0 or more.
     */
    private int totalElements = -1;
    private TaskFragmentWelcomeDialog taskFragmentWelcomeDialog;
    public static TaskFragment newInstance(String param) {
        TaskFragment fragment = new TaskFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from the app's factory and is given this fragment as its lifecycle
        // provider before any load is started.
        viewModel = AppViewModelFactory.getInstance(getActivity().getApplication()).create(TaskViewModel.class);
        viewModel.injectLifecycleProvider(this);
    }

    @Override
    protected void onViewCreatedInit() {
        initView();
    }

    private void initData() {
        adminFlag = SPUtils.getInstance().getBoolean("adminFlag");
        authToken = SPUtils.getInstance().getString("user_token");
        viewModel.loadAppConfig();
        viewModel.getTaskCount();
    }

    private void initView() {
        // The management button is visible only when adminFlag is true.
        adminFlag = SPUtils.getInstance().getBoolean("adminFlag");
        if (adminFlag) {
            mTaskManager.setVisibility(View.VISIBLE);
        } else {
            mTaskManager.setVisibility(View.GONE);
        }

        fragmentList = new ArrayList<>();
        fragmentList.add(TaskItemFragment.newInstance(0));
        fragmentList.add(TaskItemFragment.newInstance(1));
        fragmentList.add(TaskItemFragment.newInstance(2));
        fragmentList.add(TaskItemFragment.newInstance(3));
        TaskFragmentPagerAdapter fragmentPagerAdapter = new TaskFragmentPagerAdapter(getChildFragmentManager());
        viewpagerTask.setCurrentItem(0);
        viewpagerTask.setAdapter(fragmentPagerAdapter);
        // Keeps all four pages in memory, so pages that the count observer reloads are not
        // destroyed when the user swipes away.
        viewpagerTask.setOffscreenPageLimit(fragmentList.size());
        // The tabs first take their captions from getPageTitle; the count observer rewrites them
        // later with the counts added.
        tabTask.setupWithViewPager(viewpagerTask);
        tabTask.setTabRippleColorResource(R.color.transparent);
        // The loads start before the observers attach in setListener; the observers still receive
        // the latest value when they attach.
        initData();
        setListener();
    }

    private void setListener() {
        // Stores the config, refreshes the header and retries the welcome dialog; if the config
        // requires account binding, it routes to the binding screen with the stored mobile and
        // type 1.
        viewModel.appConfigLiveData.observe(this, appConfigBean -> {
            this.appConfigBean = appConfigBean;
            setLogoTitle();
            showWelcome();

            if (this.appConfigBean != null && this.appConfigBean.isNeedBindTiktok()) {
                String mobile = SPUtils.getInstance().getString("mobile");
                ARouter.getInstance()
                        .build("/login/TiktokBindingActivity")
                        .withString("mobile", mobile)
                        .withInt("tiktokType", 1)
                        .navigation();
            }
        });
        // Index 0 of the list is kept as totalElements for the welcome dialog, and index 1 is
        // stored as the badge value and pushed to the launcher badge; every index also supplies
        // its tab's caption count.
        viewModel.taskCountLiveData.observe(this, itemCountList -> {
            if (itemCountList != null) {
                totalElements = itemCountList.get(0);
                SPUtils.getInstance().put("badge", itemCountList.get(1));
                // 设置角标未读数
                AndroidUtil.setBadge(getActivity(), itemCountList.get(1));
                showWelcome();

                // Set when page 0 must reload even though its own count did not change.
                boolean upLoad = false;
                for (int i = 0; i < itemCountList.size(); i++) {
                    TabLayout.Tab tabAt = tabTask.getTabAt(i);
                    if (tabAt != null) {
                        tabAt.setText("  " + works_titles[i] + "  (" + itemCountList.get(i) + ")  ");
                    }
                    TaskItemFragment taskItemFragment = (TaskItemFragment) fragmentList.get(i);
                    // The current page reloads on every delivery that has a baseline of the same
                    // length; clearing isLoad makes its initData fetch again.
                    if(i == viewpagerTask.getCurrentItem() && lastCountList.size() == itemCountList.size()) {
                        taskItemFragment.isLoad = false;
                        taskItemFragment.initData();
                    } else {
                        // 别的item变化且当前item没变化，则刷新别的item
                        if (lastCountList.size() == itemCountList.size() && !Objects.equals(lastCountList.get(i), itemCountList.get(i))) {
                            if (viewpagerTask.getCurrentItem() != 0 && Objects.equals(lastCountList.get(0), itemCountList.get(0))) {
                                upLoad = true;
                            }

                            taskItemFragment.isLoad = false;
                            taskItemFragment.initData();
                        }
                    }
                }

                // 刷新全部item
                if(upLoad || lastCountList.size() == 0) {
                    TaskItemFragment taskItemFragment = (TaskItemFragment) fragmentList.get(0);
                    taskItemFragment.isLoad = false;
                    taskItemFragment.isRefresh = true;
                    taskItemFragment.initData();
                }

                // This list becomes the baseline for the next comparison.
                lastCountList = itemCountList;
            } else {
                ((TaskItemFragment) fragmentList.get(viewpagerTask.getCurrentItem())).finishRefresh();
            }
        });

        // requestPermission and onRequestPermissionsResult both use this dialog, so it must exist
        // before the scan row gets its listener.
        autoTipsDialog = new AutoTipsDialog();
        llScan.setOnClickListener(this);
        // 进入任务管理页面
        mTaskManager.setOnClickListener(v -> {
            // Navigation happens only when isFastClick returns true; otherwise a toast is shown.
            if (AntiClickUtils.isFastClick()) {
                ARouter.getInstance()
                        .build("/task/TaskManagerActivity")
                        .navigation();
                TrackingEvent.tracking(mContext, Trakings.app_task_task_mgt_click.getEventId(),
                        Trakings.app_task_task_mgt_click.getEventName(), authToken, TAG, "");
            } else {
                Toast.makeText(getContext(), "点击太快", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reloads the config only if none is held yet, but always reloads the counts.
     */
    public void refreshData() {
        if (appConfigBean == null) {
            viewModel.loadAppConfig();
        }
        viewModel.getTaskCount();
    }

    /**
     * Takes the config's logo and title when a config is present, and otherwise the values stored
     * in preferences. An empty logo hides the image with INVISIBLE, which keeps its layout space.
     */
    public void setLogoTitle() {
        String logo = SPUtils.getInstance().getString("logo");
        if (appConfigBean != null) {
            logo = appConfigBean.getLogo();
        }
        if (TextUtils.isEmpty(logo)) {
            mLogo.setVisibility(View.INVISIBLE);
        } else {
            mLogo.setVisibility(View.VISIBLE);
            Glide.with(ContextUtils.getContext()).load(logo).into(mLogo);
        }
        String homeTitle = SPUtils.getInstance().getString("homeTitle");
        if (appConfigBean != null) {
            homeTitle = appConfigBean.getHomeTitle();
        }
        textTask.setText(homeTitle);
    }

    /**
     * Both observers call this, so the dialog appears when the second of the two values arrives.
     */
    public void showWelcome() {
        // 已弹出就不再弹出
        if (welcomeShow) {
            return;
        }

        if (appConfigBean == null) {
            return;
        }

        if (totalElements <= -1) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // The flag is set before the dialog is built, so any later call returns early.
        welcomeShow = true;
        String welcomeLogo = appConfigBean.getBrand().getWelcomeLogo();
        String taskNoticeBgImg = appConfigBean.getBrand().getTaskNoticeBgImg();
        // The dialog is built once per fragment instance, and the isAdded check keeps it from
        // being shown twice.
        if (taskFragmentWelcomeDialog == null) {
            taskFragmentWelcomeDialog = new TaskFragmentWelcomeDialog(getActivity(), SPUtils.getInstance().getString("name"), totalElements, welcomeLogo, taskNoticeBgImg);
        }
        if (!taskFragmentWelcomeDialog.isAdded()) {
            taskFragmentWelcomeDialog.show(getParentFragmentManager(), "TaskFragmentWelcomeDialog");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_task;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void hideLoad() {

    }

    /**
     * sdk >=23 判断所需权限有没有授权
     */
    private void requestPermission() {
        if (getActivity() == null) {
            return;
        }
        List<String> permissionsList = new ArrayList<>();
        // Permissions are checked at runtime only on API 23 and above; on older versions the scan
        // screen opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Camera
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            //Storage
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            //申请相关权限
            if (permissionsList.size() != 0) {
                //请求权限方法
                String[] permissions = permissionsList.toArray(new String[0]);
                // Request code 101 is matched in onRequestPermissionsResult.
                autoTipsDialog.setShowsDialog(true);
                ActivityCompat.requestPermissions(getActivity(), permissions, 101);
                Handler handler = new Handler();
                // After 200 ms the tips dialog lists the requested permissions, but only while
                // getShowsDialog is still true. onRequestPermissionsResult sets it to false, so if
                // the result comes first, the tips are skipped.
                handler.postDelayed(() -> {
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.show(getActivity().getSupportFragmentManager(),"授权弹框提示");
                        autoTipsDialog.setTips(permissionsList);
                    }
                }, 200 );
            } else {
                //说明权限都已经通过，直接跳转到扫码界面
                goScan();
            }
        } else {
            goScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Closes the tips. Any entry that was not granted opens the settings popup; an empty
        // grantResults (an interrupted request) does neither.
        if (requestCode == 101 ) {
            autoTipsDialog.setShowsDialog(false);
            if (autoTipsDialog.getDialog() != null) {
                if (autoTipsDialog.getDialog().isShowing()) {
                    autoTipsDialog.dismiss();
                }
            }
            if (grantResults.length == 0) {
                return;
            }
            boolean result = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            }
            if (! result ) {
                showPopUpPermissionSettings();
            } else {
                goScan();
            }
        }
    }

    // 显示需要权限的popUpWindow
    private void showPopUpPermissionSettings() {
        if (getActivity() == null) {
            return;
        }
        if (autoTipsDialog.getDialog() != null) {
            if (autoTipsDialog.getDialog().isShowing()) {
                autoTipsDialog.dismiss();
            }
        }
        // Both popup buttons are routed to onClick through this fragment.
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.pupopview_permission_settings, null);
        TextView mCancel = customView.findViewById(R.id.no_settings);
        AppCompatButton mGoSettings = customView.findViewById(R.id.go_settings);
        mCancel.setOnClickListener(this);
        mGoSettings.setOnClickListener(this);
        showPopupSettingsView(customView);
    }

    // 显示权限设置弹窗
    private void showPopupSettingsView(View customView) {
        if (getActivity() == null) {
            return;
        }
        // The popup is 295 dp wide, with wrap-content height, and is centered on the decor view
        // with a 10 px vertical offset.
        mPopupSettings = new CommonPopuWindow.Builder(getActivity())
                .setView(customView)
                .setWidthAndHeight(AndroidUtil.dip2px(getActivity(), 295.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        // 进行显示
        mPopupSettings.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful scan, every page is marked unloaded and the baseline is cleared, so the
        // next count delivery reloads page 0 as it does on first load.
        if (requestCode == REQUEST_CODE_SCAN_ONE) {
            if(resultCode == Activity.RESULT_OK) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    ((TaskItemFragment)fragmentList.get(i)).isLoad = false;
                }
                lastCountList.clear();
                viewModel.loadAppConfig();
                viewModel.getTaskCount();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both popup buttons and the scan row. The popup reference is cleared after it is
        // dismissed, and showPopupSettingsView always builds a new one.
        if (v.getId() == R.id.no_settings) {
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        } else if(v.getId() == R.id.go_settings) {
            // 跳转手机程序详情页
            AndroidUtil.chooseBrandPermissions(mContext);
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        } else if (v.getId() == R.id.ll_scan) {
            // The scan row uses the same isFastClick gate as the management button.
            if (AntiClickUtils.isFastClick()) {
                requestPermission();
            }
        }
    }

    /**
     * frame adapter
     */
    public class TaskFragmentPagerAdapter extends FragmentPagerAdapter {

        public TaskFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the page instances from fragmentList rather than building new ones, so the
            // pages the observers reload are the same ones the pager shows.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return works_titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }

    private void goScan() {
        // Opens the scan screen for a result with REQUEST_CODE_SCAN_ONE, which onActivityResult
        // checks.
        ARouter.getInstance()
                .build("/mine/ScanActivity")
                .navigation(getActivity(), REQUEST_CODE_SCAN_ONE);
    }
}
