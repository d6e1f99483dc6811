/*
 * Binds storyboard cells for one task: each row's label, highlight and thumbnail visibility depend
 * on the selected index and on whether per-row video files exist in a directory keyed by
 * memberTaskId. Call setMemberTaskId before binding so the file paths point at the right task.
 * setChecked moves the highlight and rebinds every row.
 */
package com.renverix.video.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.task.AiTaskDetailSection;

import java.io.File;

public class AiVideoStoryboardAdapter extends BaseQuickAdapter<AiTaskDetailSection, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until setChecked is called.
     */
    private int checkedPosition;//选中的index
    private int memberTaskId;

    public AiVideoStoryboardAdapter() {
        super(R.layout.item_ai_storyboard);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiTaskDetailSection item) {
        ImageView ivStoryboard = helper.getView(R.id.iv_storyboard);
        // The presence of 101.mp4 marks the finished output; it relabels the last row and keeps
        // that row's icon visible.
        File outFile = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + "101.mp4");
        TextView name = helper.getView(R.id.tv_storyboard_name);
        if (helper.getLayoutPosition() == getData().size() - 1 && outFile.exists()) {
            helper.setText(R.id.tv_storyboard_name, "成片");
        } else {
            helper.setText(R.id.tv_storyboard_name, "分镜" + (helper.getLayoutPosition() + 1));
        }

        LinearLayout llItem = helper.getView(R.id.ll_item);
        // Each row's clip is named after its layout position, e.g. row 2 looks for 2.mp4 in the
        // task directory.
        File file = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + helper.getLayoutPosition() + ".mp4");
        if (helper.getLayoutPosition() == checkedPosition) {
            llItem.setBackgroundResource(R.drawable.button_round_bg);
            name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.black));
            if (file.exists()) {
                llItem.setBackgroundResource(R.color.transparent);
            } else {
                int nextNum = getNextNum();
                if (helper.getLayoutPosition() == nextNum) {
                    llItem.setBackgroundResource(R.color.transparent);
                } else {
                    llItem.setBackgroundResource(R.color.transparent);
                }
            }
        }

        // The last row shows its icon when either its own clip or the finished file exists; every
        // other row needs its own clip.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            ivStoryboard.setVisibility(file.exists() || outFile.exists() ? View.VISIBLE : View.GONE);
        } else {
            ivStoryboard.setVisibility(file.exists() ? View.VISIBLE : View.GONE);
        }
    }


    public void setChecked(int position) {
        this.checkedPosition = position;
        notifyDataSetChanged();
    }


    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }


    /**
     * Scans from 0 and returns the first index whose clip is missing. Once 101.mp4 exists no index
     * qualifies, so the last index is returned. E.g. with four rows where only 0.mp4 and 1.mp4
     * exist, it returns 2. On empty data it returns size minus one, i.e. -1.
     */
    public int getNextNum() {
        int total = getData().size() - 1;
        for (int i = 0; i < getData().size(); i++) {
            File file = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + i + ".mp4");
            File outFile = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + "101.mp4");
            if (!file.exists() && !outFile.exists()) {
                return i;
            }
        }
        return total;

    }


}
