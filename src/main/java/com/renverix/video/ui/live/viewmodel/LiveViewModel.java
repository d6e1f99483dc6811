/*
 * Loads live-broadcast data for the screen from the repository returned by
 * Injection.provideTaskRepository() and publishes it through three LiveData fields.
 * getLiveBroadcastPage fetches ten items per page, fills each item's display strings for date and
 * duration, and pushes that page's list; only page 1 also updates the total.
 * getLiveBroadcastDetail pushes one detail object. Both send null on failure and show the error
 * message in a long toast, so observers must handle null.
 */
package com.renverix.video.ui.live.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renverix.video.Repository.TaskRepository;
import com.renverix.video.app.Injection;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.PageBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.live.LiveBroadcastBean;
import com.renverix.video.model.live.LiveBroadcastDetailBean;
import com.renverix.video.utils.DateUtils;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Each request builds an observable from model, passes it through model.scheduleObservable and
 * subscribes a BaseObserver whose onSuccess or onFail writes the matching LiveData.
 */
public class LiveViewModel extends BaseViewModel<TaskRepository> {
    /**
     * Holds only the most recent page's items, not a running list, so callers that page must
     * append the items themselves.
     */
    public MutableLiveData<List<LiveBroadcastBean>> liveBroadcastListLiveData = new MutableLiveData<>();
    /**
     * Written only for page 1, so later pages cannot change the total.
     */
    public MutableLiveData<Integer> liveBroadcastTotalLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveBroadcastDetailBean> liveBroadcastDetailLiveData = new MutableLiveData<>();

    public LiveViewModel(@NonNull Application application) {
        super(application);
        this.model = Injection.provideTaskRepository();
    }

    /**
     * 获取直播列表
     */
    public void getLiveBroadcastPage(int page) {
        // The page size is fixed at 10 here, so a caller computes page counts from
        // liveBroadcastTotalLiveData with 10 per page.
        final Observable<ResponseBean<PageBean<LiveBroadcastBean>>> observable = model.getLiveBroadcastPage(10, page);
        model.scheduleObservable(observable).subscribe(new BaseObserver<PageBean<LiveBroadcastBean>>() {
            @Override
            public void onSuccess(PageBean<LiveBroadcastBean> liveListBean) {
                if (liveListBean != null) {
                    // A null totalElements becomes 0, so observers always receive a plain int.
                    if (page == 1) {
                        liveBroadcastTotalLiveData.setValue(liveListBean.getTotalElements() == null ? 0 : liveListBean.getTotalElements().intValue());
                    }
                    if (liveListBean.getContent() != null) {
                        for (int i = 0; i < liveListBean.getContent().size(); i++) {
                            LiveBroadcastBean liveBroadcast = liveListBean.getContent().get(i);
                            // Items missing either timestamp keep their existing date and duration
                            // strings.
                            if (liveBroadcast.getBeginTime() > 0 && liveBroadcast.getEndTime() > 0) {
                                String liveBroadcastDate = "直播日期：" + DateUtils.formatDateTime(liveBroadcast.getBeginTime(), "yyyy-MM-dd");
                                String start = DateUtils.formatDateTime(liveBroadcast.getBeginTime(), "HH:mm");
                                String end = DateUtils.formatDateTime(liveBroadcast.getEndTime(), "HH:mm");
                                // The difference is in milliseconds. For example, 09:00 to 10:30
                                // gives 5,400,000 ms, which becomes "1小时30分钟" and is shown as
                                // "09:00 - 10:30（1小时30分钟）".
                                String duration = getResidueTime((liveBroadcast.getEndTime() - liveBroadcast.getBeginTime()));
                                // An empty result only happens when the end time is before the
                                // begin time; the parentheses are then dropped.
                                if (!TextUtils.isEmpty(duration)) duration = "（" + duration + "）";
                                String liveBroadcastTime = "直播时长：" + start + " - " + end + duration;

                                liveBroadcast.setLiveDateStr(liveBroadcastDate);
                                liveBroadcast.setLiveDurationStr(liveBroadcastTime);
                            }
                        }
                        // The same list objects are posted, now carrying the formatted strings set
                        // above.
                        liveBroadcastListLiveData.setValue(liveListBean.getContent());
                    } else {
                        liveBroadcastListLiveData.setValue(null);
                    }
                } else {
                    // When the body is null, the list LiveData is left unchanged and only the
                    // first page resets the total to 0.
                    if (page == 1) {
                        liveBroadcastTotalLiveData.setValue(0);
                    }
                }
            }

            @Override
            public void onFail(FailEntity failEntity) {
                // Null tells list observers the request failed; the message comes from FailEntity.
                liveBroadcastListLiveData.setValue(null);
                ToastUtils.showLong(failEntity.getMessage());
            }
        });
    }

    /**
     * 获取直播详情
     */
    public void getLiveBroadcastDetail(int liveId) {
        final Observable<ResponseBean<LiveBroadcastDetailBean>> observable = model.getLiveBroadcastDetail(liveId);
        model.scheduleObservable(observable).subscribe(new BaseObserver<LiveBroadcastDetailBean>() {
            @Override
            public void onSuccess(LiveBroadcastDetailBean liveListBean) {
                liveBroadcastDetailLiveData.setValue(liveListBean);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                // A null detail marks a failed load for observers.
                liveBroadcastDetailLiveData.setValue(null);
                ToastUtils.showLong(failEntity.getMessage());
            }
        });
    }

    /**
     * 直播时长
     */
    private String getResidueTime(long time) {
        // Negative spans yield "" so the caller can skip the parentheses.
        if (time < 0) {
            return "";
        }
        // Integer division truncates. 59,999 ms gives minute 0 and falls to the seconds branch,
        // giving "59秒"; 0 ms gives "0秒".
        long minute = time / (1000 * 60);
        if (minute < 60) {
            if (minute > 0) {
                return minute + "分钟";
            } else {
                long second = time / 1000;
                return second + "秒";
            }
        } else {
            // From an hour upward, each branch shows at most two units, the larger unit plus a
            // nonzero remainder. For example, 150 minutes gives hour 2, minute 30, so the result
            // is "2小时30分钟".
            long hour = minute / 60;
            minute = minute % 60;
            if (hour < 24) {
                if (minute > 0) {
                    return hour + "小时" + minute + "分钟";
                } else {
                    return hour + "小时";
                }
            } else {
                // A span of 50 hours gives day 2 and hour 2, so the result is "2天2小时".
                long day = hour / 24;
                hour = hour % 24;
                if (day < 30) {
                    if (hour > 0) {
                        return day + "天" + hour + "小时";
                    } else {
                        return day + "天";
                    }
                } else {
                    // A month is counted as 30 days. For example, 75 days gives "2月15天".
                    long month = day / 30;
                    day = day % 30;
                    if (month < 12) {
                        if (day > 0) {
                            return month + "月" + day + "天";
                        } else {
                            return month + "月";
                        }
                    } else {
                        // A year is counted as 12 such months, so 360 days gives "1年".
                        long year = month / 12;
                        month = month % 12;
                        if (month > 0) {
                            return year + "年" + month + "月";
                        } else {
                            return year + "年";
                        }
                    }
                }
            }
        }
    }

}
