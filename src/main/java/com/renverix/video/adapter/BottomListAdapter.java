/*
 * Shows plain strings in a BaseQuickAdapter, one item_bottom_list row per string, with each string
 * written into tv_list_content.
 */
package com.renverix.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;

public class BottomListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BottomListAdapter() {
        super(R.layout.item_bottom_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_list_content,s);
    }
}
