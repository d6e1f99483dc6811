/*
 * Shows a form of questions for one task, checks the required answers, and asks the view model to
 * build a storyboard from them. onCreate injects the routed extras and creates the view model,
 * initView sets up the list, and initData requests the questions and registers the listeners. The
 * question stream fills taskQuestionList, which both the adapter and createTask read. The
 * task-detail stream saves the result as JSON in the local row keyed by memberTaskId, then opens
 * the storyboard list and closes this screen.
 */
package com.renverix.video.ui.task.aitask;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.renverix.video.R;
import com.renverix.video.adapter.task.TaskQuestionAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.DbHelper;
import com.renverix.video.db.dao.AiTaskDao;
import com.renverix.video.db.entity.AiTaskEntity;
import com.renverix.video.model.task.AiTaskDetailBean;
import com.renverix.video.model.task.TaskQuestionBean;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.task.viewmodel.AiTaskViewModel;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.ToastUtils;

import java.util.ArrayList;

//生成分镜表
@Route(path = "/aitask/CreateTaskActivity")
public class CreateTaskActivity extends BaseActivity<AiTaskViewModel> implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_create)
    Button btCreate;
    @BindView(R.id.rcy_question)
    RecyclerView rcyQuestion;
    /**
     * Filled by ARouter.inject in onCreate from the intent extras of the same names; memberTaskId
     * keys the local database row and taskId selects which question list is fetched.
     */
    @Autowired
    int memberTaskId;
    @Autowired
    int taskId;
    @Autowired
    String taskName;
    private TaskQuestionAdapter taskQuestionAdapter;
    /**
     * One list shared by the adapter and createTask; it is cleared and refilled in place, so the
     * validation in createTask reads the answers from the same bean objects the adapter shows.
     */
    private final ArrayList<TaskQuestionBean> taskQuestionList = new ArrayList<>();
    /**
     * Handle to the running create request, kept so that dismissing the loading dialog can cancel
     * it.
     */
    private BaseObserver baseObserver;
    private AppDataBase db;
    private AiTaskDao aiTaskDao;
    private AiTaskEntity aiTaskEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task);
        // Injection must come before initView, which shows taskName and passes taskId to the view
        // model.
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(AiTaskViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initView();
    }

    private void initView() {
        tvHeadTitle.setText(taskName);
        taskQuestionAdapter = new TaskQuestionAdapter();
        rcyQuestion.setLayoutManager(new LinearLayoutManager(CreateTaskActivity.this));
        rcyQuestion.setAdapter(taskQuestionAdapter);
        initData();

    }

    private void initData() {
        //获取问题列表
        viewModel.getAiTaskQuestionList(taskId);

        setListener();
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        btCreate.setOnClickListener(this);
        //问题列表
        viewModel.questionListLiveData.observe(this, taskQuestionBeans -> {
            if (taskQuestionBeans != null) {
                if (taskQuestionBeans.size() > 0) {
                    taskQuestionList.clear();
                    for (int i = 0; i < taskQuestionBeans.size(); i++) {
                        TaskQuestionBean taskQuestionBean = taskQuestionBeans.get(i);
                        if ("input".equals(taskQuestionBean.getQuestionType())) {
                            taskQuestionBean.setItemType(1);
                        } else if ("radio".equals(taskQuestionBean.getQuestionType())) {
                            taskQuestionBean.setItemType(2);
                        } else if ("checkBox".equals(taskQuestionBean.getQuestionType())) {
                            taskQuestionBean.setItemType(3);
                        }
                        taskQuestionList.add(taskQuestionBean);

                    }
                    taskQuestionAdapter.setNewData(taskQuestionList);

                }
            }
        });
        //创建分镜列表
        viewModel.taskDetailLiveData.observe(this, new Observer<AiTaskDetailBean>() {
            @Override
            public void onChanged(AiTaskDetailBean aiTaskDetailBean) {
                LoadingDialog.getInstance(CreateTaskActivity.this).dismissDialog();
                if (aiTaskDetailBean != null) {
                    db = DbHelper.getInstance(CreateTaskActivity.this);
                    aiTaskDao = db.getAiTaskDao();
                    // Reuses the row for memberTaskId if there is one, otherwise starts a new
                    // entity; StoryboardListActivity later reads this row back by the same id.
                    aiTaskEntity = aiTaskDao.getAiTaskById(memberTaskId);
                    if (aiTaskEntity == null) {
                        aiTaskEntity = new AiTaskEntity();
                    }
                    aiTaskEntity.setMemberTaskId(memberTaskId);
                    aiTaskEntity.setTaskInfo(JSON.toJSONString(aiTaskDetailBean));
                    aiTaskDao.insert(aiTaskEntity);

                    // Passes on the same three extras, and this screen finishes only after
                    // navigation reports arrival.
                    ARouter.getInstance()
                            .build("/aitask/StoryboardListActivity")
                            .withInt("memberTaskId", memberTaskId)
                            .withInt("taskId", taskId)
                            .withString("taskName", taskName)
                            .navigation(CreateTaskActivity.this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    finish();
                                }
                            });
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back || view.getId() == R.id.bt_cancel) {
            finish();
        } else if (view.getId() == R.id.bt_create) {
            // createTask runs only when AntiClickUtils.isFastClick() returns true.
            if (AntiClickUtils.isFastClick())
                createTask();

        }
    }

    /**
     * Does nothing while no questions are loaded. Otherwise it walks the list in order and stops
     * at the first required question left unanswered, showing a toast built from that question's
     * text. An input needs non-empty text, a radio needs a non-empty choice string, and a checkBox
     * needs at least one entry. Optional questions and unknown types are not checked.
     */
    private void createTask() {
        if (taskQuestionList.size() > 0) {
            for (int i = 0; i < taskQuestionList.size(); i++) {
                TaskQuestionBean taskQuestionBean = taskQuestionList.get(i);
                if (taskQuestionBean.isRequired()) {
                    if ("input".equals(taskQuestionBean.getQuestionType())) {
                        if (TextUtils.isEmpty(taskQuestionBean.getInputContent())) {
                            ToastUtils.showShort("请输入" + taskQuestionBean.getQuestion());
                            return;
                        }
                    } else if ("radio".equals(taskQuestionBean.getQuestionType())) {
                        if (TextUtils.isEmpty(taskQuestionBean.getRadioStr())) {
                            ToastUtils.showShort("请选择" + taskQuestionBean.getQuestion());
                            return;
                        }
                    } else if ("checkBox".equals(taskQuestionBean.getQuestionType())) {
                        if (taskQuestionBean.getCheckboxList().size() == 0) {
                            ToastUtils.showShort("请选择" + taskQuestionBean.getQuestion());
                            return;
                        }
                    }
                }
            }
            // This point is reached only when every required question has passed. The dismiss
            // listener fires on every dismiss, including the one in the task-detail observer, and
            // each time it calls cancelRequest on the current request.
            LoadingDialog.getInstance(CreateTaskActivity.this).showDialog("生成中..");
            baseObserver = viewModel.createAiTask(taskId, taskQuestionList);
            LoadingDialog.getInstance(CreateTaskActivity.this).getDialog().setOnDismissListener(dialogInterface -> {
                baseObserver.cancelRequest();
            });

        }
    }
}
