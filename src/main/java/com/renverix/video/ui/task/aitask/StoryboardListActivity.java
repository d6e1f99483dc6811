/*
 * Shows the storyboard sections stored locally for one member task and lets the user edit a
 * section, go on to the script screen, or discard everything and start over. initData parses the
 * row for memberTaskId into aiTaskDetailBean and gives its sections to the adapter. Edits come
 * back through onActivityResult, which patches the same bean, stores it again and refreshes the
 * list. Whether the task's output directory holds recorded files decides the main button's label
 * and whether regenerating asks for confirmation.
 */
package com.renverix.video.ui.task.aitask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renverix.video.R;
import com.renverix.video.adapter.task.TaskStoryboardAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.db.DbHelper;
import com.renverix.video.db.dao.AiTaskDao;
import com.renverix.video.db.entity.AiTaskEntity;
import com.renverix.video.model.task.AiTaskDetailBean;
import com.renverix.video.model.task.AiTaskDetailSection;
import com.renverix.video.ui.mine.ModalDialog;
import com.renverix.video.ui.task.viewmodel.AiTaskViewModel;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;

import java.io.File;

@Route(path = "/aitask/StoryboardListActivity")
public class StoryboardListActivity extends BaseActivity<AiTaskViewModel> implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.ll_storyboard_empty)
    LinearLayout llStoryboardEmpty;
    @BindView(R.id.rcy_storyboard)
    RecyclerView rcyStoryboard;
    @BindView(R.id.bt_regenerate)
    Button btRegenerate;
    @BindView(R.id.bt_using_scripts)
    Button btUsingScripts;

    @Autowired
    int memberTaskId;
    @Autowired
    int taskId;
    @Autowired
    String taskName;
    private TaskStoryboardAdapter taskStoryboardAdapter;
    private AiTaskDao aiTaskDao;
    private AiTaskEntity aiTaskEntity;
    /**
     * In-memory copy of the stored detail. It backs the adapter and is serialized again on every
     * edit, so the row and the screen stay in step.
     */
    private AiTaskDetailBean aiTaskDetailBean;
    /**
     * Position of the last item child clicked; onActivityResult uses it to choose which section to
     * replace.
     */
    private int checkPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storyboard_list);
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(AiTaskViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initView();
    }

    private void initView() {
        tvHeadTitle.setText(taskName);
        taskStoryboardAdapter = new TaskStoryboardAdapter();
        rcyStoryboard.setLayoutManager(new LinearLayoutManager(this));
        rcyStoryboard.setAdapter(taskStoryboardAdapter);

        initData();
    }

    private void initData() {
        aiTaskDao = DbHelper.getInstance(this).getAiTaskDao();
        // Expects a row for memberTaskId, which CreateTaskActivity writes before it opens this
        // screen. That JSON is written with fastjson and read here with Gson, so AiTaskDetailBean
        // must map the same way under both.
        aiTaskEntity = aiTaskDao.getAiTaskById(memberTaskId);
        Gson gson = new Gson();
        aiTaskDetailBean = gson.fromJson(aiTaskEntity.getTaskInfo(), new TypeToken<AiTaskDetailBean>() {
        }.getType());
        taskStoryboardAdapter.setNewData(aiTaskDetailBean.getSections());
        btUsingScripts.setVisibility(View.VISIBLE);
        hasRecord();

        setListener();
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        btUsingScripts.setOnClickListener(this);
        btRegenerate.setOnClickListener(this);
        // checkPosition is updated on any child click, before the id check. Only bt_modify opens
        // the editor, which gets the section as a Parcelable under request code 2, the code
        // onActivityResult matches.
        taskStoryboardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            checkPosition = position;
            AiTaskDetailSection aiTaskDetailSection = (AiTaskDetailSection) adapter.getItem(position);
            if (view.getId() == R.id.bt_modify && AntiClickUtils.isFastClick()) {
                if (aiTaskDetailSection != null) {
                    ARouter.getInstance()
                            .build("/aitask/StoryboardModifyActivity")
                            .withInt("position", position)
                            .withString("title", taskName)
                            .withParcelable("aiTaskDetailSection", aiTaskDetailSection)
                            .navigation(StoryboardListActivity.this, 2);

                }
            }
        });
    }

    /**
     * Checks the directory ffmpeg_transform_out_dir plus memberTaskId plus a separator; for
     * memberTaskId 42 that is the base directory followed by "42/". listFiles gives null for a
     * missing directory, so a missing directory and an empty one both leave the label as it is.
     * The label is only ever switched to continue_record and never back.
     */
    private void hasRecord() {
        String videoPath;
        videoPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator;
        File videoFile = new File(videoPath);
        File[] files = videoFile.listFiles();
        if (files != null && files.length > 0) {
            btUsingScripts.setText(getResources().getString(R.string.continue_record));
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.bt_using_scripts) {
            if (AntiClickUtils.isFastClick())
                //跳转到浏览剧本页面
                ARouter.getInstance()
                        .build("/aitask/AITaskDescriptionActivity")
                        .withInt("memberTaskId", memberTaskId)
                        .withInt("taskId", taskId)
                        .withString("taskName", taskName)
                        .navigation();
        } else if (view.getId() == R.id.bt_regenerate) {
            // Uses the same directory test as hasRecord. If recorded files exist, the user must
            // confirm in a dialog, where button 1 means confirm; if not, regeneration starts at
            // once.
            if (AntiClickUtils.isFastClick()) {
                String videoPath;
                videoPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator;
                File videoFile = new File(videoPath);
                File[] files = videoFile.listFiles();
                if (files != null && files.length > 0) {
                    ModalDialog modalDialog = new ModalDialog();
                    modalDialog.setContent("重新生成，将删除已经拍摄的分镜等内容，确认重新生成吗？");
                    modalDialog.show(getSupportFragmentManager(), "regenerateDialog");
                    modalDialog.CancelAccountClick(btn -> {
                        if (btn == 1) {//点击确定
                            regenerate();
                        }
                    });
                } else {
                    regenerate();
                }
            }
        }
    }

    /**
     * Deletes the stored row and the task's files before navigating, so CreateTaskActivity starts
     * clean and writes a new row; this screen finishes once that screen has arrived.
     */
    private void regenerate() {
        aiTaskDao.deleteAiTask(memberTaskId);
        FileUtil.deleteMemberTaskIdFile(memberTaskId);
        //跳转到创建分镜填写问题
        ARouter.getInstance()
                .build("/aitask/CreateTaskActivity")
                .withInt("memberTaskId", memberTaskId)
                .withInt("taskId", taskId)
                .withString("taskName", taskName)
                .navigation(StoryboardListActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });

    }

    @Override
    protected void onResume() {
        // Checks again on every return, so files recorded while the user was away change the
        // label.
        hasRecord();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request code 2 that carries data. The returned
        // section replaces the one at checkPosition, then the whole bean is written back through
        // insert and the adapter is given the list again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2 && data != null) {
                AiTaskDetailSection aiTaskDetailSection = (AiTaskDetailSection) data.getParcelableExtra("aiTaskDetailSection");
                aiTaskDetailBean.getSections().set(checkPosition, aiTaskDetailSection);

                aiTaskEntity.setTaskInfo(JSON.toJSONString(aiTaskDetailBean));
                aiTaskDao.insert(aiTaskEntity);
                taskStoryboardAdapter.setNewData(aiTaskDetailBean.getSections());

            }
        }
    }
}
