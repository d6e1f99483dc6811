/*
 * Backs the personal-centre screens, such as profile, works list, income and withdrawal, real-name
 * verification, SMS codes, the WeChat card and notices. Each public method builds a request,
 * usually a HashMap serialised by Gson into a JSON string, and passes it to the MineRepository. It
 * then posts the outcome into its own LiveData, which observers read through the getters. Two
 * subscription styles are mixed. BaseObserver, used via model.scheduleObservable, splits the
 * outcome into onSuccess and onFail. Raw DisposableObserver chains with RxUtils transformers read
 * the ResponseBean code themselves and route "login::expired" into loginExpiredLiveData.
 * getSmsCode starts the shared 60-second timer, and the WeChat card is built by uploading an image
 * with postWxCode before submitting it with postWxCard.
 */
package com.renverix.video.ui.mine.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.httplib.Utils.RxUtils;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.Repository.MineRepository;
import com.renverix.video.app.SingleLiveEvent;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.AppNoticeBean;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.MineWorksBean;
import com.renverix.video.model.MineWxCardBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.UserBean;
import com.renverix.video.model.WorksItemBean;
import com.renverix.video.model.income.CashAccountBean;
import com.renverix.video.model.income.CashBean;
import com.renverix.video.model.income.HistoryBean;
import com.renverix.video.model.income.IncomeBean;
import com.renverix.video.model.mine.TiktokResultBean;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every LiveData here holds only the latest result of one request and is written with setValue.
 * setValue has to run on the main thread, so every chain passes through model.scheduleObservable
 * or RxUtils.schedulersTransformer before subscribe.
 */
public class MineViewModel extends BaseViewModel<MineRepository> {
    private MutableLiveData<UserBean> userBeanLiveData = new MutableLiveData<>();

    /**
     * Holds only the totalElements count from getMineWorksVideo; the page items themselves go to
     * worksPageListLiveData.
     */
    private MutableLiveData<Integer> mineWorksBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Bound channel list from queryBindChannel; null here means the request failed.
     */
    private MutableLiveData<List<BindChannelBean>> bindChannelBeansMutableLiveData = new MutableLiveData<>();
    //分页查询视频列表
    public MutableLiveData<List<WorksItemBean>> worksPageListLiveData = new MutableLiveData<>();
    /**
     * Income summary, updated only when the response is successful with code "200".
     */
    private MutableLiveData<IncomeBean> incomeBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Keeps a single account: only element 0 of the list returned by getCashAccount is stored.
     */
    private MutableLiveData<CashAccountBean> cashAccountBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Withdrawal result from startWithdraw; a failure shows a toast and leaves this value
     * unchanged.
     */
    private MutableLiveData<CashBean> cashBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Paged income or withdrawal history from getIncomeHistory, whichever type was requested last.
     */
    private MutableLiveData<HistoryBean> historyBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the constant 200 only when real-name verification succeeds; failures go to ToastMsg
     * instead.
     */
    private MutableLiveData<Integer> authenticationBean = new MutableLiveData<>();
    /**
     * Receives the server message after a withdrawal account is saved successfully.
     */
    private MutableLiveData<String> addOrUpdateBean = new MutableLiveData<>();
    /**
     * Shared by two flows: authentication posts failure messages here, while checkSmsCode posts
     * the raw response code. Observers must tell a message from a code such as "200".
     */
    private MutableLiveData<String> ToastMsg = new MutableLiveData<>();//验证码验证

