/*
 * Lists AiTaskMaterialBean music items in item_music rows, each with the same play icon and a name
 * taken from its file path, highlighting the row at selectIndex.
 */
package com.renverix.video.ui.ms.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.task.AiTaskMaterialBean;

import java.io.File;

/**
 * Background music choices; the row at selectIndex (-1 for none) is highlighted.
 */
public class MusicAdapter extends BaseQuickAdapter<AiTaskMaterialBean, BaseViewHolder> {
    private int selectIndex = -1;

    public MusicAdapter() {
        super(R.layout.item_music);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiTaskMaterialBean item) {
        ImageView icon = helper.getView(R.id.iv_item_icon);
        TextView name = helper.getView(R.id.tv_item_name);
        boolean selected = helper.getLayoutPosition() == selectIndex;
        name.setTextColor(selected ? Color.parseColor("#FF4D6A") : Color.WHITE);
        icon.setAlpha(selected ? 1f : 0.7f);
        // A stock platform play icon, so every row shows the same image.
        icon.setImageResource(android.R.drawable.ic_media_play);
        String url = item.getUrlPath();
        // The label is whatever follows the last File.separator: "music/bgm/rain.mp3" gives
        // "rain.mp3"; a path with no separator gives lastIndexOf -1, so the substring starts at 0
        // and the whole path shows; a null path shows empty.
        name.setText(url == null ? "" : url.substring(url.lastIndexOf(File.separator) + 1));
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
