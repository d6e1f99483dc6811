package com.renverix.video.ui.ms.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.ui.ms.bean.IFxInfo;

/**
 * Beauty and shape effects; the row at selectIndex (the first one at start, as BeautyControlView reads it) is highlighted.
 */
public class BeautyControlAdapter extends BaseQuickAdapter<IFxInfo, BaseViewHolder> {
    private int selectIndex = 0;

    public BeautyControlAdapter() {
        super(R.layout.item_beauty_control);
    }

    @Override
    protected void convert(BaseViewHolder helper, IFxInfo item) {
        ImageView icon = helper.getView(R.id.iv_item_icon);
        TextView name = helper.getView(R.id.tv_item_name);
        boolean selected = helper.getLayoutPosition() == selectIndex;
        name.setTextColor(selected ? Color.parseColor("#FF4D6A") : Color.WHITE);
        icon.setAlpha(selected ? 1f : 0.7f);
        icon.setImageResource(item.getResourceId());
        name.setText(item.getName());
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
