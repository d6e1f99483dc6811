/*
 * Confirms a withdrawal: shows the amount, the payout account and the time of the CashBean it is
 * opened with. Finish and back both close it.
 */
package com.renverix.video.ui.income;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.income.CashBean;

import java.text.DecimalFormat;

public class WithdrawSuccessActivity extends BaseActivity {
    @BindView(R.id.withdraw_num)
    TextView tvWithdrawNum;
    @BindView(R.id.cash_account)
    TextView tvCashAccount;
    @BindView(R.id.withdraw_time)
    TextView tvWithdrawTime;
    @BindView(R.id.withdraw_finish)
    Button btnWithdrawFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        CashBean cashBean = getIntent().getParcelableExtra("cashBean");
        if (cashBean != null) {
            // Amounts are kept in thousandths of a yuan, as on the income screen.
            tvWithdrawNum.setText(new DecimalFormat("0.00").format(cashBean.getAmount() / 1000.0) + "元");
            tvCashAccount.setText(cashBean.getCashAccount());
            tvWithdrawTime.setText(cashBean.getCreateTime());
        }
    }

    @OnClick({R.id.withdraw_finish, R.id.ivBack})
    public void onClick(View view) {
        finish();
    }
}
