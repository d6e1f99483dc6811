/*
 * Binds each PrizeItemBean to a prize row showing the cover, the name, the remaining stock, and a
 * claim button whose look follows the stock.
 */
package com.renverix.video.ui.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.activity.PrizeItemBean;

public class PrizeAdapter extends BaseQuickAdapter<PrizeItemBean, BaseViewHolder> {
    public PrizeAdapter() {
        super(R.layout.item_prize);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeItemBean item) {
        Context context = helper.itemView.getContext();
        RoundedImageView iv_prize_cover = helper.getView(R.id.iv_prize_cover);
        Glide.with(context).load(item.getCoverUrl())
                .placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg).into(iv_prize_cover);

        // Prefixes the raw quantity with a fixed label, e.g. inventoryQty 3 gives "剩余：3".
        helper.setText(R.id.tv_residue,"剩余："+item.getInventoryQty());
        helper.setText(R.id.tv_prize_name,item.getName());

        TextView tv_prize = helper.getView(R.id.tv_prize);
        // Positive stock gives the active background and the show-code text; zero or below gives
        // the gray background and the collected text. Both properties are set in each branch so a
        // recycled row does not keep the other state.
        if(item.getInventoryQty() > 0){
            tv_prize.setBackgroundResource(R.drawable.button_round_bg_vertical);
            tv_prize.setText(context.getString(R.string.show_prize_code));
        }else{
            tv_prize.setBackgroundResource(R.drawable.button_round_bg_gray);
            tv_prize.setText(context.getString(R.string.collected));
        }
    }
}
