/*
 * Binds BindChannelBean rows into item_video_platform_layout and picks the layout from the bind
 * status and channel code. Unlike PublishAccountAdapter, bound rows (status 1) show an unbind
 * button for codes without "wx". Most of those codes also show the formatted bind time under the
 * nickname. Button taps go to OnBtnClickListener with the bean and its adapter position.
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
import com.renverix.video.utils.DateUtils;

public class VideoAccountAdapter extends BaseRecyclerAdapter<BindChannelBean> {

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
        // Reset on each bind; nothing in this adapter disables the button.
        btnBind.setEnabled(true);
        // Statuses other than 0, 1 and 2 touch no views, so the recycled holder keeps its previous
        // content.
        if (bindChannelBean.getBindStatus() == 0) {
            Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getChannelCover()).into(ivChanelLogo);
            String channelName =
                    bindChannelBean.getChannelName()+"  ("+bindChannelBean.getBindTypeDesc()+")";
            SpannableString spannable = new SpannableString(channelName);
            // Colours from the end of the channel name to the end of the text: "AB" plus "X" gives
            // "AB  (X)" with indices 2 to 7 coloured. parseColor throws IllegalArgumentException
            // on an invalid RGB string.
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
            // A substring test: any code containing "wx" shows the channel cover and name, with
            // the nickname in fixed grey and no small icon.
            if (bindChannelBean.getCode().contains("wx")) {
                Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getChannelCover()).into(ivChanelLogo);
                tvChannelName.setText(bindChannelBean.getChannelName());
                tvNickName.setTextColor(tvNickName.getContext().getResources().getColor(R.color.color_C9C9C9));
                tvNickName.setText(bindChannelBean.getNickname());
                ivChannelImage.setVisibility(View.GONE);
                btnData.setVisibility(View.GONE);
            } else {
                ivChannelImage.setVisibility(View.VISIBLE);
                Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getAvatarUrl()).error(R.mipmap.icon_mine_default).into(ivChanelLogo);
                Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getChannelCover()).into(ivChannelImage);
                tvChannelName.setText(bindChannelBean.getNickname());
                // Hidden before the check below, so a recycled row shows the data button only when
                // this bean qualifies.
                btnData.setVisibility(View.GONE);
                // Codes containing "trill" that are not PC bound show the data button with the
                // channel name as subtitle; every other code shows the bind time instead.
                if (bindChannelBean.getCode().contains("trill")&&!bindChannelBean.isPcBind()) {
                    btnData.setVisibility(View.VISIBLE);
                    btnData.setText(R.string.data);
                    btnData.setBackground(
                            ContextCompat.getDrawable(btnData.getContext(), R.drawable.button_round_bg));
                    // tvNickName keeps its previous text colour here, since only the else branch
                    // sets one.
                    tvNickName.setText(bindChannelBean.getChannelName());
                }else{
                    // The bind time is formatted by DateUtils with a seconds-precision pattern,
                    // and the text is coloured with the bean's RGB value.
                    String sDate = DateUtils.formatDateTime(bindChannelBean.getBindTime(),"yyyy-MM-dd HH:mm:ss");
                    tvNickName.setTextColor(Color.parseColor(bindChannelBean.getBindTypeDescRgb()));
                    tvNickName.setText(sDate);
                }
            }

            // Codes containing "wx" hide the button, so their bound rows offer no unbind tap; all
            // other codes show it.
            if(bindChannelBean.getCode().contains("wx")){
                btnBind.setVisibility(View.GONE);
            }else{
                btnBind.setVisibility(View.VISIBLE);
            }
            // Text and background are applied to every status-1 row, hidden or not, replacing the
            // bind styling a recycled status-0 row may carry.
            btnBind.setText(R.string.unbind);
            btnBind.setBackground(
                    ContextCompat.getDrawable(btnBind.getContext(), R.drawable.unbind_btn_bg));
        } else if (bindChannelBean.getBindStatus() == 2) {
            llChannel.setVisibility(View.VISIBLE);
            ivChannelImage.setVisibility(View.VISIBLE);
            Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getAvatarUrl()).error(R.mipmap.icon_mine_default).into(ivChanelLogo);
            Glide.with(ivChanelLogo.getContext()).load(bindChannelBean.getChannelCover()).into(ivChannelImage);
            tvChannelName.setText(bindChannelBean.getNickname());
            tvNickName.setText(bindChannelBean.getBindTypeDesc());
            tvNickName.setTextColor(Color.parseColor(bindChannelBean.getBindTypeDescRgb()));
            // For other codes both buttons are hidden.
            if (bindChannelBean.getCode().contains("trill")||bindChannelBean.getCode().contains("redbook")) {
                btnData.setVisibility(View.VISIBLE);
                btnData.setText(R.string.refresh);
                btnData.setBackground(
                        ContextCompat.getDrawable(btnData.getContext(), R.drawable.button_round_bg));
                btnBind.setVisibility(View.GONE);
            } else {
                btnData.setVisibility(View.GONE);
                btnBind.setVisibility(View.GONE);
            }
        }

        //绑定和解绑
        btnBind.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still gets taps;
            // position is the value captured at bind time.
            if (onBtnClickListener != null) {
                onBtnClickListener.onClick(v, bindChannelBean, position);
            }
        });

        // btnData reports through onPcBind whether it is labelled data or refresh.
        btnData.setOnClickListener(view -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onPcBind(view, bindChannelBean, position);
            }
        });
    }

    /**
     * viewType is ignored, so every row uses the same holder type and layout.
     */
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
     * Callbacks for the row buttons: onClick for btnBind (bind or unbind) and onPcBind for
     * btnData.
     */
    public interface OnBtnClickListener {

        void onClick(View view, BindChannelBean platformList, int position);

        void onPcBind(View view, BindChannelBean bindChannelBean, int position);
    }
}
