/*
 * Serves the task recommendation screen in three steps: a paged list of template videos, the
 * detail of one video, and locking a video to a task. Each page replaces pagedListLiveData's
 * value. Page 1 also publishes the total count, so the screen can size itself before later pages
 * arrive. Detail and lock results go into SingleLiveEvent fields. A "login::expired" code is
 * routed to the inherited loginExpiredLiveData. Unlike the task-manager requests, these calls send
 * no signed brand or appid body.
 */
package com.renverix.video.ui.task.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.common.httplib.Utils.RxUtils;
import com.google.gson.Gson;
import com.renverix.video.Repository.TaskRepository;
import com.renverix.video.app.SingleLiveEvent;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.task.TaskTemplateVideoBean;
import com.renverix.video.model.task.TaskTemplateVideoDetailBean;
import com.renverix.video.model.task.TaskVideoBean;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskRecommendViewModel extends BaseViewModel<TaskRepository> {

    /**
     * Total number of recommended videos, updated only by page-1 loads. For example, page 1 with
     * totalElements 37 sets 37, and a later page-2 load leaves it at 37.
     */
    public MutableLiveData<Integer> recommendVideosNum = new MutableLiveData<>();

    /**
     * Holds only the most recent page, not an accumulated list. Null marks a failed load, so
     * observers must tell null apart from an empty page.
     */
    public MutableLiveData<List<TaskVideoBean>> pagedListLiveData = new MutableLiveData<>();

    private SingleLiveEvent<TaskTemplateVideoDetailBean> taskTemplateVideoDetailBeanMutableLiveData = new SingleLiveEvent<>();

    private SingleLiveEvent<Boolean> videoLockMutableLiveData = new SingleLiveEvent<>();
    public TaskRecommendViewModel(Application application, TaskRepository repository) {
        super(application, repository);
    }

    /**
     * Page size is fixed at 10. page is final because the anonymous observer reads it after the
     * call returns.
     */
    public void getRecommendVideos(final int page, int taskId) {
        Observable<ResponseBean<TaskTemplateVideoBean>> videoBeanObservable = model.getRecommendTemplateVideos(page, 10, taskId);
        model.scheduleObservable(videoBeanObservable).subscribe(new BaseObserver<TaskTemplateVideoBean>() {
            @Override
            public void onSuccess(TaskTemplateVideoBean t) {
                // t is used without a null check, so a success with no body would throw here.
                List<TaskVideoBean> contents = t.getContent();
                if (page == 1){
                    recommendVideosNum.setValue(t.getTotalElements());
                }
                pagedListLiveData.setValue(contents);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                // Publishing null lets the list observer stop loading even though no page arrived.
                pagedListLiveData.setValue(null);
                ToastUtils.showLong(failEntity.getMessage());
            }
        });
    }

    public void loadRecommendVideoDetail(final int taskId, final int videoId) {
        // Exceptions are mapped before scheduling here. In TaskMgrViewModel the two transformers
        // are applied in the opposite order.
        model.getRecommendVideoDetails(taskId, videoId).compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .subscribe(new DisposableObserver<ResponseBean<TaskTemplateVideoDetailBean>>() {
                    @Override
                    public void onNext(ResponseBean<TaskTemplateVideoDetailBean> response) {
                        // A null response is ignored without any message.
                        if (null != response) {
                            // An expired session falls through to the next check as well. With
                            // code "login::expired" the success test fails, so the message is also
                            // shown as a toast.
                            if ("login::expired".equals(response.getCode())) {
                                loginExpiredLiveData.setValue(response.getMessage());
                            }
                            if (response.isSuccess() && "200".equals(response.getCode())) {
                                // The detail is read via getData(), whereas TaskMgrViewModel's
                                // lists use getResponse().
                                TaskTemplateVideoDetailBean data = response.getData();
                                taskTemplateVideoDetailBeanMutableLiveData.setValue(data);
                            } else {
                                ToastUtils.showLong(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast. No detail event is emitted.
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public SingleLiveEvent<TaskTemplateVideoDetailBean> getVideoBeanMutableLiveData() {
        return taskTemplateVideoDetailBeanMutableLiveData;
    }

    /**
     * 任务点锁定
     */
    public void videoLock(int taskId, int videoId) {
        // The lock body carries only taskId and videoId, with no timestamp or sign.
        Map<String, Object> parems = new HashMap<>();

        parems.put("taskId", taskId);
        parems.put("videoId", videoId);

        Gson gson = new Gson();

        model.videoLock(gson.toJson(parems)).compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .subscribe(new DisposableObserver<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean response) {
                        if (null != response) {
                            // The else-if makes expiry exclusive: an expired session emits no lock
                            // result, neither true nor false.
                            if ("login::expired".equals(response.getCode())) {
                                loginExpiredLiveData.setValue(response.getMessage());
                            } else if (response.isSuccess() && "200".equals(response.getCode())) {
                                // true is emitted only when isSuccess() holds and the code is
                                // "200".
                                videoLockMutableLiveData.setValue(true);
                            } else {
                                ToastUtils.showLong(response.getMessage());
                                // A rejected lock shows the server message and then emits false so
                                // the caller can restore its state.
                                videoLockMutableLiveData.setValue(false);
                            }
                        } else {
                            // A null body is treated as a failed lock.
                            videoLockMutableLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors also emit false before the toast, so every call except
                        // an expired session produces exactly one lock result.
                        videoLockMutableLiveData.setValue(false);
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The returned event receives true or false once per videoLock call, except when the session
     * has expired.
     */
    public SingleLiveEvent<Boolean> getVideoLockMutableLiveData(){
        return videoLockMutableLiveData;
    }
}
