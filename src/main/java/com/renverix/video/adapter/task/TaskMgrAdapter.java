/*
 * Binds task manager rows through the project's BaseRecyclerAdapter and handles row taps itself.
 * onCreateViewHolder sets the adapter as the click listener of every row root. convert stores the
 * bound position in the root's tag, and onClick reads that tag back to fetch the item and forward
 * it to the optional OnTaskItemClickListener. Each row also shows a remaining-time or finished
 * tag, counts with enlarged numbers, a date range and a cover.
 */
package com.renverix.video.adapter.task;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.adapter.base.BaseRecyclerAdapter;
import com.renverix.video.adapter.base.BaseRecyclerHolder;
import com.renverix.video.model.task.TaskManagerBean;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.DateUtils;

public class TaskMgrAdapter extends BaseRecyclerAdapter<TaskManagerBean> implements View.OnClickListener {
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnTaskItemClickListener listener;

    public void setListener(OnTaskItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_manager_item_layout,
                parent, false);
        // One listener instance serves every row, so it cannot know the row except through the tag
        // set in convert.
        inflate.setOnClickListener(this);

        return new BaseRecyclerHolder(inflate);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TaskManagerBean item, int position) {
        if (item == null) return;
        // Reset on each bind because holders are reused; onClick casts this tag to int.
        holder.itemView.setTag(position);
        TextView tvTaskTag = holder.getView(R.id.tv_task_status_tag);
        /*还有几天*/
        if (item.getEndDate() - item.getNowDate() > 0) {
            tvTaskTag.setText("还剩" + DateUtils.diffDate(item.getNowDate(), item.getEndDate()));
            tvTaskTag.setBackground(ContextCompat.getDrawable(tvTaskTag.getContext(), R.drawable.half_round_tag));
            Drawable drawable = ContextCompat.getDrawable(tvTaskTag.getContext(), R.mipmap.icon_clock);
            // The compound drawable needs explicit bounds, otherwise setCompoundDrawablesRelative
            // has no size to draw it at.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTaskTag.setCompoundDrawablesRelative(drawable, null, null, null);
        } else {
            /*已截止*/
            int left = AndroidUtil.dip2px(tvTaskTag.getContext(), 16f);
            int vertical = AndroidUtil.dip2px(tvTaskTag.getContext(), 5f);
            tvTaskTag.setPadding(left, vertical, left, vertical);
            tvTaskTag.setText(R.string.task_fininshed_tag);
            // Clears any clock icon left on a reused view by an earlier running task.
            tvTaskTag.setCompoundDrawablesRelative(null, null, null, null);
            tvTaskTag.setBackground(ContextCompat.getDrawable(tvTaskTag.getContext(), R.drawable.grey_half_round_tag));
        }
        holder.setText(R.id.tv_task_title, item.getTaskTitle());
        holder.setText(R.id.tv_task_desc, item.getDescription());
        String finished = item.getCompleteNum() + "人完成";
        SpannableString spannableString = new SpannableString(finished);
        // The size is in pixels. For completeNum 12, the text is "12人完成" and the span covers
        // indices 0 to 2, so only "12" is enlarged.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(50);
        spannableString.setSpan(sizeSpan, finished.indexOf(item.getCompleteNum() + ""),
                finished.indexOf("人"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.<TextView>getView(R.id.tv_finished_num).setText(spannableString);
        String unFinished = item.getUnCompleteNum() + "人未完成";
        SpannableString unfinishedSpaeableString = new SpannableString(unFinished);
        AbsoluteSizeSpan unFishedSizeSpan = new AbsoluteSizeSpan(50);
        // The same scheme as above: only the uncompleted count before "人" is enlarged.
        unfinishedSpaeableString.setSpan(unFishedSizeSpan, unFinished.indexOf(item.getUnCompleteNum() + ""),
                unFinished.indexOf("人"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.<TextView>getView(R.id.tv_unfinished_num).setText(unfinishedSpaeableString);

        // Shows the range from nowDate to endDate, both formatted as yyyy-MM-dd and joined by "-".
        holder.setText(R.id.tv_date, DateUtils.formatDateTime(item.getNowDate(), "yyyy-MM-dd")
                + "-" + DateUtils.formatDateTime(item.getEndDate(), "yyyy-MM-dd"));
        RoundedImageView taskCover = holder.getView(R.id.iv_task_cover);
        Glide.with(taskCover.getContext()).load(item.getTaskPic()).into(taskCover);

    }

    @Override
    public void onClick(View v) {
        // This only works after convert has run for this row, because that is what sets the tag.
        int position = (int) v.getTag();
        TaskManagerBean item = getItem(position);
        if (item == null) return;
        if (listener != null) {
            listener.onTaskItemClick(item, position);
        }
    }

    public interface OnTaskItemClickListener {
        void onTaskItemClick(TaskManagerBean item, int position);
    }
}
