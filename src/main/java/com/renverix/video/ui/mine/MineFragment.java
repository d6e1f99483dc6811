/*
 * Shows the signed-in user's profile page: profile header, like/comment/fan statistics, a list of
 * extra feature entries, bound video channels, and a two-column paged grid of the user's works.
 * View setup runs first: adapters, click listeners and LiveData observers are wired in
 * onViewCreatedInit. lazyLoad then asks MineViewModel for the channels, the profile and the first
 * page of works, and the observers write each result into the views. The page counter, the works
 * total and the refresh flag are shared between the load-more listener and the works observers.
 * EventBus delivers a binding result that updates one feature entry in place.
 */
package com.renverix.video.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;
import com.renverix.video.adapter.mine.MineChannelAdapter;
import com.renverix.video.adapter.mine.MineWorksRecyclerAdapter;
import com.renverix.video.adapter.mine.MineXhsAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.TiktokBindingEvent;
import com.renverix.video.model.UserBean;
import com.renverix.video.model.WorksItemBean;
import com.renverix.video.model.task.ImgTextBean;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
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

public class MineFragment extends BaseFragment<MineViewModel> implements View.OnClickListener {

    @BindView(R.id.text_mine)
    TextView textMine;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.tv_mine_nickname)
    TextView tvMineNickname;
    @BindView(R.id.iv_mine_gender)
    ImageView ivMineGender;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.tv_mine_department)
    TextView tvMineDepartment;
    @BindView(R.id.tv_mine_ranking)
    TextView tvMineRanking;
    @BindView(R.id.tv_favour_num_incr)
    TextView tvFavourNumIncr;
    @BindView(R.id.tv_total_favour_num)
    TextView tvTotalFavOurNum;
    @BindView(R.id.tv_comment_num_incr)
    TextView tvCommentNumIncr;
    @BindView(R.id.tv_total_comment_num)
    TextView tvTotalCommentNum;
    @BindView(R.id.tv_fans_num_incr)
    TextView tvFansNumIncr;
    @BindView(R.id.tv_total_fans_num)
    TextView tvTotalFansNum;
    @BindView(R.id.tv_new_ranking_gap)
    TextView tvNewRankingGap;
    @BindView(R.id.tv_title_mine_works)
    TextView tvTitleMineWorks;
    @BindView(R.id.rl_mine_info)
    RelativeLayout rlMineInfo;
    @BindView(R.id.rl_mine_fans_ranking)
    RelativeLayout rlMineFansRanking;
    @BindView(R.id.rl_mgr_xhs_data)
    RelativeLayout rlXhsData;
    @BindView(R.id.rcy_xhs)
    RecyclerView rcyXhsData;
    @BindView(R.id.rl_mgr_video_account)
    LinearLayout rlMgrVideoAccount;
    @BindView(R.id.rcy_channel)
    RecyclerView rcyChannel;
    @BindView(R.id.rcy_mine_works)
    RecyclerView rcyMineWorks;
    @BindView(R.id.mine_scroll)
    NestedScrollView mineScroll;
    @BindView(R.id.mine_works_refresh)
    SmartRefreshLayout mineWorksRefresh;
    @BindView(R.id.ll_channel_loading)
    LinearLayout llChannelLoading;
    @BindView(R.id.rl_wraper_mine_works)
    RelativeLayout rlWraperMineWorks;
    @BindView(R.id.vs_default)
    ViewStub vsDefault;

    /**
     * Stays null until the ViewStub is inflated, so every use of it is null-checked.
     */
    LinearLayout llMineDefault;

    MineWorksRecyclerAdapter mineWorksRecyclerAdapter;
    MineXhsAdapter mineXhsAdapter;
    MineChannelAdapter mineChannelAdapter;
    private static final String ARG_SHOW_TEXT = "text";
    public static final int REQUIRE_MINE_INFO_CODE = 2;
    public static final int REQUIRE_ACCOUNT_MGR = 4;
    /**
     * A ViewStub can be inflated only once, and a second inflate() throws IllegalStateException.
     * This flag is set in the inflate listener and blocks that second call.
     */
    private boolean isInflated = false;

    private static final String TAG = "MineFragment";
    private String externalId;
    /**
     * Read from SPUtils once, when the fragment object is built. A token saved later is not seen
     * by this fragment; the tracking calls and the feature URLs use this copy.
     */
    private String authToken = SPUtils.getInstance().getString("user_token");
    /**
     * True while a full reload of the works is pending. The works observer uses it to restart
     * paging at page 1 instead of appending.
     */
    private boolean isRefresh;

    /**
     * Puts the given text into the argument Bundle under ARG_SHOW_TEXT before the fragment is
     * attached.
     */
    public static MineFragment newInstance(String text) {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    UserBean mUserBean = null;
    /**
     * Number of the next works page to request. The works observer moves it past each page it
     * receives.
     */
    private int page = 1;
    /**
     * Total works count reported by the count LiveData. Load-more and the no-more-data check
     * compare the adapter size against it.
     */
    private int totalWorks = 0;

    @Override
    protected void hideLoad() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here so the profile observer can format the phone number, and the binding entry
        // can pass it on to its screen.
        mobile = SPUtils.getInstance().getString("mobile");
        //使用 ViewModel,进行V和VM数据绑定
        viewModel = AppViewModelFactory.getInstance(getActivity()
                .getApplication()).create(MineViewModel.class);
        //注入LifecycleProvider
        viewModel.injectLifecycleProvider(this);
    }

    @Override
    protected void onViewCreatedInit() {
        // The listener must be in place before any inflate() call, because it is the only place
        // that keeps the inflated root and sets isInflated.
        vsDefault.setOnInflateListener(
                new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        llMineDefault = (LinearLayout) inflated;
                        isInflated = true;
                    }
                }
        );
        // Order matters: initRecycleView and initXhsRecyclerView create the adapters that the
        // observers in initLoadData and initChannels later write into. initRecycleView also
        // creates the channel adapter.
        initClickEvent();
        initRecycleView();
        initXhsRecyclerView();
        initLoadData();
        initChannels();
        // Registering here, once the adapters exist, means a sticky MessageEvent that was posted
        // earlier is handed to onGetMessage as soon as this call runs.
        EventBus.getDefault().register(this);
    }

    /**
     * Hides the loading row whenever a result arrives. A null result keeps the previous channel
     * list on screen.
     */
    private void initChannels() {
        ((MineViewModel) viewModel).getBindChannelBeansMutableLiveData().observe(this, bindChannelBeans -> {
            llChannelLoading.setVisibility(View.GONE);
            rcyChannel.setVisibility(View.VISIBLE);
            if (bindChannelBeans != null) {
                mineChannelAdapter.setNewData(bindChannelBeans);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The loading row is shown only while the channel list is still empty, so a repeat visit
        // keeps the old channels visible until new ones arrive.
        if (mineChannelAdapter != null && mineChannelAdapter.getData().size() == 0) {
            llChannelLoading.setVisibility(View.VISIBLE);
            rcyChannel.setVisibility(View.GONE);
        }
        viewModel.queryBindChannel();
        refreshMineWorks();
    }

    /**
     * Reloads the profile and scrolls back to the top. It sets isRefresh before requesting page 1,
     * so the works observer replaces the list instead of appending to it.
     */
    public void refreshMineWorks() {
        loadMineInfo();
        mineScroll.scrollTo(0, 0);
        isRefresh = true;
        viewModel.getMineWorksVideo(1, 2, null);
    }

    /**
     * Builds a signed JSON body for the profile request from brand id, app id, user id and the
     * current time in milliseconds, then hands it to the view model. The result comes back through
     * getUserBeanLiveData.
     */
    private void loadMineInfo() {
        String brandID = SPUtils.getInstance().getString("brandId");
        String appID = AppConstants.getAppid();
        String openID = SPUtils.getInstance().getString("userId");
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("brand", brandID);
        map.put("appid", appID);
        map.put("openid", openID);
        map.put("timestamp", timeStamp);
        // The signature is computed over the four fields before "sign" is put into the map, so the
        // signature never covers itself.
        String sign = SignUtil.signParams(map);
        map.put("sign", sign);
        String json = new Gson().toJson(map);
        Log.e(TAG, json);
        viewModel.loadMineData(json);
    }

    /**
     * Fills the whole profile header from each UserBean. It also keeps the bean in mUserBean, so
     * the settings, info and ranking clicks can use its URLs.
     */
    private void initLoadData() {
        ((MineViewModel) viewModel).getUserBeanLiveData().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                if (null != userBean) {
                    mUserBean = userBean;
                    tvMineNickname.setText(userBean.getName());
                    // Only the gender string "1" picks the male icon; any other value, including
                    // null, shows the female icon.
                    if ("1".equals(userBean.getGender())) {
                        ivMineGender.setImageResource(R.mipmap.icon_male);
                    } else {
                        ivMineGender.setImageResource(R.mipmap.icon_female);
                    }

                    tvMinePhone.setText(AndroidUtil.setPhoneFormat(mobile));
                    tvMineDepartment.setText(userBean.getDeptName());
                    Glide.with(ContextUtils.getContext())
                            .load(userBean.getAvatarUrl())
                            .placeholder(R.mipmap.icon_mine_default)
                            .error(R.mipmap.icon_mine_default)
                            .centerCrop()
                            .into(ivMineHead);
                    // An empty or null rank is shown as "0", so the label always has a number.
                    String ranking = TextUtils.isEmpty(userBean.getTeamRank()) ? "0" : userBean.getTeamRank();
                    tvMineRanking.setText("第" + ranking + "名");
                    tvNewRankingGap.setText("再增加" + userBean.getNextTeamRankGap() + "名粉丝可晋升排名");
                    // Each entry is routed by its name, compared without regard to case. Names
                    // other than zan, comment and fans are ignored. The loop needs getData() and
                    // each entry's name to be non-null.
                    for (UserBean.Data data : userBean.getData()) {
                        if (data.getName().equalsIgnoreCase("zan")) {
                            setFansCommentFavData(data, tvFavourNumIncr, tvTotalFavOurNum);
                        }
                        if (data.getName().equalsIgnoreCase("comment")) {
                            setFansCommentFavData(data, tvCommentNumIncr, tvTotalCommentNum);
                        }
                        if (data.getName().equalsIgnoreCase("fans")) {
                            setFansCommentFavData(data, tvFansNumIncr, tvTotalFansNum);
                        }
                    }
                    // A non-empty list replaces the adapter contents completely and shows the
                    // section. A null or empty list hides the section and leaves the old items in
                    // the adapter.
                    if (userBean.getH5NewList() != null && userBean.getH5NewList().size() > 0) {
                        mineXhsAdapter.clear();
                        mineXhsAdapter.addAll(userBean.getH5NewList());
                        mineXhsAdapter.notifyDataSetChanged();
                        rlXhsData.setVisibility(View.VISIBLE);
                    } else {
                        rlXhsData.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The sign of the change picks the arrow and the text shows only its size. For news = -3 the
     * down icon is set and "3" is shown; for 0 or a positive value the up icon is used. The total
     * is shown as its int value.
     */
    public void setFansCommentFavData(UserBean.Data data, TextView tvIncr, TextView tvTotal) {
        if (data.getNews().compareTo(0) < 0) {
            setDrawableLeft(tvIncr, R.mipmap.icon_down);
        } else if (data.getNews().compareTo(0) > 0) {
            setDrawableLeft(tvIncr, R.mipmap.icon_up);
        } else {
            setDrawableLeft(tvIncr, R.mipmap.icon_up);
        }
        tvIncr.setText("" + Math.abs(data.getNews().intValue()));
        tvTotal.setText("" + data.getTotal().intValue());
    }

    /**
     * A negative id clears the start drawable. Otherwise the drawable is given its minimum size as
     * bounds, because setCompoundDrawablesRelative draws with the bounds the drawable already has.
     */
    public void setDrawableLeft(TextView textView, int icon) {
        if (icon < 0) {
            textView.setCompoundDrawablesRelative(null, null, null, null);
            return;
        }

        Drawable drawable = ContextCompat.getDrawable(mContext, icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    private void initClickEvent() {
        ivSetting.setOnClickListener(this);
        rlMineInfo.setOnClickListener(this);
        rlMineFansRanking.setOnClickListener(this);
        rlMgrVideoAccount.setOnClickListener(this);
        rlWraperMineWorks.setOnClickListener(this);
    }

    /**
     * Sets up the works grid and its paging, registers the works observers through loadMinieWorks,
     * then sets up the horizontal channel list.
     */
    private void initRecycleView() {
        mineWorksRecyclerAdapter = new MineWorksRecyclerAdapter();
        rcyMineWorks.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rcyMineWorks.setAdapter(mineWorksRecyclerAdapter);
        mineWorksRefresh.setOnLoadMoreListener(refreshLayout -> {
            // A next page is requested only while the total is larger than the number of items
            // shown. isRefresh is cleared so the observer appends this page.
            if (totalWorks > mineWorksRecyclerAdapter.getItemCount()) {
                isRefresh = false;
                viewModel.getMineWorksVideo(page, 2, null);
            }
        });
        mineWorksRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click is handled only when AntiClickUtils.isFastClick() returns true; otherwise
            // it is dropped.
            if (AntiClickUtils.isFastClick()) {
                WorksItemBean worksItemBean = (WorksItemBean) adapter.getItem(position);
                if (null != worksItemBean) {
                    // Task type 3 opens the image-text page with the full URL list as images.
                    // Every other type opens the video page with the first URL, so that list must
                    // not be empty there.
                    if (worksItemBean.getTaskInfo().getType() == 3) {
                        //跳转到图文活动页面
                        ImgTextBean imgTextBean = new ImgTextBean();
                        imgTextBean.setImgList((ArrayList) worksItemBean.getMemberTaskInfo().getFullVideoUrl());
                        imgTextBean.setSubTitle(worksItemBean.getMemberTaskInfo().getSubTitle());
                        imgTextBean.setTitle(worksItemBean.getMemberTaskInfo().getTitle());
                        ARouter.getInstance().build("/mine/MineImageTextActivity")
                                .withParcelable("imgTextBean", imgTextBean)
                                .withParcelable("channelTotalData", worksItemBean.getMemberTaskInfo().getChannelTotalData())
                                .withInt("taskId", worksItemBean.getTaskInfo().getId())
                                .withInt("memberTaskId", worksItemBean.getMemberTaskInfo().getId())
                                .withString("taskName", worksItemBean.getTaskInfo().getName())
                                .navigation(mContext);
                    } else {
                        ARouter.getInstance().build("/mine/MineVideoActivity")
                                .withParcelable("channelTotalData", worksItemBean.getMemberTaskInfo().getChannelTotalData())
                                .withString("fullUserUrl", worksItemBean.getMemberTaskInfo().getFullVideoUrl().get(0))
                                .withInt("type", worksItemBean.getTaskInfo().getType())
                                .withInt("taskId", worksItemBean.getTaskInfo().getId())
                                .withString("title", worksItemBean.getMemberTaskInfo().getTitle())
                                .withInt("memberTaskId", worksItemBean.getMemberTaskInfo().getId())
                                .withString("taskName", worksItemBean.getTaskInfo().getName())
                                .navigation(mContext);
                    }
                    // Tracking id in the form taskId_taskName_memberTaskId; for example task 12
                    // named "a" with member task 34 gives "12_a_34".
                    externalId = worksItemBean.getTaskInfo().getId() + "_" + worksItemBean.getTaskInfo().getName() + "_" + worksItemBean.getMemberTaskInfo().getId();
                    TrackingEvent.tracking(mContext, Trakings.app_my_video_item_click.getEventId(), Trakings.app_my_video_item_click.
                            getEventName(), authToken, TAG, externalId);

                } else {
                    Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The observers are registered before the first request in lazyLoad, so the first page and
        // the total are not missed.
        loadMinieWorks();

        mineChannelAdapter = new MineChannelAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcyChannel.setLayoutManager(linearLayoutManager);
        rcyChannel.setAdapter(mineChannelAdapter);
        // Tapping any channel opens the same account-management screen as the account card, with
        // request code REQUIRE_ACCOUNT_MGR.
        mineChannelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrackingEvent.tracking(mContext, Trakings.app_my_video_click.getEventId(), Trakings.app_my_video_click.
                        getEventName(), authToken, TAG, "");
                ARouter.getInstance().build("/mine/ManagerVideoAccountActivity").navigation((Activity) mContext, REQUIRE_ACCOUNT_MGR);
            }
        });
    }

    /**
     * Handles each works page. Example: the total is 5 and the first page brings 3 items, so they
     * replace the list, load-more stays on and page becomes 2. The next page brings 2 items, which
     * are appended; the size reaches 5, no-more-data is set and page becomes 3.
     */
    private void loadMinieWorks() {
        ((MineViewModel) viewModel).worksPageListLiveData.removeObservers(this);
        ((MineViewModel) viewModel).worksPageListLiveData.observe(this, new Observer<List<WorksItemBean>>() {
            @Override
            public void onChanged(List<WorksItemBean> worksItemBeans) {
                if (worksItemBeans != null) {
                    // A pending refresh forces page 1 here, whatever page the counter had reached.
                    if (isRefresh) {
                        isRefresh = false;
                        page = 1;
                    }
                    if (page == 1) {
                        mineWorksRefresh.finishRefresh(true);
                        mineWorksRecyclerAdapter.setNewData(worksItemBeans);
                        if (worksItemBeans.size() > 0) {
                            mineWorksRefresh.setEnableLoadMore(true);
                            mineWorksRefresh.finishLoadMore();
                            mineWorksRefresh.setNoMoreData(false);
                        } else {
                            // An empty first page turns load-more off completely.
                            mineWorksRefresh.setEnableLoadMore(false);
                        }
                    } else {
                        mineWorksRecyclerAdapter.addData(worksItemBeans);
                        if (mineWorksRecyclerAdapter.getData().size() < totalWorks) {
                            mineWorksRefresh.finishLoadMore();
                        }
                    }
                    // Uses whatever total the count observer last stored, so the result depends on
                    // the order in which the two LiveData values arrive.
                    if (mineWorksRecyclerAdapter.getData().size() >= totalWorks) {
                        mineWorksRefresh.finishLoadMoreWithNoMoreData();
                    }

                    page++;
                } else {
                    // A null list means the request failed. Both the refresh and the load-more
                    // indicators are ended as unsuccessful, and page is left as it was.
                    mineWorksRefresh.finishRefresh(false);
                    mineWorksRefresh.finishLoadMore(false);
                }
            }
        });
        ((MineViewModel) viewModel).getMineWorksBeanMutableLiveData().removeObservers(this);
        ((MineViewModel) viewModel).getMineWorksBeanMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer totalWork) {
                totalWorks = totalWork;
                tvTitleMineWorks.setText("我的作品（" + totalWork + "）");
                if (totalWork == 0) {
                    rcyMineWorks.setVisibility(View.GONE);
                    if (!isInflated) {
                        vsDefault.inflate();
                    }
                    // On the very first inflate, llMineDefault has already been set synchronously
                    // by the inflate listener, so the check passes right away.
                    if (null != llMineDefault) {
                        llMineDefault.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (null != llMineDefault) {
                        llMineDefault.setVisibility(View.GONE);
                    }
                    rcyMineWorks.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sets up the vertical feature list. A tap is dispatched on the item's title text: fixed
     * titles open fixed routes, and any other title opens its URL in the web page.
     */
    private void initXhsRecyclerView() {
        mineXhsAdapter = new MineXhsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyXhsData.setLayoutManager(linearLayoutManager);
        rcyXhsData.setAdapter(mineXhsAdapter);
        mineXhsAdapter.setViewOnClickListener((data, position) -> {
            switch (data.getTitle()) {
                case "微信卡片":
                    ARouter.getInstance().build("/mine/DouToWeChatActivity").navigation();
                    break;
                case "我的收入":
                    ARouter.getInstance().build("/income/MyIncomeActivity").navigation((Activity) mContext, REQUIRE_ACCOUNT_MGR);
                    break;
                case "抖音小程序活动记录":
                    ARouter.getInstance().build("/activity/ActiveRecordActivity").navigation();
                    break;
                case "直播":
                    ARouter.getInstance().build("/live/LiveBroadcastListActivity").navigation();
                    break;
                case "验证抖音号":
                    ARouter.getInstance().build("/login/TiktokBindingActivity")
                            .withString("mobile",mobile)
                            .withInt("tiktokType", 2).navigation();
                    break;
                // Titles that match no case open their URL, only when the URL is non-empty. The
                // request code is REQUIRE_MINE_INFO_CODE, so the profile is reloaded when that
                // screen returns.
                default:
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        String xhsUrl = data.getUrl();
                        // Each "{String}" becomes a format slot for the token. For example,
                        // "a?t={String}" becomes "a?t=%s" and then "a?t=" followed by the token.
                        String webUrl = String.format(xhsUrl.replace("%", "%%").replace("{String}", "%s"), authToken);
                        ARouter.getInstance().build("/mine/WebActivity")
                                .withString("webTitle", data.getTitle())
                                .withString("webUrl", webUrl).navigation((Activity) mContext, REQUIRE_MINE_INFO_CODE);
                    }
                    break;
            }

        });
    }

    /**
     * Handles the header cards registered in initClickEvent. Each case sends its tracking event
     * before it navigates.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_mgr_video_account:
                TrackingEvent.tracking(mContext, Trakings.app_my_video_click.getEventId(), Trakings.app_my_video_click.
                        getEventName(), authToken, TAG, "");
                ARouter.getInstance().build("/mine/ManagerVideoAccountActivity").navigation((Activity) mContext, REQUIRE_ACCOUNT_MGR);
                break;
            case R.id.iv_setting:
                TrackingEvent.tracking(mContext, Trakings.app_my_setting_click.getEventId(), Trakings.app_my_setting_click.
                        getEventName(), authToken, TAG, "");
                // Without a loaded profile, the settings screen is opened with no URLs passed to
                // it.
                if (mUserBean != null) {
                    ARouter.getInstance().build("/mine/SettingActivity")
                            .withString("aboutUrl", mUserBean.getAboutUrl())
                            .withString("tiktokCode", mUserBean.getTiktokCode())
                            .withString("userAgreementUrl", mUserBean.getUserAgreementUrl())
                            .withString("privacyUrl", mUserBean.getPrivacyUrl())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/mine/SettingActivity").navigation();
                }

                break;
            case R.id.rl_mine_info:
                TrackingEvent.tracking(mContext, Trakings.app_my_update_profile_click.getEventId(), Trakings.app_my_update_profile_click.
                        getEventName(), authToken, TAG, "");
                // The stored URL is used only until a profile has loaded. After that, the URL from
                // the profile takes its place.
                String snapUrl = SPUtils.getInstance().getString("peopleInforUrl");
                if (mUserBean != null) {
                    snapUrl = mUserBean.getPeopleInforUrl();
                }
                String token = SPUtils.getInstance().getString("user_token", "");
                String id = SPUtils.getInstance().getString("id", "");

                // The token and the id fill the first two slots in order. If the template has only
                // one slot, the id is ignored by String.format.
                String webUrl = String.format(snapUrl.replace("%", "%%").replace("{String}", "%s"), token, id);
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", "我的信息")
                        .withString("webUrl", webUrl).navigation((Activity) mContext, REQUIRE_MINE_INFO_CODE);
                break;
            case R.id.rl_mine_fans_ranking:
                TrackingEvent.tracking(mContext, Trakings.app_my_rank_click.getEventId(), Trakings.app_my_rank_click.
                        getEventName(), authToken, TAG, "");
                // Falls back to the app-wide data-center URL until a profile has loaded.
                String rankingUrl = mUserBean != null ? mUserBean.getDataCenterUrl() : AppConstants.getDataCenterUrl();
                // For URLs containing "videoId", everything from seven characters before "videoId"
                // is cut off. The remaining prefix has its "{String}" slot filled with the stored
                // token. URLs without "videoId" are opened unchanged.
                if (rankingUrl.contains("videoId")) {
                    String tokenStr = SPUtils.getInstance().getString("user_token", "");
                    String snapUrl1 = rankingUrl.replace("%", "%%").replace("{String}","%s");
                    int subIndex = snapUrl1.indexOf("videoId") - 7;
                    rankingUrl = String.format(snapUrl1.substring(0, subIndex), tokenStr);
                }
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", "数据中心")
                        .withString("webUrl", rankingUrl).navigation();
                break;
        }
    }

    /**
     * A return from either request code reloads data whether the result was OK or cancelled. The
     * info and web pages reload the profile, and account management reloads the channels.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            if (requestCode == REQUIRE_MINE_INFO_CODE && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
                loadMineInfo();
            } else if (requestCode == REQUIRE_ACCOUNT_MGR && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
                viewModel.queryBindChannel();
            }
        }
    }

    /**
     * Field initializers run before onCreate, so this empty value is replaced there by the stored
     * mobile number.
     */
    private String mobile = "";

    /**
     * Handles a binding result posted as a sticky MessageEvent. It writes the returned code into
     * the feature entry whose title matches R.string.verify_tiktok, then redraws the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onGetMessage(MessageEvent messageEvent) {
        if (messageEvent.getMessageCode() instanceof TiktokBindingEvent && getActivity() != null) {
            // POSTING runs the handler on the poster's thread. The adapter is updated inside
            // runOnUiThread so the change always happens on the main thread.
            getActivity().runOnUiThread(() -> {
                String content = ((TiktokBindingEvent) messageEvent.getMessageCode()).getTiktokCode();
                List<UserBean.XhsData> dataList = mineXhsAdapter.getData();
                if (dataList != null && dataList.size() > 0) {
                    for (UserBean.XhsData xhsData : dataList) {
                        if (getActivity().getString(R.string.verify_tiktok).equals(xhsData.getTitle())) {
                            xhsData.setContent(content);
                            // Only the first matching entry is updated.
                            break;
                        }
                    }
                }
                mineXhsAdapter.notifyDataSetChanged();
            });
        }
        // Removes the sticky MessageEvent even when it carried another kind of code, so it is not
        // delivered again the next time a subscriber registers.
        MessageEvent tiktokBindingEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (tiktokBindingEvent != null) {
            EventBus.getDefault().removeStickyEvent(tiktokBindingEvent);
        }
    }

    /**
     * Unregistered together with the view, so the handler stops touching mineXhsAdapter once the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
