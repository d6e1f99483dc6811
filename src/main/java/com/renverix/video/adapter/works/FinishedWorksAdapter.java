/*
 * Binds the user's finished works: title, publish time, publish status, cover, duration, a type
 * icon and an activity badge. Each row also gets a horizontal strip of tag labels and a refresh
 * button. Each row's tag strip gets a fresh WorksLabelAdapter. Tapping a tag is reported as an
 * item click on the outer row, while the refresh and more buttons arrive as child clicks.
 */
package com.renverix.video.adapter.works;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.WorksItemBean;
import com.renverix.video.utils.ContextUtils;
import com.renverix.video.utils.DateUtils;

/**
 * Description:
 * 我的作品 已完成作品适配器
 */
public class FinishedWorksAdapter extends BaseQuickAdapter<WorksItemBean, BaseViewHolder>{

    private int channelPosition;
    private int progressWidth;

    public FinishedWorksAdapter() {
        super(R.layout.item_my_works);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorksItemBean item) {
        if (item == null) return;
        // Stores the binding position on the row so listeners can recover which item a view
        // belongs to.
        helper.itemView.setTag(helper.getBindingAdapterPosition());

        ImageView ivVideoCover = helper.getView(R.id.iv_video_cover);
        // getTaskInfo and getMemberTaskInfo are dereferenced without checks, so both must be
        // non-null for every item.
        helper.setText(R.id.tv_video_title, item.getTaskInfo().getName());
        helper.setText(R.id.tv_task_time,
                DateUtils.formatDateTime(item.getMemberTaskInfo().getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
        // Only "publish_begin" shows the start label; any other status, including null, shows the
        // complete label.
        helper.setText(R.id.tv_publish_status, "publish_begin".equals(item.getMemberTaskInfo().getTaskStatus()) ? mContext.getString(R.string.start_publish) : mContext.getString(R.string.complete_publish));
        Glide.with(ContextUtils.getContext()).load(item.getMemberTaskInfo().getFullVideoCoverUrl())
                .placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg)
                .into(ivVideoCover);

        ImageView typeVideoIcon = helper.getView(R.id.iv_task_video);
        ImageView typeImgIcon = helper.getView(R.id.iv_task_img);
        TextView tvTaskStatus = helper.getView(R.id.tv_task_status);
        helper.setText(R.id.tv_task_duration, item.getMemberTaskInfo().getDurationStr());
        // Type 3 shows the image icon; every other type shows the video icon.
        if (item.getTaskInfo().getType() == 3) {
            typeImgIcon.setVisibility(View.VISIBLE);
            typeVideoIcon.setVisibility(View.GONE);
        } else {
            typeImgIcon.setVisibility(View.GONE);
            typeVideoIcon.setVisibility(View.VISIBLE);
        }
        // The activity status is a nullable Integer. Null or a value of 0 or less hides the badge.
        // 1 gives a green "doing" badge, 3 a blue "rephotograph" badge, and any other positive
        // value a red "complete" badge.
        if (item.getTaskInfo().getActivityStatus() != null
                && item.getTaskInfo().getActivityStatus() > 0) {
            tvTaskStatus.setVisibility(View.VISIBLE);
            if (item.getTaskInfo().getActivityStatus() == 1) {
                tvTaskStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_task_status_green));
            } else if (item.getTaskInfo().getActivityStatus() == 3) {
                tvTaskStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_task_status_blue));
            } else {
                tvTaskStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_task_status_red));
            }
            if (item.getTaskInfo().getActivityStatus() == 1) {
                tvTaskStatus.setText(mContext.getString(R.string.task_doing));
            } else if (item.getTaskInfo().getActivityStatus() == 3) {
                tvTaskStatus.setText(mContext.getString(R.string.task_rephotograph));
            } else {
                tvTaskStatus.setText(mContext.getString(R.string.task_complete));
            }
        } else {
            tvTaskStatus.setVisibility(View.GONE);
        }

        //发布平台
        RecyclerView rvList = helper.getView(R.id.publish_to_label);
        // The tag list must be non-null. When it is empty the strip is set INVISIBLE, so it still
        // keeps its space in the layout.
        if (item.getTaskInfo().getTagList().size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvList.setLayoutManager(linearLayoutManager);
            WorksLabelAdapter worksLabelAdapter = new WorksLabelAdapter();
            worksLabelAdapter.setNewData(item.getTaskInfo().getTagList());
            rvList.setAdapter(worksLabelAdapter);
            // A tap on any tag is forwarded as an item click on the outer row. It passes the
            // nested RecyclerView as the view and the row's current binding position, not the
            // tag's own index.
            worksLabelAdapter.setOnItemClickListener((adapter, view, position) ->
                    setOnItemClick(rvList, helper.getBindingAdapterPosition()));
        } else {
            rvList.setVisibility(View.INVISIBLE);
        }
        //刷新数据
        Button btnRefresh = helper.getView(R.id.btn_refresh_data);
        // INVISIBLE, rather than GONE, keeps the button's space, so rows line up whether or not
        // refresh is allowed.
        if (item.getTaskInfo().isAllowDataRefreshFlag()) {
            btnRefresh.setVisibility(View.VISIBLE);
        } else {
            btnRefresh.setVisibility(View.INVISIBLE);
        }
        // The buttons are registered for child clicks on every bind, even while the refresh button
        // is invisible.
        helper.addOnClickListener(R.id.btn_refresh_data);
        helper.addOnClickListener(R.id.btn_more);
    }

    public int getProgressWidth() {
        return progressWidth;
    }

    public int getChannelPosition() {
        return channelPosition;
    }


}
