/*
 * Shows the signed-in user's profile page. It has a header with name, gender icon, phone,
 * department, avatar and fan count, a horizontal row of labels, and a three-tab pager of child
 * fragments. onCreate creates the MineViewModel and registers with EventBus. onViewCreatedInit
 * then wires the pager, click handlers, label list and a LiveData observer, in that order. Loading
 * runs one way: lazyLoad or a returning info page calls loadMineInfo, which signs a parameter map
 * and hands it as JSON to the view model, whose UserBean LiveData fills the header; the cached
 * mUserBean then supplies URLs to the click handlers.
 */
package com.renverix.video.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.adapter.mine.MineLabelAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.UserBean;
import com.renverix.video.ui.mine.fragment.CommonToolsFragment;
import com.renverix.video.ui.mine.fragment.GradeTaskFragment;
import com.renverix.video.ui.mine.fragment.InteractiveZoneFragment;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ContextUtils;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineNewFragment extends BaseFragment<MineViewModel> implements View.OnClickListener {
    private static final String TAG = "MineNewFragment";
    private static final String ARG_SHOW_TEXT = "text";
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_mine_gender)
    ImageView ivMineGender;
    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.rl_mine_info)
    RelativeLayout rlMineInfo;
    @BindView(R.id.tv_mine_nickname)
    TextView tvMineNickname;
    @BindView(R.id.tv_mine_department)
    TextView tvMineDepartment;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.tv_total_fans_num)
    TextView tvTotalFansNum;
    @BindView(R.id.rcy_label)
    RecyclerView rcyLabel;
    @BindView(R.id.mine_tab)
    TabLayout mineTab;
    @BindView(R.id.mine_viewpager)
    ViewPager mineViewpager;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles for the pager tabs, read by position in getPageTitle, so there must be an entry for
     * every fragment added in initView.
     */
    private String[] tab_titles = {"常用工具","互动专区","标签等级"};
    /**
     * Request code used when opening the video account manager; onActivityResult has no case for
     * it, so that result triggers no reload.
     */
    public static final int REQUIRE_ACCOUNT_MGR = 4;
    /**
     * Request code for the profile info web page; a result carrying it reloads the profile.
     */
    public static final int REQUIRE_MINE_INFO_CODE = 2;
    /**
     * Read once, when the fragment object is constructed, and passed to every tracking call in
     * onClick.
     */
    private String authToken = SPUtils.getInstance().getString("user_token");

    /**
     * Latest profile from the view model; it stays null until the first non-null value arrives,
     * and while it is null the click handlers fall back to stored or default URLs.
     */
    UserBean mUserBean = null;
    /**
     * Phone number shown in the header, taken from stored preferences in onCreate rather than from
     * the loaded profile.
     */
    private String mobile = "";

    /**
     * Index of the selected tab, updated by the tab listener and applied to the pager in initView.
     */
    private int currentItem;

    MineLabelAdapter mineLabelAdapter;

    /**
     * Factory that stores the given text in the fragment arguments under the "text" key.
     */
    public static MineNewFragment newInstance(String text) {
        MineNewFragment fragment = new MineNewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_new;
    }

    @Override
    protected void onViewCreatedInit() {
        initView();

        initClickEvent();

        initRecycleView();

        initLoadData();
    }

    private void initView() {
        fragmentList.clear();
        fragmentList.add(CommonToolsFragment.newInstance());
        fragmentList.add(InteractiveZoneFragment.newInstance());
        fragmentList.add(GradeTaskFragment.newInstance());

        MineFragmentPagerAdapter vpAdapter = new MineFragmentPagerAdapter(getChildFragmentManager());

        mineViewpager.setAdapter(vpAdapter);
        // A limit equal to the page count (3) keeps every child fragment alive, so switching tabs
        // never rebuilds a page.
        mineViewpager.setOffscreenPageLimit(fragmentList.size());

        // Creates one tab per adapter page, labelled by getPageTitle.
        mineTab.setupWithViewPager(mineViewpager);

        mineTab.setTabRippleColorResource(R.color.transparent);

        // currentItem starts at 0, so the first page shows unless a tab was chosen earlier on this
        // fragment instance.
        mineViewpager.setCurrentItem(currentItem);

        mineViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the third tab. It shows the grade block and hides the info block
                // with INVISIBLE, so the info block keeps its space; on other pages the grade
                // block is GONE and takes no space.
                if (position == 2) {
                    rlGrade.setVisibility(View.VISIBLE);
                    llInfo.setVisibility(View.INVISIBLE);
                } else {
                    rlGrade.setVisibility(View.GONE);
                    llInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        refreshMineWorks();
    }


    @Override
    protected void hideLoad() {

    }

    public void refreshMineWorks() {
        loadMineInfo();
    }

    /**
     * Builds request parameters from the stored brandId and userId, the app id and the current
     * time in milliseconds, signs them and sends the JSON to the view model.
     */
    private void loadMineInfo() {
        String mBrand = SPUtils.getInstance().getString("brandId");
        String current_api_id = AppConstants.getAppid();
        String current_open_id = SPUtils.getInstance().getString("userId");

        long mTimestamp = System.currentTimeMillis();

        Map<String, Object> map = new HashMap<>();
        map.put("brand", mBrand);
        map.put("appid", current_api_id);
        map.put("openid", current_open_id);
        map.put("timestamp", mTimestamp);

        //签名
        String mSign = SignUtil.signParams(map);
        // The sign is computed over the four entries only and added afterwards, so it is not part
        // of its own input.
        map.put("sign", mSign);
        //需特殊处理Map 此时map已经进行了签名处理
        Gson gson = new Gson();
        String mapToJson = gson.toJson(map);
        // Logs the full signed request at error level.
        Log.e(TAG, mapToJson);
        //调用请求
        viewModel.loadMineData(mapToJson);
    }

    private void initLoadData() {
        // Observes with the view lifecycle as owner, so updates stop once the view is destroyed. A
        // null value is ignored and leaves the views as they were.
        viewModel.getUserBeanLiveData().observe(getViewLifecycleOwner(), new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                if (userBean != null) {
                    mUserBean = userBean;
                    tvMineNickname.setText(userBean.getName());
                    //设置性别
                    if ("1".equals(userBean.getGender())) {//男
                        ivMineGender.setImageResource(R.mipmap.icon_male);
                    } else {//女
                        ivMineGender.setImageResource(R.mipmap.icon_female);
                    }
                    //手机号
                    tvMinePhone.setText(AndroidUtil.setPhoneFormat(mobile));
                    //科室
                    tvMineDepartment.setText(userBean.getDeptName());
                    //头像
                    Glide.with(ContextUtils.getContext())
                            .load(userBean.getAvatarUrl())
                            .placeholder(R.mipmap.icon_mine_default)
                            .error(R.mipmap.icon_mine_default)
                            .centerCrop()
                            .into(ivMineHead);
                    // Scans every entry, and each one named "fans" (ignoring case) sets the count,
                    // so the last match wins. intValue drops any fraction, so 12.9 shows as 12.
                    List<UserBean.Data> dataList = userBean.getData();
                    if (dataList.size() > 0) {
                        for (UserBean.Data data : dataList) {
                            if (data.getName().equalsIgnoreCase("fans")) {
                                tvTotalFansNum.setText(data.getTotal().intValue() + "");
                            }
                        }
                    }
                }
            }
        });
    }

    private void initClickEvent() {
        ivSetting.setOnClickListener(this);
        rlMineInfo.setOnClickListener(this);

        //TabLayout选定事件
        mineTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the chosen tab so initView can apply it to the pager.
                currentItem = mineTab.getSelectedTabPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecycleView() {
        // The label row shows a fixed list of three strings, not data from the profile.
        mineLabelAdapter = new MineLabelAdapter();

        List<String> labels = new ArrayList<>();
        labels.add("四川成都");
        labels.add("UI设计师");
        labels.add("熟练拍摄者");

        mineLabelAdapter.setNewData(labels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so the labels sit in a single scrolling row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcyLabel.setLayoutManager(layoutManager);
        rcyLabel.setAdapter(mineLabelAdapter);
    }


    @Override
    public void onClick(View v) {
        // Each branch first sends a tracking event with the token read at construction, then
        // navigates through ARouter.
        switch (v.getId()) {
            case R.id.iv_setting:
                //我的-设置按钮点击-发送trackingevent打点
                TrackingEvent.tracking(mContext, Trakings.app_my_setting_click.getEventId(), Trakings.app_my_setting_click.getEventName(), authToken, TAG, "");
                // With a loaded profile, the settings screen receives the about, agreement and
                // privacy URLs and tiktokCode; without one it opens with no extras.
                if (null != mUserBean) {
                    ARouter.getInstance().build("/mine/SettingActivity")
                            .withString("aboutUrl", mUserBean.getAboutUrl())
                            .withString("tiktokCode", mUserBean.getTiktokCode())
                            .withString("userAgreementUrl", mUserBean.getUserAgreementUrl())
                            .withString("privacyUrl", mUserBean.getPrivacyUrl())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/mine/SettingActivity")
                            .navigation();
                }
                break;
            case R.id.rl_mine_info:
                //我的-修改信息-发送trackingevent打点
                TrackingEvent.tracking(mContext, Trakings.app_my_update_profile_click.getEventId(), Trakings.app_my_update_profile_click.getEventName(), authToken, TAG, "");
                String temp_url = SPUtils.getInstance().getString("peopleInforUrl");
                // Prefers the profile's URL and falls back to the stored peopleInforUrl. Each
                // "{String}" becomes %s and is filled in order with the token, then the id, so
                // "a?t={String}&u={String}" with token T and id 7 becomes "a?t=T&u=7".
                String peopleUrl = mUserBean != null ? mUserBean.getPeopleInforUrl()
                        : temp_url;
                String token = SPUtils.getInstance().getString("user_token", "");
                String id = SPUtils.getInstance().getString("id", "");
                String infoUrl = String.format(peopleUrl.replace("%", "%%").replace("{String}", "%s"), token, id);
                // Started for a result through the hosting activity with REQUIRE_MINE_INFO_CODE;
                // mContext must be an Activity or the cast fails.
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", "我的信息")
                        .withString("webUrl", infoUrl)
                        .navigation((Activity) mContext, REQUIRE_MINE_INFO_CODE);
                break;
            case R.id.rl_mine_fans_ranking:
                //我的-排名-发送trackingevent打点
                TrackingEvent.tracking(mContext, Trakings.app_my_rank_click.getEventId(), Trakings.app_my_rank_click.getEventName(), authToken, TAG, "");
                String dataCenterUrl = mUserBean != null ? mUserBean.getDataCenterUrl()
                        : AppConstants.getDataCenterUrl();
                // Only a URL that contains "videoId" is rewritten: the text from seven characters
                // before that word onward is cut off, and the remaining placeholder is filled with
                // the user token.
                if (dataCenterUrl.contains("videoId")) {
                    String userToken = SPUtils.getInstance().getString("user_token", "");
                    String snapUrl = dataCenterUrl.replace("%", "%%").replace("{String}", "%s");
                    dataCenterUrl = String.format(snapUrl.substring(0, snapUrl.indexOf("videoId") - 7), userToken);
                }
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", "数据中心")
                        .withString("webUrl", dataCenterUrl)
                        .navigation();
                break;
            case R.id.rl_mgr_video_account:
                TrackingEvent.tracking(mContext, Trakings.app_my_video_click.getEventId(), Trakings.app_my_video_click.getEventName(), authToken, TAG, "");
                // Opened for a result through the hosting activity with REQUIRE_ACCOUNT_MGR; this
                // also needs mContext to be an Activity.
                ARouter.getInstance().build("/mine/ManagerVideoAccountActivity").navigation((Activity) mContext, REQUIRE_ACCOUNT_MGR);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a view model there is nothing to reload with, so the result is ignored.
        if (viewModel == null) {
            return;
        }
        switch (requestCode) {
            case REQUIRE_MINE_INFO_CODE:
                // Both a saved and a cancelled info page reload the profile, so the header
                // refreshes whichever of these two ways the page closes.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    loadMineInfo();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onGetMessage(MessageEvent event) {
        // Removes the stored sticky MessageEvent so it is not delivered again to subscribers that
        // register later.
        MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (stickyEvent != null) {
            // 记得要手动移除粘性事件
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phone is read once here and reused by every later profile update.
        mobile = SPUtils.getInstance().getString("mobile");
        // The view model must exist before onViewCreatedInit and lazyLoad, since both use it.
        viewModel = AppViewModelFactory.getInstance(getActivity().getApplication()).create(MineViewModel.class);
        viewModel.injectLifecycleProvider(this);
        // Registered here in onCreate and unregistered in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves pages straight from fragmentList, so list order sets tab order, and each page's title
     * comes from tab_titles at the same index.
     */
    public class MineFragmentPagerAdapter extends FragmentPagerAdapter {

        public MineFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tab_titles[position];
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_UNCHANGED tells the pager to keep its existing page fragments even when the
            // adapter reports a data change.
            return POSITION_UNCHANGED;
        }
    }
}
