/*
 * Connects a TaskPhotoActivity's view fields to views found by id under a root view, and later
 * lets them go. The constructor looks up twenty-two ids, casts each result and assigns it to the
 * matching field on the activity, so those fields are only usable after it returns. The instance
 * keeps the activity in target until unbind runs. unbind nulls target and every bound field, and a
 * second call throws.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;

public class TaskPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the binding as released.
     */
    private TaskPhotoActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the first lookup throws because its id is absent.
     */
    public TaskPhotoActivity_ViewBinding(TaskPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the field when the id is missing under
     * source or the view has another type. A layout change that drops or retypes any of these ids
     * therefore fails here rather than later as a null field.
     */
    public TaskPhotoActivity_ViewBinding(TaskPhotoActivity target, View source) {
        this.target = target;

        // Fields are assigned one at a time. If a later lookup throws, the fields already assigned
        // stay set on the activity, and target was stored before any lookup.
        target.mTaskBack = Utils.findRequiredViewAsType(source, R.id.task_back, "field 'mTaskBack'", ImageView.class);
        target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'mRecordLayout'", LinearLayout.class);
        target.mDemoCompareLayout = Utils.findRequiredViewAsType(source, R.id.demo_compare_layout, "field 'mDemoCompareLayout'", RelativeLayout.class);
        target.mDemoCompare = Utils.findRequiredViewAsType(source, R.id.demo_compare, "field 'mDemoCompare'", ImageView.class);
        target.ivDemoCompare = Utils.findRequiredViewAsType(source, R.id.iv_demo_compare, "field 'ivDemoCompare'", RoundedImageView.class);
        target.mShootGuideLayout = Utils.findRequiredViewAsType(source, R.id.shooting_guide_ll, "field 'mShootGuideLayout'", LinearLayout.class);
        target.mShootGuideClose = Utils.findRequiredViewAsType(source, R.id.shooting_guide_close, "field 'mShootGuideClose'", ImageView.class);
        target.mShootGuideText = Utils.findRequiredViewAsType(source, R.id.shooting_guide_txt, "field 'mShootGuideText'", TextView.class);
        target.mTaskShootHint = Utils.findRequiredViewAsType(source, R.id.task_shoot_hint, "field 'mTaskShootHint'", RelativeLayout.class);
        target.mTranspond = Utils.findRequiredViewAsType(source, R.id.transpond, "field 'mTranspond'", LinearLayout.class);
        target.mWechatFriends = Utils.findRequiredViewAsType(source, R.id.wechat_friends, "field 'mWechatFriends'", ImageView.class);
        target.mCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.circle_of_friends, "field 'mCircleOfFriends'", ImageView.class);
        target.mDownloadVideo = Utils.findRequiredViewAsType(source, R.id.downloadVideo, "field 'mDownloadVideo'", ImageView.class);
        target.mTranspondLL = Utils.findRequiredViewAsType(source, R.id.transpond_ll, "field 'mTranspondLL'", LinearLayout.class);
        target.ivPhotoImg = Utils.findRequiredViewAsType(source, R.id.iv_photo_img, "field 'ivPhotoImg'", ImageView.class);
        // The RecyclerView is only located here; no adapter or layout manager is attached, so the
        // activity has to supply those itself.
        target.rcyStoryboard = Utils.findRequiredViewAsType(source, R.id.rcy_storyboard, "field 'rcyStoryboard'", RecyclerView.class);
        target.btPhoto = Utils.findRequiredViewAsType(source, R.id.bt_photo, "field 'btPhoto'", Button.class);
        target.btRePhoto = Utils.findRequiredViewAsType(source, R.id.bt_rephoto, "field 'btRePhoto'", Button.class);
        target.btPhotoNext = Utils.findRequiredViewAsType(source, R.id.bt_photo_next, "field 'btPhotoNext'", Button.class);
        target.btLookFilm = Utils.findRequiredViewAsType(source, R.id.bt_look_film, "field 'btLookFilm'", Button.class);
        target.btPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'btPublish'", Button.class);
        target.flSlices = Utils.findRequiredViewAsType(source, R.id.fl_slices, "field 'flSlices'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets this.target be cleared first while the fields below are still
        // reached through the local.
        TaskPhotoActivity target = this.target;
        // A second unbind fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references into the view tree, so the views can
        // be collected once nothing else holds them. Any activity code that touches these fields
        // afterwards gets null.
        target.mTaskBack = null;
        target.mRecordLayout = null;
        target.mDemoCompareLayout = null;
        target.mDemoCompare = null;
        target.ivDemoCompare = null;
        target.mShootGuideLayout = null;
        target.mShootGuideClose = null;
        target.mShootGuideText = null;
        target.mTaskShootHint = null;
        target.mTranspond = null;
        target.mWechatFriends = null;
        target.mCircleOfFriends = null;
        target.mDownloadVideo = null;
        target.mTranspondLL = null;
        target.ivPhotoImg = null;
        target.rcyStoryboard = null;
        target.btPhoto = null;
        target.btRePhoto = null;
        target.btPhotoNext = null;
        target.btLookFilm = null;
        target.btPublish = null;
        target.flSlices = null;
    }
}
