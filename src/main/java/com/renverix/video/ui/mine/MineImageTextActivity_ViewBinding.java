/*
 * Butter Knife view binding for MineImageTextActivity. The constructor finds each ID in the
 * window's decor view, or in a given root, and assigns the typed view to the activity's field,
 * throwing through findRequiredViewAsType when an ID is missing or has a different type. unbind
 * nulls the same fields and throws on a second call.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class MineImageTextActivity_ViewBinding implements Unbinder {
    private MineImageTextActivity target;

    public MineImageTextActivity_ViewBinding(MineImageTextActivity target) {
        // Uses the decor view as the root, so the activity must have called setContentView first.
        this(target, target.getWindow().getDecorView());
    }

    public MineImageTextActivity_ViewBinding(MineImageTextActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Despite the rl prefix, rlBottomTab is bound as a LinearLayout, so the layout must
        // declare one at rl_bottom_tab.
        target.rlBottomTab = Utils.findRequiredViewAsType(source, R.id.rl_bottom_tab, "field 'rlBottomTab'", LinearLayout.class);
        // Three count text views, tvFav, tvCommented and tvShared.
        target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
        target.tvCommented = Utils.findRequiredViewAsType(source, R.id.tv_commented, "field 'tvCommented'", TextView.class);
        target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
        // mTranspond is a LinearLayout holding the three image buttons below; mTranspondLL is a
        // separate LinearLayout at transpond_ll.
        target.mTranspond = Utils.findRequiredViewAsType(source, R.id.transpond, "field 'mTranspond'", LinearLayout.class);
        target.mWechatFriends = Utils.findRequiredViewAsType(source, R.id.wechat_friends, "field 'mWechatFriends'", ImageView.class);
        target.mCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.circle_of_friends, "field 'mCircleOfFriends'", ImageView.class);
        // The ID downloadVideo is camel case, unlike the other IDs, so a search for download_video
        // will not find it.
        target.mDownloadVideo = Utils.findRequiredViewAsType(source, R.id.downloadVideo, "field 'mDownloadVideo'", ImageView.class);
        target.mTranspondLL = Utils.findRequiredViewAsType(source, R.id.transpond_ll, "field 'mTranspondLL'", LinearLayout.class);
        // mRephotograph is a LinearLayout and mRephotographText is its label.
        target.mRephotograph = Utils.findRequiredViewAsType(source, R.id.rephotograph, "field 'mRephotograph'", LinearLayout.class);
        target.mRephotographText = Utils.findRequiredViewAsType(source, R.id.rephotograph_text, "field 'mRephotographText'", TextView.class);
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    }

    @Override
    public void unbind() {
        MineImageTextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind throws even if clearing a
        // field failed.
        this.target = null;

        target.ivBack = null;
        target.rlBottomTab = null;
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
        target.tvPlay = null;
    }
}
