/*
 * Shows videos as a play count, a title and a rounded image loaded by Glide.
 */
package com.renverix.video.adapter.mine;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.mine.TiktokVideoBean;

public class TiktokVideoAdapter extends BaseQuickAdapter<TiktokVideoBean, BaseViewHolder> {

    public TiktokVideoAdapter() {
        super(R.layout.item_tiktok_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiktokVideoBean item) {
        helper.setText(R.id.tv_play_count, item.getPlayCount());
        helper.setText(R.id.tv_title, item.getTitle());
        RoundedImageView ivVideo = helper.getView(R.id.iv_video);
        // Glide loads whatever getAwemeId returns into the image. img_bg shows while it loads and
        // on failure, so a recycled row never keeps the previous video's picture.
        Glide.with(mContext)
                .load(item.getAwemeId())
                .placeholder(R.mipmap.img_bg)
                .error(R.mipmap.img_bg)
                .into(ivVideo);

    }
}
