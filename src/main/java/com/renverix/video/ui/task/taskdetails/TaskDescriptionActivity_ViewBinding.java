/*
 * Butter Knife view binding for TaskDescriptionActivity. On construction it finds each required
 * view by id within a source view, checks its type, and stores it in the matching activity field.
 * The fields cover the player area, demo and shooting guide panels, sharing row, storyboard and
 * speed lists, and recording buttons. unbind() releases the activity and nulls every field, and
 * throws if called a second time.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class TaskDescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null afterwards marks the binding as already
     * released.
     */
    private TaskDescriptionActivity target;

    @UiThread
    public TaskDescriptionActivity_ViewBinding(TaskDescriptionActivity target) {
        // Default source is the window decor view, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDescriptionActivity_ViewBinding(TaskDescriptionActivity target, View source) {
        this.target = target;

        // The id is player_view but the field is typed FrameLayout; the lookup fails if the
        // inflated view is not a FrameLayout.
        target.flMainPlay = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'flMainPlay'", FrameLayout.class);
        // This mTaskBack is an ImageView under task_back, unlike the same-named Button in the
        // sample course binding; each binding uses its own activity's field types.
        target.mTaskBack = Utils.findRequiredViewAsType(source, R.id.task_back, "field 'mTaskBack'", ImageView.class);

        target.mDemoCompareLayout = Utils.findRequiredViewAsType(source, R.id.demo_compare_layout, "field 'mDemoCompareLayout'", RelativeLayout.class);
        target.mDemoCompare = Utils.findRequiredViewAsType(source, R.id.demo_compare, "field 'mDemoCompare'", ImageView.class);
        target.mDemoCloseVoice = Utils.findRequiredViewAsType(source, R.id.demo_close_voice, "field 'mDemoCloseVoice'", ImageView.class);
        // The shooting guide panel, its close icon and its title and text views are bound
        // separately so each can be shown or changed on its own.
        target.mShootGuideLayout = Utils.findRequiredViewAsType(source, R.id.shooting_guide_ll, "field 'mShootGuideLayout'", LinearLayout.class);
        target.mShootGuideClose = Utils.findRequiredViewAsType(source, R.id.shooting_guide_close, "field 'mShootGuideClose'", ImageView.class);
        target.mShootGuide = Utils.findRequiredViewAsType(source, R.id.shooting_guide, "field 'mShootGuide'", TextView.class);
        target.mShootGuideText = Utils.findRequiredViewAsType(source, R.id.shooting_guide_txt, "field 'mShootGuideText'", TextView.class);
        target.mShootCopy = Utils.findRequiredViewAsType(source, R.id.shooting_copy, "field 'mShootCopy'", TextView.class);
        target.mShootCopyText = Utils.findRequiredViewAsType(source, R.id.shooting_copy_txt, "field 'mShootCopyText'", TextView.class);
        target.mTaskShootHint = Utils.findRequiredViewAsType(source, R.id.task_shoot_hint, "field 'mTaskShootHint'", RelativeLayout.class);
        // These share ids with the sample course binding, which is fine because each lookup
        // searches only its own source view.
        target.mTranspond = Utils.findRequiredViewAsType(source, R.id.transpond, "field 'mTranspond'", LinearLayout.class);
        target.mWechatFriends = Utils.findRequiredViewAsType(source, R.id.wechat_friends, "field 'mWechatFriends'", ImageView.class);
        target.mCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.circle_of_friends, "field 'mCircleOfFriends'", ImageView.class);
        target.mDownloadVideo = Utils.findRequiredViewAsType(source, R.id.downloadVideo, "field 'mDownloadVideo'", ImageView.class);
        target.mTranspondLL = Utils.findRequiredViewAsType(source, R.id.transpond_ll, "field 'mTranspondLL'", LinearLayout.class);
        // Both the container and its first text line are required; a layout missing either fails
        // at bind time, not later.
        target.mAudioRecordText = Utils.findRequiredViewAsType(source, R.id.audio_record_text, "field 'mAudioRecordText'", LinearLayout.class);
        target.mAudioVideoRecordText1 = Utils.findRequiredViewAsType(source, R.id.audio_video_record_text_1, "field 'mAudioVideoRecordText1'", TextView.class);
        target.mStickLayout = Utils.findRequiredViewAsType(source, R.id.stick_layout, "field 'mStickLayout'", RelativeLayout.class);
        target.ivSectionBg = Utils.findRequiredViewAsType(source, R.id.iv_section_bg, "field 'ivSectionBg'", ImageView.class);
        target.mAccelerate = Utils.findRequiredViewAsType(source, R.id.accelerate_icon, "field 'mAccelerate'", LinearLayout.class);
        target.mAccelerateLl = Utils.findRequiredViewAsType(source, R.id.accelerate_ll, "field 'mAccelerateLl'", LinearLayout.class);
        // The storyboard and speed lists are bound as bare RecyclerViews; layout managers and
        // adapters are attached elsewhere.
        target.rcyStoryboard = Utils.findRequiredViewAsType(source, R.id.rcy_storyboard, "field 'rcyStoryboard'", RecyclerView.class);
        target.recordLayout = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'recordLayout'", LinearLayout.class);
        // All five recording buttons are required, even if the activity shows only some of them at
        // a time.
        target.btPhoto = Utils.findRequiredViewAsType(source, R.id.bt_photo, "field 'btPhoto'", Button.class);
        target.btRePhoto = Utils.findRequiredViewAsType(source, R.id.bt_rephoto, "field 'btRePhoto'", Button.class);
        target.btPhotoNext = Utils.findRequiredViewAsType(source, R.id.bt_photo_next, "field 'btPhotoNext'", Button.class);
        target.btLookFilm = Utils.findRequiredViewAsType(source, R.id.bt_look_film, "field 'btLookFilm'", Button.class);
        target.btPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'btPublish'", Button.class);
        target.llCaption = Utils.findRequiredViewAsType(source, R.id.ll_caption, "field 'llCaption'", LinearLayout.class);
        target.rcySpeed = Utils.findRequiredViewAsType(source, R.id.rcy_speed, "field 'rcySpeed'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDescriptionActivity target = this.target;
        // Guards against a second unbind(), which would otherwise null fields on an activity no
        // longer tied to this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is nulled here, so a view added to the constructor needs a
        // matching line in this list.
        target.flMainPlay = null;
        target.mTaskBack = null;
        target.mDemoCompareLayout = null;
        target.mDemoCompare = null;
        target.mDemoCloseVoice = null;
        target.mShootGuideLayout = null;
        target.mShootGuideClose = null;
        target.mShootGuide = null;
        target.mShootGuideText = null;
        target.mShootCopy = null;
        target.mShootCopyText = null;
        target.mTaskShootHint = null;
        target.mTranspond = null;
        target.mWechatFriends = null;
        target.mCircleOfFriends = null;
        target.mDownloadVideo = null;
        target.mTranspondLL = null;
        target.mAudioRecordText = null;
        target.mAudioVideoRecordText1 = null;
        target.mStickLayout = null;
        target.ivSectionBg = null;
        target.mAccelerate = null;
        target.mAccelerateLl = null;
        target.rcyStoryboard = null;
        target.recordLayout = null;
        target.btPhoto = null;
        target.btRePhoto = null;
        target.btPhotoNext = null;
        target.btLookFilm = null;
        target.btPublish = null;
        target.llCaption = null;
        target.rcySpeed = null;
    }
}
