/*
 * Shows a row of color swatches built from color strings, enlarging the checked swatch to 40dp and
 * drawing the rest at 30dp. setCheckPosition moves the selection and rebinds every swatch.
 */
package com.renverix.video.adapter.task;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.utils.AndroidUtil;

public class CaptionsColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int checkPosition = 0;
    /**
     * Pixel sizes for the selected and unselected swatch, fixed when the adapter is constructed.
     */
    private final int big = AndroidUtil.dip2px(mContext, 40);
    private final int normal = AndroidUtil.dip2px(mContext, 30);

    public CaptionsColorAdapter() {
        super(R.layout.item_captions_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView imageView = helper.getView(R.id.tv_captions_color);
        // Each item must be a string that Color.parseColor accepts, such as "#FF0000"; anything
        // else throws IllegalArgumentException.
        imageView.setBackgroundColor(Color.parseColor(item));
        if (checkPosition == helper.getLayoutPosition()) {
            // Both branches write width and height, so a recycled holder never keeps the enlarged
            // size of a row it showed before.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = big;
            layoutParams.height = big;
            imageView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = normal;
            layoutParams.height = normal;
            imageView.setLayoutParams(layoutParams);
        }
    }

    public void setCheckPosition(int position) {
        this.checkPosition = position;
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }
}
