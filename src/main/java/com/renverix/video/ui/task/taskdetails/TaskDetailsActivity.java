/*
 * Shows the details of one member task, or of a collection of child tasks as tabbed pages, in an
 * activity whose fields ARouter fills from the launching intent. onCreate injects the extras and
 * registers with EventBus. initData then picks the single-fragment layout or the tab-and-pager
 * layout, depending on whether a child list arrived, and setListener wires the back button and the
 * tab styling. Both modes share state through the static AppConstants.childrenMemberTasks list,
 * which onDestroy checks before posting a completion event and clearing it. While the activity is
 * alive, a PublishSuccessBean event reloads the current page and moves on to the next task.
 */
package com.renverix.video.ui.task.taskdetails;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.PublishSuccessBean;
import com.renverix.video.model.task.ChildrenMemberTaskBean;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.fragment_details)
    FrameLayout fragmentDetails;
    @BindView(R.id.tab_child_task)
    TabLayout tabChildTask;
    @BindView(R.id.viewpager_child_task)
    ViewPager viewpagerChildTask;


    //传入子任务列表时加载任务集，否则加载单个任务
    @Autowired
    int memberTaskId;
    /**
     * Deadline copied onto every child bean in collection mode; the single-task path never reads
     * it.
     */
    @Autowired
    long endTime;
    @Autowired
    ArrayList<ChildrenMemberTaskBean> childrenMemberTasks;

    private FragmentManager fragmentManager;


    /**
     * 任务集合ViewPager
     */

    private int canDoTaskNum;
    /**
     * Index of the shown page, kept equal to the tab position and to the index into fragmentList
     * and childrenMemberTasks.
     */
    private int currentItem;//当前选中的任务
    /**
     * One TaskDetailsFragment per child, in the same order as childrenMemberTasks, so the page,
     * tab and bean indices all match.
     */
    private List<Fragment> fragmentList;

    private String[] tab_titles;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        // Injection must come before initData, because initData reads memberTaskId, endTime and
        // childrenMemberTasks.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered at the end of onDestroy, so onGetMessage only fires
        // while the activity exists.
        EventBus.getDefault().register(this);
        initData();
        setListener();
    }

    private void initData() {

        // A null or empty child list selects single-task mode.
        if (childrenMemberTasks != null && childrenMemberTasks.size() > 0) {
            tvHeadTitle.setText(getResources().getString(R.string.task_collection_details));
            //处理继承的属性
            //倒计时
            for (int i = 0; i < childrenMemberTasks.size(); i++) {
                ChildrenMemberTaskBean childrenMemberTaskBean = childrenMemberTasks.get(i);
                childrenMemberTaskBean.setEndTime(endTime);
            }

            // Stores the same list object, so canDoTask flags set later through AppConstants are
            // also seen through childrenMemberTasks.
            AppConstants.childrenMemberTasks = childrenMemberTasks;

            initCollectionFragmentDetails();

        } else {
            //加入始终为0的任务，发布完成的，还可以继续发布的。
            ChildrenMemberTaskBean childrenMemberTaskBean = new ChildrenMemberTaskBean();
            childrenMemberTaskBean.setCanDoTask(true);
            // In single mode the shared list gets one doable bean, which onDestroy later inspects.
            AppConstants.childrenMemberTasks.add(childrenMemberTaskBean);
            tvHeadTitle.setText(getResources().getString(R.string.task_details));
            initFragmentDetails();

        }

    }


    private void initFragmentDetails() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // Index 0, and loadData is true because this fragment is the only one and must load
        // itself.
        TaskDetailsFragment taskDetailsFragment = TaskDetailsFragment.newInstance(memberTaskId, 0);
        taskDetailsFragment.loadData = true;
        beginTransaction.replace(R.id.fragment_details, taskDetailsFragment);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * 初始化任务集详情
     */
    private void initCollectionFragmentDetails() {
        fragmentManager = getSupportFragmentManager();
        tabChildTask.setVisibility(View.VISIBLE);
        viewpagerChildTask.setVisibility(View.VISIBLE);
        fragmentDetails.setVisibility(View.GONE);

        //加载子任务集
        fragmentList = new ArrayList<>();
        tab_titles = new String[childrenMemberTasks.size()];
        // With more than four tabs the strip scrolls rather than squeezing every tab into the
        // width.
        if (childrenMemberTasks.size() > 4) {
            tabChildTask.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        for (int i = 0; i < childrenMemberTasks.size(); i++) {
            tab_titles[i] = "任务" + AppConstants.DIGITS[i];
            ChildrenMemberTaskBean childrenMemberTaskBean = childrenMemberTasks.get(i);
            // currentItem counts finished children to pick the first page; for statuses
            // publish_end, publish_end, other, it lands on index 2.
            if ("publish_end".equals(childrenMemberTaskBean.getMemberTaskStatus())) {
                currentItem++;
            }
            if (!"no_start".equals(childrenMemberTaskBean.getMemberTaskStatus())) {
                canDoTaskNum++;
            }
            TaskDetailsFragment taskDetailsFragment = TaskDetailsFragment.newInstance(childrenMemberTaskBean.getMemberTaskId(), i);
            fragmentList.add(taskDetailsFragment);
        }
        // When every child is finished the count equals the size, for example 3, so the last page,
        // index 2, is chosen instead.
        if (currentItem == childrenMemberTasks.size()) {
            currentItem = currentItem - 1;
        }
        TaskDetailsFragment defaultTask = (TaskDetailsFragment) fragmentList.get(currentItem);
        // Only the default page is told to load its data at once.
        if (defaultTask != null) {
            defaultTask.loadData = true;
        }

        // Caps the count at the last valid index. The loop below marks indices 0 through
        // canDoTaskNum, so statuses publish_end, running, no_start, no_start give 2 and mark the
        // first three beans.
        canDoTaskNum = canDoTaskNum >= AppConstants.childrenMemberTasks.size() ? AppConstants.childrenMemberTasks.size() - 1 : canDoTaskNum;
        for (int i = 0; i <= canDoTaskNum; i++) {
            AppConstants.childrenMemberTasks.get(i).setCanDoTask(true);
        }

        TaskFragmentPagerAdapter taskFragmentPagerAdapter = new TaskFragmentPagerAdapter(fragmentManager);
        viewpagerChildTask.setAdapter(taskFragmentPagerAdapter);
        // The offscreen limit equals the page count, so every page fragment is kept rather than
        // destroyed while away from the screen.
        viewpagerChildTask.setOffscreenPageLimit(fragmentList.size());
        tabChildTask.setupWithViewPager(viewpagerChildTask);
        tabChildTask.setTabRippleColorResource(R.color.transparent);
        // The tab listener is attached only later, in setListener, so the first selected tab is
        // styled bold here by hand.
        setTabTextStyle(tabChildTask.getTabAt(currentItem), Typeface.BOLD);
        viewpagerChildTask.setCurrentItem(currentItem);

    }


    private void setListener() {
        llBack.setOnClickListener(this);
        tabChildTask.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps currentItem in step with user tab changes, so a publish event acts on the
                // page now shown.
                currentItem = tabChildTask.getSelectedTabPosition();
                setTabTextStyle(tab, Typeface.BOLD);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextStyle(tab, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置tab文字的颜色和样式
     */
    private void setTabTextStyle(TabLayout.Tab tab, int typefaceStyle) {
        // Tabs with no text are left untouched.
        if (tab != null && tab.getText() != null) {
            String itemTitle = tab.getText().toString().trim();
            SpannableString ss = new SpannableString(itemTitle);
            // Bold marks the selected tab in white; any other style uses the unselected colour.
            int color = typefaceStyle == Typeface.BOLD ? getResources().getColor(R.color.white) : getResources().getColor(R.color.tab_unselect);
            ss.setSpan(new ForegroundColorSpan(color), 0, itemTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置字体颜色
            ss.setSpan(new StyleSpan(typefaceStyle), 0, itemTitle.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体样式，正常，加粗
            tab.setText(ss);
        }
    }

    @Override
    public void onClick(View v) {
        // Finishes only when AntiClickUtils.isFastClick() returns true and the click came from
        // ll_back.
        if (AntiClickUtils.isFastClick() && v.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts as true, so an empty shared list also counts as all published.
        boolean publishEnd = true;
        for (int i = 0; i < AppConstants.childrenMemberTasks.size(); i++) {
            ChildrenMemberTaskBean childrenMemberTaskBean = AppConstants.childrenMemberTasks.get(i);
            if (!"publish_end".equals(childrenMemberTaskBean.getMemberTaskStatus())) {
                publishEnd = false;
            }
        }
        if (publishEnd) {
            //退出任务详情，加载任务数据
            PublishSuccessBean publishSuccessBean = new PublishSuccessBean();
            //用memberTaskId判断是否都为发布完成
            publishSuccessBean.setMemberTaskId(1);
            EventBus.getDefault().post(new MessageEvent(publishSuccessBean));
        }

        // Cleared after the check, so the next opening starts with an empty shared list.
        AppConstants.childrenMemberTasks.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves fragmentList pages and tab_titles labels by index, so both arrays must keep the same
     * length.
     */
    public class TaskFragmentPagerAdapter extends FragmentPagerAdapter {

        public TaskFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tab_titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages never move or vanish, so the pager keeps its existing fragments whenever the
            // adapter is notified of a change.
            return POSITION_UNCHANGED;
        }
    }

    /**
     * 发布成功后刷新当前任务并切换到下一个任务
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(MessageEvent messageEvent) {
        // Only publish results in collection mode act here; the current page reloads before the pager advances.
        if (messageEvent.getMessageCode() instanceof PublishSuccessBean && fragmentList != null) {
            TaskDetailsFragment taskDetailsFragment = (TaskDetailsFragment) fragmentList.get(currentItem);
            if (taskDetailsFragment != null) {
                taskDetailsFragment.initData();
            }

            // The last task has no next page, so the pager stays put.
            if (currentItem < (childrenMemberTasks.size() - 1)) {
                TaskDetailsFragment taskDetailsFragmentNext = (TaskDetailsFragment) fragmentList.get(currentItem + 1);
                if (taskDetailsFragmentNext != null) {
                    currentItem++;
                    // The next task is marked doable before it is shown.
                    childrenMemberTasks.get(currentItem).setCanDoTask(true);
                    viewpagerChildTask.setCurrentItem(currentItem);
                }

            }


        }
    }
}
