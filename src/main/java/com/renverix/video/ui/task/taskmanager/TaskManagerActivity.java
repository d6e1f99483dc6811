/*
 * Shows the task-management screen, which holds either a list of tasks loaded through
 * TaskMgrViewModel or an empty-state view when none come back. onCreate sets the layout, builds
 * the view model and runs init. init wires the back button and registers the stub's inflate
 * listener, then sets up the RecyclerView and starts observing the task LiveData. A tap on a row
 * opens the detail route with that task and records a tracking event.
 */
package com.renverix.video.ui.task.taskmanager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.adapter.task.TaskMgrAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.task.TaskManagerBean;
import com.renverix.video.ui.task.viewmodel.TaskMgrViewModel;
import com.renverix.video.utils.SPUtils;

/**
 * Implements the adapter's item-click callback so that the adapter reports row taps back to this
 * activity through onTaskItemClick.
 */
public class TaskManagerActivity extends BaseActivity<TaskMgrViewModel>
        implements TaskMgrAdapter.OnTaskItemClickListener{

    private static final String TAG = "TaskManagerActivity";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rcy_tasks)
    RecyclerView rcyTasks;
    @BindView(R.id.vs_default)
    ViewStub vsDefault;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    TaskMgrAdapter taskMgrAdapter;
    LinearLayout llTaskDefault;
    /**
     * Guards vsDefault.inflate(), because a ViewStub can be inflated only once and is then removed
     * from its parent, so every LiveData update after the first must skip the call.
     */
    private boolean isInflated = false;
    /**
     * Read once when the activity is constructed, so tracking calls send the token as it stood at
     * that moment.
     */
    private String authToken = SPUtils.getInstance().getString("user_token");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_task_manager);
        viewModel = AppViewModelFactory.getInstance(this.getApplication())
                .create(TaskMgrViewModel.class);
        // The activity is handed to the view model as its lifecycle provider before init starts
        // any loading through it.
        viewModel.injectLifecycleProvider(this);

        init();
    }

    private void init() {
        tvHeadTitle.setText(this.getResources()
                .getString(R.string.title_task_mgr));

        llBack.setOnClickListener(v-> finish());

        // Remember the empty-state view once the stub has been inflated
        vsDefault.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // The listener fires inside inflate(), so llTaskDefault and isInflated are already
                // set when the observer reaches its visibility checks.
                llTaskDefault = (LinearLayout) inflated;
                isInflated = true;
            }
        });

        // Runs after the inflate listener is registered, so the first data delivery, which
        // inflates the stub, finds the listener in place.
        initRecyclerView();

    }

    private void initRecyclerView() {
        taskMgrAdapter = new TaskMgrAdapter();
        taskMgrAdapter.setListener(this);
        // Draws the rcy_division drawable between rows of the vertical list.
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.rcy_division));
        rcyTasks.addItemDecoration(decoration);
        rcyTasks.setLayoutManager(new LinearLayoutManager(mContext));
        rcyTasks.setAdapter(taskMgrAdapter);

        loadRecyclerData();
    }

    private void loadRecyclerData() {
        // Only starts the request; the result reaches the screen through the LiveData observed
        // below.
        viewModel.loadAdminTasks();

        // Tied to this activity's lifecycle, so the callback runs on each new task list while the
        // screen is active and stops when it is destroyed.
        viewModel.getTasksBeansLiveData().observe(this,
                taskManagerBeans -> {
                    if(!isInflated){
                        vsDefault.inflate();
                    }
                    // Show the empty-state view when there are no tasks, otherwise the list
                    if (taskManagerBeans == null || taskManagerBeans.isEmpty()){
                        if (llTaskDefault != null){
                            llTaskDefault.setVisibility(View.VISIBLE);
                        }
                        rcyTasks.setVisibility(View.GONE);
                    } else {
                        // The adapter is rebuilt rather than appended to, so a delivery of 3 tasks
                        // leaves exactly 3 rows even if an earlier delivery had 5.
                        taskMgrAdapter.clear();
                        taskMgrAdapter.addAll(taskManagerBeans);
                        taskMgrAdapter.notifyDataSetChanged();
                        rcyTasks.setVisibility(View.VISIBLE);
                        if (llTaskDefault != null){
                            llTaskDefault.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onTaskItemClick(TaskManagerBean taskManagerBean, int position) {
        // A null bean skips both the navigation and the tracking event.
        if (taskManagerBean != null){
            // The "taskBean" key matches the argument key that TaskMgrFinishedFragment.newInstance
            // uses for the same bean type.
            ARouter.getInstance().build("/task/TaskMgrDetailActivity")
                    .withParcelable("taskBean", taskManagerBean)
                    .navigation(mContext);

            // Logs the item-click event with its id and name, the stored token and this class's
            // TAG as the source.
            TrackingEvent.tracking(mContext,
                    Trakings.app_task_mgt_item_click.getEventId(),
                    Trakings.app_task_mgt_item_click.getEventName(),
                    authToken,
                    TAG, "");
        }
    }
}
