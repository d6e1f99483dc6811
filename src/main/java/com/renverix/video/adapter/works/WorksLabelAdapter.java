/*
 * Shows a list of plain strings as labels: each string is written unchanged into tv_label_name of
 * one works_label_item row.
 */
package com.renverix.video.adapter.works;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;

public class WorksLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WorksLabelAdapter() {
        super(R.layout.works_label_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_label_name, item);
    }

}
