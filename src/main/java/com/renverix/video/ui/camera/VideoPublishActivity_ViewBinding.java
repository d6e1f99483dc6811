/*
 * ButterKnife binding for VideoPublishActivity, filling its view fields by id and clearing them in
 * unbind. Some ids differ from the field names, e.g. title_recyclerView feeds mRecyclerView and
 * publish_web_view feeds webView. Each lookup fails if the id is absent or the view has another
 * type, e.g. a publish_web_view that is not a TiktokWebView.
 */
package com.renverix.video.ui.camera;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;
import com.renverix.video.ui.view.TiktokWebView;

public class VideoPublishActivity_ViewBinding implements Unbinder {
  private VideoPublishActivity target;

  /**
   * Searches the whole window from the decor view, so the activity's content view must be set
   * before binding.
   */
  public VideoPublishActivity_ViewBinding(VideoPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPublishActivity_ViewBinding(VideoPublishActivity target, View source) {
    this.target = target;

    target.mTaskPublish = Utils.findRequiredViewAsType(source, R.id.task_publish, "field 'mTaskPublish'", TextView.class);
    target.mShowTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'mShowTitle'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mBack'", LinearLayout.class);
    target.tvAccountMgr = Utils.findRequiredViewAsType(source, R.id.tv_account_mgr, "field 'tvAccountMgr'", TextView.class);
    target.rcyAccount = Utils.findRequiredViewAsType(source, R.id.rcy_account, "field 'rcyAccount'", RecyclerView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.publish_web_view, "field 'webView'", TiktokWebView.class);
  }

  /**
   * Works only once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    VideoPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskPublish = null;
    target.mShowTitle = null;
    target.mRecyclerView = null;
    target.mBack = null;
    target.tvAccountMgr = null;
    target.rcyAccount = null;
    target.tvHeadTitle = null;
    target.webView = null;
  }
}
