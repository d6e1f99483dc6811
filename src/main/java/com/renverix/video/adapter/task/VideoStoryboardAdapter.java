/*
 * Labels and colours the storyboard segments of one member task according to which rendered clips
 * exist on disk. Clip i is expected at ffmpeg_transform_out_dir + memberTaskId + separator +
 * "i.mp4", and the last cell also checks a file named "101.mp4". setMemberTaskId must be called
 * before binding, because every path includes that id. setChecked stores the selected cell and
 * redraws the whole list.
 */
package com.renverix.video.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.task.TaskDetailSection;

import java.io.File;

/**
 * Description:
 * 视频脚本
 */
public class VideoStoryboardAdapter extends BaseQuickAdapter<TaskDetailSection, BaseViewHolder> {
    /**
     * Starts at 0, so the first cell is drawn as checked until setChecked is called.
     */
    private int checkedPosition;
    private int memberTaskId;

    public VideoStoryboardAdapter() {
        super(R.layout.item_image_storyboard);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskDetailSection item) {

        ImageView ivStoryboard = helper.getView(R.id.iv_storyboard);
        File file = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + "101.mp4");
        // The last cell is labelled 成片 only when 101.mp4 exists. Every other cell gets a 1-based
        // label, so position 2 shows 分镜3.
        if (mData.size() - 1 == helper.getLayoutPosition() && file.exists()) {
            helper.setText(R.id.tv_storyboard_name, "成片");
        } else {
            helper.setText(R.id.tv_storyboard_name, "分镜" + (helper.getLayoutPosition() + 1));
        }
        LinearLayout llItem = helper.getView(R.id.ll_item);
        File file1 = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + helper.getLayoutPosition() + ".mp4");
        // Background priority: the checked cell gets the completed background, a cell whose clip
        // exists gets focused, and among cells with no clip only the one getNextNum returns is
        // focused.
        if (checkedPosition == helper.getLayoutPosition()) {
            llItem.setBackgroundResource(R.mipmap.story_board_completed);
        } else {
            if (file1.exists()) {
                llItem.setBackgroundResource(R.mipmap.story_board_focused);
            } else {
                // Scans the clip files on disk for each unchecked cell that has no clip.
                int nextNum = getNextNum();
                if (helper.getLayoutPosition() == nextNum) {
                    llItem.setBackgroundResource(R.mipmap.story_board_focused);
                } else {
                    llItem.setBackgroundResource(R.mipmap.story_board_unfocused);
                }
            }
        }

        // The last cell shows its thumbnail if either its own clip or 101.mp4 exists; every other
        // cell depends only on its own clip.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            ivStoryboard.setVisibility(file1.exists() || file.exists() ? View.VISIBLE : View.GONE);
        } else {
            ivStoryboard.setVisibility(file1.exists() ? View.VISIBLE : View.GONE);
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
     * Returns the first index whose clip is missing. With 4 items and only 0.mp4 and 1.mp4
     * present, it returns 2. If 101.mp4 exists, no index qualifies and it returns the last index,
     * 3. An empty list returns -1.
     */
    public int getNextNum() {
        int nextNum = mData.size() - 1;
        for (int i = 0; i < mData.size(); i++) {
            File file = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + i + ".mp4");
            File file1 = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + "101.mp4");
            if (!file.exists() && !file1.exists()) {
                return i;
            }
        }
        return nextNum;
    }

}
