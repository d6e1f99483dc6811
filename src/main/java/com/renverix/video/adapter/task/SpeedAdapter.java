/*
 * Speed picker rows. Position 0 is always a reset entry, and every other row shows its string
 * followed by "倍速". The row at checkPosition gets the focused background and the edit_color text.
 * setCheckPosition stores the choice and rebinds all rows so only one row is highlighted.
 */
package com.renverix.video.adapter.task;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;

public class SpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    //设置选中的位置
    private int checkPosition = -1;

    public SpeedAdapter() {
        super(R.layout.item_speed);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mTvSpeed = helper.getView(R.id.speed_change_text);
        ImageView mIvSpeed = helper.getView(R.id.speed_change);

        // Row 0 ignores its item text and never shows the checked state, even when checkPosition
        // is 0.
        if (helper.getLayoutPosition() == 0) {
            mTvSpeed.setText("还原");
            mIvSpeed.setBackgroundResource(R.mipmap.speed_reset);
            mTvSpeed.setTextColor(mContext.getResources().getColor(R.color.white,null));
        } else {
            mTvSpeed.setText(item + "倍速");
            //如果选中，显示选中背景

            if (checkPosition == helper.getLayoutPosition()) {
                mIvSpeed.setBackgroundResource(R.mipmap.accelerate_fouse);
            } else {
                //显示默认背景
                mIvSpeed.setBackgroundResource(R.mipmap.accelerate);
            }

            // The checked row's text takes edit_color and all others white; this is set on every
            // bind because views are reused.
            mTvSpeed.setTextColor(checkPosition == helper.getLayoutPosition() ? mContext.getResources().getColor(R.color.edit_color,null)
                    : mContext.getResources().getColor(R.color.white,null));
        }

    }

    public void setCheckPosition(int position) {
        checkPosition = position;
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }
}
