/*
 * Connects a TaskPublishedActivity's eleven view fields to views found by id under a root view and
 * releases them on unbind. The constructor assigns every field and throws on the first id that is
 * missing or has another type. unbind nulls the stored activity and each field, and it throws if
 * called twice. The share-row ids bound here (transpond, wechat_friends, circle_of_friends,
 * downloadVideo, transpond_ll) are the same ones bound for TaskPhotoActivity.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;

public class TaskPublishedActivity_ViewBinding implements Unbinder {
    private TaskPublishedActivity target;

    /**
     * The search root is the window's decor view, so the content view has to be set before this
     * runs.
     */
    public TaskPublishedActivity_ViewBinding(TaskPublishedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskPublishedActivity_ViewBinding(TaskPublishedActivity target, View source) {
        this.target = target;

        target.mCourseBack = Utils.findRequiredViewAsType(source, R.id.task_curse_back, "field 'mCourseBack'", ImageView.class);
        // The field mTaskBack is bound to task_back_bottom as a Button, while mCourseBack takes
        // the task_curse_back ImageView. The layout must give these ids exactly these types or the
        // lookup throws.
        target.mTaskBack = Utils.findRequiredViewAsType(source, R.id.task_back_bottom, "field 'mTaskBack'", Button.class);
        target.mDoTask = Utils.findRequiredViewAsType(source, R.id.do_task, "field 'mDoTask'", Button.class);
        target.mTaskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'mTaskName'", TextView.class);
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.published_user_icon, "field 'mUserIcon'", RoundedImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.published_user_name, "field 'mUserName'", TextView.class);
        target.mTranspond = Utils.findRequiredViewAsType(source, R.id.transpond, "field 'mTranspond'", LinearLayout.class);
        target.mWechatFriends = Utils.findRequiredViewAsType(source, R.id.wechat_friends, "field 'mWechatFriends'", ImageView.class);
        target.mCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.circle_of_friends, "field 'mCircleOfFriends'", ImageView.class);
        target.mDownloadVideo = Utils.findRequiredViewAsType(source, R.id.downloadVideo, "field 'mDownloadVideo'", ImageView.class);
        target.mTranspondLL = Utils.findRequiredViewAsType(source, R.id.transpond_ll, "field 'mTranspondLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TaskPublishedActivity target = this.target;
        // Guards against a repeat unbind, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, activity code that reaches any of these fields sees null.
        target.mCourseBack = null;
        target.mTaskBack = null;
        target.mDoTask = null;
        target.mTaskName = null;
        target.mUserIcon = null;
        target.mUserName = null;
        target.mTranspond = null;
        target.mWechatFriends = null;
        target.mCircleOfFriends = null;
        target.mDownloadVideo = null;
        target.mTranspondLL = null;
    }
}
