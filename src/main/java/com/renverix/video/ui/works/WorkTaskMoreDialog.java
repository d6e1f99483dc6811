/*
 * Shows a bottom sheet in one of two modes chosen by the constructor: a list of ExternalInfo
 * entries whose clicks go to a listener, or a single bolded tip with the list hidden. showDialog
 * builds a new sheet on every call and keeps only the latest one in a field. dismissDialog closes
 * that latest sheet if it is showing. The click listener can be set before or after showDialog,
 * since it is read only when a row is tapped.
 */
package com.renverix.video.ui.works;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renverix.video.R;
import com.renverix.video.adapter.works.TaskMoreAdapter;
import com.renverix.video.model.ExternalInfo;

import java.util.ArrayList;
import java.util.List;

public class WorkTaskMoreDialog {
    /**
     * The list constructor replaces this empty list with the caller's list. The tip constructor
     * leaves it empty, and under the list constructor showTip stays false, so the list mode is
     * used.
     */
    private List<ExternalInfo> external = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;
    private final Context mContext;
    private boolean showTip;
    private TaskMoreAdapter.OnMoreItemClickListener onMoreItemClickListener;

    public WorkTaskMoreDialog(Context context, List<ExternalInfo> external) {
        this.mContext = context;
        this.external = external;
    }
    public WorkTaskMoreDialog(Context context, boolean showTip) {
        this.mContext = context;
        this.showTip = showTip;
    }

    public void showDialog() {
        bottomSheetDialog = new BottomSheetDialog(mContext);
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_more_dialog, null);
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
        // The sheet's container view is looked up after show, and its background is set to
        // transparent so the inflated layout draws its own background.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        TextView tipTV = inflate.findViewById(R.id.tv_tip);
        LinearLayout tipLL = inflate.findViewById(R.id.ll_tip);
        RecyclerView moreRecyclerView = inflate.findViewById(R.id.rcy_more);

        if(!showTip){
            tipLL.setVisibility(View.GONE);
            final TaskMoreAdapter moreAdapter = new TaskMoreAdapter();
            moreAdapter.setNewData(external);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            moreRecyclerView.setLayoutManager(linearLayoutManager);
            moreRecyclerView.setAdapter(moreAdapter);
            // The callback reads the field when a row is tapped instead of capturing a listener,
            // so a listener set later still receives clicks and a null listener drops them.
            moreAdapter.setOnMoreItemClickListener(new TaskMoreAdapter.OnMoreItemClickListener() {
                @Override
                public void onItemClick(int parentPosition, int childPosition) {
                    if (onMoreItemClickListener != null) {
                        onMoreItemClickListener.onItemClick(parentPosition, childPosition);
                    }
                }
            });
        } else {
            moreRecyclerView.setVisibility(View.GONE);
            String title2 = mContext.getString(R.string.video_delete_tip);
            SpannableString spannableString2 = new SpannableString(title2);
            // Characters 3 through 8 of video_delete_tip are bolded, since the end index 9 is
            // exclusive; the string needs at least 9 characters or setSpan throws.
            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipTV.setText(spannableString2);
        }

    }

    /**
     * Does nothing before showDialog has run or when the latest sheet is already closed; earlier
     * sheets from repeated showDialog calls are not reached.
     */
    public void dismissDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    public void setOnMoreItemClickListener(TaskMoreAdapter.OnMoreItemClickListener onMoreItemClickListener) {
        this.onMoreItemClickListener = onMoreItemClickListener;
    }
}
