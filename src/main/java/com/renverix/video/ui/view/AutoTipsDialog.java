/*
 * Shows a dialog pinned to the top of the screen that explains why the app needs certain
 * permissions. setTips turns a list of permission names into a title and a text block.
 * setMarginTop sets the top margin of the content. Both only store values that onCreateDialog
 * reads, so they must be called before the dialog is created. The window is transparent, untitled,
 * full width, and can be dismissed by tapping outside.
 */
package com.renverix.video.ui.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.renverix.video.R;

import java.util.List;

public class AutoTipsDialog extends DialogFragment {

    private TextView tvTitle;
    private TextView tvTips;
    private LinearLayout llAutoTips;
    private String titleStr;
    private String tipsStr;
    private int marginTop = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_auto_tips, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
        llAutoTips = (LinearLayout) view.findViewById(R.id.ll_auto_tips);
        // The cast requires the parent of ll_auto_tips to be a LinearLayout. Otherwise this throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)llAutoTips.getLayoutParams();
        params.topMargin = marginTop;
        llAutoTips.setLayoutParams(params);
        tvTitle.setText(titleStr);
        tvTips.setText(tipsStr);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog alertDialog = builder.create();

        // A transparent window background lets the inflated layout draw its own shape without the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置AlertDialog显示在屏幕顶部
        final WindowManager.LayoutParams wlp = alertDialog.getWindow().getAttributes();
        // With gravity TOP and y = 0, the window sits at the very top edge. The visible gap comes
        // from marginTop on the inner layout instead.
        wlp.gravity = Gravity.TOP;
        wlp.y = 0; // 距离顶部的距离
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度为填充屏幕
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置高度为包裹内容
        alertDialog.getWindow().setAttributes(wlp);
        return alertDialog;
    }
    /**
     * Only READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA and RECORD_AUDIO add text. Other
     * names are skipped.
     */
    public void setTips(List<String> requirePermissons) {
        StringBuilder s = new StringBuilder();
        StringBuilder m = new StringBuilder();
        for (int i = 0; i < requirePermissons.size(); i++) {
            if ("android.permission.READ_EXTERNAL_STORAGE".equals(requirePermissons.get(i)) || "android.permission.WRITE_EXTERNAL_STORAGE".equals(requirePermissons.get(i))){
                // Read and write share one entry. The indexOf check keeps a second storage
                // permission from adding it again. Camera and microphone have no such check, so a
                // duplicate in the list is repeated.
                int indexOfReadAndWrite = s.indexOf("存储空间/照片");
                if (indexOfReadAndWrite == -1) {
                    s.append("存储空间/照片、");
                    m.append("用于分享、发布、扫码、上传和下载文件等场景中读取和写入相册和文件内容。" + "\n");
                }
            }else if ("android.permission.CAMERA".equals(requirePermissons.get(i))){
                s.append("相机、");
                m.append("用于拍照、录制视频、扫一扫等场景。" + "\n");
            }else if ("android.permission.RECORD_AUDIO".equals(requirePermissons.get(i))){
                s.append("麦克风、");
                m.append("用于录制视频、录音等场景。"+ "\n");
            }
        }
        // Drops the trailing "、" and "\n". For example, [READ_EXTERNAL_STORAGE,
        // WRITE_EXTERNAL_STORAGE, CAMERA] gives the title "存储空间/照片、相机权限使用说明" and two lines of
        // tips.
        if (!TextUtils.isEmpty(s)){
            titleStr = s.substring(0, s.length() - 1) + "权限使用说明";
            tipsStr = m.substring(0, m.length() - 1);
        } else if (getFragmentManager() != null) {
            // When no listed permission is recognised, the dialog dismisses instead of setting any
            // text. Before show there is no fragment manager and nothing to dismiss.
            dismiss();
        }
    }

    public void setMarginTop(int margin_top){
        marginTop = margin_top;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so these settings override whatever the builder or window set
        // earlier.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