    //----验证码 开始
    private SingleLiveEvent<Long> mElapsedTime = new SingleLiveEvent<>();
    //短信验证码倒计时60秒
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // Called about once per second, as the 1000 ms interval of the timer sets, while the 60000
        // ms countdown runs.
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates. A first tick just under 60000 ms, for example 59998,
            // shows 59, and 999 ms shows 0.
            mElapsedTime.setValue(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // -1 cannot be produced by onTick, whose values stay in 0..59, so observers can treat
            // it as the end signal.
            mElapsedTime.setValue(-1L);
        }
    };
    //----验证码 结束


    // 声明一个用于存储获取微信信息卡片的 LiveData
    private MutableLiveData<MineWxCardBean> mineWxCardBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Result of postWxCard, kept apart from mineWxCardBeanMutableLiveData, which holds the card
     * fetched by getWxCard.
     */
    private MutableLiveData<MineWxCardBean> postWxCardBean = new MutableLiveData<>();
    // 声明一个用于存储微信信息卡片脚本列表的 LiveData
    private MutableLiveData<List<String>> mineWxCardScripts = new MutableLiveData<>();

    /**
     * URL of the QR image returned by postWxCode; it is meant to be passed on as the qrCode
     * argument of postWxCard.
     */
    private MutableLiveData<String> wxCardUrl=new MutableLiveData<>();

    //最新一条通知信息
    public MutableLiveData<AppNoticeBean> appNoticeLiveData = new MutableLiveData<>();

    /**
     * Rule string read from the dictionary by autoDictionary, or null when that lookup fails.
     */
    public MutableLiveData<String> tiktokAutoLiveData=new MutableLiveData<>();

    /**
     * Both arguments go straight to BaseViewModel; the repository becomes the model field that
     * every request below uses.
     */
    public MineViewModel(Application application, MineRepository model) {
        super(application, model);
    }

    //根据status 请求不同类型的数据
    public void getMineWorksVideo(int page, int status, Integer memberTaskId) {
        // 创建一个用于获取个人作品数据的 Observable
        Observable<ResponseBean<MineWorksBean>> mIndexCardObservable = model.getMineWorksVideo(10, page, status, memberTaskId);

        // 使用 RxJava 的异步特性执行网络请求，并处理成功或失败的情况
        model.scheduleObservable(mIndexCardObservable).subscribe(new BaseObserver<MineWorksBean>() {
            // Page size is fixed at 10 in the request above; status and memberTaskId are forwarded
            // unchanged, and memberTaskId may be null since it is boxed.
            @Override
            public void onSuccess(MineWorksBean responseBean) {
                // 成功获取数据时的处理逻辑
                mineWorksBeanMutableLiveData.setValue(responseBean.getTotalElements());

                // A missing content list is published as null, the same value a failure produces,
                // so observers see both cases alike.
                if (responseBean.getContent() != null) {
                    worksPageListLiveData.setValue(responseBean.getContent());
                } else {
                    worksPageListLiveData.setValue(null);
                }
            }

            // Only the list is cleared; the previous total count stays in
            // mineWorksBeanMutableLiveData.
            @Override
            public void onFail(FailEntity entity) {
                // 获取数据失败时的处理逻辑
                worksPageListLiveData.setValue(null);
                // 弹出失败的 Toast 提示
                ToastUtils.showLong(entity.getMessage());
            }
        });
    }

    /**
     * Forwards body unchanged to the profile request. A successful result is edited before it is
     * published to userBeanLiveData.
     */
    public void loadMineData(String body) {
        // 获取用户信息
        model.getMemberProfile(body).
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new DisposableObserver<ResponseBean<UserBean>>() {
                    @Override
                    public void onNext(ResponseBean<UserBean> response) {
                        // A null response is ignored, and no LiveData changes.
                        if (null != response) {
                            //过期
                            if ("login::expired".equals(response.getCode())) {
                                // An expired login is reported only through loginExpiredLiveData,
                                // and the profile is not updated.
                                loginExpiredLiveData.setValue(response.getMessage());
                            } else {
                                // Success needs both isSuccess() and the code "200"; any other
                                // code leaves userBeanLiveData untouched.
                                if (response.isSuccess() && "200".equals(response.getCode())) {
                                    UserBean responseData = response.getResponse();
                                    if(responseData!=null){
                                        // The H5 entry list may be null or empty, in which case
                                        // the loop is skipped.
                                        List<UserBean.XhsData> xhsDataList = responseData.getH5NewList();
                                        if(xhsDataList!=null&&xhsDataList.size()>0){
                                            for (int i=0;i<xhsDataList.size();i++){
                                                UserBean.XhsData xhsData = xhsDataList.get(i);
                                                // Entries are matched by comparing their title to
                                                // the localised verify_tiktok string resource. The
                                                // server title must equal that resource text for the
                                                // current locale, or nothing is replaced.
                                                if(getApplication().getString(R.string.verify_tiktok).equals(xhsData.getTitle())){
                                                    // Replaces the entry's content in place with the
                                                    // user's tiktokCode, so the published UserBean
                                                    // already carries it.
                                                    xhsData.setContent(responseData.getTiktokCode());
                                                }
                                            }
                                        }
                                    }
                                    // Published even when getResponse() returned null, so
                                    // observers can receive a null UserBean on success.
                                    userBeanLiveData.setValue(responseData);
                                }
                            }
                        }
                    }

                    // Transport and parsing errors are shown in a toast; no LiveData changes.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    //得到用户绑定的渠道列表
    public void queryBindChannel() {
        // Call the repository method to query bind channel
        Observable<ResponseBean<List<BindChannelBean>>> observable = model.queryChannelBindList();
        // Subscribe to the observable
        model.scheduleObservable(observable).subscribe(new BaseObserver<List<BindChannelBean>>() {
            @Override
            public void onSuccess(List<BindChannelBean> channelBeanList) {
                // Set the bean received on success
                bindChannelBeansMutableLiveData.setValue((channelBeanList));
            }

            @Override
            public void onFail(FailEntity entity) {
                // Set null value on failure
                bindChannelBeansMutableLiveData.setValue(null);
                // Show error message
                ToastUtils.showLong(entity.getMessage());
            }
        });
    }

    public LiveData<UserBean> getUserBeanLiveData() {
        return userBeanLiveData;
    }

    public MutableLiveData<Integer> getMineWorksBeanMutableLiveData() {
        return mineWorksBeanMutableLiveData;
    }

    public MutableLiveData<List<BindChannelBean>> getBindChannelBeansMutableLiveData() {
        return bindChannelBeansMutableLiveData;
    }

    /**
     * Here the exception transformer is applied before the scheduler transformer, the reverse of
     * the order in loadMineData.
     */
    public void getMyIncome() {
        model.getMyIncome().compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).
                subscribe(new DisposableObserver<ResponseBean<IncomeBean>>() {
                    @Override
                    public void onNext(ResponseBean<IncomeBean> response) {
                        // The success check and the expiry check are independent ifs, so a
                        // response is tested against both.
                        if (response.isSuccess() && "200".equals(response.getCode())) {
                            incomeBeanMutableLiveData.setValue(response.getData());
                        }
                        if ("login::expired".equals(response.getCode())) {
                            loginExpiredLiveData.setValue(response.getMessage());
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
     * Fetches the withdrawal accounts and keeps only the first one.
     */
    public void getCashAccount() {
        model.getCashAccount().compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new DisposableObserver<ResponseBean<List<CashAccountBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<CashAccountBean>> responseBean) {
                        if (responseBean.isSuccess() && "200".equals(responseBean.getCode())) {
                            // Reads element 0 of the returned list when the list is not empty.
                            if (!responseBean.getData().isEmpty()) {
                                cashAccountBeanMutableLiveData.setValue(responseBean.getData().get(0));
                            }
                        }
                        if ("login::expired".equals(responseBean.getCode())) {
                            loginExpiredLiveData.setValue(responseBean.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });

    }

    //开始提现
    public void startWithdraw(float amount, String cashAccountId) {
        // The pattern ".00" keeps exactly two decimals and has no required integer digit. So 12.5f
        // is sent as "12.50", and 0.5f as ".50".
        DecimalFormat decimal = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
        Map<String, Object> requestBodyMap = new HashMap<>();
        // The amount goes into the JSON as a formatted string, not as a number.
        requestBodyMap.put("amount", decimal.format(amount));
        requestBodyMap.put("cashAccountId", cashAccountId);
        Gson gson = new Gson();
        String body = gson.toJson(requestBodyMap);
        // The request body is the JSON string built above, for example
        // {"amount":"12.50","cashAccountId":"..."} with key order unspecified, since a HashMap is
        // used.
        model.startWithdraw(body).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).
                subscribe(new DisposableObserver<ResponseBean<CashBean>>() {
                    @Override
                    public void onNext(ResponseBean<CashBean> response) {
                        // Expiry is checked first, so an expired session never reaches the success
                        // or toast branch.
                        if ("login::expired".equals(response.getCode())) {
                            loginExpiredLiveData.setValue(response.getMessage());
                        } else {
                            if (response.isSuccess() && response.getCode().equals("200")) {
                                CashBean responseData = response.getData();
                                cashBeanMutableLiveData.setValue(responseData);
                            } else {
                                // Any non-success response shows the server message directly, and
                                // cashBeanMutableLiveData keeps its previous value.
                                ToastUtils.showLong(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    //查看提现历史和收益历史
    public void getIncomeHistory(String type, int page, int size) {
        // type selects between the income and withdrawal histories; page and size are passed
        // through unchanged.
        model.getIncomeHistory(type, page, size).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new DisposableObserver<ResponseBean<HistoryBean>>() {
                    @Override
                    public void onNext(ResponseBean<HistoryBean> response) {
                        if (response.isSuccess() && "200".equals(response.getCode())) {
                            historyBeanMutableLiveData.setValue(response.getData());
                        }
                        if ("login::expired".equals(response.getCode())) {
                            loginExpiredLiveData.setValue(response.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    //实名验证用户验证
    public void authentication(String name, String idCard, String mobile, String code, int acceptProtocol) {
        // Collects the identity fields and the SMS code into one JSON body; acceptProtocol is sent
        // as a number.
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("name", name);
        requestBodyMap.put("idCard", idCard);
        requestBodyMap.put("mobile", mobile);
        requestBodyMap.put("acceptProtocol", acceptProtocol);
        requestBodyMap.put("code", code);
        Gson gson = new Gson();
        String body = gson.toJson(requestBodyMap);
        // The code field lets the server verify the SMS code together with the identity data in
        // this single call.
        model.authentication(body).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new DisposableObserver<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean response) {
                        if ("login::expired".equals(response.getCode())) {
                            loginExpiredLiveData.setValue(response.getMessage());
                        } else {
                            if (response.isSuccess() && "200".equals(response.getCode())) {
                                // A fixed 200 is posted rather than response data, so observers
                                // only learn that verification passed.
                                authenticationBean.setValue(200);
                            } else {
                                // The failure message goes to ToastMsg, leaving the observer to
                                // decide how to show it.
                                ToastMsg.setValue(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });

    }

    //新增或修改提现账号
    public void addOrUpdate(String id, String account, int type) {
        // With Gson's default settings, map entries whose value is null are left out. A null id
        // therefore produces JSON with only account and type.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("account", account);
        map.put("type", type);
        Gson gson = new Gson();
        String body = gson.toJson(map);
        // On success, the server message is posted for observers to show; failures other than
        // expiry post nothing.
        model.addOrUpdate(body).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new DisposableObserver<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean response) {
                        if (response.isSuccess() && "200".equals(response.getCode())) {
                            addOrUpdateBean.setValue(response.getMessage());
                        }
                        if ("login::expired".equals(response.getCode())) {
                            loginExpiredLiveData.setValue(response.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    //发送验证码
    public void getSmsCode(String mobile) {
        // Sends a one-field body {"mobile": ...} to request an SMS code.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        Gson gson = new Gson();
        String body = gson.toJson(map);
        model.getSmsCode(body).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new DisposableObserver<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        // This expiry check has no else. The success test below still runs, so the
                        // expired response then also reaches the toast branch.
                        if ("login::expired".equals(responseBean.getCode())) {
                            loginExpiredLiveData.setValue(responseBean.getMessage());
                        }
                        if (responseBean.isSuccess() && responseBean.getCode().equals("200")) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the resend control free.
                            startTimerCountDown();
                        } else {
                            ToastUtils.showLong(responseBean.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });

    }

    //校验验证码是否正确
    public void checkSmsCode(String mobile, String code) {
        // Sends the mobile number together with the code the user typed, to be checked by the
        // server.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        Gson gson = new Gson();
        String body = gson.toJson(map);

        model.checkSmsCode(body).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).
                subscribe(new DisposableObserver<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        if ("login::expired".equals(responseBean.getCode())) {
                            loginExpiredLiveData.setValue(responseBean.getMessage());
                        }
                        // Posts the response code, not the message, whether or not the check
                        // passed. An observer compares it, for example against "200", to decide
                        // the outcome.
                        ToastMsg.setValue(responseBean.getCode());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    public MutableLiveData<IncomeBean> getIncomeBeanMutableLiveData() {
        return incomeBeanMutableLiveData;
    }

    public MutableLiveData<CashBean> getCashBeanMutableLiveData() {
        return cashBeanMutableLiveData;
    }

    public MutableLiveData<CashAccountBean> getCashAccountBeanMutableLiveData() {
        return cashAccountBeanMutableLiveData;
    }

    public MutableLiveData<HistoryBean> getHistoryBeanMutableLiveData() {
        return historyBeanMutableLiveData;
    }

    public MutableLiveData<Integer> getAuthenticationBean() {
        return authenticationBean;
    }

    public MutableLiveData<String> getAddOrUpdateBean() {
        return addOrUpdateBean;
    }

    public MutableLiveData<String> getToastMsg() {
        return ToastMsg;
    }

    /**
     * Exposes the countdown seconds set by the timer; -1 marks the end.
     */
    public SingleLiveEvent<Long> getElapsedTime() {
        return mElapsedTime;
    }

    /**
     * Public, so a caller can start the 60-second countdown without going through getSmsCode.
     */
    public void startTimerCountDown() {
        timer.start();
    }

    /**
     * Stops the countdown. The screens call it from onDestroy: they make this view model with
     * AppViewModelFactory.create, outside any ViewModelStore, so onCleared never runs.
     */
    public void cancelTimerCountDown() {
        timer.cancel();
    }

    //-----  获取微信二维码 开始
    /**
     * 获取微信信息卡片的网络请求方法。
     */
    public void getWxCard() {
        // Success is judged by the code "200" alone; isSuccess() is not consulted here.
        model.getWxCard()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new DisposableObserver<ResponseBean<MineWxCardBean>>() {
                    @Override
                    public void onNext(ResponseBean<MineWxCardBean> response) {
                        if (response.getCode().equals("200")) {
                            // 请求成果返回码为200表示成功，拿到具体的信息
                            mineWxCardBeanMutableLiveData.setValue(response.getData());
                        }
                        if ("login::expired".equals(response.getCode())) {
                            loginExpiredLiveData.setValue(response.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    /**
     * 获取 微信信息卡片脚本资源的方法
     */
    public void getWxCardScript() {
        // Fetches the list of card script texts; a null response and non-"200" codes leave
        // mineWxCardScripts unchanged.
        model.getWxCardScript()
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new DisposableObserver<ResponseBean<List<String>>>() {
                    @Override
                    public void onNext(ResponseBean<List<String>> listResponseBean) {
                        if (listResponseBean != null) {
                            if (listResponseBean.getCode().equals("200")) {
                                // 请求成功后，设定值
                                mineWxCardScripts.setValue(listResponseBean.getData());
                            }
                            if ("login::expired".equals(listResponseBean.getCode())) {
                                loginExpiredLiveData.setValue(listResponseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    /**
     * 上传微信二维码图片，上传成功后返回微信二维码地址
     *
     * @param imgUri 本机文件的地址。
     */
    public void postWxCode(Uri imgUri, Context mContext, MyProgressDialog uploadPictureProgress) {
        // The dialog is shown before the file is converted, so the conversion time is also covered
        // by it.
        uploadPictureProgress.show();
        // Converts the content Uri into a File through FileUtil, because the multipart body below
        // is built from a File.
        File imageFile = FileUtil.getFileFromUri(imgUri, mContext);
        // Uses the okhttp3 RequestBody.create(MediaType, File) form, which streams the file
        // contents as the part body.
        RequestBody imagRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The form field name "file" and the file's own name are what the upload endpoint
        // receives.
        builder.addFormDataPart("file", imageFile.getName(), imagRequestBody);
        // ExMultipartBody wraps the built multipart body and reports byte counts through the
        // listener while the request is written.
        ExMultipartBody exMultipartBody = new ExMultipartBody(builder.build(), new ExMultipartBody.UploadProgressListener() {
            @Override
            public void onProgress(long totalLength, long currentLength) {
                // Multiplying before dividing keeps precision. 512 of 2048 bytes gives 51200 /
                // 2048 = 25, while 512 / 2048 * 100 would give 0.
                long progress = (currentLength * 100) / totalLength;
                uploadPictureProgress.setProgress((int) progress);
            }
        });

        model.postWxCode(exMultipartBody)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new DisposableObserver<ResponseBean<String>>() {
                    @Override
                    public void onNext(ResponseBean<String> responseBean) {
                        if (null != responseBean) {
                            if ("login::expired".equals(responseBean.getCode())) {
                                loginExpiredLiveData.setValue(responseBean.getMessage());
                            } else {
                                if (responseBean.getCode().equals("200")) {
                                    wxCardUrl.setValue(responseBean.getData());
                                }
                            }
                        }
                        // The dialog is dismissed after every onNext, including an expired login
                        // or a non-"200" code.
                        uploadPictureProgress.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the dialog is closed and the throwable's message is shown in a
                        // toast.
                        uploadPictureProgress.dismiss();
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //提交微信信息卡片
    public void postWxCard(String name, String mobile, String qrCode, String script) {
        // qrCode is expected to be the URL obtained from postWxCode, and script one of the texts
        // from getWxCardScript.
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("name", name);
        requestBodyMap.put("mobile", mobile);
        requestBodyMap.put("qrCode", qrCode);
        requestBodyMap.put("script", script);
        Gson gson = new Gson();
        String body = gson.toJson(requestBodyMap);
        model.postWxCard(body)
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new DisposableObserver<ResponseBean<MineWxCardBean>>() {
                    @Override
                    public void onNext(ResponseBean<MineWxCardBean> mineWxCardBeanResponseBean) {
                        if(mineWxCardBeanResponseBean!=null){
                            if ("login::expired".equals(mineWxCardBeanResponseBean.getCode())) {
                                loginExpiredLiveData.setValue(mineWxCardBeanResponseBean.getMessage());
                            }else{
                                //提交成功
                                if(mineWxCardBeanResponseBean.getCode().equals("200")){
                                    // Only code "200" publishes the saved card; other codes leave
                                    // postWxCardBean unchanged.
                                    postWxCardBean.setValue(mineWxCardBeanResponseBean.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    //提交微信信息卡片的结果
    public MutableLiveData<MineWxCardBean> getPostWxCardBean() {
        return postWxCardBean;
    }

    //---  获取微信二维码 结束

    public MutableLiveData<MineWxCardBean> getMineWxCardBean() {
        // Card fetched by getWxCard, used to prefill the form; the card saved by postWxCard is in
        // getPostWxCardBean.
        return mineWxCardBeanMutableLiveData;
    }

    public MutableLiveData<List<String>> getWxCardScripts() {
        return mineWxCardScripts;
    }

    public MutableLiveData<String> getWxCardUrl() {
        return wxCardUrl;
    }

    //获取最新一条通知
    public void getAppNotice() {
        // Fetches the latest notice; observers always receive a non-null AppNoticeBean.
        Observable<ResponseBean<AppNoticeBean>> observable = model.getAppNotice();
        model.scheduleObservable(observable).subscribe(new BaseObserver<AppNoticeBean>() {
            @Override
            public void onSuccess(AppNoticeBean appNoticeBean) {
                if (appNoticeBean != null) {
                    appNoticeLiveData.setValue(appNoticeBean);
                } else {
                    // A missing notice is replaced by an empty AppNoticeBean, so observers can
                    // read its fields without a null check.
                    appNoticeLiveData.setValue(new AppNoticeBean());
                }

            }

            @Override
            public void onFail(FailEntity entity) {
                // Failure also posts an empty bean, with no toast, so a failed fetch looks the
                // same as having no notice.
                appNoticeLiveData.setValue(new AppNoticeBean());
            }
        });

    }

    /**
     * 上报视频播放确认
     */
    public BaseObserver dyVideoPlayConfirm(TiktokResultBean tiktokResult) {
        // The whole TiktokResultBean is serialised by Gson and sent as a JSON request body with an
        // explicit UTF-8 content type.
        String itemStr = new Gson().toJson(tiktokResult);
        RequestBody itemBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), itemStr);
        Observable<ResponseBean<String>> observable = model.dyVideoPlayConfirm(itemBody);
        // Both callbacks are empty: the report is sent and its result ignored. The observer is
        // returned so the caller keeps a handle on the subscription.
        BaseObserver observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFail(FailEntity entity) {

            }
        };
        model.scheduleObservable(observable).subscribe(observer);
        return observer;
    }
    /**
     * 字典查询 根据key
     * dy-analysis-play-rule-android
     */
    public BaseObserver autoDictionary() {
        // Looks up a single dictionary entry by its fixed key string. The returned value lands in
        // tiktokAutoLiveData.
        Observable<ResponseBean<String>> observable = model.dictionary("dy-analysis-play-rule-android");
        BaseObserver observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Posts the raw dictionary string; interpreting it is left to the observer.
                tiktokAutoLiveData.setValue(s);
            }

            @Override
            public void onFail(FailEntity entity) {
                // Null signals that the lookup failed, since no toast is shown here.
                tiktokAutoLiveData.setValue(null);
            }
        };
        model.scheduleObservable(observable).subscribe(observer);
        return observer;
    }
}
