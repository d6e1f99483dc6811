/*
 * Fetches three task-manager lists from TaskRepository and publishes each into its own
 * MutableLiveData for observers to read through the getters. Each load method builds the same kind
 * of body: brand and user id from SPUtils, a millisecond timestamp, the appid, an optional taskId,
 * and a sign computed over those entries; Gson serialises it to JSON. A list is published only
 * when the response passes isSuccess() and carries code "200". A "login::expired" code goes to the
 * inherited loginExpiredLiveData, and other failures only show a toast. The three loads share no
 * state, so they may be called in any order or repeatedly.
 */
package com.renverix.video.ui.task.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.common.httplib.Utils.RxUtils;
import com.google.gson.Gson;
import com.renverix.video.Repository.TaskRepository;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.task.MgrFinishTaskBean;
import com.renverix.video.model.task.MgrUnfinishTaskBean;
import com.renverix.video.model.task.TaskManagerBean;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SignUtil;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskMgrViewModel extends BaseViewModel<TaskRepository> {

    /**
     * Admin task list. A failed or expired request leaves the previous value in place, so
     * observers keep showing the last good list.
     */
    private MutableLiveData<List<TaskManagerBean>> tasksBeansLiveData = new MutableLiveData<>();

    /**
     * Finished-entry list for the task passed to loadFinishedDetails. It is overwritten by each
     * later successful call, whatever taskId that call used.
     */
    private MutableLiveData<List<MgrFinishTaskBean>> finishBeansLiveData = new MutableLiveData<>();


    /**
     * Unfinished-entry list, updated by loadUnfinishDetails under the same rules as
     * finishBeansLiveData.
     */
    private MutableLiveData<List<MgrUnfinishTaskBean>> unFinishBeansLiveData = new MutableLiveData<>();

    public TaskMgrViewModel(Application application, TaskRepository repository) {
        super(application, repository);
    }


    /**
     * Loads the admin task list. The body has no taskId, only the four shared entries plus their
     * sign.
     */
    public void loadAdminTasks() {
        Map<String, Object> parems = new HashMap<>();

        parems.put("brand", SPUtils.getInstance().getString("brandId"));
        // Read once per call, so every request is signed with a fresh value.
        parems.put("timestamp", System.currentTimeMillis());
        parems.put("appid", AppConstants.getAppid());
        parems.put("openid", SPUtils.getInstance().getString("userId"));
        // The sign must be added last: signParams sees only the entries already in the map, so a
        // key put after this line would be sent but not covered by the signature.
        parems.put("sign", SignUtil.signParams(parems));

        Gson gson = new Gson();
        // setValue in onNext may only run on the main thread. The scheduling transformer applied
        // here is what delivers the callbacks that onNext handles.
        model.loadAdminTasks(gson.toJson(parems)).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new DisposableObserver<ResponseBean<List<TaskManagerBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<TaskManagerBean>> listResponseBean) {
                        // A null body only shows a toast. No LiveData is touched, so observers see
                        // no change.
                        if (null != listResponseBean) {
                            // Both checks must pass. For example, isSuccess() true with code "201"
                            // publishes nothing and shows no message.
                            if (listResponseBean.isSuccess()) {
                                if ("200".equals(listResponseBean.getCode())) {
                                    List<TaskManagerBean> beans = listResponseBean.getResponse();
                                    tasksBeansLiveData.setValue(beans);
                                }
                            }
                            // This check runs separately from the success branch, so an expired
                            // session is reported whatever isSuccess() returned.
                            if ("login::expired".equals(listResponseBean.getCode())) {
                                loginExpiredLiveData.setValue(listResponseBean.getMessage());
                            }
                        } else {
                            ToastUtils.showLong("服务异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or mapped error only shows a toast. tasksBeansLiveData keeps
                        // its old value.
                        ToastUtils.showLong("网络连接异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads finished details for one task. taskId is put before the sign, so it is covered by the
     * signature.
     */
    public void loadFinishedDetails(String taskId) {
        Map<String, Object> parems = new HashMap<>();

        parems.put("brand", SPUtils.getInstance().getString("brandId"));
        parems.put("timestamp", System.currentTimeMillis());
        parems.put("appid", AppConstants.getAppid());
        parems.put("openid", SPUtils.getInstance().getString("userId"));
        parems.put("taskId", taskId);
        // Signed after taskId. Moving taskId below this line would leave it out of the signature.
        parems.put("sign", SignUtil.signParams(parems));

        Gson gson = new Gson();
        model.loadFinishedDetails(gson.toJson(parems)).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new DisposableObserver<ResponseBean<List<MgrFinishTaskBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<MgrFinishTaskBean>> listResponseBean) {
                        // A null body shows a toast and publishes nothing.
                        if (null != listResponseBean) {
                            if (listResponseBean.isSuccess()) {
                                if ("200".equals(listResponseBean.getCode())) {
                                    List<MgrFinishTaskBean> beans = listResponseBean.getResponse();
                                    // A "200" body whose response list is null still publishes
                                    // null here. Observers must handle that case.
                                    finishBeansLiveData.setValue(beans);
                                }
                            }
                            // Expiry is forwarded here in the same way as in loadAdminTasks.
                            if ("login::expired".equals(listResponseBean.getCode())) {
                                loginExpiredLiveData.setValue(listResponseBean.getMessage());
                            }
                        } else {
                            ToastUtils.showLong("网络连接异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong("服务异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads unfinished details for one task, using the same signed-body layout as
     * loadFinishedDetails.
     */
    public void loadUnfinishDetails(String taskId) {

        Map<String, Object> parems = new HashMap<>();

        parems.put("brand", SPUtils.getInstance().getString("brandId"));
        parems.put("timestamp", System.currentTimeMillis());
        parems.put("appid", AppConstants.getAppid());
        parems.put("openid", SPUtils.getInstance().getString("userId"));
        parems.put("taskId", taskId);
        parems.put("sign", SignUtil.signParams(parems));

        Gson gson = new Gson();
        model.loadUnfinishDetails(gson.toJson(parems)).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new DisposableObserver<ResponseBean<List<MgrUnfinishTaskBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<MgrUnfinishTaskBean>> listResponseBean) {
                        if (null != listResponseBean) {
                            if (listResponseBean.isSuccess()) {
                                if ("200".equals(listResponseBean.getCode())) {
                                    List<MgrUnfinishTaskBean> beans = listResponseBean.getResponse();
                                    // Replaces the previous unfinished list entirely; nothing is
                                    // merged.
                                    unFinishBeansLiveData.setValue(beans);
                                }
                            }
                            if ("login::expired".equals(listResponseBean.getCode())) {
                                loginExpiredLiveData.setValue(listResponseBean.getMessage());
                            }
                        } else {
                            ToastUtils.showLong("服务异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong("服务异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The mutable instance is returned, so a caller could also push values into it.
     */
    public MutableLiveData<List<TaskManagerBean>> getTasksBeansLiveData() {
        return tasksBeansLiveData;
    }

    public MutableLiveData<List<MgrFinishTaskBean>> getFinishBeansLiveData() {
        return finishBeansLiveData;
    }

    public MutableLiveData<List<MgrUnfinishTaskBean>> getUnFinishBeansLiveData() {
        return unFinishBeansLiveData;
    }
}
