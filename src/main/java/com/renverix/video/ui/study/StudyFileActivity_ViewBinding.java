/*
 * Looks up five views of a StudyFileActivity by id in a root view and stores them in the
 * activity's fields, then nulls them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Unbind may run only once: a second call finds the
 * target already cleared and throws.
 */
package com.renverix.video.ui.study;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class StudyFileActivity_ViewBinding implements Unbinder {
  private StudyFileActivity target;

  public StudyFileActivity_ViewBinding(StudyFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyFileActivity_ViewBinding(StudyFileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_file, "field 'webView'", WebView.class);
    target.mBtOrientation = Utils.findRequiredViewAsType(source, R.id.bt_orientation, "field 'mBtOrientation'", Button.class);
  }

  @Override
  public void unbind() {
    StudyFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.llBack = null;
    target.tvWebTitle = null;
    target.webView = null;
    target.mBtOrientation = null;
  }
}
