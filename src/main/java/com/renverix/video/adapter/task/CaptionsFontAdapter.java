/*
 * Lists font names, previewing each in its own typeface loaded from the assets and marking the
 * checked one with a different background.
 */
package com.renverix.video.adapter.task;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;

public class CaptionsFontAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to the first font.
     */
    private int checkPosition = 0;

    public CaptionsFontAdapter() {
        super(R.layout.item_captions_font);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView view = helper.getView(R.id.tv_captions_font);
        view.setText(item);
        // The asset file name is the item plus an extension: the one name compared here uses .otf,
        // all others use .ttf. A missing asset makes createFromAsset throw, and a new Typeface is
        // created on every bind.
        view.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "思源黑体".equals(item) ? item + ".otf" : item + ".ttf"));
        view.setBackground(checkPosition == helper.getLayoutPosition() ? ContextCompat.getDrawable(mContext, R.drawable.bg_font_checked) : ContextCompat.getDrawable(mContext, R.drawable.bg_font_unchecked));
    }

    public void setCheckPosition(int position) {
        this.checkPosition = position;
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }
}
