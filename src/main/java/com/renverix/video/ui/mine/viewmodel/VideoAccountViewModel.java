/*
 * Drives binding the signed-in user's account to third-party video channels and a multi-step
 * Douyin account verification flow, publishing every outcome through LiveData that the UI
 * observes. Almost every method follows one pattern: build a request body (usually a HashMap
 * turned into JSON with Gson), get an Observable from the repository, pass it through
 * model.scheduleObservable, and subscribe a BaseObserver whose onSuccess/onFail set a LiveData
 * value and often show a toast. Binding runs ThirdPartAuthBind → startBindChannel (server call) →
 * startThirdPartAuthBind, which branches per channel code to a web page, the Douyin SDK, or the
 * Kuaishou SDK with this object as listener. A successful Kuaishou login then calls channelBind.
 * The activity field is the only shared mutable state: it is set on the Kuaishou branch and read
 * back when onFailed retries.
 */
package com.renverix.video.ui.mine.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwai.auth.ILoginListener;
import com.kwai.auth.common.InternalResponse;
import com.renverix.video.Repository.MineRepository;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.DictionaryBean;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.ResponseResult;
import com.renverix.video.model.ThirdPartyAuthResBean;
import com.renverix.video.model.XhsQrCodeBean;
import com.renverix.video.model.mine.DyAuthResponseBean;
import com.renverix.video.model.mine.DyCheckResponseBean;
import com.renverix.video.model.mine.TiktokInfoBean;
import com.renverix.video.model.mine.TiktokResultBean;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SignUtil;
import com.renverix.video.utils.ThirdPartSdkAuthUtils;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoAccountViewModel extends BaseViewModel<MineRepository> implements ILoginListener {
    private static final String TAG = "VideoAccountViewModel";
    /**
     * 三方渠道授权
     */
    private MutableLiveData<ThirdPartyAuthResBean> thirdPartyAuthResBeanLiveData = new MutableLiveData<>();
    /**
     * 已绑定渠道
     */
    private MutableLiveData<List<BindChannelBean>> bindChannelBeansMutableLiveData = new MutableLiveData<>();
    /**
     * 强制绑定渠道结果，错误码与提示信息
     */
    private MutableLiveData<Map<String,String>> forceBindChannel = new MutableLiveData<>();
    /**
     * 解绑渠道信息
     */
    private MutableLiveData<Boolean> onUnbindLiveData = new MutableLiveData<>();
    /**
     * Set only on the Kuaishou branch of startThirdPartAuthBind, so that onFailed can re-run the
     * Kuaishou authorization against the same Activity.
     */
    private Activity activity;
    /**
     * Result of ltAuth; it is set to null on failure, so observers must treat null as "no QR
     * code".
     */
    public MutableLiveData<XhsQrCodeBean> qrCodeLiveData = new MutableLiveData<>();

    //抖音
    public MutableLiveData<DyAuthResponseBean> dyAutoLiveData = new MutableLiveData<>();
    /**
     * Result of authDyCheck, or null when the request fails.
     */
    public MutableLiveData<DyCheckResponseBean> dyCheckLiveData = new MutableLiveData<>();
    /**
     * Value from authDySendCode: the server integer on success (null is turned into 0), or -1 on
     * failure.
     */
    public MutableLiveData<Integer> dySendCodeLiveData = new MutableLiveData<>();
    /**
     * Outcome of authDyValidateCode: the string "200" on success, otherwise the FailEntity code.
     */
    public MutableLiveData<String> dyValidateCodeLiveData = new MutableLiveData<>();

    /**
     * 授权绑定渠道状态，true开始绑定，false绑定失败
     */
    public MutableLiveData<Boolean> startBindChannelLiveData = new MutableLiveData<>();


    /**
     * Gets the FailEntity from channelBind only for codes "772" to "775" and no toast is shown;
     * every other bind failure goes to forceBindChannel instead.
     */
    public MutableLiveData<FailEntity> autoFailLiveData = new MutableLiveData<>();
    /**
     * Request code passed to ARouter navigation for the Toutiao/Xigua web binding page, so the web
     * page's result comes back to the calling Activity under this code.
     */
    public static final int REQUIRE_H5_FOR_AUTH = 35;
    /**
     * Result of dyAccountQuery, or null on failure.
     */
    public MutableLiveData<TiktokInfoBean> dyAccountQueryLiveData = new MutableLiveData<>();
    /**
     * true or false outcome of dyAccountConfirm.
     */
    public MutableLiveData<Boolean> dyAccountConfirmLiveData = new MutableLiveData<>();
    /**
     * Rule list parsed by dictionary(), or null on failure.
     */
    public MutableLiveData<ArrayList<DictionaryBean>> dictionaryLiveData = new MutableLiveData<>();
    /**
     * true or false outcome of dyMainAddressConfirm.
     */
    public MutableLiveData<Boolean> dyMainAddressConfirmLiveData = new MutableLiveData<>();
    /**
     * Server string from uploadAvatar on success, or an empty string on failure; no toast is shown
     * in that case.
     */
    public MutableLiveData<String> uploadAvatarLiveData = new MutableLiveData<>();
    /**
     * true or false outcome of dyVideoPlayConfirm.
     */
    public MutableLiveData<Boolean> dyVideoPlayConfirmLiveData = new MutableLiveData<>();

    /**
     * Unparsed string from autoDictionary, or null on failure.
     */
    public MutableLiveData<String> tiktokAutoLiveData = new MutableLiveData<>();
    /**
     * The repository is handed to BaseViewModel and later reached as model by every request in
     * this class.
     */
    public VideoAccountViewModel(Application application, MineRepository model) {
        super(application, model);
    }
    /***
     * 第三方渠道自动授权绑定
     * @param code
     * @param bodyString
     * @param isForce
     */
    public void channelBind(String code, String bodyString, String token, boolean isForce) {
        // Every request here is passed through scheduleObservable before subscribing; the
        // callbacks use LiveData.setValue, which is only allowed on the main thread, so the
        // results must be delivered there.
        Observable<ResponseBean<ThirdPartyAuthResBean>> observable = model.channelAuthBind(code, bodyString,token,isForce);
        model.scheduleObservable(observable).subscribe(new BaseObserver<ThirdPartyAuthResBean>() {

            @Override
            public void onSuccess(ThirdPartyAuthResBean data) {
                // Success only publishes the result; startBindChannelLiveData is left as it was.
                thirdPartyAuthResBeanLiveData.setValue(data);

            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                // The literal is compared first, so a null code just falls through to the else
                // branch. These four codes go to autoFailLiveData for the UI to handle on its own.
                if("775".equals(loginFailEntity.getCode()) ||"774".equals(loginFailEntity.getCode())||"773".equals(loginFailEntity.getCode()) ||"772".equals(loginFailEntity.getCode() )) {
                    autoFailLiveData.setValue(loginFailEntity);
                } else {
                    // For any other failure the map holds one entry, code → message (for example
                    // "500" → the server text). Binding is also flagged as failed and a toast is
                    // shown.
                    Map<String,String> map = new HashMap<>();
                    map.put(loginFailEntity.getCode(),loginFailEntity.getMessage());
                    forceBindChannel.setValue(map);
                    startBindChannelLiveData.setValue(false);
                    ToastUtils.showLong(loginFailEntity.getMessage());
                }
            }
        });
    }

    /**
     * 查询帐号是否绑定某一渠道
     *
     */

    public void checkBindChannel(int channelId,String forceBind) {
        // The body is one JSON object, for example {"appid":…,"channelId":3,"forceBind":…}. Key
        // order follows HashMap iteration.
        String appid = AppConstants.getAppid();
        Map<String,Object> map = new HashMap<>();
        map.put("appid",appid);
        map.put("channelId",channelId);
        map.put("forceBind",forceBind);
        String bodyString = new Gson().toJson(map);
        Observable<ResponseBean<ResponseResult>> observable =model.checkBindChannel(bodyString);
        model.scheduleObservable(observable).subscribe(new BaseObserver<ResponseResult>() {
            @Override
            public void onSuccess(ResponseResult unbind) {
                // Success reuses forceBindChannel with the single key "200" and an empty message,
                // so observers tell success from failure only by the key.
                ToastUtils.showLong("绑定成功");
                Map<String,String> map = new HashMap<>();
                map.put("200","");
                forceBindChannel.setValue(map);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                // Failure publishes code → message on the same LiveData as success.
                Map<String,String> map = new HashMap<>();
                map.put(loginFailEntity.getCode(),loginFailEntity.getMessage());
                forceBindChannel.setValue(map);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        });
    }
    /**
     * 开始绑定渠道，成功后发起第三方授权
     *
     * @param channelId
     */
    public void startBindChannel(int channelId, String code, String accreditAsynchronousUrl, Activity activity) {
        // Only appid and channelId go to the server; code and the async URL are kept for the
        // authorization step that runs after success.
        String appid = AppConstants.getAppid();
        Map<String,Object> map = new HashMap<>();
        map.put("appid",appid);
        map.put("channelId",channelId);
        String bodyString = new Gson().toJson(map);
        Observable<ResponseBean> observable =model.startBindChannel(bodyString);
        model.scheduleObservable(observable).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String unbind) {
                // Third-party authorization starts only after the server accepts the bind start.
                // On failure there is just a toast and no LiveData changes.
                startThirdPartAuthBind(code,accreditAsynchronousUrl,activity);

            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        });
    }

    /**
     * Dispatches on the channel code; codes not listed do nothing. A null code throws
     * NullPointerException, because switch on a String calls hashCode.
     */
    public void startThirdPartAuthBind(String code, String accreditAsynchronousUrl, Activity activity) {
        switch (code) {
            case "toutiao":
            case "xigua":
                // The suffix is appended directly to the URL with no separator. For example,
                // userId "u1" and appid "a9" give "V,0,userId,u1,appId,a9", so the server URL must
                // already end where this text can follow.
                String s = "V,0,userId," + SPUtils.getInstance().getString("userId") + ",appId," +  AppConstants.getAppid();
                String url = accreditAsynchronousUrl + s;
                // Opens the in-app web page with a title picked by code; navigation with an
                // Activity and a request code starts it for a result.
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", code.equals("xigua") ? "绑定西瓜" : "绑定头条")
                        .withString("webUrl", url).navigation(activity, REQUIRE_H5_FOR_AUTH);
                break;
            case "trill":
                //抖音绑定
                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
                Authorization.Request request = new Authorization.Request();
                request.scope = "data.external.fans_source,data.external.fans_favourite,renew_refresh_token,user_info,video.create,video.delete,data.external.item,data.external.user,mobile";
                douYinOpenApi.authorize(request);
                break;
            case "kuaishou":
                // activity is stored before the SDK call because onFailed needs it to retry. This
                // object is the ILoginListener, so onSuccess, onFailed and onCancel below get the
                // outcome. The first attempt passes 1.
                this.activity = activity;
                ThirdPartSdkAuthUtils.getInstance(activity).authKuaiShouApp(activity,this,1);
                break;
        }
    }

    /**
     * 获取绑定渠道列表
     */
    public void queryChannels() {
        // Fetches the bound-channel list; failure publishes null and shows a toast.
        Observable<ResponseBean<List<BindChannelBean>>> observable = model.queryChannelBindList();
        model.scheduleObservable(observable).subscribe(new BaseObserver<List<BindChannelBean>>() {
            @Override
            public void onSuccess(List<BindChannelBean> data) {
                bindChannelBeansMutableLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                bindChannelBeansMutableLiveData.setValue(null);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        });
    }


    /**
     * 解绑渠道
     *
     */

    public void unbindChannel(String bodyString) {
        // bodyString is the signed JSON built by unbindChnanelByCode.
        Observable<ResponseBean<Boolean>> observable = model.unbind(bodyString);
        model.scheduleObservable(observable).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean unbind) {
                // The returned Boolean is ignored; any successful response publishes true.
                onUnbindLiveData.setValue(true);
            }
            @Override
            public void onFail(FailEntity loginFailEntity) {
                // Failure leaves onUnbindLiveData unchanged and instead sets
                // startBindChannelLiveData to false, with a toast.
                startBindChannelLiveData.setValue(false);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        });
    }

    /**
     * Toggles on the item's current state: unbound items start the bind flow, bound items are
     * unbound by channel code.
     */
    public void ThirdPartAuthBind(Activity activity, BindChannelBean item) {
        if (!item.isBind()) { //绑定
            startBindChannel(item.getChannelId(), item.getCode(), item.getAccreditAsynchronousUrl(), activity);
        } else { //解绑
            unbindChnanelByCode(item.getCode());
        }
    }
    public void unbindChnanelByCode(String channelCode) {
        // brandId and userId are read from SPUtils storage; the user id is sent as "openid".
        String brandId = SPUtils.getInstance().getString("brandId");
        String appid = AppConstants.getAppid();
        String openId = SPUtils.getInstance().getString("userId");
        // A millisecond timestamp is included, so each call produces a different signature.
        long timestamp = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("brand", brandId);
        params.put("appid", appid);
        params.put("openid", openId);
        params.put("channelCode", channelCode);
        params.put("timestamp", timestamp);
        // The signature is computed over the five entries above, before "sign" is added, so "sign"
        // never covers itself. Any entry added after this line is not signed.
        String sign = SignUtil.signParams(params);
        params.put("sign", sign);
        Gson gson = new Gson();
        // The JSON sent holds six entries: the five signed ones plus "sign".
        String paramsStr = gson.toJson(params);
        unbindChannel(paramsStr);

    }
    /**
     * The getters return the mutable instances, so callers can both observe them and set values.
     */
    public MutableLiveData<List<BindChannelBean>> getBindChannelBeansMutableLiveData(){
        return bindChannelBeansMutableLiveData;
    }
    public MutableLiveData<ThirdPartyAuthResBean> getThirdPartyAuthResBeanLiveData() {
        return thirdPartyAuthResBeanLiveData;
    }
    public MutableLiveData<Boolean> getOnUnbindLiveData(){
        return onUnbindLiveData;
    }
    public MutableLiveData<Map<String,String>> getForceBindChannel(){
        return forceBindChannel;
    }


    @Override
    public void onSuccess(InternalResponse response) {
        Log.e("========","快手授权成功");
        if(!TextUtils.isEmpty(response.getCode())){
            startBindChannelLiveData.setValue(true);
            // Marks binding started, then calls channelBind with "kuaishou", the same
            // "V,0,userId,…,appId,…" text as bodyString, the SDK code as token, and isForce false.
            channelBind("kuaishou", "V,0,userId," + SPUtils.getInstance().getString("userId") + ",appId," +  AppConstants.getAppid(), response.getCode(), false);

        }else {
            ToastUtils.showShort("快手授权繁忙，请稍后重试");
        }


    }

    @Override
    public void onFailed(String error, int errorCode, String response) {
        // Maps Kuaishou SDK error codes to toast messages; any code not listed gets the general
        // message.
        String msg = "";
        if (errorCode == -1005) {
            // For -1005 only, the authorization is re-run with 2 as the last argument and with the
            // stored activity, and the method returns with no toast.
            ThirdPartSdkAuthUtils.getInstance(activity).authKuaiShouApp(activity,this,2);
            return;
        }else if (errorCode == -1011 || errorCode == 10002){
            msg = "请登录快手APP再绑定！";
        }else if(errorCode == -1006){
            msg = "快手APP版本不支持绑定，请检查更新！";
        }else if(errorCode == -1015){
            msg = "网络异常，请检查网络状态！";
        }else{
            msg = "快手授权异常，请稍后再试！";
        }
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling only shows a toast; no LiveData is updated.
        ToastUtils.showLong("授权绑定失败，用户取消授权");
    }






    /**
     * Like the Douyin methods below, this returns the same observer it subscribed, so the caller
     * keeps a handle to that subscription's observer.
     */
    public BaseObserver ltAuth() {
        Observable<ResponseBean<XhsQrCodeBean>> observable = model.ltAuth();
        BaseObserver<XhsQrCodeBean> tBaseObserver = new BaseObserver<XhsQrCodeBean>() {
            @Override
            public void onSuccess(XhsQrCodeBean data) {
                qrCodeLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                qrCodeLiveData.setValue(null);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        };
        model.scheduleObservable(observable).subscribe(tBaseObserver);
        return tBaseObserver;
    }


    /**
     * First Douyin step; publishes the pre-auth data, or null on failure.
     */
    public BaseObserver authDyPre() {
        Observable<ResponseBean<DyAuthResponseBean>> observable = model.authDyPre();
        BaseObserver<DyAuthResponseBean> tBaseObserver = new BaseObserver<DyAuthResponseBean>() {
            @Override
            public void onSuccess(DyAuthResponseBean data) {
                dyAutoLiveData.setValue(data);

            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                dyAutoLiveData.setValue(null);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        };
        model.scheduleObservable(observable).subscribe(tBaseObserver);
        return tBaseObserver;
    }


    /**
     * Publishes the check result, or null on failure.
     */
    public BaseObserver authDyCheck() {
        Observable<ResponseBean<DyCheckResponseBean>> observable = model.authDyCheck();
        BaseObserver<DyCheckResponseBean> tBaseObserver = new BaseObserver<DyCheckResponseBean>() {
            @Override
            public void onSuccess(DyCheckResponseBean data) {
                dyCheckLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                dyCheckLiveData.setValue(null);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        };
        model.scheduleObservable(observable).subscribe(tBaseObserver);
        return tBaseObserver;
    }
    /**
     * 发送验证码
     */
    public void authDySendCode() {
        Observable<ResponseBean<Integer>> observable = model.authDySendCode();
        model.scheduleObservable(observable).subscribe(new BaseObserver<Integer>() {

            @Override
            public void onSuccess(Integer data) {
                // A null body becomes 0, so observers never see null on success and -1 stays
                // reserved for failure.
                Integer time = data == null ? 0 : data;
                dySendCodeLiveData.setValue(time);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                dySendCodeLiveData.setValue(-1);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        });
    }


    /**
     * 校验验证码
     *
     */
    public BaseObserver authDyValidateCode(String msgCode) {
        // Sends {"msgCode":…} as a RequestBody with an explicit JSON content type, unlike the
        // plain strings passed to channelBind and unbind.
        Map<String,String> maps = new HashMap<>();
        maps.put("msgCode",msgCode);
        String params = new Gson().toJson(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        Observable<ResponseBean> observable = model.authDyValidateCode(body);
        BaseObserver<String> tBaseObserver = new BaseObserver<String>() {

            @Override
            public void onSuccess(String data) {
                // Success is sent on the same String LiveData as failure codes, using the fixed
                // value "200".
                dyValidateCodeLiveData.setValue("200");
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                dyValidateCodeLiveData.setValue(loginFailEntity.getCode());
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        };
        model.scheduleObservable(observable).subscribe(tBaseObserver);
        return tBaseObserver;

    }

    /**
     * 抖音账号查询接口
     * @param shareAddress
     * @return
     */
    public BaseObserver dyAccountQuery(String shareAddress) {
        Observable<ResponseBean<TiktokInfoBean>> observable = model.dyAccountQuery(shareAddress);
        BaseObserver<TiktokInfoBean> tBaseObserver = new BaseObserver<TiktokInfoBean>() {

            @Override
            public void onSuccess(TiktokInfoBean data) {
                dyAccountQueryLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                dyAccountQueryLiveData.setValue(null);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        };
        model.scheduleObservable(observable).subscribe(tBaseObserver);
        return tBaseObserver;

    }

    /**
     *
     * 提交抖音账号、昵称和头像进行确认
     */

    public BaseObserver dyAccountConfirm(String account,TiktokInfoBean tiktokInfoBean) {

        // tiktokInfoBean must be non-null. Gson leaves out null map values by default, so a
        // missing nickname or avatarUrl drops that key from the body.
        Map<String,String> maps = new HashMap<>();
        maps.put("account",account);
        maps.put("nickname",tiktokInfoBean.getNickname());
        maps.put("avatarUrl",tiktokInfoBean.getAvatarUrl());
        String params = new Gson().toJson(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        Observable<ResponseBean<TiktokInfoBean>> observable = model.dyAccountConfirm(body);
        BaseObserver<TiktokInfoBean> tBaseObserver = new BaseObserver<TiktokInfoBean>() {

            @Override
            public void onSuccess(TiktokInfoBean data) {
                dyAccountConfirmLiveData.setValue(true);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                dyAccountConfirmLiveData.setValue(false);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        };
        model.scheduleObservable(observable).subscribe(tBaseObserver);
        return tBaseObserver;
    }

    /**
     * 获取抖音解析规则
     * @return
     */
    public BaseObserver dictionary() {
        // Fetches the rule set by dictionary key; the server sends it as a JSON string that is
        // parsed again below.
        Observable<ResponseBean<String>> observable = model.dictionary("dy-analysis-rule-android");
        BaseObserver<String> tBaseObserver = new BaseObserver<String>() {

            @Override
            public void onSuccess(String data) {
                //将data解析为DictionaryBean列表
                ArrayList<DictionaryBean> dictionaryBeans = new Gson().fromJson(data, new TypeToken<List<DictionaryBean>>() {}.getType());
                // Gson gives null for a null or empty string, so observers can get null here even
                // when the request succeeded.
                dictionaryLiveData.setValue(dictionaryBeans);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                dictionaryLiveData.setValue(null);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        };
        model.scheduleObservable(observable).subscribe(tBaseObserver);
        return tBaseObserver;
    }

    /**
     * 提交抖音主页信息
     * @return
     */
    public BaseObserver dyMainAddressConfirm(String avatarUrl, String nickName, String uniqueId, String followCount, String followerCount, String totalFavorited, String secUid, String shareAddress) {
        // Keys are renamed for the server: uniqueId→account, followCount→follow,
        // followerCount→fans, totalFavorited→digg, shareAddress→inputContent. The counts are sent
        // as strings.
        Map<String,String> maps = new HashMap<>();
        maps.put("avatar",avatarUrl);
        maps.put("nickname",nickName);
        maps.put("account",uniqueId);
        maps.put("follow",followCount);
        maps.put("fans",followerCount);
        maps.put("digg",totalFavorited);
        maps.put("secUid",secUid);
        maps.put("inputContent",shareAddress);


        String params = new Gson().toJson(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        Observable<ResponseBean<String>> observable = model.dyMainAddressConfirm(body);
        BaseObserver<String> tBaseObserver = new BaseObserver<String>() {

            @Override
            public void onSuccess(String data) {
                dyMainAddressConfirmLiveData.setValue(true);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                dyMainAddressConfirmLiveData.setValue(false);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        };
        model.scheduleObservable(observable).subscribe(tBaseObserver);
        return tBaseObserver;
    }

    /**
     * Unlike the methods around it, this returns nothing and shows no toast on failure.
     */
    public void uploadAvatar(ExMultipartBody exMultipartBody) {
        Observable<ResponseBean<String>> observable = model.uploadAvatar(exMultipartBody);
        model.scheduleObservable(observable).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                uploadAvatarLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                uploadAvatarLiveData.setValue("");
            }
        });
    }

    public BaseObserver dyVideoPlayConfirm(TiktokResultBean tiktokResultBean) {
        // The whole TiktokResultBean is serialized using its Gson field names, with no remapping.
        String params = new Gson().toJson(tiktokResultBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        Observable<ResponseBean<String>> observable = model.dyVideoPlayConfirm(body);
        BaseObserver<String> tBaseObserver = new BaseObserver<String>() {

            @Override
            public void onSuccess(String data) {
                dyVideoPlayConfirmLiveData.setValue(true);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                dyVideoPlayConfirmLiveData.setValue(false);
                ToastUtils.showLong(loginFailEntity.getMessage());
            }
        };
        model.scheduleObservable(observable).subscribe(tBaseObserver);
        return tBaseObserver;
    }

    public BaseObserver autoDictionary() {
        // Same endpoint as dictionary() with a different key; the string is published raw, and
        // failure publishes null without a toast.
        Observable<ResponseBean<String>> observable = model.dictionary("dy-analysis-play-rule-android");
        BaseObserver<String> tBaseObserver = new BaseObserver<String>() {

            @Override
            public void onSuccess(String data) {
                tiktokAutoLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity loginFailEntity) {
                tiktokAutoLiveData.setValue(null);
            }
        };
        model.scheduleObservable(observable).subscribe(tBaseObserver);
        return tBaseObserver;
    }
}
