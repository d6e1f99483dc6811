/*
 * Shows the user's activity records in a paged list with pull-to-refresh and load-more. Requests
 * go out through ActivityViewModel.getActiveRecord with a page number. Replies come back on two
 * LiveData streams: the total record count, which drives the empty view and the end-of-list check,
 * and each page's list, which is either set as new data or appended. The page field holds the next
 * page to ask for and advances after each reply. Tapping a row opens the details screen for its
 * taskId, and the history button opens the proxy record history.
 */
package com.renverix.video.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.task.TaskListItemBean;
import com.renverix.video.ui.activity.adapter.ActiveRecordAdapter;
import com.renverix.video.ui.activity.viewmodel.ActivityViewModel;
import com.renverix.video.utils.ARouterMap;
import com.renverix.video.utils.AntiClickUtils;

public class ActiveRecordActivity extends BaseActivity<ActivityViewModel> implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.active_refresh)
    SmartRefreshLayout activeRefresh;
    @BindView(R.id.rcy_active)
    RecyclerView rcyActive;
    @BindView(R.id.ll_active_empty)
    LinearLayout llActiveEmpty;

    private ActiveRecordAdapter activeRecordAdapter;

    /**
     * Server-side total from activeTotalLiveData; stays 0 until the first value arrives.
     */
    private int totalElements;
    /**
     * Next page to request: starts at 1 and advances only after a non-null page arrives.
     */
    private int page = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_redord);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(ActivityViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initData();
        setListener();

    }

    private void initData() {
        tvHeadTitle.setText(getResources().getString(R.string.active_record));
        // The first request goes out before the observers exist, but LiveData hands its latest
        // value to an observer when it registers, so an early reply is not lost.
        viewModel.getActiveRecord(page);
        activeRecordAdapter = new ActiveRecordAdapter();
        rcyActive.setLayoutManager(new LinearLayoutManager(this));
        rcyActive.setAdapter(activeRecordAdapter);
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        activeRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防止快速点击
                if (AntiClickUtils.isFastClick()) {

                    TaskListItemBean taskListItemBean = (TaskListItemBean) adapter.getItem(position);
                    if (taskListItemBean != null) {
                        ARouter.getInstance()
                                .build("/activity/DetailsActivity")
                                .withInt("taskId", taskListItemBean.getTaskId())
                                .navigation();
                    }
                }

            }
        });


        //item子项点击
        activeRecordAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int i) -> {

            int id = view.getId();
            if (id == R.id.bt_record_history) {
                if (AntiClickUtils.isFastClick()) {
                    TaskListItemBean taskListItemBean = (TaskListItemBean) adapter.getItem(i);
                    if (taskListItemBean != null) {
                        ARouterMap.goProxyRecordHistory(taskListItemBean.getTaskId(),
                                taskListItemBean.getMemberTaskId(),
                                taskListItemBean.getTaskName());
                    }
                }

            }
        });

        //下拉刷新
        activeRefresh.setOnRefreshListener(refreshLayout -> viewModel.getActiveRecord(1));

        //页脚刷新
        activeRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Asks for more only while the total exceeds the rows shown; with a total of 25 and 20
            // rows loaded, it asks for the current page value.
            if (totalElements > activeRecordAdapter.getItemCount()) {
                viewModel.getActiveRecord(page);
            }
        });

        viewModel.activeTotalLiveData.observe(this, integer -> {
            //        总条数
            totalElements = integer;

            //显示空视图
            llActiveEmpty.setVisibility(integer > 0 ? View.GONE : View.VISIBLE);
        });

        viewModel.activeListLiveData.observe(this, taskListBean -> {

            if (taskListBean != null) {
//                当前的操作是刷新，，页码归1
                if (activeRefresh.getState() == RefreshState.Refreshing){
                    // Pull-to-refresh asks for page 1 without touching the counter, so the counter
                    // is reset here to make the reply be handled as the first page.
                    page = 1;
                }
//                第一页
                if (page == 1) {
                    activeRefresh.finishRefresh(true);
                    activeRecordAdapter.setNewData(taskListBean);
                    if (taskListBean.size() > 0) {
                        activeRefresh.setEnableLoadMore(true);
                        activeRefresh.finishLoadMore();
                        // Clears any earlier no-more-data state so a refreshed list can page
                        // again.
                        activeRefresh.setNoMoreData(false);
                    } else {
                        // An empty first page turns load-more off; the empty view itself comes
                        // from the total observer.
                        activeRefresh.setEnableLoadMore(false);
                    }

                } else {
                    activeRecordAdapter.addData(taskListBean);
                    if (activeRecordAdapter.getData().size() < totalElements) {
                        activeRefresh.finishLoadMore();
                    }
                }
                // Example: a total of 25 and pages of 10, 10 and 5 give 25 rows, so the footer
                // shows no more data.
                if (activeRecordAdapter.getData().size() >= totalElements) {
                    activeRefresh.finishLoadMoreWithNoMoreData();
                }
                // After page 1 arrives the counter becomes 2, so the next load-more asks for page
                // 2.
                page++;
            } else {
//                请求失败，结束刷新和加载
                activeRefresh.finishRefresh(false);
                // A null list means the request failed; page is not advanced, so the next try asks
                // for the same page again.
                activeRefresh.finishLoadMore(false);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        }
    }
}
