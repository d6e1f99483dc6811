/*
 * Shows tool entries as a name, with an icon that Glide fetches from the item's URL into the row's
 * image view.
 */
package com.renverix.video.adapter.mine;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.mine.ToolsBean;

public class MineToolsAdapter extends BaseQuickAdapter<ToolsBean, BaseViewHolder> {

    public MineToolsAdapter() {
        super(R.layout.item_mine_tools);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivIcon=helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getIconUrl()).into(ivIcon);

    }
}
