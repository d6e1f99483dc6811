/*
 * Fetches the course list and single course details through TaskRepository and publishes the
 * results as LiveData for the study fragment. Each call maps errors with exceptionTransformer and
 * switches threads with schedulersTransformer before the response is sorted. A login::expired code
 * goes to loginExpiredLiveData. Success with code 200 publishes the data. Anything else publishes
 * null and shows the server message, and null is how observers learn that a request failed.
 */
package com.renverix.video.ui.study.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.httplib.Utils.RxUtils;
import com.common.httplib.exception.ResponseThrowable;
import com.renverix.video.Repository.TaskRepository;
import com.renverix.video.app.SingleLiveEvent;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.CourseItemBean;
import com.renverix.video.model.PageBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

public class StudyViewModel extends BaseViewModel<TaskRepository> {

    /**
     * Total number of courses on the server, set only by page-1 responses; the fragment compares
     * it with the loaded item count to stop paging.
     */
    public MutableLiveData<Integer> totalStudyLiveData = new MutableLiveData<>();
    /**
     * One page of courses per emission, or null after a failure; the fragment decides whether to
     * append or replace it.
     */
    public MutableLiveData<List<CourseItemBean>> courseListLiveData = new MutableLiveData<>();
    /**
     * Details of the course requested last, or null after a failure, which also releases the
     * fragment's tap lock. Delivered once, so a recreated view does not reopen it.
     */
    public MutableLiveData<CourseItemBean> courseItemBeanLiveData = new SingleLiveEvent<>();


    public StudyViewModel(Application application,TaskRepository taskRepository) {
        super(application,taskRepository);
    }

    /**
     * 获取课程列表
     */
    public void getCourse(int size, int page) {
        // The page argument is captured by the observer, so the success branch knows whether this
        // was the first page.
        model.getCourse(size, page)
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .subscribe(new DisposableObserver<ResponseBean<PageBean<CourseItemBean>>>() {
                    @Override
                    public void onNext(ResponseBean<PageBean<CourseItemBean>> response) {
                        if (response != null) {
                            if ("login::expired".equals(response.getCode())) {
                                loginExpiredLiveData.setValue(response.getMessage());
                            } else if (response.isSuccess() && "200".equals(response.getCode())) {
                                if (page==1) {
                                    // Reads getData without a null check, so a successful response
                                    // must carry a page body.
                                    totalStudyLiveData.setValue(response.getData().getTotalElements());
                                }
                                courseListLiveData.setValue(response.getData().getContent());
                            } else {
                                courseListLiveData.setValue(null);
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        courseListLiveData.setValue(null);
                        // The cast relies on exceptionTransformer having turned every error into a
                        // ResponseThrowable.
                        ResponseThrowable responseThrowable = (ResponseThrowable) e;
                        //异常可以转换显示
                        if (!TextUtils.isEmpty(responseThrowable.message)) {
                            ToastUtils.showShort(responseThrowable.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取课程详情
     */
    public void getCourseDetails(int id) {
        model.getCourseDetails(id)
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .subscribe(new DisposableObserver<ResponseBean<CourseItemBean>>() {
                    @Override
                    public void onNext(ResponseBean<CourseItemBean> response) {
                        if (response != null) {
                            if ("login::expired".equals(response.getCode())) {
                                loginExpiredLiveData.setValue(response.getMessage());
                            } else if (response.isSuccess() && "200".equals(response.getCode())) {
                                // The bean can still carry a status other than 1; the fragment
                                // checks status before opening the course.
                                courseItemBeanLiveData.setValue(response.getData());
                            } else {
                                courseItemBeanLiveData.setValue(null);
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Publishing null here still resets the fragment's courseClick flag, so a
                        // failed request does not block later taps.
                        courseItemBeanLiveData.setValue(null);
                        ResponseThrowable responseThrowable = (ResponseThrowable) e;
                        //异常可以转换显示
                        ToastUtils.showShort(responseThrowable.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
