/*
 * Loads the task screens' data from the server and hands it to observers through the LiveData
 * fields. loadAppConfig sends a signed JSON body through a Retrofit callback, copies the returned
 * links and branding into SPUtils and then posts the config. The task list, detail and count
 * requests go through the repository's observables and BaseObserver callbacks. List items and the
 * detail are changed in place before posting: each gets a formatted date range and a countdown
 * text. The countdown measures from the server-sent system time to the begin time while the status
 * is "no_arrived", and to the end time otherwise; getStartTime and getResidueTime turn that gap
 * into text.
 */
package com.renverix.video.ui.task.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.renverix.video.Repository.TaskRepository;
import com.renverix.video.api.ApiService;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.AppConfigBean;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.PageBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.task.TaskCountBean;
import com.renverix.video.model.task.TaskDetailBean;
import com.renverix.video.model.task.TaskListItemBean;
import com.renverix.video.utils.DateUtils;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SignUtil;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All results reach the UI only through the public MutableLiveData fields and the inherited
 * backLiveData, so a screen must observe them before calling the load methods.
 */
public class TaskViewModel extends BaseViewModel<TaskRepository> {
    public TaskViewModel(Application application, TaskRepository model) {
        super(application, model);
    }

    //App配置信息
    public MutableLiveData<AppConfigBean> appConfigLiveData = new MutableLiveData<>();
    //任务总数
    public MutableLiveData<Integer> taskTotalLiveData = new MutableLiveData<>();
    //任务列表
    public MutableLiveData<List<TaskListItemBean>> taskListLiveData = new MutableLiveData<>();
    //任务详情
    public MutableLiveData<TaskDetailBean> taskDetailsLiveData = new MutableLiveData<>();
    //任务各类型统计数
    public MutableLiveData<List<Integer>> taskCountLiveData = new MutableLiveData<>();

