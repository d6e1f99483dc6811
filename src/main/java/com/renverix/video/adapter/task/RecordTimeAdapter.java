/*
 * Recording speed choices. The row at checkPosition is shown bold and white, the others grey.
 */
package com.renverix.video.adapter.task;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;

public class RecordTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * No layout position is -1, so no row is highlighted until setCheckPosition is called.
     */
    private int checkPosition = -1;

    public RecordTimeAdapter() {
        super(R.layout.item_record_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_record_time);
        // getLayoutPosition gives the row's current place in the list, which is compared with the
        // stored index.
        boolean checked = checkPosition == helper.getLayoutPosition();
        tv.setText(item);
        // #99FFFFFF is white at alpha 0x99, about 60% opacity, used for the rows that are not
        // checked.
        tv.setTextColor(checked ? Color.WHITE : Color.parseColor("#99FFFFFF"));
        tv.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setCheckPosition(int position) {
        checkPosition = position;
        // Redraws the whole list, so the old row loses the bold white style and the new row gains
        // it.
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }
}
