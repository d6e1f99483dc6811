/*
 * Login and account view model that runs the phone-code, password and registration flows, the
 * douyin-code checks and the store and character lookups, and publishes each outcome through
 * LiveData fields that the screens observe. Some calls go through the UserAuthRepository model as
 * RxJava streams with the RxUtils scheduler and exception transformers, while others use
 * ApiService Retrofit calls with callbacks. One shared 60-second CountDownTimer is started after
 * either kind of verification SMS is sent, and the screens cancel it through cancelTimerCountDown.
 */
package com.renverix.video.ui.login.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.httplib.Utils.RxUtils;
import com.common.httplib.exception.ResponseThrowable;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.renverix.video.Repository.UserAuthRepository;
import com.renverix.video.api.ApiService;
import com.renverix.video.app.SingleLiveEvent;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.LoginResBean;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.ScanKeyBean;
import com.renverix.video.model.login.PoiBean;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every server reply is accepted only when isSuccess() is true and the code is the string "200".
 * Any other code either gets special handling or is shown to the user as a toast.
 */
public class UserAuthViewModel extends BaseViewModel<UserAuthRepository> {
    /**
     * Holds the whole seconds left on the SMS resend countdown, with -1 posted once the countdown
     * ends.
     */
    private SingleLiveEvent<Long> mElapsedTime = new SingleLiveEvent<>();
    /**
     * Carries the login result: a full bean on success, a bean holding only code "1401" for that
     * reply, or null when the login failed.
     */
    private SingleLiveEvent<LoginResBean> loginResBeanMutableLiveData = new SingleLiveEvent<>();
    private SingleLiveEvent<Integer> changePwdMutableLiveDate = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> logoutLiveData = new SingleLiveEvent<>();
    private MutableLiveData<PoiBean> poiBeansLiveData = new MutableLiveData<>();
    public MutableLiveData<PoiBean> charactersBeansLiveData = new MutableLiveData<>();
    /**
     * Receives either the server's ScanKeyBean, the caller's own ScanKeyBean for code "-40002", or
     * null on any failure.
     */
    public MutableLiveData<ScanKeyBean> determineTiktokCodeLiveData = new MutableLiveData<>();
    /**
     * A non-empty message means the bind succeeded and an empty string means it failed, so
     * observers can branch on whether the value is empty.
     */
    public MutableLiveData<String> bindTiktokLiveData = new MutableLiveData<>();

    public UserAuthViewModel(Application application, UserAuthRepository model) {
        super(application, model);
    }

