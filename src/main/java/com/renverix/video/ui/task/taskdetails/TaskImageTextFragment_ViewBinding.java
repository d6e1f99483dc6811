/*
 * Binds the views of TaskImageTextFragment to its @BindView fields and releases them, in the shape ButterKnife's
 * processor writes.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

/**
 * Holds the fragment between bind and unbind. A null target marks the bindings as cleared.
 */
public class TaskImageTextFragment_ViewBinding implements Unbinder {
  private TaskImageTextFragment target;

  /**
   * source is the fragment's inflated root. Every lookup is required: a missing id or a view of
   * the wrong class throws IllegalStateException, and the quoted field name appears in the
   * message.
   */
  public TaskImageTextFragment_ViewBinding(TaskImageTextFragment target, View source) {
    this.target = target;

    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner'", Banner.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  /**
   * Nulling the fields lets the fragment drop its views once its view is destroyed.
   */
  @Override
  public void unbind() {
    TaskImageTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of passing silently.
    this.target = null;

    target.flBanner = null;
    target.banner = null;
    target.bannerIndicator = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
