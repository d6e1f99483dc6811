/*
 * Lists sticker texts as selectable chips and highlights the row at the stored position. Each
 * row's text comes from the override map when it has a non-null entry for that index, and from the
 * sticker bean otherwise. A tap refreshes the list and passes the index to the listener, which is
 * expected to call setPosition. updateData swaps the list and the map without refreshing, so the
 * caller must notify the adapter afterwards.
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
import com.renverix.video.model.task.TaskStickerBean;

import java.util.List;
import java.util.Map;

public class ChangeTextListAdapter extends RecyclerView.Adapter<ChangeTextListAdapter.ChangeTextListViewHolder>{

    private OnBrandItemClickListener onBrandItemClickListener;
    private List<TaskStickerBean> textNames;
    /**
     * Optional per-position text overrides keyed by adapter position; the map itself may be null.
     */
    private Map<Integer, String> textNameMaps;
    private Context mContext;
    /**
     * -1 matches no row, so nothing is highlighted until setPosition is called.
     */
    private int mPosition = -1;

    public ChangeTextListAdapter(Context context,List<TaskStickerBean> desLisys,Map<Integer,String> temMap){
        this.mContext=context;
        this.textNames=desLisys;
        this.textNameMaps = temMap;
    }
    @Override
    public ChangeTextListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_text,viewGroup,false);
        ChangeTextListViewHolder viewHolder=new ChangeTextListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChangeTextListViewHolder brandListViewHolder, int i) {
        // An override is used only when its entry exists and is non-null. For example, with the
        // map {2 -> "Hello"}, row 2 shows "Hello" while row 0 shows its sticker's own text.
        if(textNameMaps != null && textNameMaps.containsKey(i) && textNameMaps.get(i) != null) {
            brandListViewHolder.tvTextItem.setText(textNameMaps.get(i));
        } else {
            brandListViewHolder.tvTextItem.setText(textNames.get(i).getStickerText().getText());
        }
        // Same tap order as the brand list: the rebind scheduled here runs after the listener has
        // stored the new position. A listener must be set first, since it is called without a null
        // check.
        brandListViewHolder.tvTextItem.setOnClickListener(v -> {
            notifyDataSetChanged();
            onBrandItemClickListener.onClick(i);
        });
        if (i == getPosition()) {
            brandListViewHolder.tvTextItem.setBackground(mContext.getDrawable(R.drawable.button_round_bg));
            brandListViewHolder.tvTextItem.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }else {
            brandListViewHolder.tvTextItem.setBackground(mContext.getDrawable(R.drawable.button_round_bg_grey));
            brandListViewHolder.tvTextItem.setTextColor(ContextCompat.getColor(mContext, R.color.change_text_color));
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list only, so map keys at or beyond its size are never shown.
        return textNames.size();
    }

    public class ChangeTextListViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTextItem;

        public ChangeTextListViewHolder(View itemView) {
            super(itemView);
            tvTextItem = itemView.findViewById(R.id.change_text_item);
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

    public void updateData( Context context,List<TaskStickerBean> desLisys,Map<Integer,String> temMap){
        this.mContext=context;
        this.textNames=desLisys;
        this.textNameMaps = temMap;
    }

}
