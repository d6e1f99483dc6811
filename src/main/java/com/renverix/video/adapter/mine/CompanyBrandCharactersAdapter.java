/*
 * Shows PoiContent entries as checkboxes and reports taps on the checkbox or on the whole row to
 * one listener. onCreateViewHolder makes the adapter itself the row's click handler. convert
 * stores the position in the row's tag, so onClick can find the item again. The checked state is
 * read from each item, and nothing here writes it back to the item.
 */
package com.renverix.video.adapter.mine;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.renverix.video.R;
import com.renverix.video.adapter.base.BaseRecyclerAdapter;
import com.renverix.video.adapter.base.BaseRecyclerHolder;
import com.renverix.video.model.login.PoiBean;
import com.renverix.video.utils.AndroidUtil;

public class CompanyBrandCharactersAdapter extends BaseRecyclerAdapter<PoiBean.PoiContent>
        implements View.OnClickListener {

    /**
     * Typed as CompanyBrandPoiAdapter's listener, not the ViewOnClickListener declared in this
     * class, so both adapters take the same callback.
     */
    public CompanyBrandPoiAdapter.ViewOnClickListener viewOnClickListener;

    public void setViewOnClickListener(CompanyBrandPoiAdapter.ViewOnClickListener onClickListener) {
        viewOnClickListener = onClickListener;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_characters_bean, parent, false);
        BaseRecyclerHolder holder = new BaseRecyclerHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PoiBean.PoiContent item, int pos) {
        if (item == null) {
            return;
        }
        // The tag holds the bound position, which onClick reads back as an Integer.
        holder.itemView.setTag(pos);
        CheckBox checkBox = holder.getView(R.id.cb_select_characters);
        // setCompoundDrawables uses the drawable's bounds as given, so the selector is first sized
        // to a 25dp square and then placed left of the text.
        Drawable drawable = ContextCompat.getDrawable(checkBox.getContext(), R.drawable.check_box_poi_selector);
        drawable.setBounds(0, 0, AndroidUtil.dip2px(checkBox.getContext(), 25.0F),
                AndroidUtil.dip2px(checkBox.getContext(), 25.0F));
        checkBox.setCompoundDrawables(drawable, null, null, null);
        checkBox.setText(item.getName());
        checkBox.setChecked(item.isChecked());
        // A checked first row is locked: if pos is 0 and checked, the box is disabled. The else
        // branch is needed because recycled holders may still carry a disabled box.
        if (pos == 0 && item.isChecked()) {
            checkBox.setEnabled(false);
        } else {
            checkBox.setEnabled(true);
        }
        // pos is captured at bind time, so the position reported is the one from the last convert
        // call on this holder.
        checkBox.setOnClickListener(v -> {
            if (viewOnClickListener != null) {
                viewOnClickListener.onItemClick(item, pos);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int tag = ((Integer) v.getTag());
        // Negative tags are skipped, and so is a null item.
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
