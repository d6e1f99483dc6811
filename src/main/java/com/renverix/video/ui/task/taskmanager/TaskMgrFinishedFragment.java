/*
 * Lists the finished entries of one task and opens a video screen for an entry when it is tapped.
 * The task arrives as a Parcelable argument under "taskBean": newInstance stores it and onCreate
 * reads it back. onViewCreatedInit sets up the empty-state stub with finished-task text and image,
 * and then the RecyclerView. The RecyclerView setup requests the finished details for the task id
 * and observes the result LiveData, switching between the list and the empty view.
 */
package com.renverix.video.ui.task.taskmanager;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.adapter.task.FinishedTaskAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.task.MgrFinishTaskBean;
import com.renverix.video.model.task.TaskManagerBean;
import com.renverix.video.ui.task.viewmodel.TaskMgrViewModel;
import com.renverix.video.utils.SPUtils;

import java.util.ArrayList;

public class TaskMgrFinishedFragment extends BaseFragment<TaskMgrViewModel> {

    private static final String TAG = "TaskMgrFinishedFragment";
    @BindView(R.id.rcy_finished)
    RecyclerView rcyFinished;
    @BindView(R.id.vs_default)
    ViewStub vsDefault;

    FinishedTaskAdapter finishedTaskAdapter;
    TaskManagerBean taskBean;
    LinearLayout llTaskDefault;

    private boolean isInflated = false;
    /**
     * Read once at construction; the click tracking below sends this value.
     */
    private String authToken = SPUtils.getInstance().getString("user_token");

    public TaskMgrFinishedFragment() {
    }

    /**
     * Puts the bean in the arguments Bundle rather than in a field, so onCreate can read it back
     * after the framework re-creates the fragment through the empty constructor.
     */
    public static TaskMgrFinishedFragment newInstance(TaskManagerBean bean) {
        TaskMgrFinishedFragment fragment = new TaskMgrFinishedFragment();
        Bundle args = new Bundle();
        args.putParcelable("taskBean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, taskBean stays null and initRecyclerView never requests any data.
        if (getArguments() != null) {
            taskBean = getArguments().getParcelable("taskBean");
        }
        // The view model is built from the hosting activity's Application, so getActivity() must
        // be non-null here, which holds while the fragment is attached.
        viewModel = AppViewModelFactory.getInstance(getActivity().getApplication())
                .create(TaskMgrViewModel.class);
        viewModel.injectLifecycleProvider(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_task_mgr_finished;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onViewCreatedInit() {
        isInflated = false;
        // Customize the empty-state view for finished tasks once the stub is inflated
        vsDefault.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // The texts and image are set inside the inflate listener because the default
                // views only exist after the stub inflates.
                llTaskDefault = (LinearLayout) inflated;
                TextView tvDefault = llTaskDefault.findViewById(R.id.tv_default);
                tvDefault.setText(R.string.mgr_dafault_finished_text);

                ImageView imageDefault = llTaskDefault.findViewById(R.id.iv_default);
                imageDefault.setImageDrawable(
                        ContextCompat.getDrawable(mContext, R.mipmap.finished_task_default));
                // Set last, after the default views are customized; from then on the observer no
                // longer calls inflate().
                isInflated = true;
            }
        });

        // Runs after the inflate listener is registered, so the first delivery inflates a stub
        // whose empty-state view is already customized.
        initRecyclerView();
    }

    private void initRecyclerView() {
        finishedTaskAdapter = new FinishedTaskAdapter();
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.rcy_division));
        rcyFinished.addItemDecoration(decoration);
        rcyFinished.setLayoutManager(new LinearLayoutManager(mContext));
        rcyFinished.setAdapter(finishedTaskAdapter);

        if (taskBean != null) {
            // The numeric task id is passed as a String; for a task id of 42 the request receives
            // "42".
            viewModel.loadFinishedDetails(String.valueOf(taskBean.getTaskId()));
        }

        ((TaskMgrViewModel) viewModel).getFinishBeansLiveData().observe(getViewLifecycleOwner(),
                mgrFinishTaskBeans -> {
                    // The stub is inflated on the first delivery whether or not it is empty, and
                    // hidden again when items arrive.
                    if (!isInflated) {
                        vsDefault.inflate();
                    }
                    // Show the empty-state view when nothing is finished, otherwise the list
                    if (mgrFinishTaskBeans == null || mgrFinishTaskBeans.isEmpty()) {
                        if (llTaskDefault != null) {
                            llTaskDefault.setVisibility(View.VISIBLE);
                        }
                        rcyFinished.setVisibility(View.GONE);
                    } else {
                        // Clearing first makes each delivery replace the list, so a delivery of 2
                        // entries shows exactly 2 rows.
                        finishedTaskAdapter.clear();
                        finishedTaskAdapter.addAll(mgrFinishTaskBeans);
                        finishedTaskAdapter.notifyDataSetChanged();
                        rcyFinished.setVisibility(View.VISIBLE);
                        if (llTaskDefault != null) {
                            llTaskDefault.setVisibility(View.GONE);
                        }
                    }
                });

        // The listener is attached after the adapter is set; taps only happen once rows exist, so
        // the order does not lose clicks.
        finishedTaskAdapter.setItemListener(new FinishedTaskAdapter.FinishedItemListener() {
            @Override
            public void onItemClick(MgrFinishTaskBean item, int position) {
                if (item != null) {
                    // Every extra comes from the first entry of item.getItems(), so that list must
                    // be non-empty. Both taskId and memberId come from that entry's id. The video
                    // title is taken from this fragment's taskBean.
                    ARouter.getInstance().build("/mine/MineVideoActivity")
                            .withString("ZanCount", item.getItems().get(0).getZanCount())
                            .withString("CommentCount", item.getItems().get(0).getCommentCount())
                            .withString("ShareCount", item.getItems().get(0).getShareCount())
                            .withString("exampleUrl", item.getItems().get(0).getExampleVideo())
                            .withString("fullUserUrl", item.getItems().get(0).getFullUserVideoUrl())
                            .withString("taskId", String.valueOf(item.getItems().get(0).getId()))
                            .withString("videoName", taskBean.getTaskTitle())
                            .withInt("memberId", Integer.valueOf(item.getItems().get(0).getId()))
                            .withInt("pageType", 0)
                            .withInt("viewType", 1)
                            .withParcelableArrayList("taskItems",
                                    (ArrayList<? extends Parcelable>) item.getItems())
                            .navigation(mContext);
                    // Records the finished-user click event with the stored token and this
                    // fragment's TAG.
                    TrackingEvent.tracking(mContext,
                            Trakings.app_task_mgt_item_finished_user_click.getEventId(),
                            Trakings.app_task_mgt_item_finished_user_click.getEventName(),
                            authToken,
                            TAG, "");
                }
            }
        });
    }

    @Override
    protected void hideLoad() {

    }
}
