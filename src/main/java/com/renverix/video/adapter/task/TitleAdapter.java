/*
 * Shows each TaskTitleBean's name as a single text row.
 */
package com.renverix.video.adapter.task;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.task.TaskTitleBean;

public class TitleAdapter extends BaseQuickAdapter<TaskTitleBean, BaseViewHolder> {

    public TitleAdapter() {
        super(R.layout.layout_task_title_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskTitleBean item) {
        holder.setText(R.id.task_title_name, item.getName());
    }
}
