/*
 * Binds BindChannelBean rows into item_video_platform_layout and chooses what to show from the
 * bean's bind status and channel code. Status 0 shows the channel cover with a coloured suffix and
 * a bind button. Status 1 shows the bound account, with a data button for some codes. Status 2
 * shows the account, with a refresh button for some codes. Both buttons report back through
 * OnBtnClickListener with the bean and its position.
 */
package com.renverix.video.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.adapter.base.BaseRecyclerAdapter;
import com.renverix.video.adapter.base.BaseRecyclerHolder;
import com.renverix.video.model.BindChannelBean;

public class PublishAccountAdapter extends BaseRecyclerAdapter<BindChannelBean> {

    protected OnBtnClickListener onBtnClickListener;

    @Override
    public void convert(BaseRecyclerHolder holder, BindChannelBean bindChannelBean, int position) {
        RoundedImageView ivChanelLogo = (RoundedImageView) holder.getView(R.id.iv_channel_icon);
        TextView tvChannelName = (TextView) holder.getView(R.id.tv_channel_name);
        TextView tvNickName = (TextView) holder.getView(R.id.tv_nickname);
        LinearLayout llChannel = (LinearLayout) holder.getView(R.id.ll_channel);
        RoundedImageView ivChannelImage = (RoundedImageView) holder.getView(R.id.iv_channel_small_icon);
        AppCompatButton btnBind = (AppCompatButton) holder.getView(R.id.btn_bind);
        AppCompatButton btnData = (AppCompatButton) holder.getView(R.id.btn_data);
        // Reset on every bind regardless of status; no branch below disables it.
        btnBind.setEnabled(true);
        // Bind statuses other than 0, 1 and 2 set none of the views, leaving the recycled holder's
        // content in place.
        if (bindChannelBean.getBindStatus() == 0) {
            Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getChannelCover()).into(ivChanelLogo);
            String channelName =
                    bindChannelBean.getChannelName()+"  ("+bindChannelBean.getBindTypeDesc()+")";
            SpannableString spannable = new SpannableString(channelName);
            // The span starts at the end of the channel name. For name "AB" and description "X",
            // the text "AB  (X)" has indices 2 to 7 coloured, which covers the spaces and the
            // bracketed description. Color.parseColor throws IllegalArgumentException if the RGB
            // string is not a valid colour.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(bindChannelBean.getBindTypeDescRgb())),
                    bindChannelBean.getChannelName().length(),channelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvChannelName.setText(spannable);
            llChannel.setVisibility(View.GONE);
            btnBind.setVisibility(View.VISIBLE);
            btnBind.setText(R.string.bind);
            btnBind.setBackground(
                    ContextCompat.getDrawable(btnBind.getContext(), R.drawable.button_round_bg));
            btnData.setVisibility(View.GONE);
        } else if (bindChannelBean.getBindStatus() == 1) {
            llChannel.setVisibility(View.VISIBLE);
            // contains is a substring test, so any code with "wx" in it takes this branch: channel
            // cover and name on top, nickname in fixed grey beneath, and no small icon.
            if (bindChannelBean.getCode().contains("wx")) {
                Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getChannelCover()).into(ivChanelLogo);
                tvChannelName.setText(bindChannelBean.getChannelName());
                tvNickName.setTextColor(tvNickName.getContext().getResources().getColor(R.color.color_C9C9C9));
                tvNickName.setText(bindChannelBean.getNickname());
                ivChannelImage.setVisibility(View.GONE);
            } else {
                ivChannelImage.setVisibility(View.VISIBLE);
                // Falls back to the default avatar when the avatar URL fails to load; the channel
                // cover goes into the small icon instead.
                Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getAvatarUrl()).error(R.mipmap.icon_mine_default).into(ivChanelLogo);
                Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getChannelCover()).into(ivChannelImage);
                tvChannelName.setText(bindChannelBean.getNickname());
                tvNickName.setText(bindChannelBean.getBindTypeDesc());
                tvNickName.setTextColor(Color.parseColor(bindChannelBean.getBindTypeDescRgb()));
            }
            btnData.setVisibility(View.GONE);
            // btnData is hidden first and shown again only for codes containing "trill" that are
            // not PC bound, so a recycled row never keeps a stale data button.
            if (bindChannelBean.getCode().contains("trill")&&!bindChannelBean.isPcBind()) {
                btnData.setVisibility(View.VISIBLE);
                btnData.setText(R.string.data);
                btnData.setBackground(
                        ContextCompat.getDrawable(btnData.getContext(), R.drawable.button_round_bg));
            }
            // In status 1 the bind button is always hidden, so these rows never fire onClick.
            btnBind.setVisibility(View.GONE);
        } else if (bindChannelBean.getBindStatus() == 2) {
            llChannel.setVisibility(View.VISIBLE);
            ivChannelImage.setVisibility(View.VISIBLE);
            Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getAvatarUrl()).error(R.mipmap.icon_mine_default).into(ivChanelLogo);
            Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getChannelCover()).into(ivChannelImage);
            tvChannelName.setText(bindChannelBean.getNickname());
            tvNickName.setText(bindChannelBean.getBindTypeDesc());
            tvNickName.setTextColor(Color.parseColor(bindChannelBean.getBindTypeDescRgb()));
            btnBind.setVisibility(View.GONE);
            // Only codes containing "trill" or "redbook" show the refresh button.
            btnData.setVisibility(View.GONE);
            if (bindChannelBean.getCode().contains("trill")||bindChannelBean.getCode().contains("redbook")) {
                btnData.setVisibility(View.VISIBLE);
                btnData.setText(R.string.refresh);
                btnData.setBackground(
                        ContextCompat.getDrawable(btnData.getContext(), R.drawable.button_round_bg));
                btnBind.setVisibility(View.GONE);
            }
        }

        //绑定和解绑
        btnBind.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still gets taps;
            // position is the value captured when the row was bound.
            if (onBtnClickListener != null) {
                onBtnClickListener.onClick(v, bindChannelBean, position);
            }
        });

        // The data or refresh button reports through onPcBind, whichever label it shows.
        btnData.setOnClickListener(view -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onPcBind(view, bindChannelBean, position);
            }
        });
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_platform_layout, parent, false);
        return new BaseRecyclerHolder(itemView);
    }

    public OnBtnClickListener getOnBtnClickListener() {
        return onBtnClickListener;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * Callbacks for the two row buttons: onClick for btnBind and onPcBind for btnData, each given
     * the clicked view, the row's bean and its position.
     */
    public interface OnBtnClickListener {

        void onClick(View view, BindChannelBean platformList, int position);

        void onPcBind(View view, BindChannelBean bindChannelBean, int position);
    }
}
