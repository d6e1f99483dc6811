/*
 * Fragment that shows one share caption taken from a TaskTitleBean list. It starts with the first
 * entry's name. Each press of the change button picks a random entry, shows it, and copies it to
 * the clipboard. The context and list come only through the constructor and are kept for the
 * fragment's life.
 */
package com.renverix.video.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renverix.video.R;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.utils.FileUtil;

import java.util.ArrayList;

public class ShareCircleFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    private TextView mShareCircleText;
    private Button mShareCircleChangeText;
    private ArrayList<TaskTitleBean> mTaskTitleBeanList;
    /**
     * The list and context arrive here; the no-argument constructor is for the system's re-creation.
     * The list is stored by reference, not copied.
     */
    public ShareCircleFragment(Context context, ArrayList<TaskTitleBean> taskTitleBeanList){
       this.mContext = context;
       this.mTaskTitleBeanList = taskTitleBeanList;
    }

    public ShareCircleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.layout_share_wechat_circle , null);
        if (mContext == null) {
            return view; // re-created by the system without its values; its dialog closes itself
        }
        initView(view);
        return view;
    }

    private void initView(View view) {
        mShareCircleText = view.findViewById(R.id.share_circle_text);
        // Requires a non-empty list: an empty one throws IndexOutOfBoundsException here, before
        // the button listener is attached.
        mShareCircleText.setText(mTaskTitleBeanList.get(0).getName());
        mShareCircleChangeText = view.findViewById(R.id.share_circle_change_text);
        mShareCircleChangeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.share_circle_change_text){
            // Math.random() is in [0,1), so truncating its product with size gives an index from 0
            // to size-1. For example, size 4 and 0.73 give 2.92, which becomes 2. The same caption
            // can be picked twice in a row.
            int randomInt =(int) (Math.random() * mTaskTitleBeanList.size());
            String randomString = mTaskTitleBeanList.get(randomInt).getName();
            mShareCircleText.setText(randomString);
            FileUtil.copyContentToClipboard(randomString, mContext);
        }
    }
}
