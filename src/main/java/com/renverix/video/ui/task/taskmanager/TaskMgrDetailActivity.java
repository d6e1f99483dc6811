/*
 * Shows one managed task (the "taskBean" TaskManagerBean sent by TaskManagerActivity) as two tabs:
 * the members who finished it (TaskMgrFinishedFragment) and those who have not
 * (TaskMgrUnFinishFragment). Each fragment loads its own list from the same bean.
 */
package com.renverix.video.ui.task.taskmanager;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;
import com.renverix.video.adapter.MyPagerAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.task.TaskManagerBean;
import com.renverix.video.ui.task.viewmodel.TaskMgrViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic type ties BaseActivity's viewModel field to TaskMgrViewModel, which is assigned in
 * onCreate.
 */
public class TaskMgrDetailActivity extends BaseActivity<TaskMgrViewModel> {

    @BindView(R.id.ll_back)
    LinearLayout llback;
    @BindView(R.id.tv_head_title)
    TextView tvPageTitle;
    @BindView(R.id.tbl_title)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private TaskManagerBean taskBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_mgr_detail);
        // The factory's create is called directly, so each run of onCreate gets its own view model
        // instance.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(TaskMgrViewModel.class);
        // The activity is passed to the view model as its lifecycle provider before anything else
        // uses the view model.
        viewModel.injectLifecycleProvider(this);
        // This may be null. The title is then left unset and both fragments receive null.
        taskBean = getIntent().getParcelableExtra("taskBean");

        llback.setOnClickListener(v -> finish());
        if (taskBean != null) {
            tvPageTitle.setText(taskBean.getTaskTitle());
        }
        initTabs();
    }

    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        // List order is tab order: finished members first, unfinished second. Both fragments get
        // the same bean.
        fragments.add(TaskMgrFinishedFragment.newInstance(taskBean));
        fragments.add(TaskMgrUnFinishFragment.newInstance(taskBean));
        // Titles carry the bean's counts, e.g. "已完成(3)" and "未完成(5)".
        String[] titles = taskBean == null ? new String[]{"已完成", "未完成"}
                : new String[]{"已完成(" + taskBean.getCompleteNum() + ")",
                "未完成(" + taskBean.getUnCompleteNum() + ")"};
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the hidden tab's fragment below resumed
        // until its tab is selected.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles));
        // The tabs take their text from the adapter's titles, in the same order as the fragments.
        tabLayout.setupWithViewPager(viewPager);
    }
}
