/*
 * Declares the network calls the rest of the app makes, each returning an RxJava Observable of a
 * response envelope. Inputs come in four shapes: a JSON string that the implementation wraps into
 * a request body, a ready-made OkHttp RequestBody, an ExMultipartBody for multipart uploads, or
 * plain ids, paging numbers and tokens. Most results are a ResponseBean with a typed payload. A
 * few use a raw ResponseBean, and the update query uses NewResponBean instead. Callers pick the
 * method and build the input; the implementation only adapts the input and delegates.
 */
package com.renverix.video.Repository.source;

import com.renverix.video.model.AppNoticeBean;
import com.renverix.video.model.AppUpdateInfo;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.BrandListBean;
import com.renverix.video.model.MineWorksBean;
import com.renverix.video.model.MineWxCardBean;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.QueryRephotographBean;
import com.renverix.video.model.RephotographHistoryBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.ResponseResult;
import com.renverix.video.model.ThirdPartyAuthResBean;
import com.renverix.video.model.UserBean;
import com.renverix.video.model.VideoPublishResponseBean;
import com.renverix.video.model.XhsQrCodeBean;
import com.renverix.video.model.income.CashAccountBean;
import com.renverix.video.model.income.CashBean;
import com.renverix.video.model.income.HistoryBean;
import com.renverix.video.model.income.IncomeBean;
import com.renverix.video.model.mine.DyAuthResponseBean;
import com.renverix.video.model.mine.DyCheckResponseBean;
import com.renverix.video.model.mine.TiktokInfoBean;
import com.renverix.video.model.task.MiniProgramBean;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.model.task.TaskVideoState;
import com.renverix.video.utils.ExMultipartBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public interface IMineHttpDataSource {
    /**
     * The content string is sent as the whole request body with a JSON media type, so it must
     * already be serialized JSON.
     */
    Observable<ResponseBean<UserBean>> getMemberProfile(String content);

    /**
     * size and current are forwarded unchanged as paging values. auditStateList is a boxed
     * Integer, so callers may pass null, whereas auditState must always carry a value.
     */
    Observable<ResponseBean<MineWorksBean>> getMineWorksVideo(int size, int current,int auditState, Integer auditStateList);

    /**
     * tiktokIdValue is a primitive boolean, so it always has a value, while the three strings may
     * be null.
     */
    Observable<ResponseBean<ThirdPartyAuthResBean>> channelAuthBind(String parameters, String xhsAppId, String pddValue, boolean tiktokIdValue);

    /**
     * The raw ResponseBean carries no payload type, so a caller that needs the data must cast it.
     */
    Observable<ResponseBean> startBindChannel(String content);

    Observable<ResponseBean<ResponseResult>> checkBindChannel(String content);

    /**
     * The result is NewResponBean rather than ResponseBean, so callers must read this envelope's
     * own fields. channelName is sent as the whole JSON body.
     */
    Observable<NewResponBean<AppUpdateInfo>> queryAppUpateInfo(String channelName);

    /**
     * The Boolean payload is boxed and may be absent in a response, so check it before unboxing.
     */
    Observable<ResponseBean<Boolean>> unbind(String content);

    Observable<ResponseBean<Boolean>> loginOut();

    Observable<ResponseBean> cancelAccount();

    Observable<ResponseBean<IncomeBean>> getMyIncome();

    Observable<ResponseBean<List<CashAccountBean>>> getCashAccount();

    /**
     * type, page and pageSize are forwarded unchanged; nothing here checks their ranges.
     */
    Observable<ResponseBean<HistoryBean>> getIncomeHistory(String type, int page, int pageSize);

    Observable<ResponseBean<CashBean>> startWithdraw(String content);

    Observable<ResponseBean> authentication(String content);

    Observable<ResponseBean> addOrUpdate(String content);

    Observable<ResponseBean> getSmsCode(String content);

    Observable<ResponseBean> checkSmsCode(String content);

    /**
     * xhsAuthToken travels as a separate argument beside the two ids.
     */
    Observable<ResponseBean<MiniProgramBean>> getMiniProgram(int memberTaskId,int type,String xhsAuthToken);

    /**
     * Multipart input goes through untouched; the caller assembles every part.
     */
    Observable<ResponseBean> postXhsPics(ExMultipartBody body);

    Observable<ResponseBean<MineWxCardBean>> getWxCard();

    Observable<ResponseBean<List<String>>> getWxCardScript();

    Observable<ResponseBean<String>> postWxCode(ExMultipartBody body);

    Observable<ResponseBean<MineWxCardBean>> postWxCard(String content);

    Observable<ResponseBean<String>> givingShareId(String givingShareId);

    Observable<ResponseBean<BrandListBean>> brandJoin(String content);

    Observable<ResponseBean<XhsQrCodeBean>> ltAuth();

    /**
     * Here and in the methods below, callers build the RequestBody themselves, including its media
     * type. The token goes as a separate argument.
     */
    Observable<ResponseBean<ArrayList<TaskTitleBean>>> getTaskVideoTitle(String token, RequestBody body);
    /**
     * descList and seqList go out in the same order the caller built them, alongside the multipart
     * body.
     */
    Observable<ResponseBean<String>> imgTextUpload(int id, ArrayList<String> descList, ArrayList<String> seqList, ExMultipartBody body);
    Observable<ResponseBean<TaskVideoState>>getTaskVideoStateNew(int memberTaskId);
    Observable<ResponseBean<VideoPublishResponseBean>>publishTaskVideo(String token, RequestBody body);
    Observable<ResponseBean<QueryRephotographBean>> taskRedoSurplus(String token, int memberTaskId);

    Observable<ResponseBean<AppNoticeBean>> getAppNotice();
    Observable<ResponseBean<String>> taskChannelDataRefresh(RequestBody body);
    Observable<ResponseBean<String>> taskPublishKs(RequestBody body);
    Observable<ResponseBean<String>> taskReset(RequestBody body);
    Observable<ResponseBean<String>> postVideoRetry(String token,  RequestBody body);
    /**
     * The parameter is a boxed Integer named id here and memberTaskId in the implementation; null
     * is forwarded as is.
     */
    Observable<ResponseBean<List<RephotographHistoryBean>>> taskReShootList(Integer id);
    Observable<ResponseBean<String>> taskReShootSetUse(RequestBody body);
    Observable<ResponseBean<String>> uploadImage(String token, RequestBody body);
    /**
     * The payload is typed as Object, so its shape is left to the caller.
     */
    Observable<ResponseBean<Object>> uploadTaskVideo(String token, RequestBody body);

    //抖音授权
    Observable<ResponseBean<DyAuthResponseBean>> authDyPre();
    Observable<ResponseBean<DyCheckResponseBean>> authDyCheck();
    /**
     * The payload is a boxed Integer and may be absent.
     */
    Observable<ResponseBean<Integer>> authDySendCode();

    /**
     * This returns a raw ResponseBean, so any payload is untyped.
     */
    Observable<ResponseBean> authDyValidateCode(RequestBody body);
    Observable<ResponseBean<List<BindChannelBean>>> queryChannelBindList();

    Observable<ResponseBean<TiktokInfoBean>> dyAccountQuery(String token);
    Observable<ResponseBean<TiktokInfoBean>> dyAccountConfirm(RequestBody body);

    /**
     * Although named body, this string is passed straight through and is not wrapped as JSON like
     * the content methods.
     */
    Observable<ResponseBean<String>> dictionary(String body);

    Observable<ResponseBean<String>> dyMainAddressConfirm(RequestBody body);

    Observable<ResponseBean<String>> uploadAvatar(RequestBody body);

    Observable<ResponseBean<String>> dyVideoPlayConfirm(RequestBody body);

}