    /**
     * Stores config values in SPUtils before it posts to appConfigLiveData, so an observer that
     * reads SPUtils on that signal finds the new values already saved.
     */
    public void loadAppConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", AppConstants.getAppid());
        params.put("openid", SPUtils.getInstance().getString("userId"));
        // The timestamp is the device clock in milliseconds and is part of the map that SignUtil
        // signs below, so it must be put in before signing.
        params.put("timestamp", System.currentTimeMillis());
        params.put("brand", SPUtils.getInstance().getString("brandId"));
        //添加签名
        params.put("sign", SignUtil.signParams(params));
        // The whole map, signature included, goes out as one JSON object in the request body.
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(params));

        // The callbacks call setValue directly rather than postValue, so this depends on Retrofit
        // delivering them on the main thread.
        ApiService.getApiLogin().loadAppConfig(requestBody).enqueue( new Callback<NewResponBean<AppConfigBean>>() {
            @Override
            public void onResponse(Call<NewResponBean<AppConfigBean>> call, Response<NewResponBean<AppConfigBean>> response) {
                if(response.code() == 504){
                    ToastUtils.showLong("网络连接异常，请稍后再试！");
                }

                if(response != null){
                    NewResponBean<AppConfigBean> result = response.body();
                    // When the body is empty, isSuccess fails or the code is not "200", observers
                    // receive null, the same as for a network failure.
                    if(result != null && result.isSuccess()){
                        if(result.getCode().equals("200")){
                            AppConfigBean appConfigBean = result.getData();
                            if(appConfigBean != null){
                                //各模块H5地址
                                SPUtils.getInstance().put("aboutUrl", appConfigBean.getAboutUrl());
                                SPUtils.getInstance().put("privacyUrl", appConfigBean.getPrivacyUrl());
                                SPUtils.getInstance().put("dataCenterUrl", appConfigBean.getDataCenterUrl());
                                SPUtils.getInstance().put("peopleInforUrl", appConfigBean.getPeopleInforUrl());
                                SPUtils.getInstance().put("questionnaireUrl", appConfigBean.getQuestionnaireUrl());
                                SPUtils.getInstance().put("userAgreementUrl", appConfigBean.getUserAgreementUrl());

                                //brand
                                SPUtils.getInstance().put("welcomeLogo", appConfigBean.getBrand().getWelcomeLogo());
                                SPUtils.getInstance().put("taskNoticeBgImg", appConfigBean.getBrand().getTaskNoticeBgImg());

                                //我的
                                SPUtils.getInstance().put("portraitClickFlag", appConfigBean.getPortraitClickFlag());
                                SPUtils.getInstance().put("portraitUrl", appConfigBean.getPortraitUrl());

                                SPUtils.getInstance().put("homeTitle",appConfigBean.getHomeTitle());
                                SPUtils.getInstance().put("logo",appConfigBean.getLogo());

                                // Posted only after every SPUtils write above has finished.
                                appConfigLiveData.setValue(appConfigBean);
                            }else{
                                appConfigLiveData.setValue(null);
                            }
                        }else{
                            appConfigLiveData.setValue(null);
                        }
                    }else{
                        appConfigLiveData.setValue(null);
                    }
                }else{
                    appConfigLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<NewResponBean<AppConfigBean>> call, Throwable t) {
                appConfigLiveData.setValue(null);
            }
        });
    }

    //获取任务列表
    public void getTaskList(int page, int memberTaskType) {
        // Besides the page and task type, the request carries the fixed values 10 and 0.
        Observable<ResponseBean<PageBean<TaskListItemBean>>> taskListObservable = model.getTaskList(10, page, memberTaskType, 0);
        model.scheduleObservable(taskListObservable).subscribe(new BaseObserver<PageBean<TaskListItemBean>>() {
            @Override
            public void onSuccess(PageBean<TaskListItemBean> taskListBean) {
                if (taskListBean == null) return;
                // The total is posted only for the first page, so later pages leave the count
                // shown from page one unchanged; a null total becomes 0.
                if (page == 1) {
                    taskTotalLiveData.setValue(taskListBean.getTotalElements() == null ? 0 : taskListBean.getTotalElements().intValue());
                }

                // An empty page posts null, the same value onFail posts, so an observer cannot
                // tell "no more items" from a failed request by the value alone.
                if (null == taskListBean.getContent() || taskListBean.getContent().size() <= 0) {
                    taskListLiveData.setValue(null);
                    return;
                }
                for (int i = 0; i < taskListBean.getContent().size(); i++) {
                    TaskListItemBean taskListItemBean = taskListBean.getContent().get(i);
                    //更新任务截至时间差
                    String startTime = DateUtils.formatDateTime(taskListItemBean.getBeginTime(), "yyyy-MM-dd");
                    String endTime = DateUtils.formatDateTime(taskListItemBean.getEndTime(), "yyyy-MM-dd");
                    // Items carrying a Douyin activity attribute are labelled as activity time;
                    // all others are labelled as task time, and both show dates only, without the
                    // time of day.
                    if (taskListItemBean.getDouyinActivityAttr() != null) {
                        taskListItemBean.setTaskDate("活动时间：" + startTime + " 至 " + endTime);
                    } else {
                        taskListItemBean.setTaskDate("任务时间：" + startTime + " 至 " + endTime);
                    }
                    String residueTime;
                    // Uses the server's systemTime rather than the device clock, so the countdown
                    // matches server time; a task that has not started yet counts down to its
                    // begin time instead of its end time.
                    if("no_arrived".equals(taskListItemBean.getMemberTaskStatus())){
                        long remainingTime = taskListItemBean.getBeginTime()- taskListItemBean.getSystemTime();
                        residueTime = getStartTime(remainingTime);
                    }else{
                        long remainingTime = taskListItemBean.getEndTime()- taskListItemBean.getSystemTime();
                        residueTime = getResidueTime(remainingTime);
                    }
                    taskListItemBean.setResidueTime(residueTime);
                }
                // Posts the same list object whose items were just changed, so observers get the
                // added date and countdown fields.
                taskListLiveData.setValue(taskListBean.getContent());
            }

            @Override
            public void onFail(FailEntity error) {
                // A failure posts null before the toast, so a list screen can stop loading even
                // when it ignores the message.
                taskListLiveData.setValue(null);
                ToastUtils.showLong(error.getMessage());
            }
        });
    }

    //获取TaskId 对应任务详情
    public void getTaskDetails(int memberTaskId) {
        Observable<ResponseBean<TaskDetailBean>> taskDetailsObservable = model.getTaskDetails(memberTaskId);
        model.scheduleObservable(taskDetailsObservable).subscribe(new BaseObserver<TaskDetailBean>() {
            @Override
            public void onSuccess(TaskDetailBean taskDetailBean) {
                //更新任务截至时间差
                taskDetailBean.setTaskDate(DateUtils.formatDateTime(taskDetailBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss") + " - " + DateUtils.formatDateTime(taskDetailBean.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                String residueTime;
                // Same choice as in the list: a "no_arrived" task counts down to its begin time,
                // and any other status to its end time.
                if("no_arrived".equals(taskDetailBean.getMemberTaskStatus())){
                    long remainingTime = taskDetailBean.getBeginTime()- taskDetailBean.getSystemTime();
                    residueTime = getStartTime(remainingTime);
                }else{
                    long remainingTime = taskDetailBean.getEndTime()- taskDetailBean.getSystemTime();
                    residueTime = getResidueTime(remainingTime);
                }
                taskDetailBean.setResidueTime(residueTime);
                taskDetailsLiveData.setValue(taskDetailBean);
            }

            @Override
            public void onFail(FailEntity error) {
                // An error code of "999" also sets the inherited backLiveData to true before the
                // null detail is posted, so the screen can close itself.
                if("999".equals(error.getCode())){
                    backLiveData.setValue(true);
                }
                taskDetailsLiveData.setValue(null);
                ToastUtils.showLong(error.getMessage());
            }
        });
    }

    /**
     * 获取任务各类型统计任务数
     */
    public void getTaskCount() {
        Observable<ResponseBean<TaskCountBean>> taskCountObservable = model.getTaskCount();
        model.scheduleObservable(taskCountObservable).subscribe(new BaseObserver<TaskCountBean>() {
            @Override
            public void onSuccess(TaskCountBean taskCountBean) {
                if (taskCountBean != null) {
                    // The order of the list is fixed: total, waiting to shoot, waiting to publish,
                    // not started. Observers read the counts by index 0 to 3, so any change to
                    // this order has to be matched in them.
                    List<Integer> countList = new ArrayList<>();
                    countList.add(taskCountBean.getTotalCount());
                    countList.add(taskCountBean.getWaitShootCount());
                    countList.add(taskCountBean.getWaitPublishCount());
                    countList.add(taskCountBean.getNoStartCount());
                    taskCountLiveData.setValue(countList);
                } else {
                    taskCountLiveData.setValue(null);
                }
            }

            @Override
            public void onFail(FailEntity error) {
                taskCountLiveData.setValue(null);
                ToastUtils.showLong(error.getMessage());
            }
        });
    }

    /**
     * 任务列表item剩余时间
     * time: 距结束时间的毫秒数
     */

    private String getResidueTime(long time) {
        // Turns milliseconds left before the end into text that keeps only the two largest units.
        // Example: 90,061,000 ms is 1501 minutes, which is 25 hours and 1 minute, which is 1 day
        // and 1 hour, giving "还剩1天1小时"; the leftover minute is dropped.
        String residueTime;
        // Any negative gap means the end time has already passed at the server's time; a gap of
        // exactly 0 falls through and reads "还剩0秒".
        if(time < 0){
            residueTime = "已结束";
        } else {
            // Each division truncates. For example, 119,999 ms gives 1 minute, and anything under
            // 60,000 ms is shown in whole seconds.
            long temp = 1000 * 60;
            long minutes = time/temp;
            if(minutes < 60){
                if(minutes >0){
                    residueTime = "还剩" + minutes + "分钟";
                }else{
                    residueTime = "还剩" + (time/1000) + "秒";
                }
            }else{
                long hours = minutes/60;
                long minute = minutes%60;

                if(hours < 24){
                    if(minute >0){
                        residueTime = "还剩" + hours + "小时" + minute + "分钟";
                    }else{
                        residueTime = "还剩" + hours + "小时";
                    }
                }else{
                    long day = hours/24;
                    long hour = hours%24;
                    // A month here is always 30 days and a year is 12 such months, so 360 days
                    // gives "还剩1年" and 400 days gives "还剩1年1月".
                    if(day < 30){
                        if(hour > 0){
                            residueTime = "还剩" + day + "天" + hour + "小时";
                        }else{
                            residueTime = "还剩" + day + "天";
                        }
                    }else{
                        long month = day/30;
                        long day1 = day%30;
                        if(month < 12){
                            if(day1>0){
                                residueTime = "还剩" + month + "月" + day1 + "天";
                            }else{
                                residueTime = "还剩" + month + "月";
                            }
                        }else{
                            long year = month/12;
                            long month1 = month%12;
                            if(month1 > 0){
                                residueTime = "还剩" + year + "年" + month1 + "月";
                            }else{
                                residueTime = "还剩" + year + "年";
                            }
                        }
                    }
                }
            }
        }
        return residueTime;
    }

    private String getStartTime(long time) {
        // Uses the same unit ladder as getResidueTime, with the same truncation, but places the
        // count before "后任务开始". Example: 3,600,000 ms is 60 minutes, which is 1 hour with no
        // minutes left over, giving "1小时后任务开始".
        String startTime;
        if(time < 0){
            // A negative gap means the begin time has passed while the cached status still says
            // the task has not started, so the text asks the user to refresh rather than showing a
            // count.
            startTime = "任务已开始请刷新数据";
        } else {
            long temp = 1000 * 60;
            long minutes = time/temp;
            if(minutes < 60){
                if(minutes >0){
                    startTime = minutes + "分钟后任务开始";
                }else{
                    startTime = (time/1000) + "秒后任务开始";
                }
            }else{
                long hours = minutes/60;
                long minute = minutes%60;

                if(hours < 24){
                    if(minute >0){
                        startTime = hours + "小时" + minute + "分钟后任务开始";
                    }else{
                        startTime = hours + "小时后任务开始";
                    }
                }else{
                    long day = hours/24;
                    long hour = hours%24;
                    if(day < 30){
                        if(hour > 0){
                            startTime = day + "天" + hour + "小时后任务开始";
                        }else{
                            startTime = day + "天后任务开始";
                        }
                    }else{
                        // Uses the same 30-day month and 360-day year as getResidueTime. For
                        // example, 45 days gives "1月15天后任务开始".
                        long month = day/30;
                        long day1 = day%30;
                        if(month < 12){
                            if(day1>0){
                                startTime = month + "月" + day1 + "天后任务开始";
                            }else{
                                startTime = month + "月后任务开始";
                            }
                        }else{
                            long year = month/12;
                            long month1 = month%12;
                            if(month1 > 0){
                                startTime = year + "年" + month1 + "月后任务开始";
                            }else{
                                startTime = year + "年后任务开始";
                            }
                        }
                    }
                }
            }
        }
        return startTime;
    }
}
