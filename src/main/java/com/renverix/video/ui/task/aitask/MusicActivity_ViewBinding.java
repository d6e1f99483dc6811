/*
 * Binds MusicActivity's header, bottom bar, delete row, and the TabLayout and ViewPager pair to
 * its fields by id, and nulls them in unbind.
 */
package com.renverix.video.ui.task.aitask;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;

public class MusicActivity_ViewBinding implements Unbinder {
  private MusicActivity target;

  /**
   * Takes the decor view as the root, so it needs the activity's content view to be in place
   * already.
   */
  @UiThread
  public MusicActivity_ViewBinding(MusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicActivity_ViewBinding(MusicActivity target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the stated class, TabLayout and ViewPager included.
    // ButterKnife throws if one is absent or of another type, naming the field.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tabMusic = Utils.findRequiredViewAsType(source, R.id.tab_music, "field 'tabMusic'", TabLayout.class);
    target.viewpagerMusic = Utils.findRequiredViewAsType(source, R.id.viewpager_music, "field 'viewpagerMusic'", ViewPager.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  /**
   * Works once only: target is cleared first, so a repeated call hits the guard and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llBottom = null;
    target.tvHeadTitle = null;
    target.tabMusic = null;
    target.viewpagerMusic = null;
    target.llDelete = null;
  }
}
