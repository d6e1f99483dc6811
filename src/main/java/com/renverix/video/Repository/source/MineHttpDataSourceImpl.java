/*
 * Implements the network call contract as a process-wide single instance that turns each call into
 * one call on a shared ApiMine. Methods taking a JSON string first wrap it into an OkHttp
 * RequestBody with a UTF-8 JSON media type. Every other argument is forwarded unchanged, in the
 * same order. No method here adds retries, caching, threading or error handling; the returned
 * Observable is exactly what ApiMine gives back. The instance is created lazily with
 * double-checked locking, and destroyInstance clears it so the next getInstance call can bind a
 * different ApiMine.
 */
package com.renverix.video.Repository.source;

import com.renverix.video.api.ApiMine;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineHttpDataSourceImpl implements IMineHttpDataSource{
    /**
     * volatile is what makes double-checked locking work. Without it, another thread could see a
     * non-null reference before the constructor's write to apiService is visible.
     */
    private volatile static MineHttpDataSourceImpl INSTANCE;
    /**
     * This is set only in the private constructor, so one instance always delegates to the same
     * ApiMine for its whole life.
     */
    private ApiMine apiService;

    /**
     * The argument only matters on the first call after startup or after destroyInstance. For
     * example, getInstance(a) followed by getInstance(b) returns the instance bound to a both
     * times, and b is ignored.
     */
    public static MineHttpDataSourceImpl getInstance(ApiMine apiService) {
        // This unlocked check lets every call after creation skip the monitor entirely.
        if (INSTANCE == null) {
            synchronized (MineHttpDataSourceImpl.class) {
                // This second check under the lock stops two threads that both passed the first
                // check from each creating an instance; the later one just returns the first one's
                // result.
                if (INSTANCE == null) {
                    INSTANCE = new MineHttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * This only clears the static reference. Callers that still hold the old instance keep using
     * its ApiMine, and the next getInstance builds a fresh instance from its own argument.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * The constructor is private, so every instance comes from getInstance.
     */
    private MineHttpDataSourceImpl(ApiMine apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<ResponseBean<UserBean>> getMemberProfile(String content) {
        // OkHttp encodes the string with the charset named in the media type, here UTF-8, and
        // sends it verbatim. Nothing checks that the text is valid JSON, and the media type is
        // parsed anew on every call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.getMemberProfile(body);
    }

    @Override
    public Observable<ResponseBean<MineWorksBean>> getMineWorksVideo(int size, int current, int auditState, Integer auditStateList) {
        // The boxed auditStateList, including null, reaches ApiMine unchanged.
        return apiService.getMineWorksVideo(size, current,auditState, auditStateList);
    }

    @Override
    public Observable<ResponseBean<ThirdPartyAuthResBean>> channelAuthBind(String parameters, String xhsAppId, String pddValue, boolean tiktokIdValue) {
        // All four binding values are forwarded unchanged; no defaults are applied here.
        return apiService.channelAuthBind(parameters, xhsAppId, pddValue, tiktokIdValue);
    }

    @Override
    public Observable<ResponseBean> startBindChannel(String content) {
        // This uses the same wrapping as getMemberProfile: the whole content string becomes one
        // JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.startBindChannel(body);
    }

    @Override
    public Observable<ResponseBean<ResponseResult>> checkBindChannel(String content) {
        // Wrapped the same way; the ResponseResult payload comes back as ApiMine types it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.checkBindChannel(body);
    }

    @Override
    public Observable<NewResponBean<AppUpdateInfo>> queryAppUpateInfo(String channelName) {
        // The whole channelName string becomes the body under a JSON media type. A bare name such
        // as abc would be sent as-is and would not be a JSON document, so callers pass serialized
        // JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), channelName);
        return apiService.queryAppUpateInfo(body);
    }

    @Override
    public Observable<ResponseBean<Boolean>> unbind(String content) {
        // Wrapped as JSON; the result keeps its boxed Boolean payload.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.unbind(body);
    }

    @Override
    public Observable<ResponseBean<Boolean>> loginOut() {
        // This takes no arguments; anything that identifies the session is left to ApiMine.
        return apiService.loginOut();
    }

    @Override
    public Observable<ResponseBean> cancelAccount() {
        return apiService.cancelAccount();
    }

    @Override
    public Observable<ResponseBean<IncomeBean>> getMyIncome() {
        return apiService.getMyIncome();
    }

    @Override
    public Observable<ResponseBean<List<CashAccountBean>>> getCashAccount() {
        return apiService.getCashAccount();
    }

    @Override
    public Observable<ResponseBean<HistoryBean>> getIncomeHistory(String type, int page, int pageSize) {
        // Paging values go out exactly as given, so page numbering, whether it starts at zero or
        // one, is the caller's concern.
        return apiService.getIncomeHistory(type, page, pageSize);
    }

    @Override
    public Observable<ResponseBean<CashBean>> startWithdraw(String content) {
        // The withdrawal content string is wrapped as JSON like the other content methods before
        // delegation.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.startWithdraw(body);
    }

    @Override
    public Observable<ResponseBean> authentication(String content) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.authentication(body);
    }

    @Override
    public Observable<ResponseBean> addOrUpdate(String content) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.addOrUpdate(body);
    }

    @Override
    public Observable<ResponseBean> getSmsCode(String content) {
        // Wrapped as JSON; the untyped ResponseBean is returned unchanged.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.getSmsCode(body);
    }

    @Override
    public Observable<ResponseBean> checkSmsCode(String content) {
        // checkSmsCode wraps its input the same way as getSmsCode, so the two differ only in the
        // ApiMine endpoint they call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.checkSmsCode(body);
    }

    @Override
    public Observable<ResponseBean<MiniProgramBean>> getMiniProgram(int memberTaskId, int type, String xhsAuthToken) {
        // Both ints and the token are forwarded in declaration order.
        return apiService.getMiniProgram(memberTaskId, type, xhsAuthToken);
    }

    @Override
    public Observable<ResponseBean> postXhsPics(ExMultipartBody body) {
        // The multipart body is passed through; unlike the JSON-string methods, no RequestBody is
        // built here.
        return apiService.postXhsPics(body);
    }

    @Override
    public Observable<ResponseBean<MineWxCardBean>> getWxCard() {
        return apiService.getWxCard();
    }

    @Override
    public Observable<ResponseBean<List<String>>> getWxCardScript() {
        return apiService.getWxCardScript();
    }

    @Override
    public Observable<ResponseBean<String>> postWxCode(ExMultipartBody body) {
        // The caller-built multipart body is forwarded unchanged; the String payload comes back as
        // ApiMine types it.
        return apiService.postWxCode(body);
    }

    @Override
    public Observable<ResponseBean<MineWxCardBean>> postWxCard(String content) {
        // This wraps content as JSON, in contrast to postWxCode just above, which takes a
        // multipart body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.postWxCard(body);
    }

    @Override
    public Observable<ResponseBean<String>> givingShareId(String givingShareId) {
        // This string is forwarded raw, not wrapped as a JSON body.
        return apiService.givingShareId(givingShareId);
    }

    @Override
    public Observable<ResponseBean<BrandListBean>> brandJoin(String content) {
        // Wrapped as JSON before delegation.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return apiService.brandJoin(body);
    }

    @Override
    public Observable<ResponseBean<XhsQrCodeBean>> ltAuth() {
        return apiService.ltAuth();
    }

    @Override
    public Observable<ResponseBean<ArrayList<TaskTitleBean>>> getTaskVideoTitle(String token, RequestBody body) {
        // The token and the caller-built body are forwarded separately; this class adds no
        // headers.
        return apiService.getTaskVideoTitle(token, body);
    }

    @Override
    public Observable<ResponseBean<String>> imgTextUpload(int id, ArrayList<String> descList, ArrayList<String> seqList, ExMultipartBody body) {
        // All four arguments are forwarded in the same order; the lists are passed by reference.
        return apiService.imgTextUpload(id, descList, seqList, body);
    }

    @Override
    public Observable<ResponseBean<TaskVideoState>> getTaskVideoStateNew(int memberTaskId) {
        return apiService.getTaskVideoStateNew(memberTaskId);
    }

    @Override
    public Observable<ResponseBean<VideoPublishResponseBean>> publishTaskVideo(String token, RequestBody body) {
        return apiService.publishTaskVideo(token, body);
    }

    @Override
    public Observable<ResponseBean<QueryRephotographBean>> taskRedoSurplus(String token, int memberTaskId) {
        // Both token and memberTaskId are forwarded unchanged; memberTaskId is a primitive, so it
        // can never be null here.
        return apiService.taskRedoSurplus(token,memberTaskId);
    }

    @Override
    public Observable<ResponseBean<AppNoticeBean>> getAppNotice() {
        return apiService.getAppNotice();
    }

    @Override
    public Observable<ResponseBean<String>> taskChannelDataRefresh(RequestBody body) {
        return apiService.taskChannelDataRefresh(body);
    }

    @Override
    public Observable<ResponseBean<String>> taskPublishKs(RequestBody body) {
        return apiService.taskPublishKs(body);
    }

    @Override
    public Observable<ResponseBean<String>> taskReset(RequestBody body) {
        return apiService.taskReset(body);
    }

    @Override
    public Observable<ResponseBean<String>> postVideoRetry(String token, RequestBody body) {
        return apiService.postVideoRetry(token, body);
    }

    @Override
    public Observable<ResponseBean<List<RephotographHistoryBean>>> taskReShootList(Integer memberTaskId) {
        // The name differs from the interface's id, which Java allows for overriding parameters. A
        // null Integer is forwarded unchanged.
        return apiService.taskReShootList(memberTaskId);
    }

    @Override
    public Observable<ResponseBean<String>> taskReShootSetUse(RequestBody body) {
        return apiService.taskReShootSetUse(body);
    }

    @Override
    public Observable<ResponseBean<String>> uploadImage(String token, RequestBody body) {
        return apiService.uploadImage(token, body);
    }

    @Override
    public Observable<ResponseBean<Object>> uploadTaskVideo(String token, RequestBody body) {
        // This returns ResponseBean of Object, so no payload type is imposed here.
        return apiService.uploadTaskVideo(token, body);
    }

    @Override
    public Observable<ResponseBean<DyAuthResponseBean>> authDyPre() {
        return apiService.authDyPre();
    }

    @Override
    public Observable<ResponseBean<DyCheckResponseBean>> authDyCheck() {
        return apiService.authDyCheck();
    }

    @Override
    public Observable<ResponseBean<Integer>> authDySendCode() {
        // The boxed Integer payload may be absent, so callers check it before unboxing.
        return apiService.authDySendCode();
    }

    @Override
    public Observable<ResponseBean> authDyValidateCode(RequestBody body) {
        // This returns a raw ResponseBean straight from ApiMine.
        return apiService.authDyValidateCode(body);
    }

    @Override
    public Observable<ResponseBean<List<BindChannelBean>>> queryChannelBindList() {
        return apiService.queryChannelBindList();
    }

    @Override
    public Observable<ResponseBean<TiktokInfoBean>> dyAccountQuery(String token) {
        // Only a token is sent; ApiMine decides how it is attached to the request.
        return apiService.dyAccountQuery(token);
    }

    @Override
    public Observable<ResponseBean<TiktokInfoBean>> dyAccountConfirm(RequestBody body) {
        return apiService.dyAccountConfirm(body);
    }

    @Override
    public Observable<ResponseBean<String>> dictionary(String body) {
        // Unlike the content methods, this string goes to ApiMine as a String, so whatever
        // encoding it gets is decided there.
        return apiService.dictionary(body);
    }

    @Override
    public Observable<ResponseBean<String>> dyMainAddressConfirm(RequestBody body) {
        return apiService.dyMainAddressConfirm(body);
    }

    @Override
    public Observable<ResponseBean<String>> uploadAvatar(RequestBody body) {
        // The avatar body arrives already built, so its media type and any multipart layout come
        // from the caller.
        return apiService.uploadAvatar(body);
    }

    @Override
    public Observable<ResponseBean<String>> dyVideoPlayConfirm(RequestBody body) {
        // This delegates like the other RequestBody methods, returning ApiMine's Observable
        // without adding anything.
        return apiService.dyVideoPlayConfirm(body);
    }
}
