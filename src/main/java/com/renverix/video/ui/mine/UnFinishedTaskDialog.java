/*
 * Dialog fragment presenting one unfinished task. It shows the task's cover blurred behind a plain
 * copy, its name and its formatted last operate time. Each of its three buttons sends a tracking
 * event carrying the task id and then dismisses. Continue additionally navigates to the task
 * description route with the member task id, task id and name. On resume the dialog is made
 * non-dismissable by back or outside touch and sized to 300 by 350 dp.
 */
package com.renverix.video.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renverix.video.R;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.task.UnFinishedTaskBean;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.BlurTransformation;
import com.renverix.video.utils.ContextUtils;
import com.renverix.video.utils.DateUtils;
import com.renverix.video.utils.SPUtils;

public class UnFinishedTaskDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "UnFinishedTaskDialog";

    private ImageView mCloseUnFinishedDialog, mVideoCover, mVideoCoverMask;
    private TextView mVideoTitle,mVideoLastOperateTime ,mDoTaskLater, mDoTask;
    /**
     * Read once when the dialog object is constructed, so a token saved later is not seen by the
     * tracking calls.
     */
    private String authToken = SPUtils.getInstance().getString("user_token");
    private UnFinishedTaskBean unFinishedTaskBean;
    private Context mContext;

    /**
     * Both arguments are stored for onCreateDialog and onClick; the bean must be non-null, since
     * every path reads from it.
     */
    public UnFinishedTaskDialog(Context context, UnFinishedTaskBean unFinishedTaskBean) {
        this.mContext = context;
        this.unFinishedTaskBean = unFinishedTaskBean;
    }

    public UnFinishedTaskDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system through the no-argument constructor, the values are gone, so
        // it closes instead of showing an empty dialog.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is discarded; the AlertDialog built here is returned instead.
        super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent because the AlertDialog supplies the container via setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_unfinished_task, null);
        mVideoCover = view.findViewById(R.id.video_cover);
        mVideoCoverMask = view.findViewById(R.id.video_cover_mask);
        mVideoTitle = view.findViewById(R.id.video_title);
        mVideoLastOperateTime = view.findViewById(R.id.video_last_operate_time);
        mCloseUnFinishedDialog = view.findViewById(R.id.close_unFinished_dialog);
        mDoTaskLater = view.findViewById(R.id.do_task_later);
        mDoTask = view.findViewById(R.id.do_task);

        mCloseUnFinishedDialog.setOnClickListener(this);
        mDoTaskLater.setOnClickListener(this);
        mDoTask.setOnClickListener(this);
        // The same cover is loaded twice: the mask view gets a BlurTransformation (arguments 25
        // and 3), the front view the plain image; both fall back to img_bg.
        Glide.with(mContext).load(unFinishedTaskBean.getCoverPic()).placeholder(R.mipmap.img_bg)
                .error(R.mipmap.img_bg).apply(RequestOptions.bitmapTransform(new BlurTransformation(ContextUtils.getContext(), 25, 3)))
                .into(mVideoCoverMask);
        Glide.with(mContext).load(unFinishedTaskBean.getCoverPic())
                .placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg).into(mVideoCover);
        mVideoTitle.setText(unFinishedTaskBean.getTaskName());
        // DateUtils.times turns the raw last operate time into the displayed string.
        String lastOperateTime = DateUtils.times(unFinishedTaskBean.getLastOperateTime());
        mVideoLastOperateTime.setText(lastOperateTime);

        dialogBuilder.setView(view);
        AlertDialog dialog = dialogBuilder.create();
        // No title and a transparent window background, so only the inflated layout's own shape is
        // visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_unFinished_dialog:
                TrackingEvent.tracking(mContext, Trakings.app_task_do_close_homepage.getEventId(),
                        Trakings.app_task_do_close_homepage.getEventName(), authToken, TAG,
                        String.valueOf(unFinishedTaskBean.getTaskId()));
                dismiss();
                break;
            case R.id.do_task_later:
                TrackingEvent.tracking(mContext, Trakings.app_task_do_delay_homepage.getEventId(),
                        Trakings.app_task_do_delay_homepage.getEventName(), authToken, TAG,
                        String.valueOf(unFinishedTaskBean.getTaskId()));
                dismiss();
                break;
            case R.id.do_task:
                // Navigation happens before tracking; the extra keys must match what the route's
                // target reads.
                ARouter.getInstance()
                        .build("/task/TaskDescriptionActivity")
                        .withInt("memberTaskId", unFinishedTaskBean.getMemberTaskId())
                        .withInt("taskId", unFinishedTaskBean.getTaskId())
                        .withString("taskName", unFinishedTaskBean.getTaskName())
                        .navigation();

                TrackingEvent.tracking(mContext, Trakings.app_task_do_continue_homepage.getEventId(),
                        Trakings.app_task_do_continue_homepage.getEventName(), authToken, TAG,
                        String.valueOf(unFinishedTaskBean.getTaskId()));
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume, after the dialog exists, and on every resume; afterwards only the
        // three buttons can close it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Width 300 dp and height 350 dp, each converted through AndroidUtil.dip2px before sizing
        // the window.
        getDialog().getWindow().setLayout(AndroidUtil.dip2px(mContext, 300), AndroidUtil.dip2px(mContext, 350));
    }
}
