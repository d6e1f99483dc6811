/*
 * Drives the finished-works screen by turning each user action into one backend call on the
 * MineRepository held as model and reporting the outcome through a MutableLiveData per action.
 * Most methods build a request (token from SPUtils, a JSON body via Gson, or a multipart form),
 * subscribe a BaseObserver whose onSuccess and onFail each set the matching LiveData, and toast
 * the failure message. Two methods subscribe a DisposableObserver directly and check the response
 * code themselves, and the image upload also drives a caller-supplied progress dialog. Several
 * methods return their observer to the caller; nothing is kept between calls apart from the
 * LiveData values.
 */
package com.renverix.video.ui.works.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.httplib.Utils.RxUtils;
import com.common.httplib.exception.ResponseThrowable;
import com.google.gson.Gson;
import com.renverix.video.Repository.MineRepository;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.MineWorksBean;
import com.renverix.video.model.QueryRephotographBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.WorksItemBean;
import com.renverix.video.model.mine.PublishTitleBean;
import com.renverix.video.model.mine.TiktokResultBean;
import com.renverix.video.model.task.MiniProgramBean;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//已完成任务
@SuppressWarnings("unchecked")
public class FinishedWorksViewModel extends BaseViewModel<MineRepository> {
    //作品总数
    private MutableLiveData<Integer> totalFinishedMutableLiveData = new MutableLiveData<>();
    //作品列表数据
    public MutableLiveData<List<WorksItemBean>> worksItemLiveData = new MutableLiveData<>();
    //获取分享到小程序
    private MutableLiveData<MiniProgramBean> miniProgramBeanMutableLiveData = new MutableLiveData<>();
    //上传完成返回
    private MutableLiveData<Map<String, String>> uploadCompleteMutableLiveData = new MutableLiveData<>();
    //查询剩余次数
    public MutableLiveData<QueryRephotographBean> queryRephotographLiveData = new MutableLiveData<>();
    //重新抓取
    public MutableLiveData<Boolean> taskChannelDataRefreshLiveData = new MutableLiveData<>();
    //刷新单个item
    public MutableLiveData<WorksItemBean> refreshItemMutableLiveData = new MutableLiveData<>();
    //发布到快手
    public MutableLiveData<Boolean> taskPublishKsLiveData = new MutableLiveData<>();
    //报错
    public MutableLiveData<FailEntity> errorLiveData = new MutableLiveData<>();
    //任务重置
    public MutableLiveData<Boolean> taskResetLiveData = new MutableLiveData<>();
    //重新拍摄
    public MutableLiveData<Boolean> rephotographLiveData = new MutableLiveData<>();
    //上传头像
    public MutableLiveData<String> uploadAvatarLiveData = new MutableLiveData<>();
    //上报抖音数据
    public MutableLiveData<String> dyVideoPlayConfirmLiveData = new MutableLiveData<>();
    //上报tiktok数据标识
    public MutableLiveData<String> tiktokAutoLiveData = new MutableLiveData<>();
    //抖音发布弹窗标题语
    public MutableLiveData<String> publishingTitleLiveData = new MutableLiveData<>();

    public FinishedWorksViewModel(@NonNull Application application, MineRepository model) {
        super(application, model);
    }

    /**
     * Posts the remaining-redo data on success; on failure it posts null before the toast, so an
     * observer reads null as the failure signal.
     */
    public void taskRedoSurplus(int memberTaskId) {
        String token = SPUtils.getInstance().getString("user_token");

        // The token is read from the "user_token" preference on every call, so a changed login is
        // picked up by the next request.
        Observable<ResponseBean<QueryRephotographBean>> observable = model.taskRedoSurplus(token, memberTaskId);
        model.scheduleObservable(observable).subscribe(new BaseObserver<QueryRephotographBean>() {
            @Override
            public void onSuccess(QueryRephotographBean queryRephotographBean) {
                queryRephotographLiveData.setValue(queryRephotographBean);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                queryRephotographLiveData.setValue(null);
                ToastUtils.showLong(failEntity.getMessage());
            }
        });
    }

