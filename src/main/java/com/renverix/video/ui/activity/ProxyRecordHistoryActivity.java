/*
 * Shows a paged, pull-to-refresh list of records for one task, fetched through the view model. On
 * creation it reads the routed extras, registers on EventBus, requests page 1 and then attaches
 * listeners. Results come back on two LiveData streams: the total count sets totalElements and the
 * empty view, and the record list either replaces or appends adapter data and then advances page.
 * Refresh always asks for page 1, while load-more asks for the current page, and the list observer
 * resets page when the layout is in the refreshing state. A "publishScan" message event scrolls to
 * the top and reloads from page 1.
 */
package com.renverix.video.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.RefreshEvent;
import com.renverix.video.model.activity.RecordBean;
import com.renverix.video.ui.activity.adapter.ProxyRecordAdapter;
import com.renverix.video.ui.activity.viewmodel.ActivityViewModel;
import com.renverix.video.utils.ARouterMap;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProxyRecordHistoryActivity extends BaseActivity<ActivityViewModel> implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.record_refresh)
    SmartRefreshLayout recordRefresh;
    @BindView(R.id.rcy_record)
    RecyclerView rcyRecord;
    @BindView(R.id.ll_record_empty)
    LinearLayout llRecordEmpty;

    private ProxyRecordAdapter proxyRecordAdapter;
    //当前页码
    private int page = 1;
    //总条数
    private int totalElements;

    @Autowired
    int taskId;
    @Autowired
    int memberTaskId;
    @Autowired
    String taskName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_record_history);
        // Must run before initData, which sends taskId in the first request. Without it, taskId,
        // memberTaskId and taskName keep their defaults of 0 and null.
        ARouter.getInstance().inject(this);
        // Needed for onGetMessage to receive events; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(ActivityViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initData();
        setListener();
    }

    private void initData() {
        tvHeadTitle.setText(getResources().getString(R.string.proxy_record_history));
        // The request goes out before the observers exist. LiveData hands its latest value to an
        // observer when that observer becomes active, so a result that arrives early is still
        // shown.
        viewModel.getRecordPage(taskId, page);
        proxyRecordAdapter = new ProxyRecordAdapter();
        rcyRecord.setLayoutManager(new LinearLayoutManager(this));
        rcyRecord.setAdapter(proxyRecordAdapter);
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        proxyRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecordBean recordBean = (RecordBean) adapter.getItem(position);
            // The handler goes on only when isFastClick returns true and the adapter has an item
            // at that position.
            if (!AntiClickUtils.isFastClick() || recordBean == null) {
                return;
            }
            if (view.getId() == R.id.bt_look_film) {
                //查看视频
                 ARouter.getInstance().build("/mine/MineVideoActivity")
                        .withString("fullUserUrl", recordBean.getFullVideoUrl())
                        .withInt("taskId", taskId)
                        .withInt("type", 1)
                        .withInt("memberTaskId", memberTaskId)
                        .withString("taskName", taskName).navigation();

            } else if (view.getId() == R.id.bt_publish_code) {
                //获取发布码
                ARouterMap.goPublishCode(recordBean.getId(), taskId, memberTaskId, taskName);

            }
        });
        // Sends 1 directly without changing page; the list observer resets page once it sees the
        // Refreshing state.
        recordRefresh.setOnRefreshListener(refreshLayout -> ((ActivityViewModel) viewModel).getRecordPage(taskId, 1));
        recordRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Sends a request only while the server total exceeds the rows shown; for example, a
            // total of 25 with 20 shown loads page 3.
            if (totalElements > proxyRecordAdapter.getItemCount()) {
                ((ActivityViewModel) viewModel).getRecordPage(taskId, page);
            }
        });
        ((ActivityViewModel) viewModel).recordTotalLiveData.observe(this, total -> {
            totalElements = total;
            // A total of 0 shows the empty placeholder instead of the list.
            llRecordEmpty.setVisibility(total > 0 ? View.GONE : View.VISIBLE);
        });
        ((ActivityViewModel) viewModel).recordListLiveData.observe(this, recordBeanList -> {
            if (recordBeanList != null) {
                // For example, after pages 1 and 2 have loaded, page is 3. A pull-to-refresh then
                // delivers the first page while Refreshing, so page drops to 1 and the data is
                // replaced rather than appended.
                if (recordRefresh.getState() == RefreshState.Refreshing) {
                    //调用reFresh会开启加载第一页数据，有刷新状态就把页码置为第一页
                    page = 1;
                }

                if (page == 1) {
                    recordRefresh.finishRefresh(true);
                    proxyRecordAdapter.setNewData(recordBeanList);
                    // An empty first page turns load-more off completely. Otherwise load-more is
                    // turned back on and any earlier no-more-data flag is cleared.
                    if (recordBeanList.size() > 0) {
                        recordRefresh.setEnableLoadMore(true);
                        recordRefresh.finishLoadMore();
                        recordRefresh.setNoMoreData(false);
                    } else {
                        recordRefresh.setEnableLoadMore(false);
                    }
                } else {
                    proxyRecordAdapter.addData(recordBeanList);
                    // For example, with a total of 25 and a second page of 10, 20 rows are shown,
                    // which is below 25, so loading finishes normally and more can be requested.
                    if (proxyRecordAdapter.getData().size() < totalElements) {
                        recordRefresh.finishLoadMore();
                    }
                }

                // Runs after both branches. Once the shown rows reach the total, the footer
                // switches to no-more-data, so a later load-more sends no request.
                if (proxyRecordAdapter.getData().size() >= totalElements) {
                    recordRefresh.finishLoadMoreWithNoMoreData();
                }
                // Moves to the following page so the next load-more asks for the right one.
                page++;
            } else {
                // A null list is treated as a failed request. Both indicators close as failed and
                // page is unchanged, so a retry asks for the same page.
                recordRefresh.finishRefresh(false);
                recordRefresh.finishLoadMore(false);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(MessageEvent messageEvent) {
        if (messageEvent.getMessageCode() instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) messageEvent.getMessageCode();
            // Only the "publishScan" type reloads the list. page is reset first so the observer
            // replaces the data instead of appending it.
            if ("publishScan".equals(refreshEvent.getRefreshTyep())) {
                if (rcyRecord != null) {
                    rcyRecord.scrollToPosition(0);
                    page = 1;
                    viewModel.getRecordPage(taskId, page);
                }
            }
        }
        // Runs for every event, matching or not, and drops whatever sticky MessageEvent is
        // currently held.
        MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
