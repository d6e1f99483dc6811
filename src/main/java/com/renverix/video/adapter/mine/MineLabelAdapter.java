/*
 * Shows a list of plain strings, one per label row.
 */
package com.renverix.video.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;

public class MineLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MineLabelAdapter() {
        super(R.layout.mine_label_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {
        holder.setText(R.id.tv_label_name,data);
    }
}