    /**
     * Serves two callers with one request: with memberTaskId null it loads the given page, ten
     * items per page, and posts to worksItemLiveData; with an id it refreshes a single row and
     * posts to refreshItemMutableLiveData instead. status is passed through to the repository
     * unchanged.
     */
    public void getMineWorksVideo(int page, int status, Integer memberTaskId) {
        Observable<ResponseBean<MineWorksBean>> observable = model.getMineWorksVideo(10, page, status, memberTaskId);
        model.scheduleObservable(observable).subscribe(new BaseObserver<MineWorksBean>() {
            @Override
            public void onSuccess(MineWorksBean mineWorksBean) {
                //总数
                if (memberTaskId == null) {
                    totalFinishedMutableLiveData.setValue(mineWorksBean.getTotalElements());
                }
                //列表数据
                if (mineWorksBean.getContent() != null) {
                    // The total is posted before the list, for page loads only. For a single-item refresh
                    // only the first returned element is used, e.g. memberTaskId 42 returning [a,
                    // b] posts a; an empty content list posts null.
                    if (memberTaskId != null) {
                        refreshItemMutableLiveData.setValue(mineWorksBean.getContent().isEmpty()
                                ? null : mineWorksBean.getContent().get(0));
                    } else {
                        worksItemLiveData.setValue(mineWorksBean.getContent());
                    }
                } else {
                    // A null content list posts null to whichever LiveData this call targets, the
                    // same value a failure posts, though for a page load the total has already been updated
                    // and no toast appears.
                    if (memberTaskId != null) {
                        refreshItemMutableLiveData.setValue(null);
                    } else {
                        worksItemLiveData.setValue(null);
                    }
                }
            }

            @Override
            public void onFail(FailEntity failEntity) {
                // Failure routing mirrors success: the null goes to the LiveData this call would
                // have filled, leaving the other one untouched.
                if (memberTaskId != null) {
                    refreshItemMutableLiveData.setValue(null);
                } else {
                    worksItemLiveData.setValue(null);
                }

                ToastUtils.showLong(failEntity.getMessage());
            }
        });
    }

