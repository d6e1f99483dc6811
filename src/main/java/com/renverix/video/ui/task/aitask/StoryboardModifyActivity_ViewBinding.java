/*
 * Binds the activity's six view fields to their layout views by id and clears them on unbind. Each
 * lookup uses findRequiredViewAsType, which throws an exception naming the field if the id is
 * missing or the view has a different type. The one-argument constructor searches from the
 * window's decor view, and the two-argument one from any root it is given.
 */
package com.renverix.video.ui.task.aitask;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class StoryboardModifyActivity_ViewBinding implements Unbinder {
  private StoryboardModifyActivity target;

  @UiThread
  public StoryboardModifyActivity_ViewBinding(StoryboardModifyActivity target) {
    // Searching from the decor view only works after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryboardModifyActivity_ViewBinding(StoryboardModifyActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvStoryboard = Utils.findRequiredViewAsType(source, R.id.tv_storyboard, "field 'tvStoryboard'", TextView.class);
    target.etShootingGuide = Utils.findRequiredViewAsType(source, R.id.et_shooting_guide, "field 'etShootingGuide'", EditText.class);
    target.etStoryboardSubtext = Utils.findRequiredViewAsType(source, R.id.et_storyboard_subtext, "field 'etStoryboardSubtext'", EditText.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryboardModifyActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which is what lets a repeated call be
    // detected.
    this.target = null;

    target.llBack = null;
    target.tvHeadTitle = null;
    target.tvStoryboard = null;
    target.etShootingGuide = null;
    target.etStoryboardSubtext = null;
    target.btSave = null;
  }
}
