/*
 * Lists task sections in a vertical RecyclerView from fixed local data. initData builds two
 * GradeTaskBean sections, each with a title and its own list of GradeTaskItemBean rows, and passes
 * them to GradeTaskAdapter. onViewCreatedInit runs initView, which attaches the layout manager and
 * adapter before calling initData. The MineViewModel created in onCreate supplies nothing to this
 * list.
 */
package com.renverix.video.ui.mine.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renverix.video.R;
import com.renverix.video.adapter.mine.GradeTaskAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.model.mine.GradeTaskBean;
import com.renverix.video.model.mine.GradeTaskItemBean;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;

import java.util.ArrayList;
import java.util.List;

public class GradeTaskFragment extends BaseFragment<MineViewModel> {


    /**
     * Must exist before initData runs, because initData writes into it.
     */
    private GradeTaskAdapter gradeTaskAdapter;

    /**
     * Package-private so the generated binding can assign it directly.
     */
    @BindView(R.id.rcv_mine_grade)
    RecyclerView rcvMineGrade;

    public static GradeTaskFragment newInstance() {
        return new GradeTaskFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel stays unset when no activity is attached at onCreate.
        if (getActivity() != null) {
            viewModel = AppViewModelFactory.getInstance(getActivity().getApplication()).create(MineViewModel.class);
            viewModel.injectLifecycleProvider(this);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_grade_task;
    }

    @Override
    protected void onViewCreatedInit() {
        initView();
        setListener();
    }

    private void initView() {
        gradeTaskAdapter = new GradeTaskAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvMineGrade.setLayoutManager(linearLayoutManager);
        rcvMineGrade.setAdapter(gradeTaskAdapter);

        // Runs after the adapter is attached; calling the public initData before initView would
        // hit a null adapter.
        initData();
    }

    public void initData() {
        // Each section owns a separate item list; sections join the outer list only at the end.
        List<GradeTaskBean> gradeTaskBeanList = new ArrayList<>();
        GradeTaskBean gradeTaskBean1 = new GradeTaskBean();
        gradeTaskBean1.setTitle("基础任务");
        ArrayList<GradeTaskItemBean> gradeTaskItemBeanList = new ArrayList<>();
        GradeTaskItemBean gradeTaskItemBean1 = new GradeTaskItemBean();
        // All item values are display-ready strings: the count is a bracketed done/target pair
        // such as （9/10）, left empty for this first task, and the points text carries its unit.
        gradeTaskItemBean1.setTaskName("注册超3个月");
        gradeTaskItemBean1.setTaskNum("");
        // The status is set by hand, not derived from the count; for example, （1000/1000） is
        // paired with the completed status below.
        gradeTaskItemBean1.setTaskStatus("进行中");
        gradeTaskItemBean1.setTaskPoints("40积分");
        gradeTaskItemBean1.setIconUrl("https://img0.baidu.com/it/u=2415810090,1367953466&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        gradeTaskItemBeanList.add(gradeTaskItemBean1);

        GradeTaskItemBean gradeTaskItemBean2 = new GradeTaskItemBean();
        gradeTaskItemBean2.setTaskName("视频拍摄数量");
        gradeTaskItemBean2.setTaskNum("（9/10）");
        gradeTaskItemBean2.setTaskStatus("去完成");
        gradeTaskItemBean2.setTaskPoints("40积分");
        gradeTaskItemBean2.setIconUrl("https://img0.baidu.com/it/u=622425236,4202370626&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        gradeTaskItemBeanList.add(gradeTaskItemBean2);

        GradeTaskItemBean gradeTaskItemBean3 = new GradeTaskItemBean();
        gradeTaskItemBean3.setTaskName("平均播放量");
        gradeTaskItemBean3.setTaskNum("（240/500）");
        gradeTaskItemBean3.setTaskStatus("去完成");
        gradeTaskItemBean3.setTaskPoints("40积分");
        gradeTaskItemBean3.setIconUrl("https://img1.baidu.com/it/u=2675480194,2054927962&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        gradeTaskItemBeanList.add(gradeTaskItemBean3);

        GradeTaskItemBean gradeTaskItemBean4 = new GradeTaskItemBean();
        gradeTaskItemBean4.setTaskName("粉丝数");
        gradeTaskItemBean4.setTaskNum("（1000/1000）");
        gradeTaskItemBean4.setTaskStatus("已完成");
        gradeTaskItemBean4.setTaskPoints("40积分");
        gradeTaskItemBean4.setIconUrl("https://img2.baidu.com/it/u=1870323972,1796044653&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        gradeTaskItemBeanList.add(gradeTaskItemBean4);

        // Attaches the four basic tasks before the second section is built.
        gradeTaskBean1.setGradeTaskList(gradeTaskItemBeanList);


        GradeTaskBean gradeTaskBean2 = new GradeTaskBean();
        gradeTaskBean2.setTitle("日常任务");
        // A fresh list, so the daily tasks stay separate from the basic ones.
        ArrayList<GradeTaskItemBean> gradeTaskItemBeanList2 = new ArrayList<>();
        GradeTaskItemBean gradeTaskItemBean21 = new GradeTaskItemBean();
        gradeTaskItemBean21.setTaskName("签到");
        gradeTaskItemBean21.setTaskNum("（5/10）");
        gradeTaskItemBean21.setTaskStatus("去完成");
        gradeTaskItemBean21.setTaskPoints("10积分");
        gradeTaskItemBean21.setIconUrl("https://img0.baidu.com/it/u=187492935,509964316&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        gradeTaskItemBeanList2.add(gradeTaskItemBean21);

        GradeTaskItemBean gradeTaskItemBean22 = new GradeTaskItemBean();
        gradeTaskItemBean22.setTaskName("收藏商品");
        gradeTaskItemBean22.setTaskNum("（0/10）");
        gradeTaskItemBean22.setTaskStatus("去完成");
        gradeTaskItemBean22.setTaskPoints("40积分");
        gradeTaskItemBean22.setIconUrl("https://img0.baidu.com/it/u=1098452762,2033154166&fm=253&fmt=auto&app=138&f=PNG?w=475&h=475");
        gradeTaskItemBeanList2.add(gradeTaskItemBean22);


        gradeTaskBean2.setGradeTaskList(gradeTaskItemBeanList2);

        // The order of these adds fixes the display order: basic tasks first, then daily tasks.
        gradeTaskBeanList.add(gradeTaskBean1);
        gradeTaskBeanList.add(gradeTaskBean2);

        gradeTaskAdapter.setNewData(gradeTaskBeanList);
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
