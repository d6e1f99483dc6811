/*
 * Shows voice options as items with an icon and a name, drawing the current one larger and, except
 * at index 0, marking it with a confirm icon. Names and icons are parallel arrays read at the same
 * position, and the starting selection comes from the constructor. A tap on an icon stores the new
 * index and forwards it to the listener, but a row's appearance changes only once the list is
 * rebound.
 */
package com.renverix.video.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.R;

public class ChangeVoiceAdapter extends RecyclerView.Adapter<ChangeVoiceAdapter.ChangeVoiceHolder>{

    private OnChangeVoiceClickListener onChangeVoiceClickListener;
    private String[] textNames;
    /**
     * Indexed with the same position as textNames, so it needs at least as many entries as there
     * are names.
     */
    private int[] imageIcons;
    private Context mContext;
    private int mPosition;
    /**
     * Index of the enlarged item. The field default of -1 is always replaced by the constructor
     * argument.
     */
    private int currentIndex = -1;

    public ChangeVoiceAdapter(Context context,String[] desLisys,int[] icons,int index){
        this.mContext=context;
        this.textNames=desLisys;
        this.imageIcons = icons;
        this.currentIndex = index;
    }
    @Override
    public ChangeVoiceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_voice,viewGroup,false);
        ChangeVoiceHolder viewHolder=new ChangeVoiceHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChangeVoiceHolder voiceHolder, int i) {
        voiceHolder.tvVoiceName.setText(textNames[i]);
        voiceHolder.ivVoiceCover.setImageResource(imageIcons[i]);
        // The selected item is scaled to 118 percent. Index 0 gets the larger size but never the
        // confirm icon.
        if(currentIndex == i) {
            voiceHolder.ivVoiceCover.setScaleX(1.18f);
            voiceHolder.ivVoiceCover.setScaleY(1.18f);
            if(i != 0) {
                voiceHolder.ivConfirmVoice.setVisibility(View.VISIBLE);
            } else {
                voiceHolder.ivConfirmVoice.setVisibility(View.GONE);
            }
        } else {
            voiceHolder.ivVoiceCover.setScaleX(1f);
            voiceHolder.ivVoiceCover.setScaleY(1f);
            voiceHolder.ivConfirmVoice.setVisibility(View.GONE);
        }

        // When no listener is set, taps are ignored entirely, including the selection update. The
        // new index shows on screen only after a rebind, for example when the listener calls
        // notifyDataSetChanged.
        voiceHolder.ivVoiceCover.setOnClickListener(v -> {
            if(onChangeVoiceClickListener != null) {
                currentIndex = i;
                onChangeVoiceClickListener.onClick(i);

            }
        });

    }

    @Override
    public int getItemCount() {
        return textNames.length;
    }

    public class ChangeVoiceHolder extends RecyclerView.ViewHolder{
        private TextView tvVoiceName;
        private ImageView ivVoiceCover;
        private ImageView ivConfirmVoice;
        private RelativeLayout mScaleLayout;

        public ChangeVoiceHolder(View itemView) {
            super(itemView);
            tvVoiceName = itemView.findViewById(R.id.tv_voice_name);
            ivVoiceCover = itemView.findViewById(R.id.iv_voice_cover);
            ivConfirmVoice = itemView.findViewById(R.id.iv_voice_confirm);
            mScaleLayout = itemView.findViewById(R.id.scale_layout);
        }
    }

    public void setOnItemClickListener(OnChangeVoiceClickListener onBrandItemClickListener){
        this.onChangeVoiceClickListener = onBrandItemClickListener;
    }
    public interface OnChangeVoiceClickListener{
        void onClick(int position);
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

}
