/*
 * Lists an activity's prizes page by page with pull-to-refresh and load-more, through
 * ActivityViewModel.getAwardPage for the taskId it is opened with. A prize still in stock opens the
 * prize code screen, which shows its claim QR code.
 */
package com.renverix.video.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.activity.PrizeItemBean;
import com.renverix.video.ui.activity.adapter.PrizeAdapter;
import com.renverix.video.ui.activity.viewmodel.ActivityViewModel;
import com.renverix.video.utils.AntiClickUtils;

/**
 * The ARouter path; callers pass the activity's taskId as an int extra.
 */
@Route(path = "/activity/PrizeListActivity")
public class PrizeListActivity extends BaseActivity<ActivityViewModel> implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.prize_refresh)
    SmartRefreshLayout prizeRefresh;
    @BindView(R.id.rcy_prize)
    RecyclerView rcyPrize;
    @BindView(R.id.ll_prize_empty)
    LinearLayout llPrizeEmpty;

    int taskId;
    private PrizeAdapter prizeAdapter;
    /**
     * The total from the server; it is 0 until the first total arrives, and while it is 0
     * load-more reports no more data.
     */
    private int totalElements;
    /**
     * Next page to ask for; it advances only after a page arrives.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_list);
        taskId = getIntent().getIntExtra("taskId", 0);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(ActivityViewModel.class);
        viewModel.injectLifecycleProvider(this);
        // The adapter is created before setListener, which registers its click listener and reads
        // it in the callbacks.
        prizeAdapter = new PrizeAdapter();
        rcyPrize.setLayoutManager(new LinearLayoutManager(this));
        rcyPrize.setAdapter(prizeAdapter);
        setListener();
        // The first request uses page 1; page advances to 2 only once that page is shown.
        viewModel.getAwardPage(taskId, page);
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        prizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            PrizeItemBean prize = (PrizeItemBean) adapter.getItem(position);
            // Only prizes with stock above zero open the code screen, and rapid taps are filtered
            // out.
            if (prize != null && prize.getInventoryQty() > 0 && AntiClickUtils.isFastClick()) {
                ARouter.getInstance().build("/activity/ShowCodeActivity")
                        .withString("codeType", "prize")
                        .withInt("inventoryId", prize.getId())
                        .withInt("inventoryQty", prize.getInventoryQty())
                        .withInt("taskId", taskId)
                        .navigation();
            }
        });
        // Refresh always asks for page 1 but leaves page as it is; the list observer resets page
        // when the answer arrives during the refresh.
        prizeRefresh.setOnRefreshListener(refreshLayout -> viewModel.getAwardPage(taskId, 1));
        prizeRefresh.setOnLoadMoreListener(refreshLayout -> {
            // More is asked for only while the server total exceeds the rows shown; otherwise the
            // footer switches to no more data.
            if (totalElements > prizeAdapter.getItemCount()) {
                viewModel.getAwardPage(taskId, page);
            } else {
                prizeRefresh.finishLoadMoreWithNoMoreData();
            }
        });
        viewModel.prizeTotalLiveData.observe(this, total -> {
            totalElements = total;
            // A zero total shows the empty view.
            llPrizeEmpty.setVisibility(total > 0 ? View.GONE : View.VISIBLE);
        });
        viewModel.prizeListLiveData.observe(this, list -> {
            if (list == null) {
                // A failed or empty page; the same page is asked for again next time.
                prizeRefresh.finishRefresh(false);
                prizeRefresh.finishLoadMore(false);
                return;
            }
            // An answer that lands while refreshing is page 1, so page is reset before the
            // replace-or-append choice below.
            if (prizeRefresh.getState() == RefreshState.Refreshing) {
                page = 1;
            }
            // Page 1 replaces the list and clears an earlier no-more state; any other page is
            // appended.
            if (page == 1) {
                prizeRefresh.finishRefresh(true);
                prizeAdapter.setNewData(list);
                prizeRefresh.setNoMoreData(false);
            } else {
                prizeAdapter.addData(list);
                prizeRefresh.finishLoadMore();
            }
            // For example, with totalElements 25 and pages of 10 rows, pages 1 to 3 give 25 rows,
            // so loading more is turned off here and page becomes 4.
            if (prizeAdapter.getData().size() >= totalElements) {
                prizeRefresh.finishLoadMoreWithNoMoreData();
            }
            // Advances after every shown page, including a refreshed page 1, which leaves page at
            // 2.
            page++;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
