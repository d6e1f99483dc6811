/*
 * Fragment that offers one share caption from a TaskTitleBean list. The caption text starts as the
 * first entry's name. The change button swaps in a random entry's name and also puts it on the
 * clipboard. Both the context and the list are supplied once, through the constructor.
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

public class ShareFriendsFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    private TextView mShareFriendsText;
    private Button mShareFriendsChangeText;
    private ArrayList<TaskTitleBean> mTaskTitleBeanList;
    /**
     * Both the context used for clipboard copies and the caption list are passed here; the
     * no-argument constructor is for the system's re-creation. The list is kept by reference.
     */
    public ShareFriendsFragment(Context context, ArrayList<TaskTitleBean> taskTitleBeanList){
       this.mContext = context;
       this.mTaskTitleBeanList = taskTitleBeanList;
    }

    public ShareFriendsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root view's layout parameters from the XML are not applied
        // against a container.
        View view = inflater.inflate(R.layout.layout_share_wechat_friends , null);
        if (mContext == null) {
            return view; // re-created by the system without its values; its dialog closes itself
        }
        initView(view);
        return view;
    }

    private void initView(View view) {
        mShareFriendsText = view.findViewById(R.id.share_friends_text);
        // Reads index 0 unconditionally, so an empty list makes view creation throw. The list
        // needs at least one entry.
        mShareFriendsText.setText(mTaskTitleBeanList.get(0).getName());
        mShareFriendsChangeText = view.findViewById(R.id.share_friends_change_text);
        mShareFriendsChangeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.share_friends_change_text){
            // Scaling a [0,1) random value by the list size and truncating yields a valid index.
            // For example, size 3 and 0.5 give 1.5, which becomes 1. Repeats are possible, and a
            // one-entry list always returns entry 0.
            int randomInt =(int) (Math.random() * mTaskTitleBeanList.size());
            String randomString = mTaskTitleBeanList.get(randomInt).getName();
            mShareFriendsText.setText(randomString);
            FileUtil.copyContentToClipboard(randomString, mContext);
        }
    }
}
