/*
 * Shows a grid of published videos with a first-frame cover and the author's avatar and name.
 * Every cover is sized to the width and height passed in through setHeight.
 */
package com.renverix.video.adapter.task;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.task.TaskPublishedBean;

public class ExcitingVideoAdapter extends BaseQuickAdapter<TaskPublishedBean, BaseViewHolder> {

    private int width;
    private int height;

    public ExcitingVideoAdapter() {
        super(R.layout.item_exciting_video);
    }

    /**
     * Stores both cover dimensions in pixels; convert applies them on every bind, and both are 0
     * until this is called.
     */
    public void setHeight(int width, int height) {
        this.height = height;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskPublishedBean item) {
        RoundedImageView rivImage = helper.getView(R.id.iv_video);
        setImgHeight(rivImage);
        Glide.with(mContext).load(item.getFullUserVideoFirstFrameUrl())
                .placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg).into(rivImage);
        RoundedImageView rivHead = helper.getView(R.id.iv_user_icon);
        // The avatar is loaded only for a non-empty URL; otherwise the view is cleared.
        if (!TextUtils.isEmpty(item.getAvatarUrl())){
            Glide.with(mContext).load(item.getAvatarUrl()).into(rivHead);
        } else {
            Glide.with(mContext).load((String) null).into(rivHead);
        }
        helper.setText(R.id.tv_user_name, item.getMemberName());
    }

    /**
     * 按设定的宽高设置视图尺寸
     *
     * @param view ：需要设置宽高的视图
     */
    private void setImgHeight(RoundedImageView view) {
        // The cast requires the cover's parent in item_exciting_video to be a RelativeLayout; any
        // other parent throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }


}
