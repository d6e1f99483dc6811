/*
 * Binds home list rows, which are either activity rows or task rows depending on whether
 * getDouyinActivityAttr returns an object. Both branches set the visibility of every view they
 * touch, because a reused row may have come from the other kind. Clickable children are registered
 * with addOnClickListener, so taps reach the adapter's child-click listener. The reward GIF,
 * cover, date and new tag are bound for both kinds.
 */
package com.renverix.video.adapter.task;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.task.TaskListItemBean;

/**
 * 首页任务列表
 */
public class TaskHomeAdapter extends BaseQuickAdapter<TaskListItemBean, BaseViewHolder> {

    public TaskHomeAdapter() {
        super(R.layout.item_home_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListItemBean item) {
        Context context = helper.itemView.getContext();
        ImageView ivReward = helper.getView(R.id.iv_task_reward);
        // The animated reward icon is loaded only when the rule flag is set; otherwise the view is
        // hidden.
        if (item.isRewardRuleFlag()) {
            ivReward.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.mipmap.icon_task_reward).into(ivReward);
        } else {
            ivReward.setVisibility(View.GONE);
        }
        RoundedImageView imageView = helper.getView(R.id.iv_home_task);
        Glide.with(context)
                .load(item.getCoverUrl())
                .placeholder(R.mipmap.img_bg)
                .error(R.mipmap.img_bg)
                .into(imageView);
        helper.setText(R.id.tv_task_time, item.getTaskDate());
        TextView doTaskView = helper.getView(R.id.tv_do_task);
        LinearLayout llTime = helper.getView(R.id.ll_time);
        RelativeLayout activityOperate = helper.getView(R.id.rl_activity_operate);
        TextView description = helper.getView(R.id.tv_description);
        if (item.getDouyinActivityAttr() != null) {
            //活动相关
            helper.setText(R.id.tv_task_name, item.getDouyinActivityAttr().getActivityName());
            llTime.setVisibility(View.GONE);
            doTaskView.setVisibility(View.GONE);
            description.setVisibility(View.VISIBLE);
            activityOperate.setVisibility(View.VISIBLE);
            description.setText(item.getDouyinActivityAttr().getDescription());
            helper.setText(R.id.tv_task_type, context.getString(R.string.tiktok_activity));
            helper.getView(R.id.tv_list_prizes).setVisibility(item.getDouyinActivityAttr().isAwardListShowFlag() ?
                    View.VISIBLE : View.GONE);
            // The activity code and proxy record entries are mutually exclusive: the same flag
            // shows one and hides the other.
            helper.getView(R.id.tv_activity_code).setVisibility(item.getDouyinActivityAttr().isActivityCodeShowFlag() ?
                    View.VISIBLE : View.GONE);
            helper.getView(R.id.tv_proxy_record).setVisibility(item.getDouyinActivityAttr().isActivityCodeShowFlag() ?
                    View.GONE : View.VISIBLE);
            // All three activity buttons are registered even when hidden, so one listener handles
            // them by view id.
            helper.addOnClickListener(R.id.tv_activity_code);
            helper.addOnClickListener(R.id.tv_proxy_record);
            helper.addOnClickListener(R.id.tv_list_prizes);
        } else {
            //任务相关
            helper.setText(R.id.tv_task_name, item.getTaskName());
            description.setVisibility(View.GONE);
            activityOperate.setVisibility(View.GONE);
            doTaskView.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_residue_time, item.getResidueTime());
            // Task rows require getCompleteNumInfo to be non-null here.
            helper.setText(R.id.tv_completed_person, item.getCompleteNumInfo().getCompleteNum() + "人已完成");
            // Type 2 maps to unrecord, 10 to task_collection and 3 to image_node; every other type
            // falls back to record.
            helper.setText(R.id.tv_task_type, context.getString(
                    item.getType() == 2 ? R.string.unrecord :
                            item.getType() == 10 ? R.string.task_collection :
                                    item.getType() == 3 ? R.string.image_node :
                            R.string.record));
            // Button text: type 10 is always go_collection. "no_start" gives go_shoot, except type
            // 2, which gives go_edit_code or publish_to by fullEditFlag. "publish_begin" gives
            // publish_to and "no_arrived" gives understand_task. Any other status keeps the
            // go_shoot default.
            String doTaskText = context.getString(R.string.go_shoot);
            if (item.getType() == 10) {
                doTaskText = context.getString(R.string.go_collection);
            } else if ("no_start".equals(item.getMemberTaskStatus())) {
                doTaskText = context.getString(R.string.go_shoot);
                if (item.getType() == 2){
                    doTaskText = item.isFullEditFlag() ? context.getString(R.string.go_edit_code) :
                            context.getString(R.string.publish_to);
                }
            } else if ("publish_begin".equals(item.getMemberTaskStatus())) {
                doTaskText = context.getString(R.string.publish_to);
            } else if ("no_arrived".equals(item.getMemberTaskStatus())) {
                doTaskText = context.getString(R.string.understand_task);
            }
            helper.setText(R.id.tv_do_task, doTaskText);
            helper.addOnClickListener(R.id.tv_do_task);
        }

        TextView newTag = helper.getView(R.id.tv_task_new);
        // The tag shows only when the flag is exactly 1.
        newTag.setVisibility(1 == item.getNewTaskFlag() ? View.VISIBLE : View.GONE);
    }
}
