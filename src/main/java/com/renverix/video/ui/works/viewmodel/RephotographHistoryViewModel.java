/*
 * Backs the redo-history screen: loads the re-shot videos of a member task and lets the user
 * choose which one is used, each through a MineRepository call reported on its own
 * MutableLiveData. Both requests go through BaseObserver, posting a value on success or failure
 * and toasting failure messages.
 */
package com.renverix.video.ui.works.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.renverix.video.Repository.MineRepository;
import com.renverix.video.app.Injection;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.RephotographHistoryBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public class RephotographHistoryViewModel extends BaseViewModel<MineRepository> {
    //重拍历史列表
    public MutableLiveData<List<RephotographHistoryBean>> rephotographHistoryListLiveData = new MutableLiveData<>();
    //设置视频为重拍视频
    public MutableLiveData<Boolean> taskReShootSetUseLiveData = new MutableLiveData<>();

    /**
     * This constructor receives no repository, so model is filled from
     * Injection.provideMineRepository() after the superclass constructor; any use of model must
     * come after this assignment.
     */
    public RephotographHistoryViewModel(@NonNull Application application) {
        super(application);

        model = Injection.provideMineRepository();
    }

    public void taskReShootList(Integer memberTaskId) {
        Observable<ResponseBean<List<RephotographHistoryBean>>> observable = model.taskReShootList(memberTaskId);
        model.scheduleObservable(observable).subscribe(new BaseObserver<List<RephotographHistoryBean>>() {
            @Override
            public void onSuccess(List<RephotographHistoryBean> list) {
                List<RephotographHistoryBean> beanList = list;

                // A null list becomes an empty one, so observers see an empty list for no history
                // and null only on failure.
                if (beanList == null) {
                    beanList = new ArrayList<>();
                }

                rephotographHistoryListLiveData.setValue(beanList);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                rephotographHistoryListLiveData.setValue(null);

                ToastUtils.showLong(failEntity.getMessage());
            }
        });
    }

    //设置视频为重拍视频
    public void taskReShootSetUse(Integer memberTaskId, Integer memberTaskItemId) {
        // Both ids go into a Map<String, Integer>, so the JSON body carries memberTaskId and
        // memberTaskItemId as numbers; the result is reported as true or false.
        Map<String, Integer> params = new HashMap<>();
        params.put("memberTaskId", memberTaskId);
        params.put("memberTaskItemId", memberTaskItemId);

        Gson gson = new Gson();
        String strEntity = gson.toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        Observable<ResponseBean<String>> observable = model.taskReShootSetUse(body);
        model.scheduleObservable(observable).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                taskReShootSetUseLiveData.setValue(true);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                taskReShootSetUseLiveData.setValue(false);

                ToastUtils.showLong(failEntity.getMessage());
            }
        });
    }
}
