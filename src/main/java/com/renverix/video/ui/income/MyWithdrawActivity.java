/*
 * Withdraws part of the balance to the user's payout account. It shows the balance of the
 * inComeBean it is opened with, loads the payout account through MineViewModel.getCashAccount and
 * sends the typed amount with startWithdraw; the server's message is shown when it refuses. The
 * add-account row opens CashAccountActivity, and a successful withdrawal opens
 * WithdrawSuccessActivity with the returned CashBean.
 */
package com.renverix.video.ui.income;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.income.CashAccountBean;
import com.renverix.video.model.income.IncomeBean;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;
import com.renverix.video.utils.AntiClickUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@Route(path = "/income/MyWithdrawActivity")
public class MyWithdrawActivity extends BaseActivity<MineViewModel> {
    @BindView(R.id.cash_brand)
    TextView tvCashBrand;
    @BindView(R.id.rl_add_cash)
    RelativeLayout rlAddCash;
    @BindView(R.id.et_withdraw)
    EditText etWithdraw;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.withdraw_remain)
    TextView tvWithdrawRemain;
    @BindView(R.id.withdraw_im)
    Button btnWithdrawIm;
    @BindView(R.id.cancel_input)
    ImageView ivCancelInput;

    IncomeBean inComeBean;
    private CashAccountBean cashAccountBean;
    /**
     * The balance in yuan; the bean holds it in thousandths, as MyIncomeActivity shows it.
     */
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_withdraw);
        inComeBean = getIntent().getParcelableExtra("inComeBean");
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(MineViewModel.class);
        viewModel.injectLifecycleProvider(this);
        if (inComeBean != null) {
            balance = inComeBean.getBalance() / 1000.0;
        }
        tvWithdrawRemain.setText("可提现金额：" + new DecimalFormat("0.00").format(balance) + "元");
        viewModel.getCashAccountBeanMutableLiveData().observe(this, bean -> {
            cashAccountBean = bean;
            tvCashBrand.setText(bean != null ? bean.getCashAccount() : getString(R.string.add_cash_account));
        });
        viewModel.getCashBeanMutableLiveData().observe(this, cashBean -> {
            if (cashBean != null) {
                Intent intent = new Intent(this, WithdrawSuccessActivity.class);
                intent.putExtra("cashBean", cashBean);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, so an account added in CashAccountActivity shows at once.
        viewModel.getCashAccount();
    }

    @OnClick({R.id.rl_add_cash, R.id.tv_withdraw_all, R.id.withdraw_im, R.id.cancel_input, R.id.ivBack})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.cancel_input) {
            etWithdraw.setText("");
        } else if (id == R.id.tv_withdraw_all) {
            DecimalFormat allFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            allFormat.setRoundingMode(RoundingMode.DOWN);
            etWithdraw.setText(allFormat.format(balance));
        } else if (id == R.id.rl_add_cash) {
            Intent intent = new Intent(this, CashAccountActivity.class);
            intent.putExtra("name", inComeBean != null ? inComeBean.getRealName() : null);
            if (cashAccountBean != null) {
                intent.putExtra("cashId", cashAccountBean.getId());
                intent.putExtra("cashAccount", cashAccountBean.getCashAccount());
            }
            startActivity(intent);
        } else if (id == R.id.withdraw_im && AntiClickUtils.isFastClick()) {
            withdraw();
        }
    }

    private void withdraw() {
        String text = etWithdraw.getText().toString();
        float amount = 0;
        try { // the decimal field takes a lone "." too
            amount = TextUtils.isEmpty(text) ? 0 : Float.parseFloat(text);
        } catch (NumberFormatException ignored) {
        }
        // The amount goes to the server as typed; the server checks it and the payout account
        // against the balance, and its refusal message is shown by the view model.
        viewModel.startWithdraw(amount, cashAccountBean != null ? cashAccountBean.getId() : null);
    }
}
