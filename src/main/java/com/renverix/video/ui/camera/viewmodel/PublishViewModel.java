/*
 * Manages the publish screen's calls to the server and to third-party platform SDKs, turning each
 * result into a LiveData value that the UI observes. Each request method builds its parameters,
 * runs the repository call through model.scheduleObservable and subscribes a BaseObserver whose
 * onSuccess or onFail writes a LiveData value, often with a toast on failure. Channel binding is a
 * chain: startBindChannel must succeed before AuthBindChannel opens a web page or an SDK login.
 * The Kuaishou login reports back to this object as its ILoginListener, which calls channelBind,
 * and checkBindChannel later reports through the same forceBindChannel map. The activity field is
 * the only state shared between calls; it carries the Kuaishou caller into the retry in onFailed.
 */
package com.renverix.video.ui.camera.viewmodel;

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
import com.kwai.auth.ILoginListener;
import com.kwai.auth.common.InternalResponse;
import com.renverix.video.Repository.MineRepository;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.ResponseResult;
import com.renverix.video.model.ThirdPartyAuthResBean;
import com.renverix.video.model.VideoPublishResponseBean;
import com.renverix.video.model.XhsQrCodeBean;
import com.renverix.video.model.mine.DyAuthResponseBean;
import com.renverix.video.model.mine.DyCheckResponseBean;
import com.renverix.video.model.mine.PublishTitleBean;
import com.renverix.video.model.mine.TiktokResultBean;
import com.renverix.video.model.task.MiniProgramBean;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.model.task.TaskVideoState;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ThirdPartSdkAuthUtils;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ILoginListener so the object itself is handed to the Kuaishou auth helper; onSuccess,
 * onFailed and onCancel below are that helper's callbacks, separate from the BaseObserver
 * callbacks used for server calls.
 */
public class PublishViewModel extends BaseViewModel<MineRepository> implements ILoginListener {


    /**
     * Passed as the request code to ARouter's navigation for the toutiao and xigua web pages, so
     * the launching Activity can pick out that page's result among its other activity results.
     */
    public static final int REQUIRE_H5_FOR_AUTH_OR_ACCOUNT_MGR = 3;  // 拉h5跳转, 授权 || 账号管理
    /**
     * Set only in the kuaishou branch of AuthBindChannel and read by onFailed for the retry. It
     * stays null if a Kuaishou callback arrives before that branch has run.
     */
    private Activity activity;
    private MutableLiveData<ThirdPartyAuthResBean> thirdPartyAuthResBeanLiveData=new MutableLiveData<>();
    private MutableLiveData<List<BindChannelBean>> bindChannelBeansMutableLiveData=new MutableLiveData<>();
    /**
     * Always holds a single-entry map from a result code to a message: key "200" with an empty
     * message when checkBindChannel succeeds, otherwise the server's code and message.
     */
    private MutableLiveData<Map<String,String>> forceBindChannel=new MutableLiveData<>();
    /**
     * Gets a fixed success text on success and an empty string on failure, so observers can tell
     * the two apart by emptiness alone.
     */
    public MutableLiveData<String> publishMutableLiveData = new MutableLiveData<>();

