/*
 * Lets the user pick one POI of a brand from a paged, searchable list, then continues the
 * enrollment. Results of queryPoiList arrive through getPoiBeansLiveData, whose observer appends
 * each page to the adapter and switches between the list and an empty-state view inflated from a
 * ViewStub. Load-more asks for the next page, and every change to the search text restarts at page
 * one with that keyword. Picking a row stores its id in mPoiId and enables confirm. Confirm then
 * goes to the characters page, goes to CompanyBrandEnterActivity, or registers at once, depending
 * on charactersFlag and memberName.
 */
package com.renverix.video.ui.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;
import com.renverix.video.adapter.mine.CompanyBrandPoiAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.ui.login.viewmodel.UserAuthViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.MyLogUtil;

import java.util.HashMap;

@Route(path = "/login/CompanyBrandPoiActivity")
public class CompanyBrandPoiActivity extends BaseActivity<UserAuthViewModel> implements View.OnClickListener {

    @BindView(R.id.rcy_poi_listsp)
    RecyclerView mRcyPoiView;
    @BindView(R.id.layout_poi_refresh)
    SmartRefreshLayout mPoiRefreshLayout;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    private CompanyBrandPoiAdapter mAdapter;
    @BindView(R.id.bt_confirm_poi)
    Button btnConfirmPoi;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_search_poi)
    EditText etSearchPoi;
    //搜索清除按钮
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.vs_poi_default)
    ViewStub vsPoiDefault;
    /**
     * 1-based page for the next queryPoiList call; size is the fixed page length sent with it.
     */
    private int page = 1;
    private int size = 10;
    /**
     * totalElements from the latest response, used to work out how many pages exist.
     */
    private int totalNumbers;
    /**
     * Set by the ViewStub's inflate listener; it keeps the stub from being inflated twice, which
     * ViewStub does not allow.
     */
    private boolean isInflated = false;
    //默认缺省页面布局
    LinearLayout llTaskDefault;
    /**
     * Id of the selected row, set only in the adapter click callback; it is sent as poiId on
     * confirm.
     */
    private String mPoiId;
    @Autowired(name = "tiktokCode")
    String tiktokCode;
    @Autowired(name = "brandId")
    int brandId;
    @Autowired(name = "mobile")
    String mobile;
    @Autowired(name = "codeKey")
    String codeKey;
    @Autowired(name = "brandFlag")
    boolean brandFlag;
    @Autowired(name = "charactersFlag")
    boolean charactersFlag;
    @Autowired(name = "brandName")
    String brandName;
    @Autowired(name = "logo")
    String logo;
    /**
     * When this is non-empty and no characters step is needed, confirm registers directly with
     * this name instead of opening the entry form.
     */
    @Autowired(name = "memberName")
    String memberName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_company_brand_poi);
        // Injection must come before initData, which queries with brandId.
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(UserAuthViewModel.class);
        viewModel.injectLifecycleProvider(this);
        mContext = this;
        initData();
        initView();
    }

    private void initData() {
        // The first page is requested before the views are set up; its result is handled by the
        // LiveData observer below.
        viewModel.queryPoiList(page, size, null, brandId);
        ((UserAuthViewModel) viewModel).getPoiBeansLiveData().observe(this, poiBeanPageBean -> {
            // The stub is inflated on the first result whatever that result holds, so
            // llTaskDefault exists for either branch below.
            if (!isInflated) {
                vsPoiDefault.inflate();
            }
            totalNumbers = poiBeanPageBean.getTotalElements();
            if (null != poiBeanPageBean.getContent() && !poiBeanPageBean.getContent().isEmpty()) {
                mAdapter.addAll(poiBeanPageBean.getContent());
                mAdapter.notifyDataSetChanged();
                mPoiRefreshLayout.setVisibility(View.VISIBLE);
                if (llTaskDefault != null) {
                    llTaskDefault.setVisibility(View.GONE);
                }
            } else {
                if (llTaskDefault != null) {
                    llTaskDefault.setVisibility(View.VISIBLE);
                }
                mPoiRefreshLayout.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        tvHeadTitle.setText(getString(R.string.select_poi_name));
        // Confirm stays disabled until a row is picked.
        btnConfirmPoi.setEnabled(false);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_poi_search);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, 45, 45);
        etSearchPoi.setCompoundDrawables(drawable, null, null, null);
        // page is incremented first and then compared with the page count. For example,
        // totalNumbers 23 and size 10 give ceil(2.3) = 3 pages, so pages 2 and 3 are fetched and
        // any further pull requests nothing. The footer is closed at once because results arrive
        // later through the observer.
        mPoiRefreshLayout.setOnLoadMoreListener((layout) -> {
            layout.closeHeaderOrFooter();
            page++;
            int totalPages = (int) Math.ceil(totalNumbers * 1.0f / size);
            if (page <= totalPages) {
                ((UserAuthViewModel) viewModel).queryPoiList(page, size,
                        etSearchPoi.getText().toString(), brandId);
            }
            layout.finishLoadMore();
        });
        etSearchPoi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while there is text; INVISIBLE keeps its space in
                // the layout.
                if (!editable.toString().isEmpty()) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    ivClearSearch.setVisibility(View.INVISIBLE);
                }
                // Any text change, including clearing the field, drops the current list and
                // selection, disables confirm and restarts from page one with the new text as the
                // keyword. An empty string is sent as it is, not as null.
                mAdapter.clear();
                mAdapter.setSelectPos(-1);
                btnConfirmPoi.setEnabled(false);
                btnConfirmPoi.setBackground(getDrawable(R.drawable.button_round_bg_grey));
                page = 1;
                viewModel.queryPoiList(page, size, editable.toString(), brandId);

            }
        });
        llBack.setOnClickListener(this);
        btnConfirmPoi.setOnClickListener(this);
        ivClearSearch.setOnClickListener(this);
        vsPoiDefault.setOnInflateListener((viewStub, view) -> {
            llTaskDefault = (LinearLayout) view;
            isInflated = true;
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new CompanyBrandPoiAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcyPoiView.setLayoutManager(linearLayoutManager);
        mRcyPoiView.setAdapter(mAdapter);

        // Confirm is enabled only when the clicked position equals the adapter's current
        // selection, so mPoiId and the button follow the adapter's own selection state.
        mAdapter.setViewOnClickListener((content, position) -> {
            if (mAdapter.getSelectPos() == position) {
                MyLogUtil.d("position:" + position + "name:" + content.getName());
                btnConfirmPoi.setEnabled(true);
                btnConfirmPoi.setBackground(getDrawable(R.drawable.button_round_bg));
                mPoiId = content.getId();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Returns early whenever AntiClickUtils.isFastClick reports false, which drops the tap
        // entirely.
        if (!AntiClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            //确定按钮
            case R.id.bt_confirm_poi:
                //需要选择人设时,先跳转到人设页面
                if (charactersFlag) {
                    // Forwards every enrollment extra plus mPoiId and memberName to the characters
                    // route.
                    ARouter.getInstance().build("/login/CompanyBrandCharactersActivity")
                            .withInt("brandId", brandId)
                            .withString("brandName", brandName)
                            .withString("logo", logo)
                            .withBoolean("brandFlag", brandFlag)
                            .withString("mobile", mobile)
                            .withString("tiktokCode", tiktokCode)
                            .withString("codeKey", codeKey)
                            .withString("poiId", mPoiId)
                            .withString("memberName", memberName)
                            .navigation(CompanyBrandPoiActivity.this);
                }
                //不需要选择人设时,进入填写页面或直接注册
                else {
                    //没有成员名时进入填写页面,否则直接注册
                    if (TextUtils.isEmpty(memberName)) {
                        // charactersIds is not passed on this path, so the entry page receives
                        // null for it.
                        ARouter.getInstance().build("/login/CompanyBrandEnterActivity")
                                .withString("brandName", brandName)
                                .withString("logo", logo)
                                .withBoolean("brandFlag", brandFlag)
                                .withString("mobile", mobile)
                                .withString("tiktokCode", tiktokCode)
                                .withString("codeKey", codeKey)
                                .withString("poiId", mPoiId)
                                .navigation(CompanyBrandPoiActivity.this);
                    } else {
                        // Same payload shape as CompanyBrandEnterActivity.register, but with no
                        // passwordKey or charactersIds and with memberName as the name.
                        Gson gson = new Gson();

                        HashMap<String, Object> loginData = new HashMap<>();
                        loginData.put("appid", AppConstants.getAppid());
                        loginData.put("mobile", mobile);
                        loginData.put("name", memberName);
                        loginData.put("brandFlag", brandFlag);
                        loginData.put("tiktokCode", tiktokCode);
                        loginData.put("codeKey", codeKey);
                        loginData.put("poiId", mPoiId);
                        loginData.put("uuid", AndroidUtil.getUUId(this));
                        String loginDatas = gson.toJson(loginData);
                        viewModel.register(loginDatas, this, btnConfirmPoi);
                    }
                }
                break;
            case R.id.iv_clear_search:
                // Setting empty text fires afterTextChanged, which already clears the list and
                // reloads page one unfiltered; the lines after it repeat its reset of the
                // selection and the button.
                etSearchPoi.setText("");
                mAdapter.setSelectPos(-1);
                btnConfirmPoi.setEnabled(false);
                btnConfirmPoi.setBackground(getDrawable(R.drawable.button_round_bg_grey));
                break;
            default:
                break;
        }
    }
}
