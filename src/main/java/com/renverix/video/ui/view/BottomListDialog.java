/*
 * Shows a list of strings in a BottomSheetDialog with an optional title and reports the tapped
 * row's position to a listener. The constructor stores the context, list and title. showDialog
 * builds a fresh sheet each time it is called, and dismissDialog hides the last one.
 */
package com.renverix.video.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renverix.video.R;
import com.renverix.video.adapter.BottomListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog {
    /**
     * 列表内容标题
     */
    private String title;

    /**
     * 列表内容
     */
    private List<String> contentList = new ArrayList<>();


    /**
     * 上下文
     */
    private final Context mContext;

    /**
     * bsdSheet
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * 监听器
     */
    private OnItemClickListener onItemClickListener;

    public BottomListDialog(Context context, List<String> contentList,String title) {
        this.mContext = context;
        this.contentList = contentList;
        this.title = title;
    }

    /**
     * Each call creates a new sheet and replaces the stored reference. dismissDialog therefore
     * affects only the most recent sheet.
     */
    public void showDialog() {
        bottomSheetDialog = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_bottom_list, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        // This lookup comes after show(), when the sheet's container view exists. Clearing its
        // background lets the inflated layout's own background show.
        View design_bottom_sheet = bottomSheetDialog.getWindow()
                .findViewById(R.id.design_bottom_sheet);
        design_bottom_sheet.setBackgroundResource(android.R.color.transparent);
        TextView tv_title = view.findViewById(R.id.tv_title);
        // A null or empty title hides the title view entirely rather than leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        RecyclerView rcy_list_content = view.findViewById(R.id.rcy_list_content);
        BottomListAdapter bottomListAdapter = new BottomListAdapter();
        rcy_list_content.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_list_content.setAdapter(bottomListAdapter);

        bottomListAdapter.setNewData(contentList);
        // The field is read at tap time, so a listener set after showDialog still receives clicks.
        // With no listener, taps are ignored.
        bottomListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void dismissDialog() {
        // Does nothing if the sheet was never shown or is already hidden.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        /**
         * 点击
         * @param position :位置
         */
        void onItemClick(int position);
    }

    /**
     * 自定义item的监听事件
     *
     * @param onItemClickListener 监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
