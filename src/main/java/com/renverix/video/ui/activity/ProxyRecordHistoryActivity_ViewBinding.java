/*
 * Looks up ProxyRecordHistoryActivity's five views by id under a root view, stores them in its
 * fields, and clears those fields when unbind is called.
 */
package com.renverix.video.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;

public class ProxyRecordHistoryActivity_ViewBinding implements Unbinder {
  private ProxyRecordHistoryActivity target;

  @UiThread
  public ProxyRecordHistoryActivity_ViewBinding(ProxyRecordHistoryActivity target) {
    // Uses the window's decor view as the root, so every id below must be present in the content
    // view that is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyRecordHistoryActivity_ViewBinding(ProxyRecordHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so a layout change that drops one of these ids breaks binding at
    // once.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.recordRefresh = Utils.findRequiredViewAsType(source, R.id.record_refresh, "field 'recordRefresh'", SmartRefreshLayout.class);
    target.rcyRecord = Utils.findRequiredViewAsType(source, R.id.rcy_record, "field 'rcyRecord'", RecyclerView.class);
    target.llRecordEmpty = Utils.findRequiredViewAsType(source, R.id.ll_record_empty, "field 'llRecordEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProxyRecordHistoryActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null. This is why code such as onGetMessage
    // checks rcyRecord for null before using it.
    target.llBack = null;
    target.tvHeadTitle = null;
    target.recordRefresh = null;
    target.rcyRecord = null;
    target.llRecordEmpty = null;
  }
}
