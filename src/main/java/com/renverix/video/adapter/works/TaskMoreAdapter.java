/*
 * Builds the rows of the "more" dialog. Each row shows a category title, coloured from a server
 * hex value, above a horizontal TaskOperateAdapter that holds that category's details. A tap on a
 * detail is reported as a pair: the category row and the detail index within it.
 */
package com.renverix.video.adapter.works;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.ExternalInfo;

/**
 * Description:
 * 更多弹框 列表适配器
 */
public class TaskMoreAdapter extends BaseQuickAdapter<ExternalInfo, BaseViewHolder> {

    private OnMoreItemClickListener onMoreItemClickListener;

    public TaskMoreAdapter() {
        super(R.layout.item_task_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExternalInfo item) {
        TextView tvCategory = helper.getView(R.id.tv_category);
        tvCategory.setText(item.getCategoryDesc());
        // The hex value arrives without '#'. An empty value falls back to the
        // change_video_background colour resource.
        if (!TextUtils.isEmpty(item.getCategoryDescRgb())) {
            tvCategory.setTextColor(Color.parseColor("#" + item.getCategoryDescRgb()));
        } else {
            tvCategory.setTextColor(mContext.getResources().getColor(R.color.change_video_background));
        }
        RecyclerView oPerateRlv = helper.getView(R.id.rcy_item_task_operate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        oPerateRlv.setLayoutManager(linearLayoutManager);
        TaskOperateAdapter taskOperateAdapter = new TaskOperateAdapter();
        taskOperateAdapter.setNewData(item.getDetails());
        oPerateRlv.setAdapter(taskOperateAdapter);
        // The listener field is read at tap time, so it can be set after binding; while it is
        // null, taps are ignored. The row index comes from getLayoutPosition at the moment of the
        // tap.
        taskOperateAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != onMoreItemClickListener) {
                onMoreItemClickListener.onItemClick(helper.getLayoutPosition(), position);
            }
        });
    }

    public void setOnMoreItemClickListener(OnMoreItemClickListener onMoreItemClickListener) {
        this.onMoreItemClickListener = onMoreItemClickListener;
    }

    public interface OnMoreItemClickListener {
        /**
         * itemPosition is the category row. detailPosition is the index within that row's details
         * list.
         */
        void onItemClick(int itemPosition, int detailPosition);
    }
}
