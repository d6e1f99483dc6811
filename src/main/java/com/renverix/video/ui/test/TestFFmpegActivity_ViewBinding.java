/*
 * Binds the views of TestFFmpegActivity to its @BindView fields and releases them, in the shape ButterKnife's
 * processor writes.
 */
package com.renverix.video.ui.test;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class TestFFmpegActivity_ViewBinding implements Unbinder {
  private TestFFmpegActivity target;

  /**
   * The decor view is the search root, so binding must happen after setContentView or the lookups
   * throw.
   */
  public TestFFmpegActivity_ViewBinding(TestFFmpegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted field name appears in the message.
   */
  public TestFFmpegActivity_ViewBinding(TestFFmpegActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", SurfaceView.class);
    target.btn_play = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btn_play'", Button.class);
    target.btn_run = Utils.findRequiredViewAsType(source, R.id.btn_run, "field 'btn_run'", Button.class);
    target.trans_progess = Utils.findRequiredViewAsType(source, R.id.trans_progess, "field 'trans_progess'", ProgressBar.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  /**
   * Nulls the five bound fields, so the activity no longer points at its views.
   */
  @Override
  public void unbind() {
    TestFFmpegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the null check and throws.
    this.target = null;

    target.view = null;
    target.btn_play = null;
    target.btn_run = null;
    target.trans_progess = null;
    target.tv_info = null;
  }
}
