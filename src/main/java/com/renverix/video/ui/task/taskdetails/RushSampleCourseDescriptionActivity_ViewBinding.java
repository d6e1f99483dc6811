/*
 * Butter Knife view binding for RushSampleCourseDescriptionActivity. The constructor looks up each
 * required view by id inside a source view and stores it in the matching activity field, checking
 * its type. unbind() clears the reference to the activity and nulls every bound field. It can run
 * only once.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class RushSampleCourseDescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses it both as the object to clear and
     * as the marker that clearing already happened.
     */
    private RushSampleCourseDescriptionActivity target;

    @UiThread
    public RushSampleCourseDescriptionActivity_ViewBinding(RushSampleCourseDescriptionActivity target) {
        // The single-argument form searches the whole window decor view, so every id below must
        // exist somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RushSampleCourseDescriptionActivity_ViewBinding(RushSampleCourseDescriptionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is not found or the view is not of the given
        // class; the quoted field description is used in that failure message.
        target.mTaskType = Utils.findRequiredViewAsType(source, R.id.rush_course_sample, "field 'mTaskType'", TextView.class);
        target.mDemoBack = Utils.findRequiredViewAsType(source, R.id.task_demo_back, "field 'mDemoBack'", ImageView.class);
        // Here the id is task_back_bottom and the view is a Button, while mDemoBack on the
        // previous line is a separate ImageView.
        target.mTaskBack = Utils.findRequiredViewAsType(source, R.id.task_back_bottom, "field 'mTaskBack'", Button.class);
        target.mDoTask = Utils.findRequiredViewAsType(source, R.id.do_task, "field 'mDoTask'", Button.class);
        target.mTaskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'mTaskName'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.task_description, "field 'mDescription'", TextView.class);
        target.mTaskDescriptionClose = Utils.findRequiredViewAsType(source, R.id.task_description_close, "field 'mTaskDescriptionClose'", ImageView.class);
        target.mTaskHintLayout = Utils.findRequiredViewAsType(source, R.id.task_hint, "field 'mTaskHintLayout'", RelativeLayout.class);
        target.mTaskDescriptionText = Utils.findRequiredViewAsType(source, R.id.task_description_text, "field 'mTaskDescriptionText'", LinearLayout.class);
        // The sharing row (transpond, transpond_ll) and its three icon buttons are bound as plain
        // views; any click handling is set elsewhere.
        target.mTranspond = Utils.findRequiredViewAsType(source, R.id.transpond, "field 'mTranspond'", LinearLayout.class);
        target.mWechatFriends = Utils.findRequiredViewAsType(source, R.id.wechat_friends, "field 'mWechatFriends'", ImageView.class);
        target.mCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.circle_of_friends, "field 'mCircleOfFriends'", ImageView.class);
        target.mDownloadVideo = Utils.findRequiredViewAsType(source, R.id.downloadVideo, "field 'mDownloadVideo'", ImageView.class);
        target.mTranspondLL = Utils.findRequiredViewAsType(source, R.id.transpond_ll, "field 'mTranspondLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RushSampleCourseDescriptionActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity even if a later
        // step fails.
        this.target = null;

        // Nulling the fields drops the activity's hold on the views so they can be collected after
        // the view hierarchy is torn down.
        target.mTaskType = null;
        target.mDemoBack = null;
        target.mTaskBack = null;
        target.mDoTask = null;
        target.mTaskName = null;
        target.mDescription = null;
        target.mTaskDescriptionClose = null;
        target.mTaskHintLayout = null;
        target.mTaskDescriptionText = null;
        target.mTranspond = null;
        target.mWechatFriends = null;
        target.mCircleOfFriends = null;
        target.mDownloadVideo = null;
        target.mTranspondLL = null;
    }
}
