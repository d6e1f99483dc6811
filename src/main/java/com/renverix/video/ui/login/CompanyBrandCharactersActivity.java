/*
 * Shows a paged, single-choice list of characters for a brand and sends the chosen ids onward.
 * Intent extras are injected into the @Autowired fields first; then the first page of
 * viewModel.getCharactersList is requested and charactersBeansLiveData is observed, appending each
 * page to the adapter. Pulling up for more loads the next page while pages remain. Choosing an
 * item enables the confirm button. Confirming either routes to CompanyBrandEnterActivity with the
 * collected extras, or, when memberName is present, builds a JSON body and calls
 * viewModel.register.
 */
package com.renverix.video.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;
import com.renverix.video.adapter.mine.CompanyBrandCharactersAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.ui.login.viewmodel.UserAuthViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompanyBrandCharactersActivity extends BaseActivity<UserAuthViewModel> implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.layout_poi_refresh)
    SmartRefreshLayout mPoiRefreshLayout;
    @BindView(R.id.rcy_poi_listsp)
    RecyclerView mRcyPoiView;
    @BindView(R.id.bt_confirm_poi)
    Button btnConfirmPoi;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    /**
     * The current page starts at 1 and is increased on every load-more pull, even when no request
     * is sent.
     */
    private int page = 1;
    private int size = 15;
    /**
     * The total element count reported by the latest response, used to bound paging.
     */
    private int totalNumbers;
    private CompanyBrandCharactersAdapter mAdapter;

    @Autowired
    String tiktokCode;
    @Autowired
    int brandId;
    @Autowired
    String mobile;
    @Autowired
    String codeKey;
    @Autowired
    boolean brandFlag;
    @Autowired
    String brandName;
    @Autowired
    String logo;
    @Autowired
    String poiId;
    @Autowired
    String memberName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_brand_characters);
        // Must run before initData, because brandId is read from the intent here and then passed
        // to the first request.
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(UserAuthViewModel.class);
        viewModel.injectLifecycleProvider(this);
        this.mContext = this;
        initData();
        initView();
    }

    private void initData() {
        viewModel.getCharactersList(page, size, brandId);
        // Each emission is one page and is appended to the adapter with addAll, so the list grows
        // page by page. An empty page hides the whole refresh layout.
        viewModel.charactersBeansLiveData.observe(this, authPoiListBean -> {
            totalNumbers = authPoiListBean.getTotalElements();
            if(authPoiListBean.getContent()!=null&&!authPoiListBean.getContent().isEmpty()){
                mAdapter.addAll(authPoiListBean.getContent());
                mAdapter.notifyDataSetChanged();
                mPoiRefreshLayout.setVisibility(View.VISIBLE);
            }else {
                mPoiRefreshLayout.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        tvHeadTitle.setText(getResources().getString(R.string.select_characters));
        btnConfirmPoi.setEnabled(false);
        mPoiRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The remaining lines run only when the observer arrives. initView runs after
            // initData, so mAdapter already exists by the time a response is delivered.
            refreshLayout.closeHeaderOrFooter();
            page++;
            // The page count is the ceiling of total over size. With 40 elements and a size of 15
            // there are 3 pages, so page 4 sends no request.
            if (page <= (int) Math.ceil(1.0f * totalNumbers / size)) {
                viewModel.getCharactersList(page, size, brandId);
            }
            refreshLayout.finishLoadMore();
        });
        llBack.setOnClickListener(this);
        btnConfirmPoi.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new CompanyBrandCharactersAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRcyPoiView.setLayoutManager(layoutManager);
        mRcyPoiView.setAdapter(mAdapter);
        // Selection is exclusive: every item is cleared and only the tapped position is checked.
        // The scan below therefore finds a checked item after any tap, which enables the button
        // and switches it to the non-grey background.
        mAdapter.setViewOnClickListener((content, adapterPosition) -> {
            //item单选操作
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setChecked(false);
            }
            mAdapter.getData().get(adapterPosition).setChecked(true);
            mAdapter.notifyDataSetChanged();
            boolean isChecked = false;
            for (int j = 0; j < mAdapter.getData().size(); j++) {
                if (mAdapter.getData().get(j).isChecked()) {
                    isChecked = true;
                }
            }
            btnConfirmPoi.setEnabled(isChecked);
            //灰色按钮显示
            if(isChecked){
                btnConfirmPoi.setBackground(ContextCompat.getDrawable(CompanyBrandCharactersActivity.this, R.drawable.button_round_bg));

            }else {
                btnConfirmPoi.setBackground(ContextCompat.getDrawable(CompanyBrandCharactersActivity.this, R.drawable.button_round_bg_grey));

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
        // A click is handled only when AntiClickUtils.isFastClick() returns true.
        if (AntiClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.bt_confirm_poi:
                    // The ids of checked items are gathered here. Given the single-choice rule,
                    // this holds at most one id.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).isChecked()) {
                            list.add(mAdapter.getData().get(i).getId());
                        }
                    }
                    // Without a memberName, the brand data and the chosen ids are passed on to the
                    // next screen instead of registering here.
                    if(TextUtils.isEmpty(memberName)){
                        ARouter.getInstance()
                                .build("/login/CompanyBrandEnterActivity")
                                .withString("brandName", brandName)
                                .withString("logo", logo)
                                .withBoolean("brandFlag", brandFlag)
                                .withString("mobile", mobile)
                                .withString("tiktokCode", tiktokCode)
                                .withString("codeKey", codeKey)
                                .withString("poiId", poiId)
                                .withStringArrayList("charactersIds", list)
                                .navigation(this);
                    }else {
                        // The map becomes one JSON string. It carries the app id, the device UUID
                        // from AndroidUtil and the chosen ids as a JSON array.
                        Gson gson = new Gson();
                        Map<String, Object> params = new HashMap<>();
                        params.put("appid", AppConstants.getAppid());
                        params.put("mobile", mobile);
                        params.put("name", memberName);
                        params.put("brandFlag", brandFlag);
                        params.put("tiktokCode", tiktokCode);
                        params.put("poiId", poiId);
                        params.put("codeKey", codeKey);
                        params.put("charactersIds", list);
                        params.put("uuid", AndroidUtil.getUUId(this));
                        String apiJson = gson.toJson(params);
                        // The button is passed along with the activity and the JSON string to
                        // viewModel.register.
                        viewModel.register(apiJson,this,btnConfirmPoi);
                    }


                    break;
            }
        }
    }
}
