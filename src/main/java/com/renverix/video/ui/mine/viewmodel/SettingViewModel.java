/*
 * Runs the settings screen's three server calls: checking for an app update, logging out and
 * cancelling the account. Each call goes through the repository and the shared scheduler and
 * exception transformers, then writes its outcome into a LiveData that the screen reads through
 * the getters. An expired session is reported through the inherited loginExpiredLiveData rather
 * than a field of this class.
 */
package com.renverix.video.ui.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.httplib.Utils.RxUtils;
import com.renverix.video.Repository.MineRepository;
import com.renverix.video.app.SingleLiveEvent;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.AppUpdateInfo;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class SettingViewModel extends BaseViewModel<MineRepository> {
    private MutableLiveData<AppUpdateInfo> updateInfoMutableLiveData = new MutableLiveData<>();
    private SingleLiveEvent<Boolean> logoutLiveData = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> cancelAccountCode = new MutableLiveData<>();

    public SettingViewModel(@NonNull Application application, MineRepository model) {
        super(application,model);
    }

    public void requireUpdateInfo(String param) {
        // Each request passes its subscription to the view model through doOnSubscribe(this).
        model.queryAppUpateInfo(param).compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .doOnSubscribe(this)
                        .subscribe(new DisposableObserver<NewResponBean<AppUpdateInfo>>() {
                            @Override
                            public void onNext(NewResponBean<AppUpdateInfo> response) {
                                if (null != response) {
                                    // Update data is published only when the success flag is set
                                    // and the code is "200", so a failed check and "no update"
                                    // both leave observers without a new value.
                                    if (response.isSuccess() && "200".equals(response.getCode())) {
                                        AppUpdateInfo appUpdateInfo = response.getData();
                                        updateInfoMutableLiveData.setValue(appUpdateInfo);
                                    }
                                    // This check is separate from the success check, so an expired
                                    // session is reported even though no update info is set.
                                    if ("login::expired".equals(response.getCode())) {
                                        loginExpiredLiveData.setValue(response.getMessage());
                                    }
                                }
                            }

                            // Transport errors leave the update LiveData unchanged.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
    }


    /**
     * Logout posts true whether the server returns a result or an error, so the screen goes on
     * with its logout flow even when the request fails.
     */
    public void loginOut() {
        model.loginOut().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<ResponseBean<Boolean>>() {
                    @Override
                    public void onNext(ResponseBean<Boolean> result) {
                             logoutLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        logoutLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

     public void cancelAccount(){
        model.cancelAccount().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean result) {
                        // Codes are compared one after another: "login::expired" forwards the
                        // message, "200" marks the account as cancelled, "-1" shows the server
                        // message in a long toast, and any other code changes nothing.
                        if ("login::expired".equals(result.getCode())) {
                            loginExpiredLiveData.setValue(result.getMessage());
                        }
                        if (result.getCode().equals("200") ){
                            cancelAccountCode.setValue(true);
                        }
                        if(result.getCode().equals("-1")){
                            ToastUtils.showLong(result.getMessage());
                        }
                    }
                    // Errors show their message; the account and the screen stay as they were.
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showLong(throwable.getMessage());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public SingleLiveEvent<Boolean> getLogoutLiveData() {
        return logoutLiveData;
    }
    public MutableLiveData<AppUpdateInfo> getUpdateInfoMutableLiveData() {
        return updateInfoMutableLiveData;
    }

    /**
     * Returned as MutableLiveData, so callers can also write to it.
     */
    public MutableLiveData<Boolean> getCancelAccountCode() {
        return cancelAccountCode;
    }
}
