/*
 * Shows each PropBean in an item_prop_control row with its name and a cover image that Glide loads
 * from coverUrl, highlighting the row at selectIndex.
 */
package com.renverix.video.ui.ms.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.bumptech.glide.Glide;
import com.renverix.video.ui.ms.bean.PropBean;
import android.content.Context;

/**
 * Camera props with a download ring; the row at selectIndex (-1 for none) is highlighted.
 */
public class PropControlAdapter extends BaseQuickAdapter<PropBean, BaseViewHolder> {
    private int selectIndex = -1;

    public PropControlAdapter(Context context) {
        super(R.layout.item_prop_control);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropBean item) {
        ImageView icon = helper.getView(R.id.iv_item_icon);
        TextView name = helper.getView(R.id.tv_item_name);
        // Equality with the layout position; -1, the start value, matches no row.
        boolean selected = helper.getLayoutPosition() == selectIndex;
        name.setTextColor(selected ? Color.parseColor("#FF4D6A") : Color.WHITE);
        icon.setAlpha(selected ? 1f : 0.7f);
        // Glide is started from the icon's own context, and into(icon) replaces any earlier
        // request on that recycled view, so a fast scroll does not leave a stale cover.
        Glide.with(icon.getContext()).load(item.getCoverUrl()).into(icon);
        name.setText(item.getName());
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
