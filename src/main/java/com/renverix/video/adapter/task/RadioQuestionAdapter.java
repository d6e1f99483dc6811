/*
 * Single-choice option list: each string is shown with a radio icon, and only the row at
 * checkPosition shows it checked. TaskQuestionAdapter creates one of these per radio question and
 * calls setCheckPosition on item click.
 */
package com.renverix.video.adapter.task;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;

public class RadioQuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    //设置选中的位置
    private int checkPosition = -1;

    public RadioQuestionAdapter() {
        super(R.layout.item_radio_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_options, item);

        ImageView imageView = helper.getView(R.id.iv_radio);
        imageView.setImageResource(checkPosition == helper.getLayoutPosition() ?
                R.mipmap.icon_radio_checked : R.mipmap.icon_radio_unchecked);
    }

    public void setCheckPosition(int position) {
        checkPosition = position;
        // Rebinds all rows so the previously checked row switches back to the unchecked icon.
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }
}
