/*
 * Shows the re-shoot history of one member task as a list and routes each entry by its status. On
 * create it reads the routed extras and asks the view model for the list keyed by memberTaskId. It
 * then wires the adapter before the listeners, which depend on it. Tapping a row opens the
 * finished work, the publish page or the start page. The row button can make a published entry the
 * main work; after that the list reloads and a refresh event is broadcast.
 */
package com.renverix.video.ui.works;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.adapter.works.RephotographHistoryAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.RefreshEvent;
import com.renverix.video.model.RephotographHistoryBean;
import com.renverix.video.model.task.ImgTextBean;
import com.renverix.video.ui.mine.ModalDialog;
import com.renverix.video.ui.works.viewmodel.RephotographHistoryViewModel;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RephotographHistoryActivity extends BaseActivity<RephotographHistoryViewModel> implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.rcy_rephotograph)
    RecyclerView rcyRephotograph;
    @BindView(R.id.ll_rephotograph_empty)
    LinearLayout llRephotographEmpty;



    /**
     * Created in initData and used by setListener, so initData must run first or the listener
     * calls would hit a null adapter.
     */
    private RephotographHistoryAdapter rephotographHistoryAdapter;

    /**
     * Filled from the intent extra of the same name by ARouter.inject in onCreate. If the extra is
     * absent, the default stays: 0 for the ints and null for taskName. memberTaskId keys both the
     * list request and the set-use request.
     */
    @Autowired
    int memberTaskId;
    @Autowired
    int taskId;
    @Autowired
    String taskName;
    /**
     * Only passed to the adapter; nothing else in this class reads it.
     */
    @Autowired
    int activityStatus;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rephotograph_history);
        // Injection has to come before initData, which sends memberTaskId to the view model; if it
        // came later, the request would go out with 0.
        ARouter.getInstance().inject(this);
        // The view model comes from the app-wide factory and is tied to this activity's lifecycle
        // before any request is made.
        viewModel= AppViewModelFactory.getInstance(this.getApplication()).create(RephotographHistoryViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initData();
        setListener();
    }

    private void initData() {
        tvHeadTitle.setText(getResources().getString(R.string.rephotograph_history));
        // The request starts before setListener registers the observer. LiveData still delivers
        // its latest value to an observer added while the activity becomes active, so the result
        // is not lost.
        viewModel.taskReShootList(memberTaskId);
        rephotographHistoryAdapter=new RephotographHistoryAdapter();
        rephotographHistoryAdapter.setActivityStatus(activityStatus);
        rcyRephotograph.setLayoutManager(new LinearLayoutManager(this));
        rcyRephotograph.setAdapter(rephotographHistoryAdapter);
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        /**
         * 监听item点击事件
         */
        rephotographHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The branch runs only when AntiClickUtils.isFastClick() returns true, so taps it
            // rejects do nothing.
            if(AntiClickUtils.isFastClick()){
                RephotographHistoryBean bean = (RephotographHistoryBean) adapter.getData().get(position);
                if("publish_end".equals(bean.getTaskStatus())){  //已发布完成，跳转作品展示页面
                    // Type 3 entries open the image-text page with the whole URL list; every other
                    // type opens the video page with only the first URL.
                    if(bean.getType()==3){
                        ImgTextBean imgTextBean=new ImgTextBean();
                        imgTextBean.setImgList((ArrayList<String>) bean.getFullVideoUrl());
                        imgTextBean.setSubTitle(bean.getSubTitle());
                        imgTextBean.setTitle(bean.getTitle());
                        ARouter.getInstance().build("/mine/MineImageTextActivity")
                                .withParcelable("imgTextBean",imgTextBean)
                                .withInt("taskId",taskId)
                                .withInt("memberTaskId",memberTaskId)
                                .withString("taskName",taskName)
                                .navigation(mContext);
                    }else {

                        ARouter.getInstance().build("/mine/MineVideoActivity")
                                .withString("fullUserUrl", bean.getFullVideoUrl().get(0))
                                .withInt("taskId", taskId)
                                .withInt("type",bean.getType())
                                .withInt("memberTaskId", memberTaskId)
                                .withString("title",bean.getTitle())
                                .withString("taskName",taskName)
                                .navigation(mContext);
                    }
                } else if ("publish_begin".equals(bean.getTaskStatus())) {  //待发布，跳转至发片页面
                    // Shares goPublish with the row button below, so both paths clear the same
                    // shared state and pass the same extras.
                    goPublish(bean);
                }else if ("no_start".equals(bean.getTaskStatus())) {   //未开始，跳转至创建任务页面
                    goStart(bean);
                }
            }
        });
        /**
         * 点击item中子控件事件监听
         */
        rephotographHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Unlike the row click, the confirm-dialog branch has no fast-click gate, while the
            // publish and start branches below keep it.
            RephotographHistoryBean bean = (RephotographHistoryBean) adapter.getData().get(position);
            if (view.getId() == R.id.btn_set_use) {
                if (bean != null) {
                    // Only a published entry that is not already in use gets the dialog; a
                    // published entry already in use does nothing.
                    if("publish_end".equals(bean.getTaskStatus())&&!bean.isUse()){ //已发布的作品点击设为主作品按钮，弹窗提示
                        ModalDialog  modalDialog = new ModalDialog();
                        modalDialog.setContent(getString(R.string.set_use_tip));
                        modalDialog.setAgreeText(getString(R.string.confirm));
                        modalDialog.setCancelText(getString(R.string.cancel));
                        modalDialog.show(getSupportFragmentManager(), "TaskResetDialog");
                        modalDialog.CancelAccountClick(position1 -> {  //点击弹窗确定按钮，网络请求
                            // Only a callback value of 1 sends the set-use request for this row's
                            // id; any other value leaves the main work unchanged.
                            if(position1==1){
                                viewModel.taskReShootSetUse(memberTaskId,bean.getId());
                            }
                        });
                    } else if ("publish_begin".equals(bean.getTaskStatus())&& AntiClickUtils.isFastClick()) {  //待发布，跳转至发片页面
                        goPublish(bean);
                    }else if ("no_start".equals(bean.getTaskStatus())&& AntiClickUtils.isFastClick()) {   //未开始，跳转至创建任务页面
                        goStart(bean);
                    }
                }
            }
        });
        /**
         * 监听rephotographHistoryListLiveData
         */
        viewModel.rephotographHistoryListLiveData.observe(this, rephotographHistoryBeans -> {
            // A null list is ignored. An empty list only shows the placeholder and is not handed
            // to the adapter, so the adapter keeps whatever data it already had.
            if (rephotographHistoryBeans != null) {
                if(rephotographHistoryBeans.size()==0){
                    llRephotographEmpty.setVisibility(View.VISIBLE);
                }else {
                    llRephotographEmpty.setVisibility(View.GONE);
                    rephotographHistoryAdapter.setNewData(rephotographHistoryBeans);
                }
            }
        });
        /**
         * 监听taskReShootSetUseLiveData
         */
        viewModel.taskReShootSetUseLiveData.observe(this, aBoolean -> {
            // A false result is ignored, so the list is neither reloaded nor broadcast.
            if(aBoolean){
                ToastUtils.showLong("设置成功");
                // Removes the local file named after the member task, if present; for example,
                // memberTaskId 42 gives rootPath/42.mp4. The reload below runs whether or not the
                // delete succeeds.
                File outputFiles = new File(AppConstants.rootPath + File.separator + memberTaskId + ".mp4");
                if (outputFiles.exists()) {
                    outputFiles.delete();
                }
                // Reloading shows the new in-use entry. The RefreshEvent of type finishWorks is
                // then posted through EventBus for subscribers outside this screen.
                viewModel.taskReShootList(memberTaskId);
                RefreshEvent refreshEvent=new RefreshEvent();
                refreshEvent.setRefreshTyep("finishWorks");
                EventBus.getDefault().post(new MessageEvent<>(refreshEvent));
            }
        });
    }
    /**
     * Clears the shared AppConstants.childrenMemberTasks list, then chooses the start page by
     * entry type: 3 goes to the photo task page, 4 to /aitask/CreateTaskActivity, and any other
     * type to the task description. Every route carries this activity's memberTaskId, taskId and
     * taskName, not values from the entry.
     */
    private void goStart(RephotographHistoryBean rephotographHistoryBean) {
        AppConstants.childrenMemberTasks.clear();
        if (rephotographHistoryBean.getType() == 3) {
            ARouter.getInstance().build("/task/TaskPhotoActivity")
                    .withInt("memberTaskId", memberTaskId)
                    .withInt("taskId", taskId)
                    .withString("taskName", taskName)
                    .navigation();
        } else if(rephotographHistoryBean.getType() == 4){
            ARouter.getInstance().build("/aitask/CreateTaskActivity")
                    .withInt("memberTaskId", memberTaskId)
                    .withInt("taskId", taskId)
                    .withString("taskName", taskName)
                    .navigation();
        }else {
            ARouter.getInstance().build("/task/TaskDescriptionActivity")
                    .withInt("memberTaskId", memberTaskId)
                    .withInt("taskId", taskId)
                    .withString("taskName", taskName)
                    .navigation();
        }
    }
    /**
     * Does nothing when the entry has no URLs. Otherwise it clears the shared childrenMemberTasks
     * list and opens the publish page with the first URL as outputPath, the entry type as taskType
     * and an empty first-frame URL.
     */
    private void goPublish(RephotographHistoryBean rephotographHistoryBean) {
        if (rephotographHistoryBean.getFullVideoUrl().size()>0) {
            AppConstants.childrenMemberTasks.clear();
            /**
             * 跳转至发布页面
             */
            ARouter.getInstance().build("/task/VideoPublishActivity")
                    .withInt("taskId", taskId)
                    .withInt("memberTaskId", memberTaskId)
                    .withString("taskName", taskName)
                    .withString("outputPath", rephotographHistoryBean.getFullVideoUrl().get(0))
                    .withInt("taskType", rephotographHistoryBean.getType())
                    .withString("userVideoFirstFrameUrl","")
                    .navigation();
        }
    }
    @Override
    public void onClick(View v) {
        // Only the back row is registered with this listener, so every other id falls through.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }
}
