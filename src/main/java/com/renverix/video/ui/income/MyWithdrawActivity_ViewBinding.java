/*
 * Binds MyWithdrawActivity's view fields: the cash-brand text, add-cash row, withdraw input,
 * withdraw-all text, remaining text, withdraw button and cancel-input icon. Taps on five views go
 * to the activity's single onClick. Lookups are required and throw with the field's description
 * when the layout lacks a view, so binding must follow setContentView. unbind can run only once;
 * it nulls the activity's fields and removes every listener set here.
 */
package com.renverix.video.ui.income;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class MyWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; a second unbind then throws instead of clearing things again.
   */
  private MyWithdrawActivity target;

  private View view7f0a0439;

  private View view7f0a0611;

  private View view7f0a066d;

  private View view7f0a00e3;

  private View view7f0a0236;

  public MyWithdrawActivity_ViewBinding(MyWithdrawActivity target) {
    // The decor view as root lets lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyWithdrawActivity_ViewBinding(final MyWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvCashBrand = Utils.findRequiredViewAsType(source, R.id.cash_brand, "field 'tvCashBrand'", TextView.class);
    // Each clickable view is found once, cast for its field, and stored so unbind can later remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_add_cash, "field 'rlAddCash' and method 'onClick'");
    target.rlAddCash = Utils.castView(view, R.id.rl_add_cash, "field 'rlAddCash'", RelativeLayout.class);
    view7f0a0439 = view;
    // All five listeners forward to the same onClick, so that method tells the source apart only
    // by the view it receives. Debouncing drops a second tap that arrives before the main thread
    // resets the shared flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input field and the remaining-amount text get no listener, so no view reference is kept
    // for them.
    target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.et_withdraw, "field 'etWithdraw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onClick'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    view7f0a0611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWithdrawRemain = Utils.findRequiredViewAsType(source, R.id.withdraw_remain, "field 'tvWithdrawRemain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_im, "field 'btnWithdrawIm' and method 'onClick'");
    target.btnWithdrawIm = Utils.castView(view, R.id.withdraw_im, "field 'btnWithdrawIm'", Button.class);
    view7f0a066d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel-input icon follows the same pattern: field, debounced listener, and a stored view
    // for unbind.
    view = Utils.findRequiredView(source, R.id.cancel_input, "field 'ivCancelInput' and method 'onClick'");
    target.ivCancelInput = Utils.castView(view, R.id.cancel_input, "field 'ivCancelInput'", ImageView.class);
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound only for clicks; it gets no field in the activity.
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
    MyWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes any later use of these views in the activity fail fast instead of
    // touching a dead layout.
    target.tvCashBrand = null;
    target.rlAddCash = null;
    target.etWithdraw = null;
    target.tvWithdrawAll = null;
    target.tvWithdrawRemain = null;
    target.btnWithdrawIm = null;
    target.ivCancelInput = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0a0439.setOnClickListener(null);
    view7f0a0439 = null;
    view7f0a0611.setOnClickListener(null);
    view7f0a0611 = null;
    view7f0a066d.setOnClickListener(null);
    view7f0a066d = null;
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a0236.setOnClickListener(null);
    view7f0a0236 = null;
  }
}
