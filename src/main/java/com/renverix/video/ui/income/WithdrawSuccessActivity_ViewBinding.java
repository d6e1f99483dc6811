/*
 * Wires WithdrawSuccessActivity's views to its fields and click handler. The constructor looks up
 * each view under a root view, stores three text views and the finish button on the activity, and
 * attaches debounced listeners to the finish button and the back icon. unbind() reverses this by
 * nulling the activity's fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.renverix.video.ui.income;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
    private WithdrawSuccessActivity target;

    /**
     * Kept only so unbind() can remove the listener that was set on the finish button.
     */
    private View view7f0a066c;

    private View view7f0a0236;

    public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawSuccessActivity_ViewBinding(final WithdrawSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvWithdrawNum = Utils.findRequiredViewAsType(source, R.id.withdraw_num, "field 'tvWithdrawNum'", TextView.class);
        target.tvCashAccount = Utils.findRequiredViewAsType(source, R.id.cash_account, "field 'tvCashAccount'", TextView.class);
        target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.withdraw_time, "field 'tvWithdrawTime'", TextView.class);
        // Looked up as a plain View first because this view both fills a field and receives a
        // listener; the typed cast follows on the next line.
        view = Utils.findRequiredView(source, R.id.withdraw_finish, "field 'btnWithdrawFinish' and method 'onClick'");
        target.btnWithdrawFinish = Utils.castView(view, R.id.withdraw_finish, "field 'btnWithdrawFinish'", Button.class);
        view7f0a066c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both listeners forward to the same target.onClick, so that method must tell the finish
        // button from the back icon by the view it receives.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        view7f0a0236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawSuccessActivity target = this.target;
        // A second unbind() throws here because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWithdrawNum = null;
        target.tvCashAccount = null;
        target.tvWithdrawTime = null;
        target.btnWithdrawFinish = null;

        view7f0a066c.setOnClickListener(null);
        view7f0a066c = null;
        view7f0a0236.setOnClickListener(null);
        view7f0a0236 = null;
    }
}