    //小红书
    public MutableLiveData<XhsQrCodeBean> qrCodeLiveData = new MutableLiveData<>();
    //图文上传
    public MutableLiveData<String> imgTextUploadLiveData = new MutableLiveData<>();
    public MutableLiveData<TaskVideoState> taskVideoStateLiveData = new MutableLiveData<>();
    public MutableLiveData<VideoPublishResponseBean> publishTaskVideoLiveData = new MutableLiveData<>();
    public MutableLiveData<FailEntity> publishTaskVideoFailLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<TaskTitleBean>> taskTitleLiveData = new MutableLiveData<>();
    public MutableLiveData<String> uploadFirstFrameLiveData = new MutableLiveData<>();
    /**
     * True when the video upload succeeds and false when it fails; the failure details go
     * separately to uploadTaskVideoFailLiveData.
     */
    public MutableLiveData<Boolean> uploadTaskVideoLiveData = new MutableLiveData<>();
    public MutableLiveData<FailEntity> uploadTaskVideoFailLiveData = new MutableLiveData<>();
    public MutableLiveData<DyAuthResponseBean> dyAutoLiveData = new MutableLiveData<>();
    public MutableLiveData<DyCheckResponseBean> dyCheckLiveData = new MutableLiveData<>();
    /**
     * Holds the server's integer on success, 0 when that integer is null and -1 on failure.
     */
    public MutableLiveData<Integer> dySendCodeLiveData = new MutableLiveData<>();
    /**
     * Holds "200" on success, otherwise the failure code from the server.
     */
    public MutableLiveData<String> dyValidateCodeLiveData = new MutableLiveData<>();
    /**
     * Set to true when Kuaishou returns an auth code, before channelBind runs, and to false when
     * channelBind fails with a code outside 772–775.
     */
    public MutableLiveData<Boolean> startBindChannelLiveData = new MutableLiveData<>();
    /**
     * Receives only the channelBind failures whose code is 772, 773, 774 or 775; these get no
     * toast here.
     */
    public MutableLiveData<FailEntity> autoFailLiveData = new MutableLiveData<>();
    public MutableLiveData<String> uploadAvatarLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> dyVideoPlayConfirmLiveData = new MutableLiveData<>();
    public MutableLiveData<String> tiktokAutoLiveData = new MutableLiveData<>();
    public MutableLiveData<String> publishTitleLiveData = new MutableLiveData<>();
    public MutableLiveData<MiniProgramBean> miniProgramLiveData = new MutableLiveData<>();

    public PublishViewModel(Application application, MineRepository model) {
        super(application, model);
    }

    /**
     * 渠道认证回调
     */
    public void channelBind(String channelId, String appid, String data, boolean isForceBind) {
        // All three strings are passed on unchanged. The Kuaishou path sends the platform code,
        // the comma-separated userId/appId string and the SDK's auth code, with isForceBind false.
        Observable<ResponseBean<ThirdPartyAuthResBean>> callback = model.channelAuthBind(channelId, appid, data, isForceBind);
        model.scheduleObservable(callback).subscribe(new BaseObserver<ThirdPartyAuthResBean>() {
            @Override
            public void onSuccess(ThirdPartyAuthResBean bean) {
                thirdPartyAuthResBeanLiveData.setValue(bean);
            }

            @Override
            public void onFail(FailEntity bean) {
                // Only these four codes take this branch. Every other code shows a toast, posts
                // its code and message to forceBindChannel and clears startBindChannelLiveData.
                if ("775".equals(bean.getCode())|| "774".equals(bean.getCode()) || "773".equals(bean.getCode()) || "772".equals(bean.getCode())) {
                    autoFailLiveData.setValue(bean);
                }else {
                    ToastUtils.showLong(bean.getMessage());
                    // A raw Map holding one entry, in the same shape that checkBindChannel posts.
                    Map map=new HashMap();
                    map.put(bean.getCode(), bean.getMessage());
                    forceBindChannel.setValue(map);
                    startBindChannelLiveData.setValue(false);//绑定渠道返回不成功，不调渠道校验接口
                }
            }
        });
    }
     /**
     * 开始绑定渠道，点击绑定按钮弹出弹框时调用
     */
    public void startBindChannel(Activity activity,BindChannelBean bindModel) {
        String appid = AppConstants.getAppid();
        // Serialised as a JSON object with string values for appid and channelId.
        Map map=new HashMap();
        map.put("appid",appid);
        map.put("channelId",bindModel.getChannelId());
        String params = new Gson().toJson(map);
        Observable<ResponseBean> callback = model.startBindChannel(params);
        // The success payload is ignored. Any success moves on to the platform auth with the same
        // activity and bind model, so no SDK login or web page opens unless the server first
        // accepts the bind start.
        model.scheduleObservable(callback).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                AuthBindChannel(activity,bindModel);
            }

