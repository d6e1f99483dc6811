/*
 * Shows title and content rows with a divider under every row except the last. Row taps go to a
 * listener with the item and the position stored in the row's tag.
 */
package com.renverix.video.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renverix.video.R;
import com.renverix.video.adapter.base.BaseRecyclerAdapter;
import com.renverix.video.adapter.base.BaseRecyclerHolder;
import com.renverix.video.model.UserBean;

public class MineXhsAdapter extends BaseRecyclerAdapter<UserBean.XhsData> implements View.OnClickListener {

    public ViewOnClickListener viewOnClickListener;

    public void setViewOnClickListener(ViewOnClickListener onClickListener) {
        viewOnClickListener = onClickListener;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_xhs_data, parent, false);
        BaseRecyclerHolder holder = new BaseRecyclerHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, UserBean.XhsData item, int pos) {
        if (item == null) {
            return;
        }
        // The tag carries the position that onClick reads back.
        holder.itemView.setTag(pos);
        holder.setText(R.id.tv_h5_title, item.getTitle());
        holder.setText(R.id.tv_h5_content, item.getContent());
        // The divider hides only on the final row: with 4 items, pos 3 hides it and pos 0 to 2
        // show it. Both branches set visibility because holders are recycled.
        holder.getView(R.id.tv_line).setVisibility(pos == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (viewOnClickListener != null) {
            // The tag is read only when a listener is set, and the item goes on exactly as getItem
            // returns it.
            int tag = ((Integer) v.getTag());
            UserBean.XhsData item = getItem(tag);
            viewOnClickListener.onItemClick(item, tag);
        }
    }

    public interface ViewOnClickListener {
        void onItemClick(UserBean.XhsData item, int pos);
    }

}
