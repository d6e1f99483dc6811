/*
 * Lists caption lines, wrapping each text by the configured font size and painting the checked row
 * white and the rest gray.
 */
package com.renverix.video.adapter.task;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.task.CaptionsBean;
import com.renverix.video.utils.AndroidUtil;

public class CaptionsAdapter extends BaseQuickAdapter<CaptionsBean, BaseViewHolder> {

    /**
     * -1 means no row is highlighted until setCheckPosition is called.
     */
    private int checkPosition = -1;
    private float fontSize = 10;

    public CaptionsAdapter() {
        super(R.layout.item_captions);
    }

    /**
     * Takes effect only on the next bind; no refresh is triggered here, so set it before the data
     * or notify afterwards.
     */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaptionsBean item) {
        TextView sentence = helper.getView(R.id.tv_captions);
        sentence.setText(AndroidUtil.addNewLinesTrim(item.getCaptions(), fontSize));
        sentence.setTextColor(checkPosition == helper.getLayoutPosition() ? mContext.getResources().getColor(R.color.white)
                : mContext.getResources().getColor(R.color.gray_600));
    }

    public void setCheckPosition(int position) {
        this.checkPosition = position;
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }
}
