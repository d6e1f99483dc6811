/*
 * Binds CashAccountActivity's title, name, account input and button fields to their views by ID.
 * Clicks on the back view go to the activity's onClick through DebouncingOnClickListener. The
 * one-argument constructor searches from the window's decor view. unbind clears the fields and the
 * back listener and throws if called a second time.
 */
package com.renverix.video.ui.income;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class CashAccountActivity_ViewBinding implements Unbinder {
  private CashAccountActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivBackView;

  @UiThread
  public CashAccountActivity_ViewBinding(CashAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashAccountActivity_ViewBinding(final CashAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cash_account_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.cash_name, "field 'tvName'", TextView.class);
    target.etCashAccount = Utils.findRequiredViewAsType(source, R.id.edit_cash_account, "field 'etCashAccount'", EditText.class);
    target.btnCashAccount = Utils.findRequiredViewAsType(source, R.id.btn_cash_account, "field 'btnCashAccount'", Button.class);
    // The back view fills no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.etCashAccount = null;
    target.btnCashAccount = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
