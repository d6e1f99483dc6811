/*
 * Lists finished tasks using the project's base recycler adapter. onCreateViewHolder inflates each
 * row and makes the adapter its click listener. convert fills the row from the first entry of the
 * bean's items and tags the row with its position. onClick reads that tag back and reports the
 * bean and position to the registered FinishedItemListener.
 */
package com.renverix.video.adapter.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.adapter.base.BaseRecyclerAdapter;
import com.renverix.video.adapter.base.BaseRecyclerHolder;
import com.renverix.video.model.task.MgrFinishTaskBean;
import com.renverix.video.utils.DateUtils;

public class FinishedTaskAdapter extends BaseRecyclerAdapter<MgrFinishTaskBean> implements View.OnClickListener {

    /**
     * Receives the clicked bean with its adapter position; no call is made while no listener is
     * set.
     */
    public interface FinishedItemListener {
        void onItemClick(MgrFinishTaskBean bean, int pos);
    }

    private FinishedItemListener itemListener;

    public FinishedItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(FinishedItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_manager_finished_item_layout, parent, false);
        final BaseRecyclerHolder holder = new BaseRecyclerHolder(view);
        // One shared listener serves every row, and the row is identified by the tag set in
        // convert.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MgrFinishTaskBean itemBean, int position) {
        // A null bean leaves the row as it was last bound, including its old position tag.
        if (itemBean == null) return;
        Context context = holder.itemView.getContext();
        // The tag is refreshed on every bind, so recycled rows report the position they currently
        // show.
        holder.itemView.setTag(position);
        RoundedImageView headImg = (RoundedImageView) holder.getView(R.id.iv_member_head);
        RoundedImageView coverImg = (RoundedImageView) holder.getView(R.id.iv_video_cover);

        // All fields come from getItems().get(0); the list must hold at least one entry, or the
        // bind throws.
        Glide.with(context)
                .load(itemBean.getItems().get(0).getAvatarUrl())
                .into(headImg);

        Glide.with(context)
                .load(itemBean.getItems().get(0).getFullUserVideoFirstFrameUrl()) // 加载图片的URL封面图
                .into(coverImg);
        holder.setText(R.id.tv_member_name, itemBean.getItems().get(0).getName());
        // team_ranking is a format string that takes the rank; each counter below is its label,
        // two spaces, then the value.
        holder.setText(R.id.tv_ranking_title, String.format(context.getString(R.string.team_ranking), itemBean.getItems().get(0).getTeamRank()));
        holder.setText(R.id.tv_view_qty, context.getString(R.string.task_view_qty) + "  " + itemBean.getItems().get(0).getPlanCount());
        holder.setText(R.id.tv_fav_qty, context.getString(R.string.fav) + "  " + itemBean.getItems().get(0).getZanCount());
        holder.setText(R.id.tv_share_qty, context.getString(R.string.share) + "  " + itemBean.getItems().get(0).getShareCount());
        holder.setText(R.id.tv_comment_qty, context.getString(R.string.comment) + "  " + itemBean.getItems().get(0).getCommentCount());
        holder.setText(R.id.tv_total_fans_qty, context.getString(R.string.total_fans) + "  " + itemBean.getItems().get(0).getFansCount());
        // The publish time is formatted by DateUtils as year-month-day hours:minutes:seconds.
        holder.setText(R.id.tv_issue_time, context.getString(R.string.issue_time) + "  " + DateUtils.formatDateTime(itemBean.getItems().get(0).getPublishEndTime(), "yyyy-MM-dd HH:mm:ss"));

    }

    @Override
    public void onClick(View view) {
        // The cast assumes the Integer tag set in convert. Negative positions are ignored, and a
        // null bean or a missing listener skips the callback.
        int position = (int) view.getTag();
        if (position >= 0) {
            MgrFinishTaskBean itemBean = getItem(position);
            if (itemBean != null && itemListener != null) {
                itemListener.onItemClick(itemBean, position);
            }
        }
    }
}
