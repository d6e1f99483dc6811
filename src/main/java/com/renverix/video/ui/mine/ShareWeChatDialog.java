/*
 * Shows a share dialog with three tabs in a ViewPager2: video, moments and friends. Each tab shows
 * a share fragment built from the values passed to the constructor. onCreateDialog finds the
 * views, takes the host activity as the PublishToWeChatListener, builds the pages and wires the
 * two buttons; onClick depends on all of that having run. The close button reports 0 to the host
 * and the publish button reports 1, and both dismiss the dialog.
 */
package com.renverix.video.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renverix.video.R;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.ui.mine.fragment.ShareCircleFragment;
import com.renverix.video.ui.mine.fragment.ShareFriendsFragment;
import com.renverix.video.ui.mine.fragment.ShareVideoFragment;
import com.renverix.video.utils.WechatShareManager;

import java.util.ArrayList;

public class ShareWeChatDialog extends DialogFragment implements View.OnClickListener {
    private Context mContext;
    private ViewPager2 mViewPager;
    private TabLayout mTabLayout;
    private ShareVideoFragment mShareVideo;
    private ShareCircleFragment mShareCircle;
    private ShareFriendsFragment mShareFriends;
    /**
     * This is the hosting activity itself, cast in onCreateDialog; it is not passed in from
     * outside.
     */
    private ShareWeChatDialog.PublishToWeChatListener publishToWeChatListener;
    private Button mPublishToWeChat;
    private ImageView mCloseDialog;
    private String title;
    private String topic;
    private String wxExtendedLinkUrl;
    private ArrayList<TaskTitleBean> mTaskTitleBeanList;
    private WechatShareManager wechatShareManager;//微信分享信息管理类

    public interface PublishToWeChatListener {
        void onPublishToWeChatCompleted(int type);
    }

    public ShareWeChatDialog() {
    }

    /**
     * The arguments are only stored here. initData later hands them to the page fragments.
     */
    public ShareWeChatDialog(Context context,String title,String topic,String wxExtendedLinkUrl,ArrayList<TaskTitleBean> taskTitleBeanList) {
        mContext = context;
        this.title = title;
        this.topic = topic;
        this.wxExtendedLinkUrl = wxExtendedLinkUrl;

        mTaskTitleBeanList = taskTitleBeanList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system through the no-argument constructor, the values are gone, so
        // it closes instead of building empty pages.
        if (mTaskTitleBeanList == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // A null parent is passed because the view is given to the AlertDialog builder, which
        // places it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_share_wechat_dialog, null);
        mTabLayout = view.findViewById(R.id.table_layout_share);
        mViewPager = view.findViewById(R.id.viewpager_share);
        mCloseDialog = view.findViewById(R.id.close_share_wechat_dialog);
        mPublishToWeChat = view.findViewById(R.id.publish_to_wechat);

        // The hosting activity must implement PublishToWeChatListener, or this cast throws
        // ClassCastException.
        publishToWeChatListener = (ShareWeChatDialog.PublishToWeChatListener) getActivity();
        // initData uses mViewPager and mTabLayout, so it must come after the findViewById calls
        // above.
        initData();
        initClickEvent(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        //设置Dialog没有标题，否则会有一个很大的空白
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own background and shape show
        // through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
    private void initData() {
        wechatShareManager = WechatShareManager.getInstance(mContext);

        mShareVideo = new ShareVideoFragment(mContext,title, topic,wxExtendedLinkUrl);
        mShareCircle = new ShareCircleFragment(mContext, mTaskTitleBeanList);
        mShareFriends = new ShareFriendsFragment(mContext, mTaskTitleBeanList);
        // The adapter is tied to the activity, so the pages live in the activity's fragment
        // manager. It returns the three instances created just above rather than making new ones.
        mViewPager.setAdapter(new FragmentStateAdapter(getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives the video fragment and 1 the moments fragment; every other
                // position, in practice 2, falls through to the friends fragment.
                switch (position) {
                    case 0:
                        return mShareVideo;
                    case 1:
                        return mShareCircle;
                    default:
                        break;
                }
                return mShareFriends;
            }

            @Override
            public int getItemCount() {
                // This count must match the three tab labels set by the mediator below.
                return 3;
            }
        });
        // Each tab's text is chosen by its position, in the same order as the pages the adapter
        // returns.
        TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setText("微信视频号");
                        break;
                    case 1:
                        tab.setText("朋友圈");
                        break;
                    case 2:
                        tab.setText("微信好友");
                        break;
                }
            }
        });
        // attach() needs the ViewPager2 to already have an adapter, so this must stay after
        // setAdapter.
        mediator.attach();
    }

    private void initClickEvent(View view) {
        mCloseDialog.setOnClickListener(this);
        mPublishToWeChat.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_share_wechat_dialog:
                // Closing dismisses first and then reports 0 to the host.
                getDialog().dismiss();
                publishToWeChatListener.onPublishToWeChatCompleted(0);
                break;
            case R.id.publish_to_wechat:
                wechatShareManager.getWechatApi();
                // Publishing reports 1 to the host before dismissing, the reverse of the close
                // order.
                publishToWeChatListener.onPublishToWeChatCompleted(1);
                getDialog().dismiss();
                break;
        }
    }

}
