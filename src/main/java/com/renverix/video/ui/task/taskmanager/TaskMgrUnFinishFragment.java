/*
 * Shows the members who have not finished a task, passed in as a parcelled TaskManagerBean, and
 * lets the manager urge them all at once. onCreate reads the bean and builds the view model.
 * onViewCreatedInit then registers the empty-state stub listener and wires the list, which
 * requests the unfinished members and observes the view model's LiveData. Each emission switches
 * between the list and the empty-state layout and works out again whether the urge-all button is
 * active. A successful urge request reloads the same list, so the observer refreshes the button.
 */
package com.renverix.video.ui.task.taskmanager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.adapter.task.UnfinishTaskAdapter;
import com.renverix.video.api.ApiService;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.task.MgrUnfinishTaskBean;
import com.renverix.video.model.task.TaskManagerBean;
import com.renverix.video.ui.task.viewmodel.TaskMgrViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskMgrUnFinishFragment extends BaseFragment<TaskMgrViewModel> {

    @BindView(R.id.rcy_unfinish)
    RecyclerView rcyUnfinish;

    @BindView(R.id.vs_default)
    ViewStub vsDefault;

    @BindView(R.id.urge_all)
    TextView mUrgeAll;

    /**
     * Null until the ViewStub inflates; it is assigned inside the inflate listener.
     */
    LinearLayout llTaskDefault;

    UnfinishTaskAdapter unfinishTaskAdapter;

    TaskManagerBean taskBean;

    /**
     * Guards against inflating the stub twice, since a ViewStub can only be inflated once.
     */
    private boolean isInflated = false;

    /**
     * Set true when any loaded member has urge flag 0; set false only after an urge request
     * returns a body.
     */
    private boolean isUrgeAll = false;


    /**
     * The bean is stored under the key "taskBean", the same key onCreate reads back.
     */
    public static TaskMgrUnFinishFragment newInstance(TaskManagerBean taskManagerBean) {
        TaskMgrUnFinishFragment fragment = new TaskMgrUnFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("taskBean", taskManagerBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskBean = getArguments().getParcelable("taskBean");
        }
        // The view model must exist before onViewCreatedInit runs, because initRecyclerView calls
        // it directly.
        viewModel = AppViewModelFactory.getInstance(getActivity().getApplication()).create(TaskMgrViewModel.class);
        viewModel.injectLifecycleProvider(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_task_mgr_un_finish;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onViewCreatedInit() {
        isInflated = false;
        llTaskDefault = null;
        // The listener must be registered before the first inflate so that llTaskDefault and
        // isInflated get set; ViewStub calls it during inflate, before inflate returns.
        vsDefault.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                llTaskDefault = (LinearLayout) inflated;
                TextView tvDefault = llTaskDefault.findViewById(R.id.tv_default);
                tvDefault.setText(R.string.mgr_dafault_unfinish_text);
                ImageView ivDefault = llTaskDefault.findViewById(R.id.iv_default);
                ivDefault.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.task_mgr_default));
                isInflated = true;
            }
        });
        initRecyclerView();

    }

    @Override
    protected void hideLoad() {

    }

    private void initRecyclerView() {
        unfinishTaskAdapter = new UnfinishTaskAdapter(taskBean);
        DividerItemDecoration divide = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divide.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.rcy_division));
        rcyUnfinish.addItemDecoration(divide);
        rcyUnfinish.setLayoutManager(new LinearLayoutManager(mContext));
        rcyUnfinish.setAdapter(unfinishTaskAdapter);
        // Without a task bean no request is sent, but the observer is still attached.
        if (taskBean != null)
            viewModel.loadUnfinishDetails(taskBean.getTaskId() + "");
        viewModel.getUnFinishBeansLiveData().observe(getViewLifecycleOwner(), new Observer<List<MgrUnfinishTaskBean>>() {
            @Override
            public void onChanged(List<MgrUnfinishTaskBean> mgrFinishTaskBeans) {
                // The empty-state layout is inflated on the first emission whatever the data, so
                // the later branches can toggle llTaskDefault; it is hidden right away when the
                // list is non-empty.
                if (!isInflated) {
                    vsDefault.inflate();
                }
                if (mgrFinishTaskBeans != null && !mgrFinishTaskBeans.isEmpty()) {
                    // The adapter contents are replaced, not appended, so a reload after urging
                    // does not duplicate rows.
                    unfinishTaskAdapter.clear();
                    unfinishTaskAdapter.addAll(mgrFinishTaskBeans);
                    unfinishTaskAdapter.notifyDataSetChanged();
                    rcyUnfinish.setVisibility(View.VISIBLE);
                    if (llTaskDefault != null) {
                        llTaskDefault.setVisibility(View.GONE);
                    }
                    // Any member with flag 0 enables urge-all; for example, flags 1, 0, 1 set
                    // isUrgeAll on the second row.
                    for (int i = 0; i < mgrFinishTaskBeans.size(); i++) {
                        if (mgrFinishTaskBeans.get(i).getUrgeFlag() == 0) {
                            isUrgeAll = true;
                        }
                    }
                    if (isUrgeAll) {
                        mUrgeAll.setClickable(true);
                        mUrgeAll.setTextColor(getResources().getColor(R.color.edit_color));
                        mUrgeAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Null member ids with the all flag true asks to urge every
                                // unfinished member; the text turns grey at once, before the
                                // response arrives.
                                urgeUnFinishedTask(null, taskBean.getTaskId(), true);
                                mUrgeAll.setTextColor(getResources().getColor(R.color.gray_400));
                            }
                        });
                    } else {
                        mUrgeAll.setClickable(false);
                        mUrgeAll.setTextColor(getResources().getColor(R.color.gray_400));
                    }


                } else {
                    // Null and empty lists both show the empty-state layout and hide the list.
                    if (llTaskDefault != null) {
                        llTaskDefault.setVisibility(View.VISIBLE);
                    }
                    rcyUnfinish.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Posts the task id, the all flag and the member ids as a JSON body. With Gson's default
     * settings, a null memberIds entry is left out of the JSON.
     */
    private void urgeUnFinishedTask(ArrayList<Integer> memberIds, int taskId, boolean allFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("allUrgeFlag", allFlag);
        params.put("memberIds", memberIds);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(params));

        ApiService.getApiTaskMgr().urgeUnfinishedTask(requestBody).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Any response with a body counts as success; the reload then pushes a fresh list
                // through the observer, which re-evaluates the urge-all button.
                if (response.body() != null) {
                    isUrgeAll = false;
                    viewModel.loadUnfinishDetails(taskBean.getTaskId() + "");
                    viewModel.getUnFinishBeansLiveData();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A network or conversion failure only shows a long toast; the list is not
                // reloaded.
                Toast.makeText(getContext(), "发布失败，请检查网络", Toast.LENGTH_LONG).show();
            }
        });
    }

}
