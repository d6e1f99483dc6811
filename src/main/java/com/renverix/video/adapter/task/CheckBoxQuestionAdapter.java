/*
 * Renders a multiple-choice option list, showing a checked icon for each option whose text appears
 * in the shared selection list.
 */
package com.renverix.video.adapter.task;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;

import java.util.ArrayList;

public class CheckBoxQuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds option texts, not indexes, so two options with equal text are checked together.
     * Callers edit it through getCheckPosition and must rebind the list to see the change.
     */
    private ArrayList<String> checkPositionList = new ArrayList<>();

    public CheckBoxQuestionAdapter() {
        super(R.layout.item_checkbox_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_options, item);
        ImageView view = helper.getView(R.id.iv_checkbox);
        view.setImageResource(checkPositionList.contains(item) ? R.mipmap.icon_checkbox_checked : R.mipmap.icon_checkbox_unchecked);
    }


    public ArrayList<String> getCheckPosition() {
        return checkPositionList;
    }
}
