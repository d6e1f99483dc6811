/*
 * Binds the eight view fields of FinishedWorksFragment to views found by id in a source view, and
 * clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * fails if a view is absent or of another type, then assigns it to the target's field. unbind
 * nulls the same fields, so afterwards the fragment holds no view references.
 */
package com.renverix.video.ui.works.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;

public class FinishedWorksFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private FinishedWorksFragment target;

  @UiThread
  public FinishedWorksFragment_ViewBinding(FinishedWorksFragment target, View source) {
    this.target = target;

    target.finishedWorksRefresh = Utils.findRequiredViewAsType(source, R.id.finished_works_refresh, "field 'finishedWorksRefresh'", SmartRefreshLayout.class);
    target.rcyWorksFinished = Utils.findRequiredViewAsType(source, R.id.recycler_works_finished, "field 'rcyWorksFinished'", RecyclerView.class);
    target.fwDefault = Utils.findRequiredViewAsType(source, R.id.finished_works_default, "field 'fwDefault'", ViewStub.class);
    target.llWorksTips = Utils.findRequiredViewAsType(source, R.id.ll_works_tips, "field 'llWorksTips'", LinearLayout.class);
    target.llWorksTipsNew = Utils.findRequiredViewAsType(source, R.id.ll_works_tips_new, "field 'llWorksTipsNew'", LinearLayout.class);
    target.tvPublishingTitle = Utils.findRequiredViewAsType(source, R.id.tv_publishing_title, "field 'tvPublishingTitle'", TextView.class);
    target.btReportData = Utils.findRequiredViewAsType(source, R.id.bt_report_data, "field 'btReportData'", Button.class);
    target.llReportData = Utils.findRequiredViewAsType(source, R.id.ll_report_data, "field 'llReportData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinishedWorksFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its own reference to the fragment
    // as well.
    this.target = null;

    target.finishedWorksRefresh = null;
    target.rcyWorksFinished = null;
    target.fwDefault = null;
    target.llWorksTips = null;
    target.llWorksTipsNew = null;
    target.tvPublishingTitle = null;
    target.btReportData = null;
    target.llReportData = null;
  }
}
