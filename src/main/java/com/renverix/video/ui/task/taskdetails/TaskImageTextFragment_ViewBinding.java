/*
 * Binds TaskImageTextFragment's five view fields (banner, its indicator row and frame, title and
 * content) to views found by id in the fragment's view, and clears them on unbind.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;
import com.youth.banner.Banner;

public class TaskImageTextFragment_ViewBinding implements Unbinder {
  private TaskImageTextFragment target;

  @UiThread
  public TaskImageTextFragment_ViewBinding(TaskImageTextFragment target, View source) {
    this.target = target;

    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner'", Banner.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskImageTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBanner = null;
    target.banner = null;
    target.bannerIndicator = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
