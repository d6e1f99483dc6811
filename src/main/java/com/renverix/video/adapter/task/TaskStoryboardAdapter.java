/*
 * Lists the sections of a task, each labelled "分镜" followed by an entry of AppConstants.DIGITS
 * chosen by position. Each row shows the capture guide with its duration suffix colored, plus the
 * section's subtext. The modify button is registered for child clicks.
 */
package com.renverix.video.adapter.task;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.task.AiTaskDetailSection;

public class TaskStoryboardAdapter extends BaseQuickAdapter<AiTaskDetailSection, BaseViewHolder> {

    public TaskStoryboardAdapter() {
        super(R.layout.item_task_storyboard);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiTaskDetailSection item) {
        // AppConstants.DIGITS is indexed by position, so the list cannot have more rows than that
        // array has entries.
        helper.setText(R.id.tv_storyboard, "分镜" + AppConstants.DIGITS[helper.getLayoutPosition()]);

        helper.setText(R.id.tv_guide, setGuideStyle(item));
        helper.setText(R.id.tv_subtext, item.getSubText());
        helper.addOnClickListener(R.id.bt_modify);
    }


    private SpannableString setGuideStyle(AiTaskDetailSection item) {
        // The suffix "(N秒)" has the duration's digits plus three characters. For 15 that is
        // "(15秒)", five characters, which is the exact range the span colors.
        SpannableString spannableString = new SpannableString(item.getCaptureGuide() + "(" + item.getSectionDuration() + "秒)");
        // 新建一个改变字体颜色的对象
        ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_B83DF5));

        // 设置字体颜色
        spannableString.setSpan(redSpan, spannableString.length() - (String.valueOf(item.getSectionDuration()).length() + 3),
                spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
