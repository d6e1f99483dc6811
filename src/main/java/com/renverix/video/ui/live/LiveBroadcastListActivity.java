/*
 * Shows a paged list of live broadcasts with pull-to-refresh and load-more. Requests go through
 * LiveViewModel, and results come back through two LiveData streams. One carries the total count,
 * which decides the empty view and whether more pages exist; the other carries each page's items,
 * which either replace or extend the adapter's data. The page field holds the next page to ask for
 * and advances only when a page arrives. Tapping an item opens the details screen with its bean
 * attached.
 */
package com.renverix.video.ui.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.live.LiveBroadcastBean;
import com.renverix.video.ui.live.adapter.LiveBroadcastAdapter;
import com.renverix.video.ui.live.viewmodel.LiveViewModel;
import com.renverix.video.utils.AntiClickUtils;

import java.util.List;

public class LiveBroadcastListActivity extends BaseActivity<LiveViewModel> implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.live_broadcast_refresh)
    SmartRefreshLayout liveBroadcastRefresh;
    @BindView(R.id.rcy_live_broadcast)
    RecyclerView rcyLiveBroadcast;
    @BindView(R.id.ll_live_broadcast_empty)
    LinearLayout llLiveBroadcastEmpty;

    /**
     * The next page to request. It starts at 1 and goes up by one after each non-null result.
     */
    private int page = 1;
    /** 总数据 */
    private int totalElements;
    private LiveBroadcastAdapter liveBroadcastAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_broadcast_list);

        // Created before initData, which issues the first request through it.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(LiveViewModel.class);
        viewModel.injectLifecycleProvider(this);

        // initData must run before setListener because it creates the adapter that setListener
        // attaches to.
        initData();

        setListener();
    }

    private void initData() {
        tvHeadTitle.setText(getResources().getString(R.string.live_broadcast));

        // The first page is requested before the observers exist. Its result still reaches them
        // once they are registered in setListener, because LiveData delivers its latest value to a
        // new active observer.
        viewModel.getLiveBroadcastPage(page);
        liveBroadcastAdapter = new LiveBroadcastAdapter();
        rcyLiveBroadcast.setLayoutManager(new LinearLayoutManager(this));
        rcyLiveBroadcast.setAdapter(liveBroadcastAdapter);
    }

    private void setListener() {
        llBack.setOnClickListener(this);

        liveBroadcastAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Navigation happens only when isFastClick() returns true.
            if (AntiClickUtils.isFastClick()) {
                LiveBroadcastBean bean = (LiveBroadcastBean) adapter.getItem(position);
                if (bean != null) {
                    ARouter.getInstance().build("/live/LiveBroadcastDetailsActivity")
                            .withParcelable("liveBroadcastBean", bean)
                            .navigation();
                }
            }
        });

        /**
         * 下拉刷新
         */
        liveBroadcastRefresh.setOnRefreshListener(refreshLayout -> {
            // Asks for page 1 without touching page. The list observer resets page when the layout
            // is in the Refreshing state.
            viewModel.getLiveBroadcastPage(1);
        });
        /**
         * 加载更多
         */
        liveBroadcastRefresh.setOnLoadMoreListener(refreshLayout -> {
            // No request is made once the adapter already holds totalElements items.
            if (totalElements > liveBroadcastAdapter.getItemCount()) {
                viewModel.getLiveBroadcastPage(page);
            }
        });

        viewModel.liveBroadcastTotalLiveData.observe(this, totalElements -> {
            this.totalElements = totalElements;
            // 是否有数据的空页面
            llLiveBroadcastEmpty.setVisibility(totalElements <= 0 ? View.VISIBLE : View.GONE);
        });

        viewModel.liveBroadcastListLiveData.observe(this, list -> {
            if (list != null) {
                RefreshState refreshState = liveBroadcastRefresh.getState();
                // Makes a pull-to-refresh result replace the list even though page had moved on;
                // for example, page 3 becomes 1 again.
                if (refreshState == RefreshState.Refreshing) page = 1;
                if (page == 1) {
                    liveBroadcastRefresh.finishRefresh(true);
                    liveBroadcastAdapter.setNewData(list);
                    if (list.size() > 0) {
                        liveBroadcastRefresh.setEnableLoadMore(true);
                        // 重置为未完成加载
                        liveBroadcastRefresh.finishLoadMore();
                        liveBroadcastRefresh.setNoMoreData(false);
                    } else {
                        liveBroadcastRefresh.setEnableLoadMore(false);
                    }
                } else {
                    liveBroadcastAdapter.addData(list);
                    List<LiveBroadcastBean> dataList = liveBroadcastAdapter.getData();
                    if (dataList.size() < totalElements) {
                        // 还有更多数据，结束本次加载
                        liveBroadcastRefresh.finishLoadMore();
                    }
                }
                List<LiveBroadcastBean> dataList = liveBroadcastAdapter.getData();
                // Compares against whatever total was last delivered. For example, with 25 items
                // in total and 10 per page, pages 1 and 2 leave 10 and 20 items, and page 3 brings
                // 25 and closes load-more until a refresh re-enables it.
                if (dataList.size() >= totalElements) {
                    // 已完成所有数据加载
                    liveBroadcastRefresh.finishLoadMoreWithNoMoreData();
                }
                // Advanced after the result is applied, so the next load-more asks for the
                // following page. After a refresh it goes from 1 to 2.
                page++;
            } else {
                // 刷新和加载都失败
                liveBroadcastRefresh.finishRefresh(false);
                // Both indicators are closed so that neither spinner keeps running after a null
                // result.
                liveBroadcastRefresh.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}
