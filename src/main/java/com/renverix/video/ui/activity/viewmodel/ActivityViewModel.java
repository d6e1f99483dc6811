/*
 * Loads activity details, paged prize, activity-record and claim-record lists, check-in state and
 * a check-in QR code from TaskRepository, and publishes each result through its own public
 * LiveData for the screen to observe. Every request follows the same path: the repository builds
 * an Observable, scheduleObservable wraps it, and a BaseObserver writes the unwrapped payload into
 * LiveData. The paged methods share a rule: the total count is posted only for page 1, and each
 * call posts just the new page, so the observer must append pages itself.
 */
package com.renverix.video.ui.activity.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.renverix.video.Repository.TaskRepository;
import com.renverix.video.app.Injection;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.PageBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.activity.ActivityDetailBean;
import com.renverix.video.model.activity.PrizeItemBean;
import com.renverix.video.model.activity.QrCodeBean;
import com.renverix.video.model.activity.RecordBean;
import com.renverix.video.model.task.TaskListItemBean;
import com.renverix.video.utils.DateUtils;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no paging state of its own: the caller tracks pageNo and passes it in, and the LiveData
 * fields below are the only shared state.
 */
public class ActivityViewModel extends BaseViewModel<TaskRepository> {

    /**
     * Its bean carries a display string built from the begin and end times before it is posted.
     */
    public MutableLiveData<ActivityDetailBean> detailLiveData = new MutableLiveData<>();//活动详情
    /**
     * Set only when page 1 loads, or to 0 when page 1 comes back empty.
     */
    public MutableLiveData<Integer> activeTotalLiveData = new MutableLiveData<>();//活动记录个数
    public MutableLiveData<List<TaskListItemBean>> activeListLiveData = new MutableLiveData<>();//活动记录列表
    public MutableLiveData<Integer> prizeTotalLiveData = new MutableLiveData<>();//奖品个数
    public MutableLiveData<List<PrizeItemBean>> prizeListLiveData = new MutableLiveData<>();//奖品列表
    public MutableLiveData<Integer> recordTotalLiveData = new MutableLiveData<>();//领取记录个数
    public MutableLiveData<List<RecordBean>> recordListLiveData = new MutableLiveData<>();//领取记录列表
    /**
     * Set to false on a failed request, so observers always get a value.
     */
    public MutableLiveData<Boolean> isScanLiveData = new MutableLiveData<>();//是否已扫码
    public MutableLiveData<QrCodeBean> qrCodeLiveData = new MutableLiveData<>();//二维码

    public ActivityViewModel(@NonNull Application application) {
        super(application);
        // The repository comes from Injection, not from the base class, so it must be set here
        // before any request method runs.
        model = Injection.provideTaskRepository();
    }

    //获取活动详情
    public void getActivityDetail(int taskId) {
        Observable<ResponseBean<ActivityDetailBean>> obj = model.getActivityDetail(taskId);
        model.scheduleObservable(obj).subscribe(new BaseObserver<ActivityDetailBean>() {
            @Override
            public void onSuccess(ActivityDetailBean bean) {
                if (bean != null) {
                    // Both times use the yyyy-MM-dd pattern and are joined with " 至 " into one
                    // label. A null bean skips this and is still posted as null.
                    String timeTips = "活动时间：" + DateUtils.formatDateTime(bean.getBeginTime(), "yyyy-MM-dd")
                            + " 至 " + DateUtils.formatDateTime(bean.getEndTime(), "yyyy-MM-dd");
                    bean.setTimeStr(timeTips);
                }
                // The callbacks call setValue, which LiveData only allows on the main thread.
                detailLiveData.setValue(bean);
            }

            @Override
            public void onFail(FailEntity value) {
                // A failed detail request posts nothing, so detailLiveData keeps its previous
                // value.
                ToastUtils.showLong(value.getMessage());
            }
        });
    }

    //获取所有奖品记录
    public void getAwardPage(int taskId, int pageNo) {
        // The page size is fixed at 10. A caller can take a list shorter than 10 as the last page.
        Observable<ResponseBean<PageBean<PrizeItemBean>>> obj = model.getAwardPage(taskId, 10, pageNo);
        model.scheduleObservable(obj).subscribe(new BaseObserver<PageBean<PrizeItemBean>>() {
            @Override
            public void onSuccess(PageBean<PrizeItemBean> bean) {
                if (bean != null) {
                    // The total is posted only on the first page, so later pages don't send a
                    // repeated count to the observer.
                    if (pageNo == 1) {
                        prizeTotalLiveData.setValue(bean.getTotalElements());
                    }
                    if (bean.getContent() != null) {
                        prizeListLiveData.setValue(bean.getContent());
                    } else {
                        // A page with no content posts null rather than an empty list. Observers
                        // must handle null as "nothing more".
                        prizeListLiveData.setValue(null);
                    }
                } else {
                    // A null page posts no list at all, only a zero total when it is page 1. A
                    // null page after page 1 leaves both LiveData fields untouched.
                    if (pageNo == 1) {
                        prizeTotalLiveData.setValue(0);
                    }
                }
            }

            @Override
            public void onFail(FailEntity value) {
                // Posting null on failure lets the list screen stop its loading state the same way
                // it does for an empty page.
                prizeListLiveData.setValue(null);
                ToastUtils.showLong(value.getMessage());
            }
        });
    }

