/*
 * Shows one paged, pull-to-refresh list of member tasks for a single memberTaskType. TaskViewModel
 * supplies three things through LiveData: the total count, the pages of items, and task details.
 * Observers set up in setListener update the adapter and the refresh layout. page is the next page
 * to request. It is reset to 1 when isRefresh is set by initData, and it advances after every
 * non-null result. Pull-to-refresh and backLiveData hand reloading to the parent TaskFragment.
 * Item and child clicks route through ARouter based on the task's status and type.
 */
package com.renverix.video.ui.task.taskdetails;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.renverix.video.R;
import com.renverix.video.adapter.task.TaskHomeAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.DbHelper;
import com.renverix.video.db.dao.CollectionTaskDao;
import com.renverix.video.db.entity.CollectionTaskEntity;
import com.renverix.video.model.task.TaskListItemBean;
import com.renverix.video.ui.task.viewmodel.TaskViewModel;
import com.renverix.video.utils.ARouterMap;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskItemFragment extends BaseFragment<TaskViewModel> {

    private static final String ARG_SHOW_TEXT = "taskItem";

    @BindView(R.id.rcy_task)
    RecyclerView rcyTask;
    @BindView(R.id.task_refresh)
    SmartRefreshLayout taskRefresh;
    @BindView(R.id.ll_task_empty)
    LinearLayout llTaskEmpty;

    /**
     * Read from the arguments and passed to every getTaskList call. Only type 0 triggers the
     * expired-task cleanup.
     */
    private int memberTaskType;
    private TaskHomeAdapter taskHomeAdapter;

    //是否是刷新
    public boolean isRefresh;
    /**
     * Set once the first non-null list arrives, after which initData does nothing.
     */
    public boolean isLoad;
    private int page = 1;
    /**
     * Stays at -1 until taskTotalLiveData emits. Load more compares the loaded count against it.
     */
    public int totalElements = -1;
    /**
     * Stops a second getTaskDetails request while one is pending; it is set back to true whenever
     * taskDetailsLiveData emits.
     */
    private boolean canClick = true;

    public static TaskItemFragment newInstance(int memberTaskType) {
        TaskItemFragment fragment = new TaskItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SHOW_TEXT, memberTaskType);
        fragment.setArguments(args);
        return fragment;
    }

    private AppDataBase db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel and database handle are created here, before onViewCreatedInit, which
        // relies on viewModel in setListener.
        viewModel = AppViewModelFactory.getInstance(getActivity().getApplication()).create(TaskViewModel.class);
        viewModel.injectLifecycleProvider(this);
        db = DbHelper.getInstance(getActivity());
        if (getArguments() != null) {
            memberTaskType = getArguments().getInt(ARG_SHOW_TEXT);
        }
    }

    @Override
    protected void onViewCreatedInit() {
        taskHomeAdapter = new TaskHomeAdapter();
        rcyTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyTask.setAdapter(taskHomeAdapter);
        setListener();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_task_item;
    }

    private void setListener() {
        // A count of zero or less shows the empty view instead of the list.
        viewModel.taskTotalLiveData.observe(this, number -> {
            totalElements = number;
            if (number > 0) {
                llTaskEmpty.setVisibility(View.GONE);
                rcyTask.setVisibility(View.VISIBLE);
            } else {
                llTaskEmpty.setVisibility(View.VISIBLE);
                rcyTask.setVisibility(View.GONE);
            }
        });
        // A true value asks the parent to reload. The parent must be a TaskFragment, or the cast
        // throws a ClassCastException.
        viewModel.backLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    TaskFragment taskFragment = (TaskFragment) getParentFragment();
                    if (taskFragment != null) {
                        taskFragment.refreshData();
                    }
                }
            }
        });
        // A non-null list is either the first page, which replaces the data, or a later page,
        // which is appended. A null list only stops the refresh and load-more indicators.
        viewModel.taskListLiveData.observe(this, taskListItemBeans -> {
            if (taskListItemBeans != null) {
                isLoad = true;
                if (isRefresh) {
                    isRefresh = false;
                    page = 1;
                }
                if (page == 1) {
                    // This runs only for type 0 on a non-empty first page. The first item's system
                    // time is the cutoff. The work runs on a background pool so the database and
                    // file calls stay off the main thread.
                    if (memberTaskType == 0 && !taskListItemBeans.isEmpty()) {
                        ThreadUtils.getCachedPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                CollectionTaskDao dao = db.getCollectionTaskDao();
                                long systemTime = taskListItemBeans.get(0).getSystemTime();
                                List<CollectionTaskEntity> collectionTaskEntities = dao.selectExpireTask(systemTime);
                                if (collectionTaskEntities.size() > 0) {
                                    // The map collapses duplicate memberTaskIds, so each task's
                                    // files are deleted once even if several rows share an id.
                                    HashMap<Integer, String> hashMap = new HashMap<>();
                                    for (int i = 0; i < collectionTaskEntities.size(); i++) {
                                        hashMap.put(collectionTaskEntities.get(i).getMemberTaskId(),
                                                collectionTaskEntities.get(i).getPath());
                                    }
                                    for (int memberTaskId : hashMap.keySet()) {
                                        //删除过期任务的文件
                                        FileUtil.deleteMemberTaskIdFile(memberTaskId);
                                    }
                                }
                                // 删除过期数据
                                dao.deleteExpireTask(systemTime);
                            }
                        });
                    }
                    taskRefresh.finishRefresh(true);
                    taskHomeAdapter.setNewData(taskListItemBeans);
                    // An empty first page turns load more off; a non-empty one turns it back on
                    // and clears any earlier no-more state.
                    if (taskListItemBeans.size() > 0) {
                        //有数据时开启加载更多
                        taskRefresh.setEnableLoadMore(true);
                        taskRefresh.finishLoadMore();
                        taskRefresh.setNoMoreData(false);
                    } else {
                        //没有数据
                        taskRefresh.setEnableLoadMore(false);
                    }
                } else {
                    taskHomeAdapter.addData(taskListItemBeans);
                    // Load more is finished normally only while items remain. The check below
                    // handles the case where everything is loaded.
                    if (taskHomeAdapter.getData().size() < totalElements) {
                        //完成加载
                        taskRefresh.finishLoadMore();
                    }
                }

                // Example: with totalElements 25 and 25 items loaded, the footer shows no more
                // data. While totalElements is still -1, any size meets this test.
                if (taskHomeAdapter.getData().size() >= totalElements) {
                    //没有更多数据
                    taskRefresh.finishLoadMoreWithNoMoreData();
                }
                // Advances only on a non-null result. A null page leaves page unchanged, so the
                // next load more asks for the same page again.
                page++;
            } else {
                taskRefresh.finishRefresh(true);
                taskRefresh.finishLoadMore(false);
            }
        });
        taskRefresh.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            // Any pending load more is closed before the parent reloads.
            taskRefresh.finishLoadMore();
            TaskFragment parentFragment = (TaskFragment) getParentFragment();
            if (parentFragment != null) {
                parentFragment.refreshData();
            }
        });
        //未加载完全部数据时加载下一页
        taskRefresh.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            // Nothing is requested once the adapter already holds totalElements items. Clearing
            // isRefresh keeps the result from being treated as a first page.
            if (totalElements > taskHomeAdapter.getItemCount()) {
                isRefresh = false;
                // 请求接口数据
                viewModel.getTaskList(page, memberTaskType);
            }
        });
        taskHomeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click goes ahead only when AntiClickUtils.isFastClick() returns true.
            if (!AntiClickUtils.isFastClick()) {
                return;
            }
            TaskListItemBean taskListItemBean = (TaskListItemBean) adapter.getItem(position);
            if (taskListItemBean != null) {
                // Items with a Douyin activity attribute open the activity detail page by taskId.
                // All others open the task detail page with their child tasks.
                if (taskListItemBean.getDouyinActivityAttr() != null) {
                    ARouter.getInstance().build("/activity/DetailsActivity")
                            .withInt("taskId", taskListItemBean.getTaskId())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/task/TaskDetailsActivity")
                            .withInt("memberTaskId", taskListItemBean.getMemberTaskId())
                            .withLong("endTime", taskListItemBean.getEndTime())
                            .withParcelableArrayList("childrenMemberTasks", taskListItemBean.getChildrenMemberTasks())
                            .navigation();
                }
            }
        });
        taskHomeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TaskListItemBean taskListItemBean = (TaskListItemBean) adapter.getItem(position);
            if (!AntiClickUtils.isFastClick()) {
                return;
            }
            if (taskListItemBean != null) {
                if (view.getId() == R.id.tv_do_task) {
                    //未到任务时间，跳转到子任务详情
                    if ("no_arrived".equals(taskListItemBean.getMemberTaskStatus()) ||
                            taskListItemBean.getType() == 10) {
                        ARouter.getInstance().build("/task/TaskDetailsActivity")
                                .withInt("memberTaskId", taskListItemBean.getMemberTaskId())
                                .withLong("endTime", taskListItemBean.getEndTime())
                                .withParcelableArrayList("childrenMemberTasks", taskListItemBean.getChildrenMemberTasks())
                                .navigation();
                    } else if ("no_start".equals(taskListItemBean.getMemberTaskStatus())) {
                        //有子任务进入子任务
                        if (taskListItemBean.getChildrenMemberTasks() != null &&
                                taskListItemBean.getChildrenMemberTasks().size() > 1) {
                            ARouter.getInstance().build("/task/TaskDetailsActivity")
                                    .withInt("memberTaskId", taskListItemBean.getMemberTaskId())
                                    .withLong("endTime", taskListItemBean.getEndTime())
                                    .withParcelableArrayList("childrenMemberTasks", taskListItemBean.getChildrenMemberTasks())
                                    .navigation();
                        } else {
                            //文本上传页面
                            if (taskListItemBean.getType() == 1) {
                                ARouter.getInstance().build("/task/TaskDescriptionActivity")
                                        .withInt("memberTaskId", taskListItemBean.getMemberTaskId())
                                        .withInt("taskId", taskListItemBean.getTaskId())
                                        .withString("taskName", taskListItemBean.getTaskName())
                                        .navigation();
                            } else if (taskListItemBean.getType() == 3) {
                                //图片上传页面
                                ARouter.getInstance().build("/task/TaskPhotoActivity")
                                        .withInt("memberTaskId", taskListItemBean.getMemberTaskId())
                                        .withInt("taskId", taskListItemBean.getTaskId())
                                        .withString("taskName", taskListItemBean.getTaskName())
                                        .navigation();
                            } else if (taskListItemBean.getType() == 4) {
                                //Ai生成
                                if (db.getAiTaskDao().getAiTaskById(taskListItemBean.getMemberTaskId()) == null) {
                                    ARouter.getInstance().build("/aitask/CreateTaskActivity")
                                            .withInt("memberTaskId", taskListItemBean.getMemberTaskId())
                                            .withInt("taskId", taskListItemBean.getTaskId())
                                            .withString("taskName", taskListItemBean.getTaskName())
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/aitask/StoryboardListActivity")
                                            .withInt("memberTaskId", taskListItemBean.getMemberTaskId())
                                            .withInt("taskId", taskListItemBean.getTaskId())
                                            .withString("taskName", taskListItemBean.getTaskName())
                                            .navigation();
                                }
                            } else {
                                //推荐素材列表页面
                                ARouter.getInstance().build("/task/TaskRecommendVideoPreviewActivity")
                                        .withInt("taskId", taskListItemBean.getTaskId())
                                        .withString("taskName", taskListItemBean.getTaskName())
                                        .navigation();
                            }
                        }
                    } else if ("publish_begin".equals(taskListItemBean.getMemberTaskStatus())) {
                        // For tasks ready to publish, details are fetched first. Navigation
                        // happens in the taskDetailsLiveData observer, and canClick blocks repeat
                        // taps until it emits.
                        if (canClick) {
                            canClick = false;
                            viewModel.getTaskDetails(taskListItemBean.getMemberTaskId());
                        }
                    }
                } else if (view.getId() == R.id.tv_list_prizes) {
                    //跳转排行榜
                    ARouterMap.goListPrizes(taskListItemBean.getTaskId());
                } else if (view.getId() == R.id.tv_activity_code) {
                    //抖音活动码
                    ARouterMap.goActivityCode(taskListItemBean.getDouyinActivityAttr().getQrCodeUrl());
                } else if (view.getId() == R.id.tv_proxy_record) {
                    //代发记录
                    ARouterMap.goProxyRecord(taskListItemBean.getTaskId(), taskListItemBean.getMemberTaskId(),
                            taskListItemBean.getTaskName());
                }
            }
        });
        // A non-null result opens the publish page with the task's video, first frame and channel
        // list. canClick is reset even on null, so a failed fetch does not lock the button.
        viewModel.taskDetailsLiveData.observe(this, taskDetailsBean -> {
            if (taskDetailsBean != null) {
                ARouter.getInstance().build("/task/VideoPublishActivity")
                        .withInt("taskId", taskDetailsBean.getTaskId()).
                        withInt("memberTaskId", taskDetailsBean.getMemberTaskId()).
                        withString("taskName", taskDetailsBean.getTaskName()).
                        withString("outputPath", taskDetailsBean.getFullUserVideoUrl()).
                        withString("taskTitle", taskDetailsBean.getTitle()).
                        withString("taskStatus", taskDetailsBean.getMemberTaskStatus()).
                        withInt("taskType", taskDetailsBean.getType()).
                        withString("userVideoFirstFrameUrl", taskDetailsBean.getFullUserVideoFirstFrameUrl()).
                        withParcelableArrayList("resultDTOList", (ArrayList<? extends Parcelable>)
                                taskDetailsBean.getChannelList()).
                        navigation();
            }
            canClick = true;
        });
    }

    /**
     * Loads page 1 only once, and only after the view and viewModel exist. The list scrolls to the
     * top, and isRefresh makes the result reset page.
     */
    public void initData() {
        if (!isLoad && viewModel != null && rcyTask != null) {
            rcyTask.scrollToPosition(0);
            isRefresh = true;
            viewModel.getTaskList(1, memberTaskType);
        }
    }

    /**
     * Ends pull-to-refresh marked as failed. The null check covers calls made before the view is
     * bound.
     */
    public void finishRefresh() {
        if (taskRefresh != null) {
            taskRefresh.finishRefresh(false);
        }
    }

    @Override
    protected void lazyLoad() {
        // Loading is deferred to lazyLoad, and initData's isLoad guard keeps later calls from
        // reloading.
        initData();
    }

    @Override
    protected void hideLoad() {

    }
}
