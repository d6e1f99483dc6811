/*
 * Shows the user's income balance and one month of trade history, and sends the withdraw button to
 * withdrawal, phone verification or real-name authentication. onCreate injects the route extras,
 * builds the MineViewModel, and then starts fetches and registers their LiveData observers before
 * initView sets up the views those observers touch. This works because observers only fire once
 * the activity is started, and by then initView has created the adapter. Picking a date reloads
 * history for that month. A "checkMobile" flag in SPUtils, set by VerificationPhoneActivity,
 * decides whether withdrawal needs a phone check, and this screen clears it when destroyed.
 */
package com.renverix.video.ui.income;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.income.HistoryBean;
import com.renverix.video.model.income.IncomeBean;
import com.renverix.video.ui.income.adapter.TradeAdapter;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;
import com.renverix.video.utils.DateUtils;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.dialog.AuthenticationTipDialog;
import com.renverix.video.utils.pickers.CustomDatePicker;

import java.text.DecimalFormat;

public class MyIncomeActivity extends BaseActivity<MineViewModel> {
    @BindView(R.id.income_num)
    TextView tvIncomeNum;
    @BindView(R.id.withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_now_time)
    TextView mTvNowTime;
    @BindView(R.id.iv_selected_time)
    ImageView mIvSelectedTime;
    @BindView(R.id.rcy_trade_list)
    RecyclerView rcyTradeView;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    /**
     * Created in initDatePicker and released in onDestroy, so onDestroy relies on initView having
     * run.
     */
    private CustomDatePicker mDatePicker;
    private TradeAdapter mTradeAdapter;
    private HistoryBean mHistoryBean;
    private IncomeBean mIncomeBean;
    /** The withdraw button's layout background, shown again when there is no positive balance. */
    private Drawable mWithdrawDefaultBg;
    /**
     * Set by any withdraw tap that passes the balance check and never reset, so from then on every
     * onResume refetches balance and history.
     */
    private boolean isRefresh;
    /**
     * Copied from each IncomeBean that arrives. A value of 1 sends withdraw taps into the
     * withdrawal flow; any other value shows the authentication dialog.
     */
    private int authentication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        // Must run before anything reads route extras.
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication())
                .create(MineViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initData();
        initView();
    }

    private void initData() {
        long now = System.currentTimeMillis();

        // The fetch starts before the observer is added; LiveData keeps the latest value, so a
        // response that lands first is still delivered.
        viewModel.getMyIncome();
        viewModel.getIncomeBeanMutableLiveData().observe(this, incomeBean -> {
            mIncomeBean = incomeBean;
            authentication = incomeBean.getAuthentication();
            DecimalFormat df = new DecimalFormat("0.00");
            // Balance is divided by 1000 and shown with two decimals, e.g. 12340 becomes
            // "12.34". When the balance is zero or less, the button gets its layout background
            // back and is made unclickable.
            tvIncomeNum.setText(df.format(mIncomeBean.getBalance() / 1000.0));
            if (mIncomeBean.getBalance() > 0) {
                btnWithdraw.setBackground(getDrawable(R.drawable.button_round_bg));
                btnWithdraw.setClickable(true);
            } else {
                btnWithdraw.setBackground(mWithdrawDefaultBg);
                btnWithdraw.setClickable(false);
            }
        });

        // The first load asks for the current month, page 0, with up to 100 entries.
        viewModel.getIncomeHistory(DateUtils.formatYYMM(now), 0, 100);
        viewModel.getHistoryBeanMutableLiveData().observe(this, historyBean -> {
            mHistoryBean = historyBean;
            // The list and the empty placeholder are shown one at a time, depending on whether the
            // page has any entries.
            mTradeAdapter.setNewData(historyBean.getContent());
            if (historyBean.getContent().size() > 0) {
                rcyTradeView.setVisibility(View.VISIBLE);
                rlDefault.setVisibility(View.GONE);
            } else {
                rcyTradeView.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {
        mWithdrawDefaultBg = btnWithdraw.getBackground();
        initRecyclerView();
        initDatePicker();
    }

    private void initRecyclerView() {
        mTradeAdapter = new TradeAdapter();
        rcyTradeView.setLayoutManager(new LinearLayoutManager(mContext));
        rcyTradeView.setAdapter(mTradeAdapter);
    }

    @OnClick({R.id.iv_selected_time, R.id.ivBack, R.id.withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_selected_time:
                // The picker opens at the date currently shown in the label.
                mDatePicker.show(mTvNowTime.getText().toString());
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.withdraw:
                // Ignores taps before the first income response and taps when there is no positive
                // balance.
                if (mIncomeBean == null || mIncomeBean.getBalance() <= 0) {
                    break;
                }
                if (authentication == 1) {
                    // A value of 1 means the phone was verified while this screen was alive.
                    // Otherwise the user verifies the bound mobile first, and the income data is
                    // passed along.
                    if (SPUtils.getInstance().getInt("checkMobile") == 1) {
                        ARouter.getInstance().build("/income/MyWithdrawActivity")
                                .withParcelable("inComeBean", mIncomeBean)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/income/VerificationPhoneActivity")
                                .withParcelable("inComeBean", mIncomeBean)
                                .withString("mobile", mIncomeBean.getMobile())
                                .navigation();
                    }
                } else {
                    showDialog();
                }
                // Another screen may change the balance, so onResume reloads from here on.
                isRefresh = true;
                break;
        }
    }

    private void showDialog() {
        AuthenticationTipDialog dialog = AuthenticationTipDialog.with(this);
        dialog.setTitle(getString(R.string.hint))
                .setContent(getString(R.string.real_name_au_hint))
                .setPositiveButton(getString(R.string.to_authentication),
                        v -> ARouter.getInstance().build("/income/AuthenticationActivity").navigation())
                .setCancelable(true)
                .show();
    }

    private void initDatePicker() {
        // The picker range runs from this fixed start date up to now, so later dates can't be
        // chosen.
        long beginTimestamp = DateUtils.str2Long("2009-05-01", false);
        long endTimestamp = System.currentTimeMillis();

        // The label starts at today, and its text is handed back to the picker each time it opens.
        mTvNowTime.setText(DateUtils.long2Str(endTimestamp, false));

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvNowTime.setText(DateUtils.long2Str(timestamp, false));
                // A picked month reloads page 0 with a page size of 100, as used on first load
                // and on resume. The result arrives through the same history observer.
                viewModel.getIncomeHistory(DateUtils.formatYYMM(timestamp), 0, 100);
            }
        }, beginTimestamp, endTimestamp);

        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            long shown = DateUtils.str2Long(mTvNowTime.getText().toString(), false);
            viewModel.getMyIncome();
            viewModel.getIncomeHistory(DateUtils.formatYYMM(shown), 0, 100);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the verification flag so the next visit to this screen asks for phone
        // verification again.
        SPUtils.getInstance().put("checkMobile", 0);
        mDatePicker.onDestroy();
    }
}
