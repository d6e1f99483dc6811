/*
 * Lets the user add or change a payout account. ARouter-injected extras supply cashId, realName
 * and cashAccount. A non-null cashAccount puts the screen in change mode with flag 1; otherwise it
 * is add mode with flag 0. The button's clickable state and background follow whether the input is
 * empty, and a click sends cashId and the typed text to MineViewModel.addOrUpdate. Any result from
 * getAddOrUpdateBean shows the add or change toast chosen by flag and closes the screen.
 */
package com.renverix.video.ui.income;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;
import com.renverix.video.utils.ToastUtils;

/**
 * 支付宝账号添加页面
 */
public class CashAccountActivity extends BaseActivity<MineViewModel> {
    @BindView(R.id.cash_account_title)
    TextView tvTitle;
    @BindView(R.id.cash_name)
    TextView tvName;
    @BindView(R.id.edit_cash_account)
    EditText etCashAccount;
    @BindView(R.id.btn_cash_account)
    Button btnCashAccount;

    String cashId;
    String realName;
    String cashAccount;

    /**
     * Set in initView from cashAccount and read by the result observer to choose the toast.
     */
    private int flag;// 0 表示添加，1 表示更新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_account);
        // Injection must come before initView, which reads cashAccount and realName.
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(MineViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initData();
        initView();
    }

    private void initView() {
        // In change mode the current account appears only as the hint, so the field starts empty.
        if (cashAccount != null){
            flag = 1;
            tvTitle.setText(getString(R.string.change_cash_account));
            btnCashAccount.setText(R.string.ensure_cash_account);
            etCashAccount.setHint(cashAccount);
        }else {
            flag=0;
            tvTitle.setText(getString(R.string.add_cash_account));
            btnCashAccount.setText(R.string.finished_information);
            etCashAccount.setHint("请输入"+realName+"的支付宝账号");
        }
        tvName.setText(realName);
        btnCashAccount.setClickable(false);
        etCashAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty input gets the normal background and empty input the grey one.
                if (s.length() > 0){
                    btnCashAccount.setClickable(true);
                    btnCashAccount.setBackground(getDrawable(R.drawable.button_round_bg));
                }else {
                    btnCashAccount.setClickable(false);
                    btnCashAccount.setBackground(getDrawable(R.drawable.button_round_bg_grey));
                }
            }
        });
        // The typed account is sent exactly as entered, without trimming.
        btnCashAccount.setOnClickListener(view -> {
            ((MineViewModel)viewModel).addOrUpdate(cashId,etCashAccount.getText().toString(),2);
        });
        btnCashAccount.setClickable(etCashAccount.getText().length() > 0);
    }

    /**
     * Only the back view comes here; the submit button has its own listener in initView.
     */
    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    private void initData() {
        ((MineViewModel)viewModel).getAddOrUpdateBean().observe(this,s -> {
            // The emitted value is not checked; any emission counts as success and closes the
            // screen.
            if (flag == 0){
                ToastUtils.showLong("添加账号成功");
            }else{
                ToastUtils.showLong("变更账号成功");
            }
            finish();
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
