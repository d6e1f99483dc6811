/*
 * Binds the RecyclerView and SmartRefreshLayout fields of a StudyCenterFragment from a root view
 * the caller must pass, since there is no one-argument constructor. Unbind nulls both fields, and
 * a second unbind throws because the target is already cleared.
 */
package com.renverix.video.ui.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;

public class StudyCenterFragment_ViewBinding implements Unbinder {
  private StudyCenterFragment target;

  public StudyCenterFragment_ViewBinding(StudyCenterFragment target, View source) {
    this.target = target;

    target.rcyStudy = Utils.findRequiredViewAsType(source, R.id.rcy_study, "field 'rcyStudy'", RecyclerView.class);
    target.studyRefresh = Utils.findRequiredViewAsType(source, R.id.study_refresh, "field 'studyRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyStudy = null;
    target.studyRefresh = null;
  }
}
