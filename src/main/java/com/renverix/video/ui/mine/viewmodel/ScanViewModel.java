/*
 * Handles a scanned brand QR code. brandJoin wraps the scanned codeKey in a JSON body and sends it
 * through MineRepository. The outcome goes to brandJoinLiveData, and the server's message is shown
 * as a toast when present.
 */
package com.renverix.video.ui.mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.renverix.video.Repository.MineRepository;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.BrandListBean;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

public class ScanViewModel extends BaseViewModel<MineRepository> {

    /**
     * Holds the brand returned for the last scanned code, or null after a failure.
     */
    public MutableLiveData<BrandListBean> brandJoinLiveData = new MutableLiveData<>();


    public ScanViewModel(Application application, MineRepository model) {
        super(application, model);
    }


    /**
     * 品牌二维码接口
     */
    public void brandJoin(String codeKey) {

        // The scanned key is the only field in the request, for example {"codeKey": "..."}.
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("codeKey", codeKey);

        Gson gson = new Gson();
        String body = gson.toJson(requestBodyMap);

        Observable<ResponseBean<BrandListBean>> observable = model.brandJoin(body);
        // Subscribe to the observable
        model.scheduleObservable(observable).subscribe(new BaseObserver<BrandListBean>() {
            // This two-argument onSuccess also receives the response message, so the server's own
            // text can be shown alongside the data.
            @Override
            public void onSuccess(BrandListBean bean, String s) {
                brandJoinLiveData.setValue(bean);
                // Show the server message
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showShort(s);
                }
            }

            @Override
            public void onFail(FailEntity entity) {
                // Set null value on failure
                brandJoinLiveData.setValue(null);
                // Show error message
                ToastUtils.showLong(entity.getMessage());
            }
        });
    }
}
