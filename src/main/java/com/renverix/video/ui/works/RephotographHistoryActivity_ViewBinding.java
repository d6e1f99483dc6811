/*
 * Binds the four views that RephotographHistoryActivity marks with @BindView. It looks up each id
 * under the window's decor view unless another root view is passed in.
 */
package com.renverix.video.ui.works;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class RephotographHistoryActivity_ViewBinding implements Unbinder {
  private RephotographHistoryActivity target;

  public RephotographHistoryActivity_ViewBinding(RephotographHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RephotographHistoryActivity_ViewBinding(RephotographHistoryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // class, so a layout change fails at bind time rather than at first use.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.rcyRephotograph = Utils.findRequiredViewAsType(source, R.id.rcy_rephotograph, "field 'rcyRephotograph'", RecyclerView.class);
    target.llRephotographEmpty = Utils.findRequiredViewAsType(source, R.id.ll_rephotograph_empty, "field 'llRephotographEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RephotographHistoryActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the view fields are nulled,
    // so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeadTitle = null;
    target.rcyRephotograph = null;
    target.llRephotographEmpty = null;
  }
}
