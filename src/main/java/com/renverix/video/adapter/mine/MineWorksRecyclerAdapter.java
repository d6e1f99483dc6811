/*
 * Binds one of the user's works. It sets share, like and comment totals formatted by
 * AndroidUtil.formatNum, a description taken from the task name, and a cover image with a
 * placeholder.
 */
package com.renverix.video.adapter.mine;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.WorksItemBean;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ContextUtils;

/**
 * 我的作品item 适配器
 */

public class MineWorksRecyclerAdapter extends BaseQuickAdapter<WorksItemBean, BaseViewHolder> {

    public MineWorksRecyclerAdapter() {
        super(R.layout.item_mine_works);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorksItemBean item) {
        // A null item leaves the recycled row showing its previous content.
        if (item != null) {
            // Each count is read through getMemberTaskInfo().getChannelTotalData(), so a null
            // anywhere on that path, or a null total before intValue(), throws during the bind.
            RoundedImageView holdView = helper.getView(R.id.iv_video_cover);
            //分享数
            helper.setText(R.id.tv_share_qty, AndroidUtil.formatNum(item.getMemberTaskInfo().getChannelTotalData().getTotalShareCount().intValue()));
            //点赞数
            helper.setText(R.id.tv_fav_qty, AndroidUtil.formatNum(item.getMemberTaskInfo().getChannelTotalData().getTotalDiggCount().intValue()));
            //评论数
            helper.setText(R.id.tv_comment_qty, AndroidUtil.formatNum(item.getMemberTaskInfo().getChannelTotalData().getTotalCommentCount().intValue()));
            //视频描述
            helper.setText(R.id.tv_video_desc, item.getTaskInfo().getName());
            // img_bg shows while the cover loads and stays if the load fails, so a recycled row
            // never keeps another work's cover.
            Glide.with(ContextUtils.getContext())
                    .load(item.getMemberTaskInfo().getFullVideoCoverUrl())
                    .placeholder(R.mipmap.img_bg)
                    .error(R.mipmap.img_bg)
                    .into(holdView);
        }
    }

}
