/*
 * Binds each RecordBean to a proxy-shooting record row. A row shows the video cover, the activity
 * name, the member who shot the video with publish time and engagement counts, and action buttons.
 * Button visibility follows the member task status. The member block depends first on whether
 * shoot member data exists and then on whether a publish end time is set. Every view is written on
 * every bind, so recycled rows never keep an earlier item's values.
 */
package com.renverix.video.ui.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.activity.RecordBean;
import com.renverix.video.model.activity.ShootMemberData;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.DateUtils;

/**
 * 代拍记录
 */
public class ProxyRecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {
    public ProxyRecordAdapter() {
        super(R.layout.item_proxy_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        Context context = helper.itemView.getContext();
        RoundedImageView iv_active_cover = helper.getView(R.id.iv_active_cover);
        Glide.with(context).load(item.getFullVideoCoverUrl())
                .placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg).into(iv_active_cover);

        helper.setText(R.id.tv_active_name,item.getActivityName());

        Button bt_publish_code = helper.getView(R.id.bt_publish_code);
        // Status 2 swaps the publish-code button for the blank one; any other status shows the
        // publish-code button, so exactly one of the two is visible.
        bt_publish_code.setVisibility(
                item.getMemberTaskStatus() == 2 ? View.GONE : View.VISIBLE);
        Button bt_blank = helper.getView(R.id.bt_blank);
        bt_blank.setVisibility(
                item.getMemberTaskStatus() == 2 ? View.VISIBLE : View.GONE);

        ShootMemberData shootMemberData = item.getShootMemberData();
        RoundedImageView iv_member_head = helper.getView(R.id.iv_member_head);
        if(shootMemberData != null){
            Glide.with(context).load(shootMemberData.getMemberAvatarUrl()).into(iv_member_head);
            // Falls back to the default name when the member name is null or empty.
            helper.setText(R.id.tv_member_name,TextUtils.isEmpty(shootMemberData.getMemberName()) ?
                    context.getString(R.string.default_name) : shootMemberData.getMemberName());
            // A publish end time above 0 counts as published. At 0 or below, the time and all four
            // counts show placeholder texts even when counts exist, e.g. publishEndTime 0 with 500
            // plays still shows default_browse.
            if (item.getPublishEndTime() > 0) {
                helper.setText(R.id.tv_publish_time,
                        context.getString(R.string.publish_time,
                                DateUtils.formatDateTime(item.getPublishEndTime(),
                                        "yyyy-MM-dd HH:mm:ss")));
            } else {
                helper.setText(R.id.tv_publish_time,
                        context.getString(R.string.default_publish_time));
            }

            // Each count goes through AndroidUtil.formatNum before it is put into its format
            // string. The formatted value is used only in the published case.
            String totalPlayCount = AndroidUtil.formatNum(shootMemberData.getTotalPlayCount());
            helper.setText(R.id.tv_browse,item.getPublishEndTime() > 0 ?
                    context.getString(R.string.browse_num,totalPlayCount) : context.getString(R.string.default_browse));

            String totalDiggCount = AndroidUtil.formatNum(shootMemberData.getTotalDiggCount());
            helper.setText(R.id.tv_like, item.getPublishEndTime() > 0 ?
                    context.getString(R.string.like_num,totalDiggCount) : context.getString(R.string.default_like));

            String totalCommentCount = AndroidUtil.formatNum(shootMemberData.getTotalCommentCount());
            helper.setText(R.id.tv_comment, item.getPublishEndTime() > 0 ?
                    context.getString(R.string.comment_num,totalCommentCount) : context.getString(R.string.default_comment));

            String totalShareCount = AndroidUtil.formatNum(shootMemberData.getTotalShareCount());
            helper.setText(R.id.tv_forward, item.getPublishEndTime() > 0 ?
                    context.getString(R.string.forward_num,totalShareCount) : context.getString(R.string.default_forward));

        }else{
            // Without member data, every member text gets its default string regardless of publish
            // time.
            Glide.with(context).load("").into(iv_member_head);
            helper.setText(R.id.tv_member_name,context.getString(R.string.default_name));
            helper.setText(R.id.tv_publish_time, context.getString(R.string.default_publish_time));
            helper.setText(R.id.tv_browse,context.getString(R.string.default_browse));
            helper.setText(R.id.tv_like, context.getString(R.string.default_like));
            helper.setText(R.id.tv_comment, context.getString(R.string.default_comment));
            helper.setText(R.id.tv_forward, context.getString(R.string.default_forward));
        }

        // Only the look-film and publish-code buttons reach the adapter's child-click callback;
        // the blank button registers no click.
        helper.addOnClickListener(R.id.bt_look_film);
        helper.addOnClickListener(R.id.bt_publish_code);
    }
}
