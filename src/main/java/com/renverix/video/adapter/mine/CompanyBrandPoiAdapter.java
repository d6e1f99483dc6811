/*
 * Shows PoiContent entries as single-choice checkboxes, where only the position held in mSelectPos
 * shows checked. A checkbox tap moves the selection, asks the adapter to redraw the previously
 * selected row so it clears, and then reports the new item. A tap on the row itself only reports
 * the item found through the position tag. Callers may preset the selection with setSelectPos
 * before binding.
 */
package com.renverix.video.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renverix.video.R;
import com.renverix.video.adapter.base.BaseRecyclerAdapter;
import com.renverix.video.adapter.base.BaseRecyclerHolder;
import com.renverix.video.model.login.PoiBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyBrandPoiAdapter extends BaseRecyclerAdapter<PoiBean.PoiContent> implements View.OnClickListener {

    private List<PoiBean> mPoiBeans = new ArrayList<>();

    /**
     * -1 means nothing is selected; any other value is a list position.
     */
    private int mSelectPos = -1;

    public int getSelectPos() {
        return mSelectPos;
    }

    public void setSelectPos(int selPos) {
        mSelectPos = selPos;
    }

    public ViewOnClickListener viewOnClickListener;

    public void setViewOnClickListener(ViewOnClickListener onClickListener) {
        viewOnClickListener = onClickListener;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi_bean, parent, false);
        BaseRecyclerHolder holder = new BaseRecyclerHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PoiBean.PoiContent item, int pos) {
        if (item == null) {
            return;
        }
        holder.itemView.setTag(pos);
        CheckBox checkBox = holder.getView(R.id.cb_select_poi);
        checkBox.setText(item.getName());
        // Checked comes from mSelectPos, not from the item, so rebinding the old row is enough to
        // clear it.
        checkBox.setChecked(getSelectPos() == pos);
        checkBox.setOnClickListener(v -> {
            // A CheckBox flips itself on click, so it is forced back to checked; tapping the
            // selected row can never clear the selection.
            checkBox.setChecked(true);
            // Tapping the row that is already selected reports nothing.
            if (mSelectPos == pos) {
                return;
            }
            checkBox.setChecked(true);
            if (mSelectPos != -1) {
                // Example: the selection is at 2 and row 5 is tapped. Row 2 is notified with
                // payload 0, and mSelectPos becomes 5 before that rebind runs. So row 2 binds with
                // getSelectPos() 5, not 2, and unchecks.
                notifyItemChanged(mSelectPos, 0);
            }
            mSelectPos = pos;
            if (viewOnClickListener != null) {
                viewOnClickListener.onItemClick(item, pos);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int tag = ((Integer) v.getTag());
        if (tag >= 0) {
            PoiBean.PoiContent item = getItem(tag);
            if (item != null && viewOnClickListener != null) {
                viewOnClickListener.onItemClick(item, tag);
            }
        }
    }

    public interface ViewOnClickListener {
        void onItemClick(PoiBean.PoiContent item, int pos);
    }

}
