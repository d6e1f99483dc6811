/*
 * Fills TiktokTestActivity's view fields by looking up each id in the activity's decor view, or in
 * a given root, and casting it to the field's type. findRequiredViewAsType fails on a missing or
 * mismatched view. unbind nulls every field and drops the target, so a second unbind throws.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;
import com.renverix.video.ui.view.TiktokWebView;

public class TiktokTestActivity_ViewBinding implements Unbinder {
  private TiktokTestActivity target;

  public TiktokTestActivity_ViewBinding(TiktokTestActivity target) {
    // The one-argument form searches the whole window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TiktokTestActivity_ViewBinding(TiktokTestActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.customer_web_view, "field 'webView'", TiktokWebView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.llVideoEmpty = Utils.findRequiredViewAsType(source, R.id.ll_video_empty, "field 'llVideoEmpty'", LinearLayout.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.rcyVideos = Utils.findRequiredViewAsType(source, R.id.rcy_videos, "field 'rcyVideos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TiktokTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any repeat call.
    this.target = null;

    target.webView = null;
    target.tvHeadTitle = null;
    target.llVideoEmpty = null;
    target.btSubmit = null;
    target.rcyVideos = null;
  }
}