            @Override
            public void onFail(FailEntity bean) {
                ToastUtils.showLong(bean.getMessage());
            }
        });
    }

    /**
     * 校验渠道是否绑定
     */
    public void checkBindChannel(int channelId,String forceBind) {
        String appid = AppConstants.getAppid();
        Map map=new HashMap();
        map.put("appid",appid);
        // channelId is an int here, so Gson writes it as a JSON number, while appid and forceBind
        // go out as strings.
        map.put("channelId",channelId);
        map.put("forceBind",forceBind);
        String params = new Gson().toJson(map);
        Observable<ResponseBean<ResponseResult>> callback = model.checkBindChannel(params);
        model.scheduleObservable(callback).subscribe(new BaseObserver<ResponseResult>() {
            @Override
            public void onSuccess(ResponseResult bean) {
                ToastUtils.showLong("绑定成功");
                // Success uses the same one-entry map shape as failure, so an observer can branch
                // on the key alone.
                Map map=new HashMap();
                map.put("200","");
                forceBindChannel.setValue(map);
            }

            @Override
            public void onFail(FailEntity bean) {
                ToastUtils.showLong(bean.getMessage());
                Map map=new HashMap();
                map.put(bean.getCode(), bean.getMessage());
                forceBindChannel.setValue(map);
            }
        });
    }

    /**
     * 赠送分享次数
     */
    public void givingShareId(String shareId) {
        Observable<ResponseBean<String>> callback = model.givingShareId(shareId);
        model.scheduleObservable(callback).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String rsp) {
                publishMutableLiveData.setValue("发布同步成功");
            }

            @Override
            public void onFail(FailEntity fail) {
                ToastUtils.showLong(fail.getMessage());
                publishMutableLiveData.setValue("");
            }
        });
    }

    /**
     * 一键发布查询标题
     */
    public void getTaskTitle(String authToken, String brandId, int taskId, String appid, String openid, long accessTimestamp, String sign) {
        Gson gson = new Gson();
        // taskId and timestamp are turned into strings before serialising, so every value in the
        // JSON body is a string; authToken goes to the repository as its own argument.
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("brandId", brandId);
        reqMap.put("taskId", String.valueOf(taskId));
        reqMap.put("appid", appid);
        reqMap.put("openid", openid);
        reqMap.put("timestamp", String.valueOf(accessTimestamp));
        reqMap.put("sign", sign);
        String params = gson.toJson(reqMap);
        // The body is sent with a JSON content type that declares UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        Observable<ResponseBean<ArrayList<TaskTitleBean>>> callback = model.getTaskVideoTitle(authToken, requestBody);
        model.scheduleObservable(callback).subscribe(new BaseObserver<ArrayList<TaskTitleBean>>() {
            @Override
            public void onSuccess(ArrayList<TaskTitleBean> rsp) {
                taskTitleLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                ToastUtils.showLong(fail.getMessage());
                taskTitleLiveData.setValue(null);
            }
        });
    }

    /**
     * 图文上传
     */
    public void imgTextUpload(int potsId, List<String> imagesPathList,
                              ArrayList<String> orderNums, MyProgressDialog uploadPictureProgress) {
        // Kept parallel to the multipart parts: entry i belongs to the i-th "files" part.
        ArrayList<String> vidList = new ArrayList<>();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file;
        RequestBody body;
        String temp;
        // Each image becomes a "files" part named by its file name. The part of that name before
        // the first dot goes into vidList, so "abc.1.jpg" adds "abc". File names are expected to
        // contain a dot.
        for (int i = 0; i < imagesPathList.size(); i++) {
            file = new File(imagesPathList.get(i));
            body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("files", file.getName(), body);
            // 截取前缀
            temp = file.getName().substring(0, file.getName().indexOf("."));
            vidList.add(temp);
        }
        // The progress percentage is computed in long arithmetic before the division, so large
        // byte counts do not overflow int. For example, 512 of 2048 bytes written gives
        // 512*100/2048 = 25.
        ExMultipartBody exMultipartBody = new ExMultipartBody(builder.build(), (totalBytes, writtenBytes) -> uploadPictureProgress.setProgress((int) (writtenBytes * 100L / totalBytes)));
        // potsId, the name prefixes and orderNums are sent together with the multipart body.
        // orderNums is passed as given and is not checked against the number of images.
        Observable<ResponseBean<String>> callback = model.imgTextUpload(potsId, vidList, orderNums, exMultipartBody);
        model.scheduleObservable(callback).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String rsp) {
                imgTextUploadLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                // Failure posts null to the result LiveData before the toast.
                imgTextUploadLiveData.setValue(null);
                ToastUtils.showLong(fail.getMessage());
            }
        });
    }

    /**
     * 绑定渠道
     */
    public void AuthBindChannel(Activity activity,BindChannelBean bindModel) {
        // A code that matches no case, or a channel that is already bound, leaves this method
        // doing nothing.
        switch (bindModel.getCode()) {
            case "toutiao":
                // 立即绑定
                if (!bindModel.isBind()) {
                    // The suffix has the form "V,0,userId,<id>,appId,<appid>" and is appended
                    // directly to the bind URL from the server, so that URL must already end where
                    // these values can follow.
                    String toutiaoParams = "V,0,userId," + SPUtils.getInstance().getString("userId") + ",appId," + AppConstants.getAppid();
                    String toutiaoUrlStr = bindModel.getAccreditAsynchronousUrl() + toutiaoParams;
                    // navigation with a request code starts the web page for a result, which the
                    // launching activity receives under REQUIRE_H5_FOR_AUTH_OR_ACCOUNT_MGR.
                    ARouter.getInstance().build("/mine/WebActivity")
                            .withString("webTitle", "绑定头条")
                            .withString("webUrl", toutiaoUrlStr)
                            .navigation(activity, REQUIRE_H5_FOR_AUTH_OR_ACCOUNT_MGR);
                }
                break;
            case "xigua":
                // 立即绑定
                if (!bindModel.isBind()) {
                    // Same suffix format and same web page as toutiao; only the page title
                    // differs.
                    String xiguaParams = "V,0,userId," + SPUtils.getInstance().getString("userId") + ",appId," + AppConstants.getAppid();
                    String xiguaUrlStr = bindModel.getAccreditAsynchronousUrl() + xiguaParams;
                    ARouter.getInstance().build("/mine/WebActivity")
                            .withString("webTitle", "绑定西瓜")
                            .withString("webUrl", xiguaUrlStr)
                            .navigation(activity, REQUIRE_H5_FOR_AUTH_OR_ACCOUNT_MGR);
                }
                break;
            case "trill":
                if (!bindModel.isBind()) {
                    // Starts Douyin authorization with the scopes below. Nothing in this class
                    // receives the Douyin result; it arrives through the Douyin SDK's own callback
                    // path.
                    DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
                    Authorization.Request request = new Authorization.Request();
                    // The scope string is one comma-separated list of the permissions being
                    // requested.
                    request.scope = "data.external.fans_source,data.external.fans_favourite,renew_refresh_token,user_info,video.create,video.delete,data.external.item,data.external.user,mobile";
                    douYinOpenApi.authorize(request);
                }
                break;
            case "kuaishou":
                if (!bindModel.isBind()) {
                    // The activity is stored before the auth call so that onFailed can reuse it
                    // for its retry.
                    this.activity=activity;
                    // The first attempt uses mode 1; the retry in onFailed uses mode 2.
                    ThirdPartSdkAuthUtils.getInstance(activity).authKuaiShouApp(activity,this,1);
                }
                break;
            default:
                break;
        }
    }

    public MutableLiveData<ThirdPartyAuthResBean> getThirdPartyAuthResBeanLiveData() {
        return thirdPartyAuthResBeanLiveData;
    }

    public MutableLiveData<List<BindChannelBean>> getBindChannelBeansMutableLiveData() {
        return bindChannelBeansMutableLiveData;
    }

    public MutableLiveData<Map<String,String>> getForceBindChannel() {
        return forceBindChannel;
    }

    @Override
    public void onSuccess(InternalResponse internalResponse) {
        // Logs the auth code at error level whether or not it is empty.
        Log.e("========","快手授权成功：code:"+internalResponse.getCode());
        // An empty code is treated as a failure and only shows a toast. A non-empty code first
        // raises the flag so the UI knows verification follows, then sends the code to
        // channelBind.
        if (!TextUtils.isEmpty(internalResponse.getCode())) {
            startBindChannelLiveData.setValue(true);//绑定渠道返回成功，接着调渠道校验接口
            channelBind("kuaishou","V,0,userId," + SPUtils.getInstance().getString("userId") + ",appId," + AppConstants.getAppid(), internalResponse.getCode(), false);//请求渠道授权结果
        }else {
            ToastUtils.showShort("快手授权繁忙，请稍后重试");
        }
    }

    @Override
    public void onFailed(String s, int errCode, String errMsg) {
        // toastMsg starts empty. Only the -1005 branch leaves it empty, so that retry happens
        // without a toast.
        String toastMsg="";
        // Retries the same Kuaishou login in mode 2 with the activity and listener stored earlier,
        // so its result comes back to these callbacks again.
        if (errCode == -1005) { //未登录快手
            ThirdPartSdkAuthUtils.getInstance(activity).authKuaiShouApp(activity, this,2);
        } else if (errCode == -1011 || errCode == 10002) {
            toastMsg = "请登录快手APP再绑定！";
        }else if (errCode == -1006) { //版本不支持
            toastMsg = "快手APP版本不支持绑定，请检查更新！";
        }else if (errCode == -1015) { //连接超时
            toastMsg = "网络异常，请检查网络状态！";
        } else {
            toastMsg = "快手授权异常，请稍后再试！";
        }
        if (!TextUtils.isEmpty(toastMsg)) ToastUtils.showLong(toastMsg);
    }

    @Override
    public void onCancel() {
        // Only a toast is shown. No LiveData changes, so a screen waiting on
        // startBindChannelLiveData or forceBindChannel gets no value.
        ToastUtils.showLong("授权绑定失败，用户取消授权");
    }

    /**
     * 获取小红书二维码
     */
    public BaseObserver ltAuth() {
        // Returns the subscribed observer so the caller keeps a handle on this in-flight request;
        // the methods that return BaseObserver below do the same.
        Observable<ResponseBean<XhsQrCodeBean>> callback = model.ltAuth();
        BaseObserver<XhsQrCodeBean> observer = new BaseObserver<XhsQrCodeBean>() {
            @Override
            public void onSuccess(XhsQrCodeBean rsp) {
                qrCodeLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                qrCodeLiveData.setValue(null);
                ToastUtils.showLong(fail.getMessage());
            }
        };
        model.scheduleObservable(callback).subscribe(observer);
        return observer;
    }

    /**
     * 请求视频信息状态
     */
    public void getTaskVideoState(int taskId) {
        // The UI gets the state on success, or null plus a toast on failure.
        Observable<ResponseBean<TaskVideoState>> callback = model.getTaskVideoStateNew(taskId);
        model.scheduleObservable(callback).subscribe(new BaseObserver<TaskVideoState>() {

            @Override
            public void onSuccess(TaskVideoState rsp) {
                taskVideoStateLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                taskVideoStateLiveData.setValue(null);
                ToastUtils.showLong(fail.getMessage());
            }
        });
    }

    public void publishTaskVideo(String authToken, RequestBody body) {
        // The caller builds the request body. On failure the result LiveData is set to null first,
        // then the FailEntity is posted to its own LiveData.
        Observable<ResponseBean<VideoPublishResponseBean>> callback = model.publishTaskVideo(authToken, body);
        model.scheduleObservable(callback).subscribe(new BaseObserver<VideoPublishResponseBean>() {
            @Override
            public void onSuccess(VideoPublishResponseBean rsp) {
                publishTaskVideoLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                publishTaskVideoLiveData.setValue(null);
                publishTaskVideoFailLiveData.setValue(fail);
                ToastUtils.showLong(fail.getMessage());
            }
        });
    }

    /**
     * 拼接小程序参数: the task's share link; null on failure.
     */
    public void getMiniProgram(int memberTaskId) {
        Observable<ResponseBean<MiniProgramBean>> callback = model.getMiniProgram(memberTaskId, 0, SPUtils.getInstance().getString("user_token"));
        model.scheduleObservable(callback).subscribe(new BaseObserver<MiniProgramBean>() {
            @Override
            public void onSuccess(MiniProgramBean rsp) {
                miniProgramLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                miniProgramLiveData.setValue(null);
                ToastUtils.showLong(fail.getMessage());
            }
        });
    }

    public void uploadFirstFrame(String authToken, ExMultipartBody exMultipartBody) {
        // On failure null is posted, so observers must treat null as a failed frame upload.
        Observable<ResponseBean<String>> callback = model.uploadImage(authToken, exMultipartBody);
        model.scheduleObservable(callback).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String rsp) {
                uploadFirstFrameLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                uploadFirstFrameLiveData.setValue(null);
                ToastUtils.showLong(fail.getMessage());
            }
        });
    }

    public void uploadTaskVideo(String authToken, ExMultipartBody exMultipartBody) {
        // The response payload is ignored; only success or failure is reported, as a boolean.
        Observable<ResponseBean<Object>> callback = model.uploadTaskVideo(authToken, exMultipartBody);
        model.scheduleObservable(callback).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object rsp) {
                uploadTaskVideoLiveData.setValue(true);
            }

            @Override
            public void onFail(FailEntity fail) {
                uploadTaskVideoLiveData.setValue(false);
                uploadTaskVideoFailLiveData.setValue(fail);
                ToastUtils.showLong(fail.getMessage());
            }
        });
    }

    /**
     * 抖音第一步
     */
    public BaseObserver authDyPre() {
        // The result, or null on failure, goes to dyAutoLiveData. Nothing in this class enforces
        // the order of the Douyin steps; callers must sequence them.
        Observable<ResponseBean<DyAuthResponseBean>> callback = model.authDyPre();
        BaseObserver<DyAuthResponseBean> observer = new BaseObserver<DyAuthResponseBean>() {

            @Override
            public void onSuccess(DyAuthResponseBean rsp) {
                dyAutoLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                dyAutoLiveData.setValue(null);
                ToastUtils.showLong(fail.getMessage());
            }
        };
        model.scheduleObservable(callback).subscribe(observer);
        return observer;
    }

    /**
     * 抖音授权检查
     */
    public BaseObserver authDyCheck() {
        // Posts the check result, or null plus a toast on failure.
        Observable<ResponseBean<DyCheckResponseBean>> callback = model.authDyCheck();
        BaseObserver<DyCheckResponseBean> observer = new BaseObserver<DyCheckResponseBean>() {

            @Override
            public void onSuccess(DyCheckResponseBean rsp) {
                dyCheckLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                dyCheckLiveData.setValue(null);
                ToastUtils.showLong(fail.getMessage());
            }
        };
        model.scheduleObservable(callback).subscribe(observer);
        return observer;
    }

    /**
     * 抖音第二步发送验证码
     */
    public void authDySendCode() {
        Observable<ResponseBean<Integer>> callback = model.authDySendCode();
        model.scheduleObservable(callback).subscribe(new BaseObserver<Integer>() {

            @Override
            public void onSuccess(Integer rsp) {
                // A null success payload becomes 0, so 0 means success without a value and -1
                // means failure.
                Integer msg = rsp == null ? 0 : rsp;
                dySendCodeLiveData.setValue(msg);
            }

            @Override
            public void onFail(FailEntity fail) {
                dySendCodeLiveData.setValue(-1);
                ToastUtils.showLong(fail.getMessage());
            }
        });
    }

    /**
     * 校验抖音验证码，第二步
     */
    public BaseObserver authDyValidateCode(String msgCode) {
        // The body is the JSON object {"msgCode": <code>}.
        Map<String, Object> map = new HashMap<>();
        map.put("msgCode", msgCode);
        Gson gson = new Gson();
        String params = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        Observable<ResponseBean> callback = model.authDyValidateCode(body);
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String rsp) {
                // The fixed "200" on success lets one string LiveData carry both outcomes, with
                // the server code used on failure.
                dyValidateCodeLiveData.setValue("200");
            }

            @Override
            public void onFail(FailEntity fail) {
                dyValidateCodeLiveData.setValue(fail.getCode());
                ToastUtils.showLong(fail.getMessage());
            }
        };
        model.scheduleObservable(callback).subscribe(observer);
        return observer;
    }

    /**
     * 头像
     */
    public void uploadAvatar(ExMultipartBody exMultipartBody) {
        // Unlike most methods here, a failure posts an empty string and shows no toast.
        Observable<ResponseBean<String>> callback = model.uploadAvatar( exMultipartBody);
        model.scheduleObservable(callback).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String rsp) {
                uploadAvatarLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                uploadAvatarLiveData.setValue("");
            }
        });
    }

    /**
     * 一键发布抖音播放监测
     */
    public BaseObserver dyVideoPlayConfirm(TiktokResultBean tiktokResultBean) {
        Gson gson = new Gson();
        // The whole TiktokResultBean is serialised by Gson using its field names as JSON keys.
        String params = gson.toJson(tiktokResultBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        Observable<ResponseBean<String>> callback = model.dyVideoPlayConfirm(body);
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String rsp) {
                dyVideoPlayConfirmLiveData.setValue(true);
            }

            @Override
            public void onFail(FailEntity fail) {
                dyVideoPlayConfirmLiveData.setValue(false);
                ToastUtils.showLong(fail.getMessage());
            }
        };
        model.scheduleObservable(callback).subscribe(observer);
        return observer;
    }

    /**
     * 获取抖音播放解析规则
     */
    public BaseObserver autoDictionary() {
        // Fetches a server-stored rule string by dictionary key. Failure posts null without a
        // toast.
        Observable<ResponseBean<String>> callback = model.dictionary("dy-analysis-play-rule-android");
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String rsp) {
                tiktokAutoLiveData.setValue(rsp);
            }

            @Override
            public void onFail(FailEntity fail) {
                tiktokAutoLiveData.setValue(null);
            }
        };
        model.scheduleObservable(callback).subscribe(observer);
        return observer;
    }
    /**
     * 一键发布标题
     */
    public void getPublishTitle() {
        // Uses the same dictionary call with another key. Its value is a JSON string that is
        // parsed into PublishTitleBean, and only the dialog title from it is posted.
        Observable<ResponseBean<String>> callback = model.dictionary("app_publish_dialog_title");
        model.scheduleObservable(callback).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                // An empty or null string posts null instead of being parsed, so Gson is never
                // given empty input.
                if (!TextUtils.isEmpty(jsonStr)) {
                    PublishTitleBean publishTitleBean = new Gson().fromJson(jsonStr, PublishTitleBean.class);
                    publishTitleLiveData.setValue(publishTitleBean.getPublishDialogTitle());
                } else {
                    publishTitleLiveData.setValue(null);
                }
            }
            @Override
            public void onFail(FailEntity fail) {
                publishTitleLiveData.setValue(null);
                ToastUtils.showLong(fail.getMessage());
            }
        });
    }
}
