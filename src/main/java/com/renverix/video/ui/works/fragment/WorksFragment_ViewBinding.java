/*
 * Connects WorksFragment's tab layout, pager, tip text, report button and web view to views looked
 * up by id in a source view, and releases them on unbind. Each lookup fails when the id is missing
 * or the view has another type, so the layout must contain all five ids.
 */
package com.renverix.video.ui.works.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;
import com.renverix.video.ui.view.TiktokWebView;

public class WorksFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound.
   */
  private WorksFragment target;

  @UiThread
  public WorksFragment_ViewBinding(WorksFragment target, View source) {
    this.target = target;

    target.tabLayoutWorks = Utils.findRequiredViewAsType(source, R.id.works_title, "field 'tabLayoutWorks'", TabLayout.class);
    target.viewPagerWorks = Utils.findRequiredViewAsType(source, R.id.viewpager_works, "field 'viewPagerWorks'", ViewPager.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivDataReport = Utils.findRequiredViewAsType(source, R.id.iv_data_report, "field 'ivDataReport'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.work_web_view, "field 'webView'", TiktokWebView.class);
  }

  @Override
  public void unbind() {
    WorksFragment target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutWorks = null;
    target.viewPagerWorks = null;
    target.tvTip = null;
    target.ivDataReport = null;
    target.webView = null;
  }
}
