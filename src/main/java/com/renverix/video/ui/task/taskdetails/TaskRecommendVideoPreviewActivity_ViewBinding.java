/*
 * Connects ten view fields of a TaskRecommendVideoPreviewActivity to views found by id under a
 * root view, and clears them on unbind. Every id is required, so the layout must contain all of
 * them with matching types, including both rl_content and ll_empty. Construction throws
 * IllegalStateException on the first one missing. unbind nulls the stored activity and then each
 * field, and it throws if called again.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class TaskRecommendVideoPreviewActivity_ViewBinding implements Unbinder {
    private TaskRecommendVideoPreviewActivity target;

    /**
     * The decor view is the search root, so calling this before the content view is set makes the
     * first lookup fail.
     */
    public TaskRecommendVideoPreviewActivity_ViewBinding(TaskRecommendVideoPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskRecommendVideoPreviewActivity_ViewBinding(TaskRecommendVideoPreviewActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        // The id is bt_edit_video while the field is btnEditVideo; the lookup goes by id only.
        target.btnEditVideo = Utils.findRequiredViewAsType(source, R.id.bt_edit_video, "field 'btnEditVideo'", Button.class);
        target.mStickerLayout = Utils.findRequiredViewAsType(source, R.id.rl_sticker, "field 'mStickerLayout'", FrameLayout.class);
        target.mTvHideText = Utils.findRequiredViewAsType(source, R.id.tv_HideText, "field 'mTvHideText'", TextView.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.mHideLayout = Utils.findRequiredViewAsType(source, R.id.rl_HideLayout, "field 'mHideLayout'", RelativeLayout.class);
        target.rlAddSticker = Utils.findRequiredViewAsType(source, R.id.rl_add_sticker, "field 'rlAddSticker'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TaskRecommendVideoPreviewActivity target = this.target;
        // A null target means unbind already ran, so the repeat call is rejected with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvHeadTitle = null;
        target.btnEditVideo = null;
        target.mStickerLayout = null;
        target.mTvHideText = null;
        target.tvTaskName = null;
        target.mHideLayout = null;
        target.rlAddSticker = null;
        target.rlContent = null;
        target.llEmpty = null;
    }
}
