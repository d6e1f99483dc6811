/*
 * Binds activity cards in two layouts, picked per item by its item type, 1 or 2. Both layouts
 * share the same view ids, so one convert fills either one with a background color, four texts and
 * an icon.
 */
package com.renverix.video.adapter.mine;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.mine.InteractiveZoneBean;

public class InteractiveZoneAdapter extends BaseMultiItemQuickAdapter<InteractiveZoneBean, BaseViewHolder> {

    public InteractiveZoneAdapter() {
        // Starts with no data; the items are supplied later.
        super(null);
        addItemType(1, R.layout.item_mine_interactive1);
        addItemType(2, R.layout.item_mine_interactive2);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractiveZoneBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_interactive);
        // Color.parseColor throws IllegalArgumentException on text it cannot read, so getColor
        // must give a form like #RRGGBB or #AARRGGBB.
        linearLayout.setBackgroundColor(Color.parseColor(item.getColor()));
        helper.setText(R.id.iv_interactive_title,item.getTitle());
        helper.setText(R.id.iv_interactive_subtitle,item.getSubTitle());
        helper.setText(R.id.iv_interactive_type,item.getActivityType());
        helper.setText(R.id.iv_interactive_time,item.getActivityTime());

        RoundedImageView ivIcon = helper.getView(R.id.iv_interactive_icon);
        Glide.with(mContext).load(item.getIconUrl()).into(ivIcon);

    }

}