    /**
     * Pages through the store list for a brand filtered by poiName, and posts the data only for a
     * successful "200" reply. Other replies post nothing here, so observers keep their previous
     * value.
     */
    public void queryPoiList(int page, int size, String poiName, int brandId) {

        model.getPoiBeanList(page, size, poiName, brandId).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new DisposableObserver<NewResponBean<PoiBean>>() {
                    @Override
                    public void onNext(NewResponBean<PoiBean> poiBeanResponBean) {
                        // An expired-session code is passed to the loginExpiredLiveData defined in
                        // BaseViewModel. Control then falls through to the success check, which
                        // that code cannot pass.
                        if ("login::expired".equals(poiBeanResponBean.getCode())) {
                            loginExpiredLiveData.setValue(poiBeanResponBean.getMessage());
                        }
                        if (poiBeanResponBean != null && poiBeanResponBean.isSuccess() && poiBeanResponBean.getCode().equals("200")) {
                            PoiBean response = poiBeanResponBean.getData();
                            poiBeansLiveData.setValue(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors have already gone through exceptionTransformer, so the message
                        // shown is the one that transformer produced.
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as queryPoiList but for the character list. It is also typed as PoiBean and goes
     * to the public charactersBeansLiveData.
     */
    public void getCharactersList(int page,int size,int brandId){
        model.getCharactersBeanList(page, size, brandId).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new DisposableObserver<NewResponBean<PoiBean>>() {
                    @Override
                    public void onNext(NewResponBean<PoiBean> charactersBeanNewResponBean) {
                        if ("login::expired".equals(charactersBeanNewResponBean.getCode())) {
                            loginExpiredLiveData.setValue(charactersBeanNewResponBean.getMessage());
                        }
                        if (charactersBeanNewResponBean != null && charactersBeanNewResponBean.isSuccess() && charactersBeanNewResponBean.getCode().equals("200")) {
                            PoiBean response = charactersBeanNewResponBean.getData();
                            charactersBeansLiveData.setValue(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the JSON body {"mobile": mobileNum} by hand and sends it through the anonymous API,
     * because no token exists before login.
     */
    public void requireSendMobileCode(String mobileNum) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("mobile", mobileNum);
        Gson gson = new Gson();
        String strEntity = gson.toJson(requestBody);

        RequestBody regbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), strEntity);
        // Retrofit delivers enqueue callbacks on the Android main thread, which is why setValue
        // and the timer start can be called directly inside them.
        ApiService.getApiAnonymity().getMobileCodeNew(regbody).enqueue(new Callback<ResponseBean<Integer>>() {
            @Override
            public void onResponse(Call<ResponseBean<Integer>> call, Response<ResponseBean<Integer>> response) {
                if (response.body() != null && response.body().isSuccess() && "200".equals(response.body().getCode())) {
                    ToastUtils.showLong("发送成功");
                    // The countdown starts only after the server confirms the send, so a failed
                    // request never locks the resend button.
                    startTimerCountDown();
                } else {
                    // A null body covers HTTP errors whose payload could not be parsed, and those
                    // get the generic network message.
                    ToastUtils.showLong(response.body() != null ? response.body().getMessage() : "网络连接异常，请稍后再试！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<Integer>> call, Throwable t) {
                ToastUtils.showLong("网络连接异常，请稍后再试！");
            }
        });
    }

    /**
     * Same request and countdown flow as requireSendMobileCode, but against the forgotten-password
     * SMS endpoint. Both share the single timer.
     */
    public void getForgetPwdCode(String mobileNum) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("mobile", mobileNum);
        Gson gson = new Gson();
        String strEntity = gson.toJson(requestBody);

        RequestBody regbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), strEntity);
        ApiService.getApiAnonymity().getForgetPwdCode(regbody).enqueue(new Callback<ResponseBean<Integer>>() {
            @Override
            public void onResponse(Call<ResponseBean<Integer>> call, Response<ResponseBean<Integer>> response) {
                if (response.body() != null && response.body().isSuccess() && "200".equals(response.body().getCode())) {
                    ToastUtils.showLong("发送成功");
                    startTimerCountDown();
                } else {
                    ToastUtils.showLong(response.body() != null ? response.body().getMessage() : "网络连接异常，请稍后再试！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<Integer>> call, Throwable t) {
                ToastUtils.showLong("网络连接异常，请稍后再试！");
            }
        });
    }

    /**
     * Takes a ready JSON string from the caller and posts to the login LiveData according to the
     * reply code. A reply with no body posts nothing, so observers get no event in that case.
     */
    public void loginByMobileAuthCode(String reqBody) {
        RequestBody regbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), reqBody);

        ApiService.getApiAnonymity().loginByMobileCode(regbody).enqueue(new Callback<ResponseBean<LoginResBean>>() {
            @Override
            public void onResponse(Call<ResponseBean<LoginResBean>> call, Response<ResponseBean<LoginResBean>> response) {
                LoginResBean loginResBean;
                if (response.body() != null) {
                    if (response.body().isSuccess() && "200".equals(response.body().getCode())) {
                        loginResBean = response.body().getResponse();
                        if (loginResBean != null) {
                            loginResBeanMutableLiveData.setValue(loginResBean);
                        }
                    } else if ("1401".equals(response.body().getCode())) {
                        // Code "1401" is passed to observers as a synthetic bean whose only field
                        // set is the code, so they can tell it apart from a plain failure, which
                        // is null.
                        LoginResBean bean = new LoginResBean();
                        bean.setCode("1401");
                        loginResBeanMutableLiveData.setValue(bean);
                    } else {
                        ToastUtils.showLong(response.body().getMessage());
                        loginResBeanMutableLiveData.setValue(null);
                    }
                }
            }


            @Override
            public void onFailure(Call<ResponseBean<LoginResBean>> call, Throwable t) {
                // A transport failure posts null, the same signal as a rejected login.
                ToastUtils.showLong("网络连接异常，请稍后再试");
                loginResBeanMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Password login through the repository. Unlike the SMS-code login it shows a success toast
     * itself and has no "1401" branch.
     */
    public void loginByPwd(String reqBody) {
        // Passing this to doOnSubscribe hands the subscription's Disposable to the view model as
        // its Consumer. This is how BaseViewModel can track the request.
        model.loginByPassword(reqBody).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<ResponseBean<LoginResBean>>() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void onNext(ResponseBean<LoginResBean> loginResBeanResponseBean) {
                        LoginResBean loginResBean;

                        if (loginResBeanResponseBean != null && loginResBeanResponseBean.isSuccess() && "200".equals(loginResBeanResponseBean.getCode())) {
                            loginResBean = loginResBeanResponseBean.getResponse();
                            // A successful reply with no response payload posts nothing, so the
                            // screen gets neither a success nor a null event.
                            if (loginResBean != null) {
                                ToastUtils.showLong("登录成功！");

                                loginResBeanMutableLiveData.setValue(loginResBean);

                            }
                        } else {
                            Toast.makeText(getApplication(), loginResBeanResponseBean.getMessage(), Toast.LENGTH_LONG).show();
                            loginResBeanMutableLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong("网络连接异常，请稍后再试");
                        loginResBeanMutableLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resets the password using the SMS code. Only a successful reply posts to
     * changePwdMutableLiveDate, with the server's Integer. Every failure path only shows a toast.
     */
    public void forgetAndSetPassword(String msgCode, String mobileNum, String newPwd) {
        model.forgetAndSetPassword(msgCode, mobileNum, newPwd).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<ResponseBean<Integer>>() {
                    @Override
                    public void onNext(ResponseBean<Integer> loginResBeanResponseBean) {
                        if (loginResBeanResponseBean != null) {
                            if (loginResBeanResponseBean.isSuccess() && "200".equals(loginResBeanResponseBean.getCode())) {
                                ToastUtils.showLong("密码修改成功！");
                                changePwdMutableLiveDate.setValue(loginResBeanResponseBean.getResponse());
                            } else {
                                ToastUtils.showLong(loginResBeanResponseBean.getMessage());
                            }
                        } else {
                            ToastUtils.showLong("密码修改失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong("网络连接异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 确认是否为已注册用户的抖音号
     */
    public void determineTiktokCode(String mobile, String tiktokCode, ScanKeyBean scanKeyBean) {
        // The scanKeyBean argument is never sent. It is only echoed back to observers when the
        // server answers "-40002".
        model.determineTiktokCode(mobile, tiktokCode)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<ResponseBean<ScanKeyBean>>() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void onNext(ResponseBean<ScanKeyBean> response) {
                        if (response != null) {
                            // The expired-session code is checked first, so it is routed to
                            // loginExpiredLiveData and never reaches determineTiktokCodeLiveData.
                            if ("login::expired".equals(response.getCode())) {
                                loginExpiredLiveData.setValue(response.getMessage());
                            } else if (response.isSuccess() && "200".equals(response.getCode())) {
                                determineTiktokCodeLiveData.setValue(response.getData());
                            } else if ("-40002".equals(response.getCode())) {
                                determineTiktokCodeLiveData.setValue(scanKeyBean);
                            } else {
                                // Null is posted before the toast on every failure path, so
                                // observers always receive an event and can reset their state.
                                determineTiktokCodeLiveData.setValue(null);

                                ToastUtils.showShort(response.getMessage());
                            }
                        } else {
                            determineTiktokCodeLiveData.setValue(null);

                            ToastUtils.showShort("获取数据失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is cast to ResponseThrowable, which relies on
                        // exceptionTransformer having converted it upstream. The toast is skipped
                        // when its message is empty.
                        determineTiktokCodeLiveData.setValue(null);
                        ResponseThrowable throwable = ((ResponseThrowable) e);
                        if (! TextUtils.isEmpty(throwable.message)) {
                            ToastUtils.showShort(throwable.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("CheckResult")
    public void bindTiktok(String mobile, String tiktokCode){
        // Builds {"mobile": ..., "tiktokCode": ...} as JSON. The repository's scheduleObservable
        // then sets the threads, and BaseObserver splits the result into onSuccess and onFail.
        Map<String, String> map=new HashMap<>();
        map.put("mobile",mobile);
        map.put("tiktokCode",tiktokCode);
        Gson gson=new Gson();
        String strEntity=gson.toJson(map);
        Observable<ResponseBean> observable=model.bindTiktok(strEntity);
        model.scheduleObservable(observable)
                .subscribe(new BaseObserver<String>(){
                    @Override
                    public void onSuccess(String s) {
                        bindTiktokLiveData.setValue("抖音号验证成功");
                    }

                    @Override
                    public void onFail(FailEntity failEntity) {
                        bindTiktokLiveData.setValue("");
                        ToastUtils.showLong(failEntity.getMessage());
                    }
                });
    }
    /**
     * Registers with the JSON the caller prepared, and disables the button for the whole request
     * to block a second submit. On success it saves the session to SPUtils, registers the push
     * alias, and moves to the mine screen as a fresh task.
     */
    public void register(String strEntity, final Activity activity, final Button registerButton) {
        registerButton.setEnabled(false);

        RequestBody regbody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), strEntity);

        ApiService.getApiLogin().registerByScan(regbody).enqueue(new Callback<ResponseBean<LoginResBean>>() {

            @Override
            public void onResponse(Call<ResponseBean<LoginResBean>> call, Response<ResponseBean<LoginResBean>> response) {
                // The button is re-enabled on both the response and the failure path, so it is
                // never left disabled whatever the outcome.
                registerButton.setEnabled(true);
                if (response.body() != null) {
                    // Unlike the login methods, only the "200" code is checked here, not
                    // isSuccess().
                    if ("200".equals(response.body().getCode())) {
                        ToastUtils.showLong(response.body().getMessage());
                        LoginResBean loginResBean = response.body().getData();

                        // These SPUtils keys hold the logged-in session that later screens read,
                        // so renaming any key breaks those readers.
                        SPUtils.getInstance().put("user_token", loginResBean.getToken());
                        SPUtils.getInstance().put("id", loginResBean.getId());
                        SPUtils.getInstance().put("userId", loginResBean.getUserId());

                        SPUtils.getInstance().put("brandId", loginResBean.getBrandId());
                        SPUtils.getInstance().put("departmentId", loginResBean.getDepartmentId());
                        SPUtils.getInstance().put("mobile", loginResBean.getMobile());
                        SPUtils.getInstance().put("name", loginResBean.getName());
                        SPUtils.getInstance().put("openId", loginResBean.getOpenid());
                        SPUtils.getInstance().put("name", loginResBean.getName());
                        SPUtils.getInstance().put("firstLoginFlag", loginResBean.isFirstLoginFlag());
                        SPUtils.getInstance().put("brandWelcomeBgUrl", loginResBean.getBrandWelcomeBgUrl());
                        SPUtils.getInstance().put("brandWelcomeLogoUrl", loginResBean.getBrandWelcomeLogoUrl());
                        //用于友盟消息推送，推送至openId
                        PushAgent.getInstance(activity).setAlias(loginResBean.getOpenid(), "openid_Android", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                            }
                        });
                        SPUtils.getInstance().put("questionFlag", loginResBean.getQuestionFlag());
                        SPUtils.getInstance().put("fillInQuestionUrl", loginResBean.getFillInQuestionUrl());


                        // NEW_TASK together with CLEAR_TASK removes the login and registration
                        // screens from the back stack. The extras give the mine screen its
                        // first-login, questionnaire and brand welcome values without reading
                        // SPUtils again.
                        ARouter.getInstance().build("/mine/MineActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .withInt("questionFlag", loginResBean.getQuestionFlag())
                                .withBoolean("firstLoginFlag", loginResBean.isFirstLoginFlag())
                                .withString("name",loginResBean.getName())
                                .withString("brandName",loginResBean.getBrandName())
                                .withString("brandWelcomeBgUrl",loginResBean.getBrandWelcomeBgUrl())
                                .withString("brandWelcomeLogoUrl",loginResBean.getBrandWelcomeLogoUrl())
                                .withString("brandWelcomeBgRemark",loginResBean.getBrandWelcomeBgRemark())
                                .withString("fillInQuestionUrl", loginResBean.getFillInQuestionUrl())

                                .navigation(activity, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        // The activity is finished only after ARouter reports that
                                        // the new screen arrived, so a failed route leaves the
                                        // user on this screen.
                                        activity.finish();
                                    }
                                });
                    } else {
                        ToastUtils.showLong(response.body().getMessage());
                    }
                } else {
                    ToastUtils.showLong("网络连接异常，请稍后再试！");

                }
            }

            @Override
            public void onFailure(Call<ResponseBean<LoginResBean>> call, Throwable t) {
                registerButton.setEnabled(true);
                ToastUtils.showLong("网络连接异常，请稍后再试！");
            }
        });
    }


    /**
     * 退出登录
     */
    @SuppressLint("CheckResult")
    public void loginOut() {
        // Both outcomes post true, so the screen always goes on with its local logout even when
        // the server call fails.
        Observable<ResponseBean<Boolean>> o = model.loginOut();
        model.scheduleObservable(o)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        logoutLiveData.setValue(true);
                    }

                    @Override
                    public void onFail(FailEntity failEntity) {
                        logoutLiveData.setValue(true);
                    }
                });
    }

    /**
     * Both SMS methods call this, and they all drive the same timer instance.
     */
    public void startTimerCountDown() {
        timer.start();
    }

    /**
     * Runs 60 000 ms with a tick every 1 000 ms. For example, a tick at 59 400 ms left posts 59,
     * because integer division rounds down.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            // setValue is used because CountDownTimer calls back on the thread that created it,
            // which for a view model is the main thread.
            mElapsedTime.setValue(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Ticks are never negative, so -1 is a clear end signal that observers can use to
            // re-enable the resend button.
            mElapsedTime.setValue(-1L);
        }
    };

    /**
     * Stops the countdown. The screens call it from onDestroy: they make this view model with
     * AppViewModelFactory.create, outside any ViewModelStore, so onCleared never runs.
     */
    public void cancelTimerCountDown() {
        timer.cancel();
    }

    /**
     * The getters return the SingleLiveEvent fields typed as MutableLiveData, which
     * SingleLiveEvent must extend for these returns to compile.
     */
    public MutableLiveData<Long> getmElapsedTime() {
        return mElapsedTime;
    }

    public MutableLiveData<LoginResBean> getLoginResBeanMutableLiveData() {
        return loginResBeanMutableLiveData;
    }

    public MutableLiveData<Integer> getChangePwdMutableLiveDate() {
        return changePwdMutableLiveDate;
    }

    public MutableLiveData<PoiBean> getPoiBeansLiveData() {
        return poiBeansLiveData;
    }
}
