/*
 * Binds MyIncomeActivity's annotated view fields to views under a root view and routes taps on the
 * withdraw, date-picker and back views to its onClick. Every lookup is required and throws with
 * the field's description if the view is missing, so binding must follow setContentView. unbind
 * reverses the binding once, clearing the activity's fields and each stored view's listener.
 */
package com.renverix.video.ui.income;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind is detected.
   */
  private MyIncomeActivity target;

  private View view7f0a066b;

  private View view7f0a027a;

  private View view7f0a0236;

  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // Using the window's decor view as the root searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvIncomeNum = Utils.findRequiredViewAsType(source, R.id.income_num, "field 'tvIncomeNum'", TextView.class);
    // One lookup feeds both the field and the click listener, and the view is kept so unbind can
    // detach that listener.
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.withdraw, "field 'btnWithdraw'", Button.class);
    view7f0a066b = view;
    // The debouncing listener drops a repeat click that arrives before the main thread resets its
    // shared flag, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'mTvNowTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_selected_time, "field 'mIvSelectedTime' and method 'onClick'");
    target.mIvSelectedTime = Utils.castView(view, R.id.iv_selected_time, "field 'mIvSelectedTime'", ImageView.class);
    view7f0a027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyTradeView = Utils.findRequiredViewAsType(source, R.id.rcy_trade_list, "field 'rcyTradeView'", RecyclerView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rlDefault, "field 'rlDefault'", RelativeLayout.class);
    // The back view has no field; it is stored only so its listener can be removed on unbind.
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
    MyIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomeNum = null;
    target.btnWithdraw = null;
    target.mTvNowTime = null;
    target.mIvSelectedTime = null;
    target.rcyTradeView = null;
    target.rlDefault = null;

    // Removing the listeners stops these views from holding the activity through them after
    // unbind.
    view7f0a066b.setOnClickListener(null);
    view7f0a066b = null;
    view7f0a027a.setOnClickListener(null);
    view7f0a027a = null;
    view7f0a0236.setOnClickListener(null);
    view7f0a0236 = null;
  }
}
