/*
 * Binds MineVideoActivity's fourteen view fields to views in its layout and releases them on
 * unbind. The fields cover a back button, counters, sharing buttons and an expandable title. The
 * search root is either the activity's own window or a given view, and every ID must be present
 * with the expected type. Both constructors are marked for the UI thread, and unbind works only
 * once.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;
import com.renverix.video.ui.view.ExpandableTextView;

public class MineVideoActivity_ViewBinding implements Unbinder {
  private MineVideoActivity target;

  @UiThread
  public MineVideoActivity_ViewBinding(MineVideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVideoActivity_ViewBinding(MineVideoActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBottomTab = Utils.findRequiredViewAsType(source, R.id.rl_bottom_tab, "field 'rlBottomTab'", LinearLayout.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.tvCommented = Utils.findRequiredViewAsType(source, R.id.tv_commented, "field 'tvCommented'", TextView.class);
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    target.mTranspond = Utils.findRequiredViewAsType(source, R.id.transpond, "field 'mTranspond'", LinearLayout.class);
    target.mWechatFriends = Utils.findRequiredViewAsType(source, R.id.wechat_friends, "field 'mWechatFriends'", ImageView.class);
    target.mCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.circle_of_friends, "field 'mCircleOfFriends'", ImageView.class);
    target.mDownloadVideo = Utils.findRequiredViewAsType(source, R.id.downloadVideo, "field 'mDownloadVideo'", ImageView.class);
    target.mTranspondLL = Utils.findRequiredViewAsType(source, R.id.transpond_ll, "field 'mTranspondLL'", LinearLayout.class);
    target.mRephotograph = Utils.findRequiredViewAsType(source, R.id.rephotograph, "field 'mRephotograph'", LinearLayout.class);
    target.mRephotographText = Utils.findRequiredViewAsType(source, R.id.rephotograph_text, "field 'mRephotographText'", TextView.class);
    // The title is bound as ExpandableTextView, so the layout view with this ID must be of that
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineVideoActivity target = this.target;
    // Throws on a second unbind, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even while the activity object is still
    // referenced.
    target.ivBack = null;
    target.rlBottomTab = null;
    target.tvPlay = null;
    target.tvFav = null;
    target.tvCommented = null;
    target.tvShared = null;
    target.mTranspond = null;
    target.mWechatFriends = null;
    target.mCircleOfFriends = null;
    target.mDownloadVideo = null;
    target.mTranspondLL = null;
    target.mRephotograph = null;
    target.mRephotographText = null;
    target.tvTitle = null;
  }
}
