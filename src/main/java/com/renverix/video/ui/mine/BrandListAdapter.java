/*
 * Shows a list of brand names as tappable text items, highlighting the one whose index matches the
 * stored position and greying the rest. A tap refreshes the list and reports the index to the
 * registered listener, which is expected to call setPosition so the refreshed rows show the new
 * highlight. The stored position starts at 0, so the first brand is highlighted before any tap.
 */
package com.renverix.video.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.R;

import java.util.List;

public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.BrandListViewHolder>{

    private OnBrandItemClickListener onBrandItemClickListener;
    private Context mContext;
    private List<String> brandNames;
    /**
     * Index of the highlighted row; defaults to 0 and is changed only through setPosition.
     */
    private int mPosition;

    public BrandListAdapter(Context context,List<String> brandNames){
        this.mContext=context;
        this.brandNames=brandNames;
    }
    @Override
    public BrandListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_brand_list_item,viewGroup,false);
        BrandListViewHolder viewHolder=new BrandListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BrandListViewHolder brandListViewHolder, int i) {
        brandListViewHolder.btnBrandItem.setText(brandNames.get(i));
        // The lambda captures the index i from bind time. notifyDataSetChanged only schedules a
        // rebind, and that rebind runs on a later layout pass, after the listener has stored the
        // new position. A listener must be set before any tap, because it is called without a null
        // check.
        brandListViewHolder.btnBrandItem.setOnClickListener(v -> {
            notifyDataSetChanged();
            onBrandItemClickListener.onClick(i);
        });
        // Both branches set the background and the text color, so a recycled row that was
        // highlighted is reset when it shows another brand.
        if (i == getPosition()) {
            brandListViewHolder.btnBrandItem.setBackground(mContext.getDrawable(R.drawable.brand_item_pressed_bg));
            brandListViewHolder.btnBrandItem.setTextColor(ContextCompat.getColor(mContext, R.color.edit_color));
        }else {
            brandListViewHolder.btnBrandItem.setBackground(mContext.getDrawable(R.drawable.brand_item_unfocused_bg));
            brandListViewHolder.btnBrandItem.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        }

    }

    @Override
    public int getItemCount() {
        return brandNames.size();
    }

    public class BrandListViewHolder extends RecyclerView.ViewHolder{
        private TextView btnBrandItem;

        public BrandListViewHolder(View itemView) {
            super(itemView);
            btnBrandItem = itemView.findViewById(R.id.brand_item);
        }
    }

    public void setOnItemClickListener(OnBrandItemClickListener onBrandItemClickListener){
        this.onBrandItemClickListener = onBrandItemClickListener;

    }
    public interface OnBrandItemClickListener{
        void onClick(int position);
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
