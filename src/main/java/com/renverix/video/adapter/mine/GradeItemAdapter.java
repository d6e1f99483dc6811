/*
 * Binds one grade task row: the name joined with its count, an icon loaded by Glide, the points,
 * and an operate label whose look follows the task status. The operate label is registered as a
 * child click target, so its taps reach any item child click listener, as GradeTaskAdapter sets
 * one.
 */
package com.renverix.video.adapter.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.mine.GradeTaskItemBean;

public class GradeItemAdapter extends BaseQuickAdapter<GradeTaskItemBean, BaseViewHolder> {

    public GradeItemAdapter() {
        super(R.layout.item_grade_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeTaskItemBean item) {
        // Plain concatenation, so the count follows the name with no separator.
        helper.setText(R.id.tv_grade_name, item.getTaskName() + item.getTaskNum());
        ImageView ivGrade = helper.getView(R.id.iv_grade_icon);
        Glide.with(mContext).load(item.getIconUrl()).into(ivGrade);
        helper.setText(R.id.tv_points, item.getTaskPoints());

        TextView tvOperate = helper.getView(R.id.tv_operate);
        tvOperate.setText(item.getTaskStatus());
        // Each of the three known status strings picks a background and a text color. Any other
        // status leaves the style the recycled view last had.
        if ("进行中".equals(item.getTaskStatus())) {
            tvOperate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_grade_status_green));
            tvOperate.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if ("去完成".equals(item.getTaskStatus())) {
            tvOperate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_grade_status_yellow));
            tvOperate.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if ("已完成".equals(item.getTaskStatus())) {
            tvOperate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_grade_status_gray));
            tvOperate.setTextColor(mContext.getResources().getColor(R.color.grey));
        }
        helper.addOnClickListener(R.id.tv_operate);
    }
}
