/*
 * Binds each TaskListItemBean to an activity-record row. A row shows the cover with a placeholder
 * fallback, a fixed activity-type label, the task date, name and description, a record-history
 * button and a "new" badge.
 */
package com.renverix.video.ui.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.task.TaskListItemBean;

public class ActiveRecordAdapter extends BaseQuickAdapter<TaskListItemBean, BaseViewHolder> {
    public ActiveRecordAdapter() {
        super(R.layout.item_active_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListItemBean item) {
        Context context = helper.itemView.getContext();
        RoundedImageView iv_active_cover = helper.getView(R.id.iv_active_cover);
        Glide.with(context).load(item.getCoverUrl())
                .placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg).into(iv_active_cover);

        helper.setText(R.id.tv_active_type,context.getString(R.string.tiktok_activity));
        helper.setText(R.id.tv_active_time,item.getTaskDate());

        // Each branch sets the texts and the button visibility because rows are recycled. Without
        // the else, an item lacking activity attributes would show the previous item's name. The
        // history button shows only when the activity-code flag is false.
        if(item.getDouyinActivityAttr()!=null){
            helper.setText(R.id.tv_active_name,item.getDouyinActivityAttr().getActivityName());
            helper.setText(R.id.tv_description,item.getDouyinActivityAttr().getDescription());
            helper.getView(R.id.bt_record_history)
                    .setVisibility(item.getDouyinActivityAttr().isActivityCodeShowFlag() ? View.GONE : View.VISIBLE);
        }else{
            helper.setText(R.id.tv_active_name,"");
            helper.setText(R.id.tv_description,"");
            helper.getView(R.id.bt_record_history).setVisibility(View.GONE);
        }

        // Registers the history button for the adapter's child-click callback, so the hosting
        // screen decides what a tap does.
        helper.addOnClickListener(R.id.bt_record_history);

        TextView tv_active_new = helper.getView(R.id.tv_active_new);
        // The badge shows only when newTaskFlag is exactly 1; 0 or any other value hides it.
        tv_active_new.setVisibility(item.getNewTaskFlag() == 1 ? View.VISIBLE : View.GONE);
    }
}