    /**
     * Handles the raw ResponseBean instead of going through BaseObserver, so login expiry and the
     * success check are done here.
     */
    public void getShareToMiniPro(int memberTaskId, int activityId) {
        String token = SPUtils.getInstance().getString("user_token");
        model.getMiniProgram(memberTaskId, activityId, token)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new DisposableObserver<ResponseBean<MiniProgramBean>>() {
                    @Override
                    public void onNext(ResponseBean<MiniProgramBean> result) {
                        if (null != result) {
                            // An expired login is forwarded to the inherited loginExpiredLiveData
                            // with the server message; this check runs independently of the
                            // success test below.
                            if ("login::expired".equals(result.getCode())) {
                                loginExpiredLiveData.setValue(result.getMessage());
                            }

                            // Data is posted only when the bean reports success and the code is
                            // "200"; any other response is dropped without a toast or LiveData
                            // update.
                            if (result.isSuccess() && result.getCode().equals("200")) {
                                miniProgramBeanMutableLiveData.setValue(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cast requires every error arriving here to be a ResponseThrowable;
                        // any other Throwable type makes onError itself throw ClassCastException.
                        ResponseThrowable responseThrowable = (ResponseThrowable) e;

                        // Errors without a message are swallowed with no feedback.
                        if (!TextUtils.isEmpty(responseThrowable.message)) {
                            ToastUtils.showShort(responseThrowable.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads two images, the cover and the detail page, for a task as one multipart form and
     * shows the upload percentage on the given dialog; platform is sent as the type field. The
     * dialog is shown and reset to 0 before any file work and is dismissed only from the response
     * callbacks.
     */
    public void chooseXhsPics(int memberTaskId, Uri zxUri, Uri detailUri, Context context, MyProgressDialog myProgressDialog, int platform) {
        myProgressDialog.show();
        myProgressDialog.setProgress(0);

        // Both URIs are resolved to local Files through FileUtil so the request bodies can be
        // built from them; their file names become the part file names.
        File zxFile = FileUtil.getFileFromUri(zxUri, context);
        File detailFile = FileUtil.getFileFromUri(detailUri, context);

        RequestBody zxRequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), zxFile);
        RequestBody detailRequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), detailFile);

        // The part names taskId, type, homeImgFile and detailImgFile are the form fields the
        // endpoint receives, so renaming them changes the request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("taskId", String.valueOf(memberTaskId))//taskId
                .addFormDataPart("type", String.valueOf(platform))//上传图片平台类型
                .addFormDataPart("homeImgFile", zxFile.getName(), zxRequestFile)//封面
                .addFormDataPart("detailImgFile", detailFile.getName(), detailRequestFile);//详情页

        // ExMultipartBody wraps the built form and invokes this callback with total and current;
        // the percentage is computed in long so current * 100 stays in range for large files, e.g.
        // 512000 of 2048000 gives 25.
        ExMultipartBody multipartBody = new ExMultipartBody(builder.build(), (total, current) -> {
            //进度回调
            long a = (current * 100) / total;

            myProgressDialog.setProgress((int) a);
        });

        // Here the exception transformer is composed before the schedulers transformer, the
        // reverse of getShareToMiniPro.
        model.postXhsPics(multipartBody)
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new DisposableObserver<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        if (responseBean != null) {
                            // Both "200" and "-1" count as a completed upload: the code is the
                            // map's only key with the message as its value, so the observer reads
                            // the key to tell the two outcomes apart.
                            if ("200".equals(responseBean.getCode()) || "-1".equals(responseBean.getCode())) {
                                Map<String, String> map = new HashMap<>();
                                map.put(responseBean.getCode(), responseBean.getMessage());

                                uploadCompleteMutableLiveData.setValue(map);
                            } else {
                                // Any other code only toasts the message, and only when it is
                                // non-null; uploadCompleteMutableLiveData is not updated.
                                if (responseBean.getMessage() != null) {
                                    ToastUtils.showShort(responseBean.getMessage());
                                }
                            }
                        }

                        // Dismissal sits outside the null check so the dialog also closes when the
                        // body is null.
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed first, before the cast and toast below.
                        myProgressDialog.dismiss();

                        ResponseThrowable responseThrowable = (ResponseThrowable) e;

                        if (!TextUtils.isEmpty(responseThrowable.message)) {
                            ToastUtils.showShort(responseThrowable.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Read-only accessors for the three LiveData kept private; the others are public fields
     * observed directly.
     */
    public MutableLiveData<Integer> getTotalFinishedMutableLiveData() {
        return totalFinishedMutableLiveData;
    }

    public MutableLiveData<MiniProgramBean> getMiniProgramBeanMutableLiveData() {
        return miniProgramBeanMutableLiveData;
    }

    public MutableLiveData<Map<String, String>> getUploadCompleteMutableLiveData() {
        return uploadCompleteMutableLiveData;
    }

    //重新抓取
    public BaseObserver taskChannelDataRefresh(String taskId) {
        // Sends {"id": taskId} as a JSON body and reports the outcome as true or false through
        // taskChannelDataRefreshLiveData.
        Gson gson = new Gson();

        Map<String, String> map = new HashMap<>();
        map.put("id", taskId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));

        Observable<ResponseBean<String>> observable = model.taskChannelDataRefresh(body);

        BaseObserver observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                taskChannelDataRefreshLiveData.setValue(true);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                taskChannelDataRefreshLiveData.setValue(false);
                ToastUtils.showLong(failEntity.getMessage());
            }
        };

        model.scheduleObservable(observable).subscribe(observer);
        // The subscribed observer is returned to give the caller a handle on this request;
        // taskPublishKs, taskReset, dyVideoPlayConfirm and autoDictionary follow the same pattern.
        return observer;
    }

    //发布到快手
    public BaseObserver taskPublishKs(String taskId) {
        // Same {"id": taskId} JSON body as taskChannelDataRefresh, sent to the publish endpoint.
        Gson gson = new Gson();

        Map<String, String> map = new HashMap<>();
        map.put("id", taskId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));

        Observable<ResponseBean<String>> observable = model.taskPublishKs(body);

        BaseObserver observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                taskPublishKsLiveData.setValue(true);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                // false is posted on every failure, before the code is checked.
                taskPublishKsLiveData.setValue(false);

                // Code "776" sends the whole FailEntity to errorLiveData instead of a toast,
                // leaving its handling to the screen; every other code only toasts the message.
                if ("776".equals(failEntity.getCode())) {
                    errorLiveData.setValue(failEntity);
                } else {
                    ToastUtils.showLong(failEntity.getMessage());
                }
            }
        };

        model.scheduleObservable(observable).subscribe(observer);
        return observer;
    }

    //任务重置
    public BaseObserver taskReset(Integer memberTaskId) {
        // The id goes into a Map<String, Integer>, so Gson writes it as a JSON number, e.g.
        // {"memberTaskId":7}.
        Map<String, Integer> params = new HashMap<>();
        params.put("memberTaskId", memberTaskId);

        Gson gson = new Gson();
        String strEntity = gson.toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        Observable<ResponseBean<String>> observable = model.taskReset(body);

        BaseObserver observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                taskResetLiveData.setValue(true);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                taskResetLiveData.setValue(false);

                ToastUtils.showLong(failEntity.getMessage());
            }
        };

