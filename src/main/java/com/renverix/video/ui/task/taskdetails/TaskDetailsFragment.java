/*
 * Shows one member task's details and sends the user to the screen that fits the task's status and
 * type. Arguments carry memberTaskId and position; the view model loads the task into
 * taskDetailsLiveData, and the observer fills the views, chooses the button label and colour, and
 * keeps the bean for the click handlers. position indexes the shared
 * AppConstants.childrenMemberTasks list, which this fragment both reads (isCanDoTask) and updates
 * (status). The load starts at view setup only when loadData is already true; otherwise lazyLoad
 * starts it.
 */
package com.renverix.video.ui.task.taskdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.adapter.task.ExcitingVideoAdapter;
import com.renverix.video.adapter.task.TaskChannelAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.DbHelper;
import com.renverix.video.model.task.TaskDetailBean;
import com.renverix.video.model.task.TaskPublishedBean;
import com.renverix.video.ui.mine.PortraitPolicyDialog;
import com.renverix.video.ui.task.viewmodel.TaskViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicks on the sample, tutorial and do-task views all go to onClick.
 */
public class TaskDetailsFragment extends BaseFragment<TaskViewModel> implements View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; the two must match.
     */
    private static final String POSITION = "position";
    private static final String TAG = "TaskDetailsActivity";
    private static final String MEMBER_TASK_ID = "memberTaskId";
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;//标题
    @BindView(R.id.ll_task_requirements)
    LinearLayout llTaskRequirements;//提交要求布局
    @BindView(R.id.ll_task_reward_rule)
    LinearLayout llTaskRewardRule;//奖励规则布局
    @BindView(R.id.tv_task_requirements)
    TextView tvTaskRequirements;//提交要求
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;//发布时间
    @BindView(R.id.tv_task_residue_time)
    TextView tvTaskResidueTime;//结束时间
    @BindView(R.id.iv_task_sample)
    RoundedImageView ivTaskSample;//任务样例封面
    @BindView(R.id.iv_task_tutorial)
    RoundedImageView ivTaskTutorial;//任务教程封面
    @BindView(R.id.rl_task_tutorial)
    RelativeLayout rlTaskTutorial;//任务教程
    @BindView(R.id.rl_task_sample)
    RelativeLayout rlTaskSample;//任务样例
    @BindView(R.id.rcy_exciting_video)
    RecyclerView rcyExcitingVideo;
    @BindView(R.id.ll_exciting_video)
    LinearLayout llExcitingVideo;//精彩作品布局
    @BindView(R.id.bt_do_task)
    Button btDoTask;//做任务
    @BindView(R.id.tv_task_sample)
    TextView tvTaskSample;//任务样例文字
    @BindView(R.id.tv_task_reward_rule)
    TextView tvTaskRewardRule;
    @BindView(R.id.rcy_channel)
    RecyclerView rcyChannel;

    private ExcitingVideoAdapter excitingVideoAdapter;
    private TaskChannelAdapter taskChannelAdapter;
    /**
     * Stays 0 if the fragment was created without arguments.
     */
    private int memberTaskId;
    /**
     * Index into AppConstants.childrenMemberTasks; it must be inside that list's range whenever
     * the observer or RouterActivity runs.
     */
    private int position;
    /**
     * Null until the first non-null detail arrives; the click paths read it after that.
     */
    private TaskDetailBean taskDetailBean;
    private AppDataBase db;
    private String authToken;
    /**
     * Rebuilt before each tracking call, e.g. task 12 named Dance gives 12_Dance, and 12_Dance_Ann
     * when a member name is appended.
     */
    private String externalId;
    /**
     * Passed on to the sample and published screens; replaced by the first entry of the task's
     * download list when that list is non-empty.
     */
    private String isDownload = "1";
    /**
     * Set true by a non-null detail result and false by a null one; onViewCreatedInit requests
     * data at once only when it is already true.
     */
    public boolean loadData;

    //创建TaskDetailsFragment的实例对象。
    public static TaskDetailsFragment newInstance(int memberTaskId, int position) {
        // Both ints go into the arguments bundle so they are restored with the fragment.
        TaskDetailsFragment taskDetailsFragment = new TaskDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MEMBER_TASK_ID,memberTaskId);
        bundle.putInt(POSITION,position);
        taskDetailsFragment.setArguments(bundle);
        return taskDetailsFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database is kept for the local AI-task lookup in RouterActivity.
        db = DbHelper.getInstance(getActivity());
        // Without arguments, memberTaskId and position both stay 0.
        if(getArguments()!=null){
            memberTaskId =getArguments().getInt(MEMBER_TASK_ID);
            position =getArguments().getInt(POSITION);
        }
        // The view model is built here so lazyLoad can see it as non-null and request data.
        viewModel= AppViewModelFactory.getInstance(getActivity().getApplication()).create(TaskViewModel.class);
        viewModel.injectLifecycleProvider(this);
    }


    @Override
    protected void onViewCreatedInit() {
        // Sent with every tracking event and put into the portrait-policy address.
        authToken = (String) SPUtils.getInstance().getString("user_token");
        // The adapter must exist before setListener attaches its item listener.
        excitingVideoAdapter = new ExcitingVideoAdapter();
        setListener();
        // When false, the request waits for lazyLoad.
        if(loadData){
            initData();
        }
    }

    public void initData(){
        // The result arrives in taskDetailsLiveData, which setListener observes.
        viewModel.getTaskDetails(memberTaskId);
    }


    private void setListener() {
        rlTaskSample.setOnClickListener(this);
        rlTaskTutorial.setOnClickListener(this);
        btDoTask.setOnClickListener(this);
        //点击视频进入发布页面
        excitingVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item action runs only when AntiClickUtils.isFastClick returns true; other
                // taps are ignored.
                if (AntiClickUtils.isFastClick()){
                    // Task fields come from the loaded detail bean, while member, avatar, video
                    // and imgText come from the tapped work.
                    TaskPublishedBean taskPublishedBean = (TaskPublishedBean) adapter.getItem(position);
                    ARouter.getInstance().build("/task/TaskPublishedActivity")
                            .withInt("taskId", taskDetailBean.getTaskId())
                            .withInt("memberTaskId", taskDetailBean.getMemberTaskId())
                            .withInt("userId", taskPublishedBean.getMemberId())
                            .withInt("position", TaskDetailsFragment.this.position)
                            .withString("taskName", taskDetailBean.getTaskName())
                            .withString("avatarUrl", taskPublishedBean.getAvatarUrl())
                            .withString("memberName", taskPublishedBean.getMemberName())
                            .withString("userVideo", taskPublishedBean.getFullUserVideoUrl())
                            .withString("isDownload", isDownload)
                            .withString("outputPath", taskDetailBean.getFullUserVideoUrl())
                            .withString("taskTitle", taskDetailBean.getTitle())
                            .withString("taskStatus", taskDetailBean.getMemberTaskStatus())
                            .withString("ImgFirstFrame",taskDetailBean.getFullUserVideoFirstFrameUrl())
                            .withInt("type", taskDetailBean.getType())
                            .withParcelable("imgText", taskPublishedBean.getImgText())
                            .withBoolean("fullEditFlag",taskDetailBean.isFullEditFlag())
                            .withParcelableArrayList("resultDTOList", (ArrayList) taskDetailBean.getChannelList())
                            .navigation();
                    // The key has the form taskId_taskName_memberName.
                    externalId = taskDetailBean.getTaskId() + "_" + taskDetailBean.getTaskName() + "_" + taskPublishedBean.getMemberName();
                    TrackingEvent.tracking(mContext, Trakings.app_task_user_video_click.getEventId(),
                            Trakings.app_task_user_video_click.getEventName(), authToken, TAG, externalId);
                }
            }
        });

        //监听任务详情数据
        viewModel.taskDetailsLiveData.observe(this, taskDetailBean -> {
            // A result that arrives after the fragment has left its activity is ignored, since
            // getActivity and getString need one.
            if (taskDetailBean != null&&getActivity()!=null) {
                loadData=true;
                // For no_arrived the button is never made visible here, so the user cannot start
                // the task.
                if (!"no_arrived".equals(taskDetailBean.getMemberTaskStatus())){
                    btDoTask.setVisibility(View.VISIBLE);
                    if ("no_start".equals(taskDetailBean.getMemberTaskStatus())) {
                        // Grey background when the shared entry at this position says the task
                        // cannot be done yet; the click is still handled and checked in
                        // RouterActivity.
                        if (!AppConstants.childrenMemberTasks.get(position).isCanDoTask()){
                            btDoTask.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.button_round_bg_grey));
                        }else {
                            btDoTask.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.button_round_bg));
                        }
                        btDoTask.setText(getString(R.string.go_shoot));
                        // Type 2 replaces the shoot label: edit when fullEditFlag is set, publish
                        // otherwise.
                        if (taskDetailBean.getType() == 2) {
                            btDoTask.setText(getString(taskDetailBean.isFullEditFlag() ? R.string.go_edit_code : R.string.publish_to));
                        }
                    } else if ("publish_begin".equals(taskDetailBean.getMemberTaskStatus())) {
                        // The shared list entry is kept in step with the server status so other
                        // users of that list see publish_begin or publish_end.
                        AppConstants.childrenMemberTasks.get(position).setMemberTaskStatus("publish_begin");
                        btDoTask.setText(getString(R.string.publish_to));
                    } else if ("publish_end".equals(taskDetailBean.getMemberTaskStatus())) {
                        AppConstants.childrenMemberTasks.get(position).setMemberTaskStatus("publish_end");
                        btDoTask.setText(getString(R.string.go_works));
                    }
                }
                tvTaskSample.setVisibility(View.VISIBLE);
                // Stored before initView, which reads every field from this bean.
                this.taskDetailBean = taskDetailBean;
                // isDownload keeps its current value when the list is null or empty.
                if (taskDetailBean.getDownloadList() != null && taskDetailBean.getDownloadList().length != 0) {
                    isDownload = taskDetailBean.getDownloadList()[0];
                }
                initView();
                // The works section is made visible only when there is at least one work; it is
                // not hidden again here.
                if (taskDetailBean.getWonderfulMemberVideoList() != null && taskDetailBean.getWonderfulMemberVideoList().size() > 0) {
                    llExcitingVideo.setVisibility(View.VISIBLE);
                    setExcitingVideo(taskDetailBean.getWonderfulMemberVideoList());
                }
            }else {
                // A null result clears loadData, so the next view setup does not request at once.
                loadData=false;
            }
        });
    }

    private void initView() {
        // Skipped when detached, because Glide and the channel list need the activity.
        if(getActivity()!=null){
            tvTaskName.setText(taskDetailBean.getTaskName());// 标题
            // Requirement and reward sections are shown only for non-empty text and are not hidden
            // again on a later load.
            if (!TextUtils.isEmpty(taskDetailBean.getShootRules())) {
                llTaskRequirements.setVisibility(View.VISIBLE);
                tvTaskRequirements.setText(taskDetailBean.getShootRules());// 提交要求
            }
            if (!TextUtils.isEmpty(taskDetailBean.getRewardRule())){
                llTaskRewardRule.setVisibility(View.VISIBLE);
                tvTaskRewardRule.setText(taskDetailBean.getRewardRule());// 奖励规则
            }
            tvTaskTime.setText(taskDetailBean.getTaskDate()); // 发布任务时间
            tvTaskResidueTime.setText(taskDetailBean.getResidueTime());

            // Posted so the image has been measured; before layout getWidth returns 0 and the
            // height would be 0.
            ivTaskSample.post(() -> {
                int width = ivTaskSample.getWidth();
                // Integer arithmetic: a width of 500 gives 8000 / 9 = 888.
                int height = width * 16 / 9; //设置高度为宽度的16/9
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTaskSample.getLayoutParams();
                layoutParams.height = height;
                ivTaskSample.setLayoutParams(layoutParams);
                // Both images get the same params object, so the tutorial image takes the same
                // 16:9 height as the sample.
                ivTaskTutorial.setLayoutParams(layoutParams);

                // 任务样例
                Glide.with(getActivity()).load(taskDetailBean.getExampleCoverPic()).placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg).into(ivTaskSample);
                // 任务教程
                if (!TextUtils.isEmpty(taskDetailBean.getCourseCoverPic())) {
                    // The tutorial area is shown only when a course cover exists.
                    rlTaskTutorial.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(taskDetailBean.getCourseCoverPic()).placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg).into(ivTaskTutorial);
                }
            });
            // A fresh adapter and horizontal layout manager are set on each load, replacing the
            // previous channel list.
            taskChannelAdapter = new TaskChannelAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rcyChannel.setLayoutManager(layoutManager);
            rcyChannel.setAdapter(taskChannelAdapter);
            taskChannelAdapter.setNewData(taskDetailBean.getPublishChannelList());
        }
    }


    private void setExcitingVideo(List<TaskPublishedBean> getWonderfulMemberVideoList) {
        llExcitingVideo.post(() -> {
            // Three columns minus two 10dp gaps; at 1080px width with 10dp equal to 30px, (1080 -
            // 60) / 3 = 340.
            int itemWidth = (llExcitingVideo.getWidth() - AndroidUtil.dip2px(getActivity(), 10) * 2) / 3;
            int width = itemWidth;
            // 340 * 16 / 9 = 5440 / 9 = 604 after integer division.
            int height = itemWidth * 16 / 9;//设置高度为宽度的16/9
            // Item size is given to the adapter before it is attached, so its items are laid out
            // at this size.
            excitingVideoAdapter.setHeight(width, height);
            rcyExcitingVideo.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            rcyExcitingVideo.setAdapter(excitingVideoAdapter);
            excitingVideoAdapter.setNewData(getWonderfulMemberVideoList);
        });
    }

    @Override
    protected void hideLoad() {

    }

    @Override
    protected void lazyLoad() {
        // Does nothing if the view model is not yet set, since initData calls it directly.
        if (viewModel!=null){
            initData();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_task_details;
    }

    @Override
    public void onClick(View v) {
        // None of the three actions runs unless AntiClickUtils.isFastClick returns true.
        if (AntiClickUtils.isFastClick()) {
            if (v.getId() == R.id.rl_task_tutorial) {// 任务教程
                // Sample and tutorial taps do nothing until the details have loaded.
                if (taskDetailBean != null) {
                    goRushSampleDescriptionActivity(2);
                    externalId = taskDetailBean.getTaskId() + "_" + taskDetailBean.getTaskName();
                    TrackingEvent.tracking(mContext, Trakings.app_task_course_video_click.getEventId(),
                            Trakings.app_task_course_video_click.getEventName(), authToken, TAG, externalId);
                }
            } else if (v.getId() == R.id.rl_task_sample) {// 任务样例
                if (taskDetailBean != null) {
                    goRushSampleDescriptionActivity(1);
                    externalId = taskDetailBean.getTaskId() + "_" + taskDetailBean.getTaskName();
                    TrackingEvent.tracking(mContext, Trakings.app_task_example_video_click.getEventId(),
                            Trakings.app_task_example_video_click.getEventName(), authToken, TAG, externalId);
                }
            } else if (v.getId() == R.id.bt_do_task) {// 做任务
                // A stored portraitClickFlag of 1 skips the policy dialog; any other value shows
                // it first, and its completion leads to RouterActivity.
                if (SPUtils.getInstance().getInt("portraitClickFlag")==1){
                    RouterActivity();
                }else {
                    showPortraitDialog();
                }
            }
        }
    }

    private void goRushSampleDescriptionActivity(int taskType) {
        String exampleVideo = taskDetailBean.getExampleVideo();
        // taskType 1 sends the example video and 2 the course video; the target gets the same
        // number as taskType.
        if (taskType == 2) {
            exampleVideo = taskDetailBean.getCourseVideo();
        }
        ARouter.getInstance().build("/task/RushSampleDescriptionActivity")
                .withInt("taskType", taskType)
                .withInt("taskId", taskDetailBean.getTaskId())
                .withInt("memberTaskId", taskDetailBean.getMemberTaskId())
                .withString("taskName", taskDetailBean.getTaskName())
                .withString("description", taskDetailBean.getDescription())
                .withString("exampleVideo", exampleVideo)
                .withString("isDownload", isDownload)
                .withInt("position", this.position)
                .withString("outputPath", taskDetailBean.getFullUserVideoUrl())
                .withString("taskTitle", taskDetailBean.getTitle())
                .withString("taskStatus", taskDetailBean.getMemberTaskStatus())
                .withInt("type", taskDetailBean.getType())
                .withParcelable("imgText", taskDetailBean.getImgText())
                .withBoolean("fullEditFlag",taskDetailBean.isFullEditFlag())
                .withString("ImgFirstFrame",taskDetailBean.getFullUserVideoFirstFrameUrl())
                .withParcelableArrayList("resultDTOList", (ArrayList) taskDetailBean.getChannelList())
                .navigation();
    }

    private void RouterActivity(){
        if ("no_start".equals(taskDetailBean.getMemberTaskStatus())){
            // When this entry cannot be done, the first entry in the shared list that can is named
            // in a toast using DIGITS at that index, and navigation stops. If no entry can be
            // done, the loop ends and navigation goes on as usual.
            if (!AppConstants.childrenMemberTasks.get(position).isCanDoTask()){
                for (int i = 0 ; i<AppConstants.childrenMemberTasks.size() ; i++){
                    if (AppConstants.childrenMemberTasks.get(i).isCanDoTask()){
                        ToastUtils.showShort("请先完成任务合集"+AppConstants.DIGITS[i]);
                        return;
                    }
                }
            }
        }
        // Matched with contains, while the observer uses equals, so any status containing
        // publish_begin goes to the publish screen.
        if (taskDetailBean.getMemberTaskStatus().contains("publish_begin")) {
            ARouter.getInstance().build("/task/VideoPublishActivity")
                    .withInt("taskId", taskDetailBean.getTaskId())
                    .withInt("memberTaskId", taskDetailBean.getMemberTaskId())
                    .withString("taskName", taskDetailBean.getTaskName())
                    .withString("outputPath", taskDetailBean.getFullUserVideoUrl())
                    .withString("taskTitle", taskDetailBean.getTitle())
                    .withString("taskStatus", taskDetailBean.getMemberTaskStatus())
                    .withInt("taskType", taskDetailBean.getType())
                    .withString("userVideoFirstFrameUrl", taskDetailBean.getFullUserVideoFirstFrameUrl())
                    .withParcelableArrayList("resultDTOList", (ArrayList) taskDetailBean.getChannelList())
                    .navigation();
        } else if (taskDetailBean.getMemberTaskStatus().contains("publish_end")) {
            // Type 3 finished work opens the image-text list; every other type opens the video
            // list, both searched by memberTaskId.
            if (taskDetailBean.getType() == 3) {
                ARouter.getInstance().build("/mine/MineImageTextActivity")
                        .withInt("memberTaskSearchId", taskDetailBean.getMemberTaskId())
                        .navigation();
            } else {
                ARouter.getInstance().build("/mine/MineVideoActivity")
                        .withInt("memberTaskSearchId", taskDetailBean.getMemberTaskId())
                        .navigation();
            }
        } else {
            // Tasks not yet published are routed by type: 1 description, 3 photo, 4 AI task,
            // anything else the recommended-video preview.
            if (taskDetailBean.getType() == 1) {
                ARouter.getInstance().build("/task/TaskDescriptionActivity")
                        .withInt("memberTaskId", taskDetailBean.getMemberTaskId())
                        .withInt("taskId", taskDetailBean.getTaskId())
                        .withString("taskName", taskDetailBean.getTaskName())
                        .navigation();
            } else if (taskDetailBean.getType() == 3) {
                ARouter.getInstance().build("/task/TaskPhotoActivity")
                        .withInt("memberTaskId", taskDetailBean.getMemberTaskId())
                        .withInt("taskId", taskDetailBean.getTaskId())
                        .withString("taskName", taskDetailBean.getTaskName())
                        .navigation();
            } else if (taskDetailBean.getType() == 4) {
                // A local AI-task record for this memberTaskId means one was already started, so
                // the storyboard list opens instead of creation.
                if (db.getAiTaskDao().getAiTaskById(taskDetailBean.getMemberTaskId()) == null) {
                    ARouter.getInstance().build("/aitask/CreateTaskActivity")
                            .withInt("memberTaskId", taskDetailBean.getMemberTaskId())
                            .withInt("taskId", taskDetailBean.getTaskId())
                            .withString("taskName", taskDetailBean.getTaskName())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/aitask/StoryboardListActivity")
                            .withInt("memberTaskId", taskDetailBean.getMemberTaskId())
                            .withInt("taskId", taskDetailBean.getTaskId())
                            .withString("taskName", taskDetailBean.getTaskName())
                            .navigation();
                }
            } else {
                ARouter.getInstance().build("/task/TaskRecommendVideoPreviewActivity")
                        .withInt("taskId", taskDetailBean.getTaskId())
                        .withString("taskName", taskDetailBean.getTaskName())
                        .navigation();
            }
        }
        // Reached on every path except the early toast return, so the event is logged after each
        // navigation.
        externalId = taskDetailBean.getTaskId() + "_" + taskDetailBean.getTaskName();
        TrackingEvent.tracking(mContext, Trakings.app_task_example_video_action_homepage.getEventId(),
                Trakings.app_task_example_video_action_homepage.getEventName(), authToken, TAG, externalId);
    }


    private void showPortraitDialog() {
        if (getActivity()!=null){
            // Reads the stored policy address, which holds a {String} marker.
            String privacyUrl = SPUtils.getInstance().getString("portraitUrl");
            // Turning the marker into %s lets String.format put the token in its place.
            privacyUrl = privacyUrl.replace("{String}", "%s");
            // Without the marker the format leaves the address unchanged and the token is not
            // added.
            String url = String.format(privacyUrl, authToken);
            PortraitPolicyDialog portraitPolicyDialog = new PortraitPolicyDialog(mContext,url,0);
            portraitPolicyDialog.show(getActivity().getSupportFragmentManager(),"PortraitPolicyDialog");

            // The listener is set after show; finishing the dialog routes the same way as the
            // button.
            portraitPolicyDialog.PortraitPolicyClick(new PortraitPolicyDialog.PortraitPolicyListener() {
                @Override
                public void onPortraitPolicyCompleted(int position) {
                    RouterActivity();
                }
            });
        }
    }
}
