/*
 * Fragment that shows a vertical list of interactive-zone activity cards from beans built in code
 * and passed to InteractiveZoneAdapter. onCreate gets a MineViewModel from AppViewModelFactory
 * using the Application and injects this fragment as its lifecycle provider. onViewCreatedInit
 * then runs initView and setListener in that order. initView needs rcvMineInteractive, which the
 * binding class assigns from the inflated layout. It attaches the layout manager and adapter, then
 * calls initData to fill the list.
 */
package com.renverix.video.ui.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renverix.video.R;
import com.renverix.video.adapter.mine.InteractiveZoneAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.model.mine.InteractiveZoneBean;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;

import java.util.ArrayList;

/**
 * 我的-任务-互动专区
 */

public class InteractiveZoneFragment extends BaseFragment<MineViewModel> {


    /**
     * Package-private rather than private because InteractiveZoneFragment_ViewBinding writes this
     * field directly. It is null until that binding runs and null again after unbind.
     */
    @BindView(R.id.rcv_mine_interactive)
    RecyclerView rcvMineInteractive;
    private InteractiveZoneAdapter interactiveZoneAdapter;

    public static InteractiveZoneFragment newInstance() {
        return new InteractiveZoneFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_interactive_zone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no host activity the ViewModel is neither created nor given its lifecycle provider,
        // so viewModel keeps whatever value it had before.
        if (getActivity() != null) {
            //创建ViewModel,使用AppViewModelFactory创建，使用getApplication()
            viewModel = AppViewModelFactory.getInstance(getActivity().getApplication()).create(MineViewModel.class);
            //注入LifecycleOwner到ViewModel中的LifecycleProvider
            viewModel.injectLifecycleProvider(this);
        }
    }

    @Override
    protected void onViewCreatedInit() {
        initView();
        setListener();
    }

    private void initView() {
        // The adapter must be created and attached before initData, because initData calls
        // setNewData on it. Calling the public initData before initView throws a
        // NullPointerException.
        interactiveZoneAdapter = new InteractiveZoneAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvMineInteractive.setLayoutManager(linearLayoutManager);
        rcvMineInteractive.setAdapter(interactiveZoneAdapter);
        initData();
    }

    // 当前使用模拟数据
    public void initData() {
        // Beans are added in the order they appear on screen: one limited-time entry first, then
        // one resident entry, then a second limited-time entry.
        ArrayList<InteractiveZoneBean> list = new ArrayList<>();

        InteractiveZoneBean interactiveZoneBean = new InteractiveZoneBean();
        interactiveZoneBean.setActivityType("限时活动");
        interactiveZoneBean.setActivityTime("2024-01-11至2024-02-11");
        interactiveZoneBean.setColor("#422764");
        interactiveZoneBean.setTitle("抖音小程序活动参与记录");
        interactiveZoneBean.setSubTitle("拍摄视频分享到微信朋友圈，上传朋友圈截图，领取奖励");
        interactiveZoneBean.setIconUrl("https://img1.baidu.com/it/u=963924034,2350299970&fm=253&fmt=auto&app=138&f=JPEG?w=475&h=475");
        // Each bean carries an item type that the adapter reads. The first bean uses 2 and the
        // other two use 1, so entries with the same activity-type text can still differ in type.
        interactiveZoneBean.setItemType(2);
        list.add(interactiveZoneBean);

        InteractiveZoneBean residentBean = new InteractiveZoneBean();
        residentBean.setActivityType("常驻活动");
        residentBean.setActivityTime("");
        residentBean.setColor("#7B2A5C");
        residentBean.setTitle("截图上传互动活动");
        residentBean.setSubTitle("小红书、视频号、小票上传互动类活动。");
        residentBean.setIconUrl("https://img2.baidu.com/it/u=3965235219,3987942415&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=693");
        residentBean.setItemType(1);
        list.add(residentBean);

        InteractiveZoneBean interactiveZoneBean2 = new InteractiveZoneBean();
        interactiveZoneBean2.setActivityType("限时活动");
        interactiveZoneBean2.setActivityTime("2024-04-11至2024-05-11");
        interactiveZoneBean2.setColor("#422764");
        interactiveZoneBean2.setTitle("春节朋友圈分享任务");
        interactiveZoneBean2.setSubTitle("拍摄视频分享到微信朋友圈，上传朋友圈截图，领取奖励");
        interactiveZoneBean2.setIconUrl("https://img0.baidu.com/it/u=1252766913,2403408880&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=668");
        interactiveZoneBean2.setItemType(1);
        list.add(interactiveZoneBean2);

        // Replaces the adapter's contents with this list rather than appending, so calling
        // initData again shows the same three cards, not six.
        interactiveZoneAdapter.setNewData(list);
    }

    private void setListener() {


    }

    @Override
    protected void hideLoad() {

    }

    @Override
    protected void lazyLoad() {

    }
}