        model.scheduleObservable(observable).subscribe(observer);
        return observer;
    }

    //重新拍摄
    public void postVideoRetry(Integer taskId) {
        String token = SPUtils.getInstance().getString("user_token");

        // Unlike the JSON calls, the retry request is a multipart form with a single taskId field,
        // with the token passed separately.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("taskId", String.valueOf(taskId));//taskId

        MultipartBody multipartBody = builder.build();

        Observable<ResponseBean<String>> observable = model.postVideoRetry(token, multipartBody);
        model.scheduleObservable(observable).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                rephotographLiveData.setValue(true);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                rephotographLiveData.setValue(false);
                ToastUtils.showLong(failEntity.getMessage());
            }
        });
    }

    //上传头像
    public void uploadAvatar(ExMultipartBody multipartBody) {
        // The caller builds the multipart body, including any progress callback; on success the
        // returned string is posted as the avatar value.
        Observable<ResponseBean<String>> observable = model.uploadAvatar(multipartBody);
        model.scheduleObservable(observable).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String url) {
                uploadAvatarLiveData.setValue(url);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                // Failure posts an empty string and shows no toast, so observers treat "" as the
                // failure signal.
                uploadAvatarLiveData.setValue("");
            }
        });
    }

    //上报抖音数据
    public BaseObserver dyVideoPlayConfirm(TiktokResultBean bean) {
        // The whole TiktokResultBean is serialized to JSON, logged and sent as the request body.
        Gson gson = new Gson();
        String strEntity = gson.toJson(bean);
        MyLogUtil.d("strEntity:" + strEntity);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);

        Observable<ResponseBean<String>> observable = model.dyVideoPlayConfirm(body);

        BaseObserver observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Success posts a fixed text while failure posts the server message, so observers
                // must compare against that literal to tell the outcomes apart.
                dyVideoPlayConfirmLiveData.setValue("上报成功");
            }

            @Override
            public void onFail(FailEntity failEntity) {
                dyVideoPlayConfirmLiveData.setValue(failEntity.getMessage());

                ToastUtils.showLong(failEntity.getMessage());
            }
        };

        model.scheduleObservable(observable).subscribe(observer);
        return observer;
    }

    //获取是否使用自动上报抖音数据（tiktok）
    public BaseObserver autoDictionary() {
        // Reads the dictionary entry keyed "dy-analysis-play-rule-android" and posts its raw
        // string; interpreting it is left to the observer, and failure posts null.
        Observable<ResponseBean<String>> observable = model.dictionary("dy-analysis-play-rule-android");

        BaseObserver observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                tiktokAutoLiveData.setValue(result);
            }

            @Override
            public void onFail(FailEntity failEntity) {
                tiktokAutoLiveData.setValue(null);

                ToastUtils.showLong(failEntity.getMessage());
            }
        };

        model.scheduleObservable(observable).subscribe(observer);
        return observer;
    }
    /**
     * 获取抖音弹窗标题语
     */
    public void getPublishTitle() {
        // The "app_publish_dialog_title" dictionary value is a JSON string parsed into
        // PublishTitleBean; only its publishing dialog title is posted.
        Observable<ResponseBean<String>> observable = model.dictionary("app_publish_dialog_title");

        model.scheduleObservable(observable).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty or null value posts null, the same as a failure but without a toast.
                if (!TextUtils.isEmpty(result)) {
                    Gson mGson = new Gson();
                    PublishTitleBean titleBean = mGson.fromJson(result, PublishTitleBean.class);
                    publishingTitleLiveData.setValue(titleBean.getPublishingDialogTitle());
                } else {
                    publishingTitleLiveData.setValue(null);
                }
            }

            @Override
            public void onFail(FailEntity failEntity) {
                publishingTitleLiveData.setValue(null);
                ToastUtils.showLong(failEntity.getMessage());
            }
        });
    }
}
