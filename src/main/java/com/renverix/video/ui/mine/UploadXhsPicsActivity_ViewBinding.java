/*
 * Assigns the activity's seven view fields from a root view and clears them on unbind. Each
 * binding can be unbound only once.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class UploadXhsPicsActivity_ViewBinding implements Unbinder {
  private UploadXhsPicsActivity target;

  @UiThread
  public UploadXhsPicsActivity_ViewBinding(UploadXhsPicsActivity target) {
    // The one-argument form binds against the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadXhsPicsActivity_ViewBinding(UploadXhsPicsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when an id is missing from the
    // layout or has another type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivXhsHome = Utils.findRequiredViewAsType(source, R.id.iv_xhs_home, "field 'ivXhsHome'", ImageView.class);
    target.ivXhsDescription = Utils.findRequiredViewAsType(source, R.id.iv_xhs_description, "field 'ivXhsDescription'", ImageView.class);
    target.btnConfirmUploadXhs = Utils.findRequiredViewAsType(source, R.id.confirm_upload_xhs, "field 'btnConfirmUploadXhs'", Button.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.ivUploadHint = Utils.findRequiredViewAsType(source, R.id.iv_upload_hint, "field 'ivUploadHint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadXhsPicsActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivXhsHome = null;
    target.ivXhsDescription = null;
    target.btnConfirmUploadXhs = null;
    target.tvHeadTitle = null;
    target.tvTaskName = null;
    target.ivUploadHint = null;
  }
}
