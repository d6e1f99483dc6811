/*
 * Fills DetailsActivity's bound view fields by looking each one up by id under a root view, and
 * clears them again on unbind. The fields are the header back button, title and back icon, the
 * scroll container and top block, the background image, the name, time and description texts, the
 * rule image and five action buttons.
 */
package com.renverix.video.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as root, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type stops binding with an
    // exception that names the field.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.nslDetails = Utils.findRequiredViewAsType(source, R.id.nsl_details, "field 'nslDetails'", NestedScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvActivityDescription = Utils.findRequiredViewAsType(source, R.id.tv_activity_description, "field 'tvActivityDescription'", TextView.class);
    target.ivActivityRule = Utils.findRequiredViewAsType(source, R.id.iv_activity_rule, "field 'ivActivityRule'", ImageView.class);
    // Each button field is typed as Button, so its id must resolve to a Button or a subclass of
    // it.
    target.btCompleted = Utils.findRequiredViewAsType(source, R.id.bt_completed, "field 'btCompleted'", Button.class);
    target.btProxyRecord = Utils.findRequiredViewAsType(source, R.id.bt_proxy_record, "field 'btProxyRecord'", Button.class);
    target.btActivityCode = Utils.findRequiredViewAsType(source, R.id.bt_activity_code, "field 'btActivityCode'", Button.class);
    target.btListPrizes = Utils.findRequiredViewAsType(source, R.id.bt_list_prizes, "field 'btListPrizes'", Button.class);
    target.btHistory = Utils.findRequiredViewAsType(source, R.id.bt_history, "field 'btHistory'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // Only one unbind per binding is allowed; the target reference is cleared first, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once it is unbound.
    target.llBack = null;
    target.llTitle = null;
    target.ivBack = null;
    target.nslDetails = null;
    target.llTop = null;
    target.tvHeadTitle = null;
    target.ivTopBg = null;
    target.tvActivityName = null;
    target.tvActivityTime = null;
    target.tvActivityDescription = null;
    target.ivActivityRule = null;
    target.btCompleted = null;
    target.btProxyRecord = null;
    target.btActivityCode = null;
    target.btListPrizes = null;
    target.btHistory = null;
  }
}
