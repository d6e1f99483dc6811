/*
 * Renders each CourseItemBean as one item_course cell in a quick-adapter list: the name, a cover
 * image loaded by Glide, and two badges whose visibility follows the item's sort and type values.
 */
package com.renverix.video.ui.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.CourseItemBean;
import com.renverix.video.utils.ContextUtils;

public class CourseAdapter extends BaseQuickAdapter<CourseItemBean, BaseViewHolder> {

    public CourseAdapter() {
        super(R.layout.item_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItemBean item) {
        helper.setText(R.id.tv_course_name, item.getName());
        RoundedImageView ivCourseCover = helper.getView(R.id.iv_course_cover);
        // Glide uses the context from ContextUtils, not the cell's own view, and img_bg shows both
        // while loading and when the load fails.
        Glide.with(ContextUtils.getContext()).load(item.getCoverUrl())
                .placeholder(R.mipmap.img_bg)
                .error(R.mipmap.img_bg)
                .into(ivCourseCover);
        TextView tvCourseTopping = helper.getView(R.id.tv_course_topping);
        // The topping label shows only when sort is exactly 0; any other value hides it.
        if (item.getSort()==0){
            tvCourseTopping.setVisibility(View.VISIBLE);
        }else {
            tvCourseTopping.setVisibility(View.GONE);
        }
        ImageView ivVideo = helper.getView(R.id.iv_video);
        // Type 1 shows the video icon, the same value the fragment uses to open the video screen.
        if (item.getType()==1) {
            ivVideo.setVisibility(View.VISIBLE);
        }else {
            ivVideo.setVisibility(View.GONE);
        }
    }
}
