/*
 * Displays a fixed grid of tool entries: nine ToolsBean items are built locally and handed to a
 * MineToolsAdapter laid out four per row. onViewCreatedInit runs initView, which attaches the
 * layout manager and adapter and then fills the adapter through initData. No item comes from the
 * MineViewModel created in onCreate.
 */
package com.renverix.video.ui.mine.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renverix.video.R;
import com.renverix.video.adapter.mine.MineToolsAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.model.mine.ToolsBean;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommonToolsFragment extends BaseFragment<MineViewModel> {

    /**
     * Created in initView; initData writes into it, so initData must not run before initView.
     */
    private MineToolsAdapter mineToolsAdapter;

    /**
     * Not private because the generated binding class assigns it directly.
     */
    @BindView(R.id.rcv_mine_tools)
    RecyclerView rcvMineTools;

    /**
     * Attaches no arguments, so every instance shows the same list.
     */
    public static CommonToolsFragment newInstance() {
        return new CommonToolsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no activity is attached yet, viewModel is left unset.
        if (getActivity() != null) {
            viewModel = AppViewModelFactory.getInstance(getActivity().getApplication()).create(MineViewModel.class);
            viewModel.injectLifecycleProvider(this);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_common_tools;
    }

    @Override
    protected void onViewCreatedInit() {
        initView();
        setListener();
    }

    private void initView() {
        mineToolsAdapter = new MineToolsAdapter();
        // Four columns, so the nine items fill rows of 4, 4 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rcvMineTools.setLayoutManager(gridLayoutManager);
        rcvMineTools.setAdapter(mineToolsAdapter);

        // Runs only after the adapter is attached to the RecyclerView, which is the order initData
        // relies on.
        initData();
    }

    public void initData() {
        // Types 1 to 9 are assigned in the order the items are added, so each item's type equals
        // its list position plus one.
        List<ToolsBean> toolsBeanList = new ArrayList<>();

        ToolsBean toolsBean1 = new ToolsBean();
        toolsBean1.setType(1);
        toolsBean1.setName("地址管理");
        toolsBean1.setIconUrl("https://img0.baidu.com/it/u=2415810090,1367953466&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        toolsBeanList.add(toolsBean1);

        ToolsBean toolsBean2 = new ToolsBean();
        toolsBean2.setType(2);
        toolsBean2.setName("发布平台");
        toolsBean2.setIconUrl("https://img0.baidu.com/it/u=187492935,509964316&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        toolsBeanList.add(toolsBean2);

        ToolsBean toolsBean3 = new ToolsBean();
        toolsBean3.setType(3);
        toolsBean3.setName("数据中心");
        toolsBean3.setIconUrl("https://img0.baidu.com/it/u=622425236,4202370626&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        toolsBeanList.add(toolsBean3);

        ToolsBean toolsBean4 = new ToolsBean();
        toolsBean4.setType(4);
        toolsBean4.setName("我的作品");
        toolsBean4.setIconUrl("https://img1.baidu.com/it/u=2675480194,2054927962&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        toolsBeanList.add(toolsBean4);

        ToolsBean toolsBean5 = new ToolsBean();
        toolsBean5.setType(5);
        toolsBean5.setName("相关设置");
        toolsBean5.setIconUrl("https://img2.baidu.com/it/u=1870323972,1796044653&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        toolsBeanList.add(toolsBean5);

        ToolsBean toolsBean6 = new ToolsBean();
        toolsBean6.setType(6);
        toolsBean6.setName("企微名片");
        toolsBean6.setIconUrl("https://img0.baidu.com/it/u=1098452762,2033154166&fm=253&fmt=auto&app=138&f=PNG?w=475&h=475");
        toolsBeanList.add(toolsBean6);

        ToolsBean toolsBean7 = new ToolsBean();
        toolsBean7.setType(7);
        toolsBean7.setName("抖音号验证");
        toolsBean7.setIconUrl("https://img2.baidu.com/it/u=3827661237,1541603975&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        toolsBeanList.add(toolsBean7);

        ToolsBean toolsBean8 = new ToolsBean();
        toolsBean8.setType(8);
        toolsBean8.setName("我的奖励");
        toolsBean8.setIconUrl("https://img1.baidu.com/it/u=1652363418,2103531258&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        toolsBeanList.add(toolsBean8);

        ToolsBean toolsBean9 = new ToolsBean();
        toolsBean9.setType(9);
        toolsBean9.setName("直播");
        toolsBean9.setIconUrl("https://media.example/media/platform_icon/icon_128/wxxcx.png");
        toolsBeanList.add(toolsBean9);


        // Hands the adapter the list in insertion order, which is the grid order, left to right
        // and top to bottom.
        mineToolsAdapter.setNewData(toolsBeanList);
    }


    private void setListener() {

    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void hideLoad() {

    }
}
