/*
 * Shows each BeautyStyleBean in an item_beauty_control row, the same layout the beauty adapter
 * uses, with its icon and name, highlighting the row at selectIndex.
 */
package com.renverix.video.ui.ms.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.ui.ms.bean.BeautyStyleBean;

/**
 * Beauty style presets; the row at selectIndex (-1 for none) is highlighted.
 */
public class StyleControlAdapter extends BaseQuickAdapter<BeautyStyleBean, BaseViewHolder> {
    /**
     * No row is selected at first.
     */
    private int selectIndex = -1;

    public StyleControlAdapter() {
        super(R.layout.item_beauty_control);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeautyStyleBean item) {
        ImageView icon = helper.getView(R.id.iv_item_icon);
        TextView name = helper.getView(R.id.tv_item_name);
        boolean selected = helper.getLayoutPosition() == selectIndex;
        name.setTextColor(selected ? Color.parseColor("#FF4D6A") : Color.WHITE);
        icon.setAlpha(selected ? 1f : 0.7f);
        // Both values are resource ids: the image is a drawable id, and setText(int) resolves the
        // name as a string resource, which throws if the id is not one.
        icon.setImageResource(item.getImgRes());
        name.setText(item.getNameRes());
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
