/*
 * Shows grade task groups, each a title over a nested vertical list of its tasks built with
 * GradeItemAdapter. A tap on a task's operate label shows that task's name in a short toast. It
 * then reports the group's layout position and the task's index to OnMoreItemClickListener.
 */
package com.renverix.video.adapter.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.mine.GradeTaskBean;
import com.renverix.video.model.mine.GradeTaskItemBean;
import com.renverix.video.utils.ToastUtils;

public class GradeTaskAdapter extends BaseQuickAdapter<GradeTaskBean, BaseViewHolder> {

    public GradeTaskAdapter() {
        super(R.layout.item_grade_task_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeTaskBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.rcy_item_grade);
        // A new layout manager and inner adapter are built on every bind, so the nested list
        // always shows the current group's getGradeTaskList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        GradeItemAdapter itemAdapter = new GradeItemAdapter();
        itemAdapter.setNewData(item.getGradeTaskList());
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (view.getId() == R.id.tv_operate) {
                // position indexes the inner adapter, which was given this same list, so
                // get(position) is the tapped task.
                ToastUtils.showShort(((GradeTaskItemBean) item.getGradeTaskList().get(position)).getTaskName());
                if (onMoreItemClickListener != null) {
                    // getLayoutPosition is read at tap time rather than bind time, so it gives the
                    // group's current place in the outer list.
                    onMoreItemClickListener.onItemClick(helper.getLayoutPosition(), position);
                }
            }

        });
    }

    private OnMoreItemClickListener onMoreItemClickListener;

    public void setOnMoreItemClickListener(OnMoreItemClickListener onMoreItemClickListener) {
        this.onMoreItemClickListener = onMoreItemClickListener;
    }

    public interface OnMoreItemClickListener {

        void onItemClick(int parentPosition, int childPosition);

    }
}
