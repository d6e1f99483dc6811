/*
 * Lists recommended task videos, each with cover, name, id, section count and a checkbox.
 * Selection state lives in mSelectPos and changes only through setSelectPos. convert auto-selects
 * the first flagged item while nothing is selected. User toggles are reported to
 * ViewOnClickListener and posted to run after the checked-change event.
 */
package com.renverix.video.adapter.task;

import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.task.TaskVideoBean;

public class RecommendVideosRecyclerAdapter extends BaseQuickAdapter<TaskVideoBean, BaseViewHolder> {

    public ViewOnClickListener viewOnClickListener;


    /**
     * -1 means no selection. setSelectPos only stores the value and does not refresh rows.
     */
    private int mSelectPos = -1;//判断哪一个被选择了


    /**
     * Holds the video id of the first list item. It is written whenever any row binds, so it is
     * valid only after at least one bind.
     */
    private int oldVideoId;

    public RecommendVideosRecyclerAdapter() {
        super(R.layout.item_recommend_videos);
    }

    public void setSelectPos(int selPos) {
        this.mSelectPos = selPos;
    }

    public int getSelectPos() {
        return mSelectPos;
    }

    public int getOldVideoId(){
        return oldVideoId;
    }

    public void setViewOnClickListener(ViewOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskVideoBean item) {
        if (item != null) {
            oldVideoId = getItem(0).getVideoId();
            RoundedImageView imageView = helper.getView(R.id.iv_video_cover);
            helper.setText(R.id.tv_video_name, item.getTemplateName());
            helper.setText(R.id.tv_video_id, item.getVideoId() + "");
            helper.setText(R.id.tv_sectionQty, item.getSectionQty() + "个分镜");
            Glide.with(helper.itemView.getContext())
                    .load(item.getCover())
                    .placeholder(R.mipmap.img_bg)
                    .error(R.mipmap.img_bg)
                    .into(imageView);
            CheckBox checkBox = helper.getView(R.id.i_agree);
            // Only the first bound row that has checkFlag while mSelectPos is still -1 gets
            // selected and reported. After that, mSelectPos is no longer -1, so later flagged rows
            // are ignored.
            if (item.isCheckFlag() && (getSelectPos() == -1)) {
                if (viewOnClickListener != null) {
                    viewOnClickListener.onCheckBoxClick(item, helper.getAdapterPosition(), true);
                }
                setSelectPos(helper.getAdapterPosition());
            }

            // The listener is removed first, so the setChecked call below on a recycled view does
            // not fire the handler left by its previous row.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked((getSelectPos() == helper.getAdapterPosition()));
            // This handler does not change mSelectPos. It only reports the change, posted to the
            // checkbox's queue, and reads the adapter position when the runnable runs.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    checkBox.post(new Runnable() {
                        @Override
                        public void run() {
                            if (viewOnClickListener != null) {
                                viewOnClickListener.onCheckBoxClick(item, helper.getAdapterPosition(), isChecked);
                            }
                        }
                    }));
        }


    }

    /**
     * Receives the bound item, its adapter position and the new checked state.
     */
    public interface ViewOnClickListener {

        void onCheckBoxClick(TaskVideoBean data, int position, boolean isChecked);
    }
}
