/*
 * Binds TiktokWebActivity's single web view field by id from the decor view or a given root.
 * unbind nulls it and clears the target, so a repeat call throws.
 */
package com.renverix.video.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;
import com.renverix.video.ui.view.TiktokWebView;

public class TiktokWebActivity_ViewBinding implements Unbinder {
  private TiktokWebActivity target;

  public TiktokWebActivity_ViewBinding(TiktokWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiktokWebActivity_ViewBinding(TiktokWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.bind_web_view, "field 'webView'", TiktokWebView.class);
  }

  @Override
  public void unbind() {
    TiktokWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
