/*
 * Hosts two pages of FinishedWorksFragment under a tab bar, plus a draggable report button that
 * drives a multi-step report flow. initData builds the pages and adapter and wires the button and
 * the observers; refreshData, reportData and onTouch rely on the fields it sets. A click asks the
 * view model through autoDictionary, and a non-empty answer is loaded in the web view. The web
 * view's success callback may download and upload an avatar before calling dyVideoPlayConfirm, and
 * the last LiveData closes the loading dialog with a toast. Dragging the button moves it within
 * fixed bounds and stores its margins in SPUtils.
 */
package com.renverix.video.ui.works.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.mine.TiktokResultBean;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.mine.MineActivity;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.view.ProxyDrawable;
import com.renverix.video.ui.view.TiktokWebView;
import com.renverix.video.ui.works.viewmodel.FinishedWorksViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WorksFragment extends BaseFragment<FinishedWorksViewModel> implements View.OnTouchListener {

    /**
     * Tab titles; getPageTitle indexes this array by pager position, so their order must match
     * fragmentList.
     */
    private static final String[] works_titles = new String[]{"已完成", "发布中"};

    /**
     * Filled in initData with two pages; until then it is null, so refreshData does nothing before
     * the view is set up.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.works_title)
    TabLayout tabLayoutWorks;
    @BindView(R.id.viewpager_works)
    ViewPager viewPagerWorks;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_data_report)
    ImageView ivDataReport;
    @BindView(R.id.work_web_view)
    TiktokWebView webView;
    /**
     * Layout params of the report button, updated on drag release so the new position survives
     * later layout passes.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Raw screen coordinates of the last accepted touch point, reset after each applied move so dx
     * and dy are per-step deltas.
     */
    private int sy;
    private int sx;
    /**
     * Largest allowed bottom edge of the button: screen height less 70dp, set in initData.
     */
    private int screenHeight;
    /**
     * Pixel bounds despite the names: topMargin is the smallest allowed bottom edge (140dp),
     * leftMargin the smallest left edge (10dp) and rightMargin the largest right edge (screen
     * width less 10dp).
     */
    private int topMargin;
    private int leftMargin;
    private int rightMargin;
    /**
     * Set once a move step passes the 10px threshold; tells ACTION_UP to save the margins and
     * consume the event so it does not become a click.
     */
    private boolean isMove;
    /**
     * Last applied bottom and right edges of the button, read on release to compute the margins.
     */
    private int ivBottom;
    private int ivRight;
    /**
     * True from a non-empty autoDictionary answer until the next web success or error callback,
     * so only a load started here triggers one report.
     */
    private boolean isReport;
    private TiktokResultBean tiktokResult;
    /**
     * Host activity cast in onCreate; the cast throws if another activity type hosts this
     * fragment.
     */
    private MineActivity activity;
    private static final String ARG_SHOW_TEXT = "works";

    /**
     * Keeps text in the arguments bundle under ARG_SHOW_TEXT, which the system preserves when it
     * recreates the fragment.
     */
    public static WorksFragment newInstance(String text) {
        WorksFragment f = new WorksFragment();
        Bundle b = new Bundle();
        b.putString(ARG_SHOW_TEXT, text);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here in onCreate, ahead of any view setup, and injected with this fragment as
        // its lifecycle provider.
        viewModel = AppViewModelFactory.getInstance(getActivity().getApplication()).create(FinishedWorksViewModel.class);
        viewModel.injectLifecycleProvider(this);
        activity = (MineActivity) getActivity();
    }

    private void initData() {
        params = (RelativeLayout.LayoutParams) ivDataReport.getLayoutParams();
        // Bounds are in pixels, converted from dp by AndroidUtil. For example, if 70dp converts to
        // 210px on a 2000px-tall screen, screenHeight is 1790.
        screenHeight = AndroidUtil.getScreenHeight(mContext) - AndroidUtil.dip2px(mContext, 70);
        topMargin = AndroidUtil.dip2px(mContext, 140);
        leftMargin = AndroidUtil.dip2px(mContext, 10);
        rightMargin = AndroidUtil.getScreenWidth(mContext) - AndroidUtil.dip2px(mContext, 10);

        fragmentList = new ArrayList<>();
        // Page 0 is the finished list and page 1 the publishing list, matching the title order;
        // each page gets its own integer argument.
        fragmentList.add(FinishedWorksFragment.newInstance("finishedworks", 2));
        fragmentList.add(FinishedWorksFragment.newInstance("publishingworks", 1));
        WorksFragmentPagerAdapter worksFragmentPagerAdapter = new WorksFragmentPagerAdapter(getChildFragmentManager());
        viewPagerWorks.setCurrentItem(0);
        viewPagerWorks.setAdapter(worksFragmentPagerAdapter);
        // setupWithViewPager creates one tab per adapter page and takes each tab's text from
        // getPageTitle.
        tabLayoutWorks.setupWithViewPager(viewPagerWorks);
        tabLayoutWorks.setTabRippleColorResource(R.color.transparent);
        // Gives each child view at a title index a ProxyDrawable background; an index with no
        // child view is skipped.
        for (int i = 0; i < works_titles.length; i++) {
            View tabView = tabLayoutWorks.getChildAt(i);
            if (tabView != null) {
                tabView.setBackground(new ProxyDrawable(tabView));
            }
        }
        viewPagerWorks.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Same steps as reportData: show the loading dialog, then request a URL via
        // autoDictionary; the answer arrives on tiktokAutoLiveData.
        ivDataReport.setOnClickListener(v -> {
            LoadingDialog.getInstance(mContext).showDialog("查询中，请稍后");
            viewModel.autoDictionary();
        });

        if (!viewModel.tiktokAutoLiveData.hasObservers()) {
            viewModel.tiktokAutoLiveData.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // A non-empty URL stops playback in the host activity, arms isReport and loads the
                    // URL in the web view; an empty one ends the flow by closing the dialog.
                    if (!TextUtils.isEmpty(s)) {
                        if (activity != null) {
                            activity.stopPlayConfirm();
                        }
                        isReport = true;
                        webView.loadUrl(s, 3);
                    } else {
                        LoadingDialog.getInstance(mContext).dismissDialog();
                    }
                }
            });
        }
        // The touch listener runs before the click listener, and onTouch returns true only after a
        // drag, so a drag does not also start a report.
        ivDataReport.setOnTouchListener(this);
        // Registers the web listener and the two remaining observers after the views are bound.
        videoPlayConfirm();
    }

    /**
     * Starts the same report request as tapping the button; the flow completes only through the
     * observers registered in initData.
     */
    public void reportData() {
        LoadingDialog.getInstance(mContext).showDialog("查询中，请稍后");
        viewModel.autoDictionary();
    }

    /**
     * Chains the report steps: web success, an optional avatar download and upload, then
     * dyVideoPlayConfirm. The observers are added only once, on the first call.
     */
    public void videoPlayConfirm() {
        webView.setOnTiktokWebListener(new TiktokWebView.TiktokWebListener() {
            @Override
            public void success(TiktokResultBean tiktokResultBean) {
                // isReport is cleared first, so a repeated success callback for the same load is
                // ignored.
                if (isReport) {
                    isReport = false;
                    tiktokResult = tiktokResultBean;
                    // Marks the result with behaviour type 3 before any upload; later steps reuse
                    // and update this same tiktokResult object.
                    tiktokResult.setBehaviorType(3);
                    LoadingDialog.getInstance(mContext).showDialog("数据上报中~");
                    if (!TextUtils.isEmpty(tiktokResultBean.getAvatar())) {
                        // The avatar is downloaded with a .jpg suffix into a zex folder under
                        // AppConstants.sdcardDir, which is created if missing.
                        String sdcardDir = AppConstants.sdcardDir + File.separator + "zex";
                        File file = new File(sdcardDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        //启动下载线程
                        new DownAsyncTask(sdcardDir, ".jpg", new DownAsyncTask.OnAnsyTaskDownCallback() {
                            @Override
                            public void onCallback(List<String> picList) {
                                // Only the first downloaded file is uploaded, as a multipart form
                                // part named file. If nothing was downloaded, the report goes
                                // ahead without a new avatar.
                                if (picList != null && picList.size() > 0) {
                                    File files = new File(picList.get(0));
                                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                                    builder.addFormDataPart("file", "avatar.jpg",
                                            RequestBody.create(MediaType.parse("image/*"), files));
                                    ExMultipartBody ex = new ExMultipartBody(builder.build());
                                    viewModel.uploadAvatar(ex);
                                } else {
                                    viewModel.dyVideoPlayConfirm(tiktokResult);
                                }
                            }

                            @Override
                            public void onCallbackProgress(int progress) {

                            }
                        }, 999).execute(tiktokResultBean.getAvatar());
                    } else {
                        // With no avatar URL, the report is sent straight away.
                        viewModel.dyVideoPlayConfirm(tiktokResult);
                    }
                }
            }

            @Override
            public void error(String errorDy) {
                if (isReport) {
                    isReport = false;
                    LoadingDialog.getInstance(mContext).dismissDialog();
                }
            }
        });

        if (!viewModel.uploadAvatarLiveData.hasObservers()) {
            viewModel.uploadAvatarLiveData.observe(this, image -> {
                // An empty upload answer leaves the original avatar URL in place; the report is sent
                // either way.
                if (!TextUtils.isEmpty(image)) {
                    tiktokResult.setAvatar(image);
                }
                viewModel.dyVideoPlayConfirm(tiktokResult);
            });
        }

        if (!viewModel.dyVideoPlayConfirmLiveData.hasObservers()) {
            viewModel.dyVideoPlayConfirmLiveData.observe(this, response -> {
                // Last step of the flow: closes the dialog opened by the click or upload step and
                // shows the response text.
                LoadingDialog.getInstance(mContext).dismissDialog();
                ToastUtils.showLong(response);
            });
        }
    }

    /**
     * 作品提示数量
     *
     * @param number tip count; hidden when not positive
     */
    public void initTip(int number) {
        // tvTip is null before the views are bound, so calls made that early are ignored. For
        // example, 3 shows "3", while 0 or a negative count hides and empties the tip.
        if (tvTip != null) {
            if (number > 0) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("" + number);
            } else {
                tvTip.setVisibility(View.GONE);
                tvTip.setText("");
            }
        }
    }

    // Drags the report button within the allowed bounds and saves its final margins
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Only the report button is handled; any other view falls through and returns false.
        switch (v.getId()) {
            case R.id.iv_data_report:
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the start point; returning false lets the view go on to handle a
                        // click.
                        sy = (int) event.getRawY();
                        sx = (int) event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int mx = (int) event.getRawX();
                        int my = (int) event.getRawY();
                        int dx = mx - sx;
                        int dy = my - sy;
                        // Steps of 10px or less on both axes are ignored and do not update sx or
                        // sy, so small movements add up until one axis passes the threshold.
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            isMove = true;
                        } else {
                            break;
                        }
                        int left = ivDataReport.getLeft();
                        int right = ivDataReport.getRight();
                        int top = ivDataReport.getTop();
                        int bottom = ivDataReport.getBottom();

                        // Each axis is frozen separately when the move would leave the bounds. For
                        // example, with leftMargin 30px, left 40 and dx -15, left would become 25,
                        // so dx becomes 0 while a valid dy still applies.
                        if (bottom + dy > screenHeight || bottom + dy < topMargin) {
                            dy = 0;
                        }
                        if (left + dx < leftMargin || right + dx > rightMargin) {
                            dx = 0;
                        }
                        // layout moves the view without touching its layout params, so a later
                        // layout pass would undo the move until ACTION_UP stores the margins.
                        ivDataReport.layout(left + dx, top + dy, right + dx,
                                bottom + dy);
                        ivRight = right + dx;
                        ivBottom = bottom + dy;

                        sx = (int) event.getRawX();
                        sy = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isMove) {
                            isMove = false;
                            // Turns the final edges into margins measured from the bottom and
                            // right bounds, plus 10dp. For example, screenHeight 1790, ivBottom
                            // 1500 and 10dp as 30px give a bottomMargin of 320.
                            params.bottomMargin = screenHeight - ivBottom + AndroidUtil.dip2px(mContext, 10);
                            params.rightMargin = rightMargin - ivRight + AndroidUtil.dip2px(mContext, 10);
                            ivDataReport.setLayoutParams(params);
                            // Saved in SPUtils under the keys bottomMargin and rightMargin.
                            SPUtils.getInstance().put("bottomMargin", params.bottomMargin);
                            SPUtils.getInstance().put("rightMargin", params.rightMargin);
                            // Consuming the release keeps the drag from also counting as a click.
                            return true;
                        }
                        break;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void hideLoad() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_works;
    }

    @Override
    protected void onViewCreatedInit() {
        initData();
    }

    @Override
    protected void lazyLoad() {
        // Each lazy load refreshes both child pages.
        refreshData();
    }

    /**
     * Refreshes both pages only when initData has built fragmentList with at least two entries;
     * otherwise it does nothing.
     */
    public void refreshData() {
        if (fragmentList != null && fragmentList.size() > 1) {
            FinishedWorksFragment workFragment0 = (FinishedWorksFragment) fragmentList.get(0);
            if (workFragment0 != null) {
                workFragment0.refreshData();
            }
            FinishedWorksFragment workFragment1 = (FinishedWorksFragment) fragmentList.get(1);
            if (workFragment1 != null) {
                workFragment1.refreshData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.checkLogin();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results only to the finished page and needs fragmentList to exist
        // already.
        FinishedWorksFragment workFragment0 = (FinishedWorksFragment) fragmentList.get(0);
        if (workFragment0 != null) {
            workFragment0.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 refreshes both pages; other results get only the base handling.
        if (viewModel != null && requestCode == 4) {
            refreshData();
        }
    }

    /**
     * getItem returns the existing instances from fragmentList rather than creating new pages.
     */
    public class WorksFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private FragmentManager fragmentManager;
        private List<String> tags = new ArrayList<>();

        public WorksFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return works_titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged removes and
            // re-adds all pages.
            return POSITION_NONE;
        }
    }
}
