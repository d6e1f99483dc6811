/*
 * Binds the views of WebActivity to its @BindView fields and releases them, in the shape ButterKnife's
 * processor writes.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it is non-null while the bindings are live and set to
   * null by unbind.
   */
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name goes into that error.
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvWebTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_core, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.tvWebTitle = null;
    target.webView = null;
    target.progressBar = null;
    target.rlTitle = null;
    target.llBack = null;
  }
}
