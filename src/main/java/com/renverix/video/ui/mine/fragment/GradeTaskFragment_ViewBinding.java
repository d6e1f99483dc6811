/*
 * Binds GradeTaskFragment's RecyclerView field. The constructor looks up rcv_mine_grade under the
 * given root view and assigns it to the fragment, failing if the view is missing or is not a
 * RecyclerView. unbind clears both the field and the stored target, so a repeated call throws
 * IllegalStateException.
 */
package com.renverix.video.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class GradeTaskFragment_ViewBinding implements Unbinder {
  private GradeTaskFragment target;

  @UiThread
  public GradeTaskFragment_ViewBinding(GradeTaskFragment target, View source) {
    this.target = target;

    target.rcvMineGrade = Utils.findRequiredViewAsType(source, R.id.rcv_mine_grade, "field 'rcvMineGrade'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMineGrade = null;
  }
}
