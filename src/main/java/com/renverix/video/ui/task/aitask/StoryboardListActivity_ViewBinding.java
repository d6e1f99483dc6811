/*
 * Finds StoryboardListActivity's header, empty-state layout, storyboard list and two action
 * buttons by id, assigns them to the activity's annotated fields, and clears them on unbind.
 */
package com.renverix.video.ui.task.aitask;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class StoryboardListActivity_ViewBinding implements Unbinder {
  private StoryboardListActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or the
   * lookups fail.
   */
  @UiThread
  public StoryboardListActivity_ViewBinding(StoryboardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryboardListActivity_ViewBinding(StoryboardListActivity target, View source) {
    this.target = target;

    // Each view is found by id and cast to the class given; ButterKnife throws and names the field
    // if the view is missing or of another type. The activity's initView reads tvHeadTitle and
    // rcyStoryboard, so these bindings must be in place before it runs.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.llStoryboardEmpty = Utils.findRequiredViewAsType(source, R.id.ll_storyboard_empty, "field 'llStoryboardEmpty'", LinearLayout.class);
    target.rcyStoryboard = Utils.findRequiredViewAsType(source, R.id.rcy_storyboard, "field 'rcyStoryboard'", RecyclerView.class);
    target.btRegenerate = Utils.findRequiredViewAsType(source, R.id.bt_regenerate, "field 'btRegenerate'", Button.class);
    target.btUsingScripts = Utils.findRequiredViewAsType(source, R.id.bt_using_scripts, "field 'btUsingScripts'", Button.class);
  }

  /**
   * Allowed once only: target is nulled on the first call, so a second call throws. Nulling the
   * fields releases the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoryboardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeadTitle = null;
    target.llStoryboardEmpty = null;
    target.rcyStoryboard = null;
    target.btRegenerate = null;
    target.btUsingScripts = null;
  }
}
