/*
 * Binds each ExternalDetail to one item_task_operate row: for every bound position, convert writes
 * the name into tv_name and has Glide load the cover URL into iv_icon.
 */
package com.renverix.video.adapter.works;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.ExternalDetail;

public class TaskOperateAdapter extends BaseQuickAdapter<ExternalDetail, BaseViewHolder> {

    public TaskOperateAdapter() {
        super(R.layout.item_task_operate);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExternalDetail item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_icon);
        // Glide cancels any earlier load on a recycled ImageView, so a reused row does not keep a
        // stale cover.
        Glide.with(mContext).load(item.getCoverUrl()).into(imageView);
    }

}