    //获取活动记录任务列表
    public void getActiveRecord(int pageNo) {
        // Uses the same page size of 10 as the other lists. The last two arguments are passed to
        // the repository as they stand.
        Observable<ResponseBean<PageBean<TaskListItemBean>>> obj = model.getTaskList(10, pageNo, 0, 3);
        model.scheduleObservable(obj).subscribe(new BaseObserver<PageBean<TaskListItemBean>>() {
            @Override
            public void onSuccess(PageBean<TaskListItemBean> bean) {
                if (bean != null) {
                    if (pageNo == 1) {
                        activeTotalLiveData.setValue(bean.getTotalElements());
                    }
                    if (bean.getContent() != null) {
                        // Items are changed in place before the list is posted, so observers see
                        // taskDate already filled in.
                        for (int i = 0; i < bean.getContent().size(); i++) {
                            TaskListItemBean tempBean = bean.getContent().get(i);
                            // Only items with a non-null douyinActivityAttr get a date label.
                            // Other items keep whatever taskDate the server sent.
                            if (tempBean.getDouyinActivityAttr() != null) {
                                String timeTips = "活动时间：" + DateUtils.formatDateTime(tempBean.getBeginTime(), "yyyy-MM-dd")
                                        + " 至 " + DateUtils.formatDateTime(tempBean.getEndTime(), "yyyy-MM-dd");
                                tempBean.setTaskDate(timeTips);
                            }
                        }
                        activeListLiveData.setValue(bean.getContent());
                    } else {
                        activeListLiveData.setValue(null);
                    }
                } else {
                    if (pageNo == 1) {
                        activeTotalLiveData.setValue(0);
                    }
                }
            }

            @Override
            public void onFail(FailEntity value) {
                activeListLiveData.setValue(null);
                ToastUtils.showLong(value.getMessage());
            }
        });
    }

    //获取所有领取记录
    public void getRecordPage(int taskId, int pageNo) {
        // Same paging and null rules as getAwardPage, applied to the claim-record LiveData.
        Observable<ResponseBean<PageBean<RecordBean>>> obj = model.getRecordPage(taskId, 10, pageNo);
        model.scheduleObservable(obj).subscribe(new BaseObserver<PageBean<RecordBean>>() {
            @Override
            public void onSuccess(PageBean<RecordBean> bean) {
                if (bean != null) {
                    if (pageNo == 1) {
                        recordTotalLiveData.setValue(bean.getTotalElements());
                    }
                    if (bean.getContent() != null) {
                        recordListLiveData.setValue(bean.getContent());
                    } else {
                        recordListLiveData.setValue(null);
                    }
                } else {
                    if (pageNo == 1) {
                        recordTotalLiveData.setValue(0);
                    }
                }
            }

            @Override
            public void onFail(FailEntity value) {
                recordListLiveData.setValue(null);
                ToastUtils.showLong(value.getMessage());
            }
        });
    }

    //判断是否已签到
    public void qrCodeIsScan(int taskId){
        Observable<ResponseBean<Boolean>> obj = model.qrCodeIsScan(taskId);
        model.scheduleObservable(obj).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean bean) {
                // The server's Boolean is posted as is, so a null body reaches observers as null,
                // not false.
                isScanLiveData.setValue(bean);
            }

            @Override
            public void onFail(FailEntity value) {
                isScanLiveData.setValue(false);//获取签到状态失败默认未签到
            }
        });
    }

    //获取签到二维码
    public void getQrCode(int taskId,int type){
        // The body is a JSON object with the keys "id" and "type". For example, taskId 7 and type
        // 1 serialize to the pair "id":7 and "type":1. HashMap gives no key order, but the order
        // doesn't matter in JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("type", type);
        // Uses the OkHttp 3 create(MediaType, String) overload, with the body sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Observable<ResponseBean<QrCodeBean>> obj = model.getQrCode(body);
        model.scheduleObservable(obj).subscribe(new BaseObserver<QrCodeBean>() {
            @Override
            public void onSuccess(QrCodeBean bean) {
                qrCodeLiveData.setValue(bean);
            }

            @Override
            public void onFail(FailEntity value) {
                // On failure qrCodeLiveData is left unchanged and only a toast is shown.
                ToastUtils.showLong(value.getMessage());
            }
        });
    }

}
