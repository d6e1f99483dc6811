/*
 * Connects thirteen view fields of a TaskRecommendVideoDetailsActivity to views found by id under
 * a root view, and clears them on unbind. The constructor must finish before the activity touches
 * any of these fields. It stops with IllegalStateException at the first id that is missing or of
 * another type. unbind nulls the stored activity and every field, and a second call throws.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class TaskRecommendVideoDetailsActivity_ViewBinding implements Unbinder {
    private TaskRecommendVideoDetailsActivity target;

    /**
     * Relies on the content view having been set, since every lookup searches the window's decor
     * view.
     */
    public TaskRecommendVideoDetailsActivity_ViewBinding(TaskRecommendVideoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskRecommendVideoDetailsActivity_ViewBinding(TaskRecommendVideoDetailsActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        // The group and the three radio buttons are looked up independently, so each id has to
        // exist in the layout on its own; binding creates no link between them.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.rbRecommendCover = Utils.findRequiredViewAsType(source, R.id.rb_recommend_cover, "field 'rbRecommendCover'", RadioButton.class);
        target.rbRecommendVoice = Utils.findRequiredViewAsType(source, R.id.rb_recommend_voice, "field 'rbRecommendVoice'", RadioButton.class);
        target.rbRecommendText = Utils.findRequiredViewAsType(source, R.id.rb_recommend_text, "field 'rbRecommendText'", RadioButton.class);
        target.mLayoutVideoAddCover = Utils.findRequiredViewAsType(source, R.id.ll_video_add_cover, "field 'mLayoutVideoAddCover'", RelativeLayout.class);
        target.mVideoAddCover = Utils.findRequiredViewAsType(source, R.id.iv_video_add_cover, "field 'mVideoAddCover'", ImageView.class);
        // mStickerLayout, mHideLayout, mTvHideText and rlAddSticker use the same ids as in
        // TaskRecommendVideoPreviewActivity's binding, so both layouts must keep those ids with
        // these types.
        target.mStickerLayout = Utils.findRequiredViewAsType(source, R.id.rl_sticker, "field 'mStickerLayout'", FrameLayout.class);
        target.tvComposePublish = Utils.findRequiredViewAsType(source, R.id.tv_compose_publish, "field 'tvComposePublish'", TextView.class);
        target.mHideLayout = Utils.findRequiredViewAsType(source, R.id.rl_HideLayout, "field 'mHideLayout'", RelativeLayout.class);
        target.mTvHideText = Utils.findRequiredViewAsType(source, R.id.tv_HideText, "field 'mTvHideText'", TextView.class);
        target.rlAddSticker = Utils.findRequiredViewAsType(source, R.id.rl_add_sticker, "field 'rlAddSticker'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TaskRecommendVideoDetailsActivity target = this.target;
        // Throws on a repeat unbind because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, activity code that reaches these fields sees null instead of a view.
        target.llBack = null;
        target.tvTaskName = null;
        target.mRadioGroup = null;
        target.rbRecommendCover = null;
        target.rbRecommendVoice = null;
        target.rbRecommendText = null;
        target.mLayoutVideoAddCover = null;
        target.mVideoAddCover = null;
        target.mStickerLayout = null;
        target.tvComposePublish = null;
        target.mHideLayout = null;
        target.mTvHideText = null;
        target.rlAddSticker = null;
    }
}
