/*
 * Shows one row per storyboard section of an image task and marks each by whether its output image
 * already exists on disk. All file paths are built from AppConstants.ffmpeg_transform_out_dir plus
 * memberTaskId, so setMemberTaskId must be called before rows bind. convert combines the checked
 * position, the per-section image files and getNextNum to pick each row's label, background and
 * image indicator. setChecked moves the highlight and rebinds every row.
 */
package com.renverix.video.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.imgtext.NeedShootSectionBean;

import java.io.File;

public class ImageStoryboardAdapter extends BaseQuickAdapter<NeedShootSectionBean, BaseViewHolder> {
    //设置选中的位置
    private int checkedPosition;

    /**
     * Names the per-task subdirectory that holds the section images and 101.jpg; it stays 0 until
     * setMemberTaskId is called.
     */
    private int memberTaskId;

    public ImageStoryboardAdapter() {
        super(R.layout.item_image_storyboard);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedShootSectionBean item) {
        File composite = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + "101.jpg");
        // The last row is labelled "成片" only when 101.jpg exists; every other row gets a 1-based
        // label, for example position 2 becomes "分镜3".
        if (helper.getLayoutPosition() == getData().size() - 1 && composite.exists()) {
            helper.setText(R.id.tv_storyboard_name, "成片");
        } else {
            helper.setText(R.id.tv_storyboard_name, "分镜" + (helper.getLayoutPosition() + 1));
        }

        LinearLayout mLlItem = helper.getView(R.id.ll_item);
        File transform = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator
                + item.getSectionId() + ".jpg");


        // Precedence is: the checked row, then any row whose section image exists, then the row
        // getNextNum returns; every remaining row is unfocused.
        if (helper.getLayoutPosition() == checkedPosition) {
            mLlItem.setBackgroundResource(R.mipmap.story_board_completed);
        } else {
            if (transform.exists()) {
                mLlItem.setBackgroundResource(R.mipmap.story_board_focused);
            } else {
                // Called once per row that has no image, so each such bind scans the whole list's
                // files again.
                int nextNum = getNextNum();

                if (helper.getLayoutPosition() == nextNum) {
                    mLlItem.setBackgroundResource(R.mipmap.story_board_focused);
                } else {
                    mLlItem.setBackgroundResource(R.mipmap.story_board_unfocused);
                }
            }

        }
        ImageView imageView = helper.getView(R.id.iv_storyboard);
        // The indicator is visible only when this section's image file exists, whatever the
        // background state.
        imageView.setVisibility(transform.exists() ? View.VISIBLE : View.GONE);
    }

    public void setChecked(int position) {
        checkedPosition = position;
        // A full refresh is needed so the previously checked row also rebinds and loses its
        // checked background.
        notifyDataSetChanged();
    }

    public void setMemberTaskId(int mberTaskId) {
        this.memberTaskId = mberTaskId;
    }

    /**
     * Returns the index of the first section with no image file. If 101.jpg exists, no index
     * qualifies and the last index is returned. For example, with images for sections 0 and 1
     * only, the result is 2. On an empty list the result is -1.
     */
    public int getNextNum() {
        int num = getData().size() - 1;
        for (int i = 0; i < getData().size(); i++) {
            File transform = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator
                    + getData().get(i).getSectionId() + ".jpg");
            File composite = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + "101.jpg");
            if (!transform.exists() && !composite.exists()) {
                num = i;
                break;
            }
        }
        return num;
    }
}
