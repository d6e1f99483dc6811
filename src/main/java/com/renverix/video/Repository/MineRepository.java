/*
 * Exposes the account, income, channel-binding, task and upload calls of IMineHttpDataSource
 * through one process-wide object that forwards each call unchanged to the network data source it
 * was built with. getInstance creates that object on first use and keeps the data source given
 * then; destroyInstance drops it so a later getInstance can supply another. No method adds logic
 * of its own: each returns the data source's Observable as is, so requests, threading and error
 * handling are whatever that source and its subscribers define.
 */
package com.renverix.video.Repository;

import com.renverix.video.Repository.source.IMineHttpDataSource;
import com.renverix.video.base.BaseModel;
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

public class MineRepository extends BaseModel
        implements IMineHttpDataSource {

    /**
     * The only state of an instance; every interface method delegates to it, and it never changes
     * for the life of the instance.
     */
    private final IMineHttpDataSource mHttpDataSource;

    /**
     * 单例对象
     */
    private static volatile MineRepository INSTANCE = null;

    /**
     * 私有构造方法
     */
    private MineRepository(IMineHttpDataSource httpDataSource) {
        // Only getInstance calls this, so each instance is bound to exactly one data source.
        mHttpDataSource = httpDataSource;
    }

    /**
     * @param httpDataSource 网络数据源
     * @return 返回单例对象
     */
    public static MineRepository getInstance(IMineHttpDataSource httpDataSource) {
        // The unlocked check keeps later calls free of locking; the locked re-check stops two
        // first callers from each building an instance. The argument is used only when an instance
        // is created: later calls get the existing one and their httpDataSource is ignored. A null
        // data source is stored as given and would make every forwarding call throw
        // NullPointerException.
        if (INSTANCE == null) {
            synchronized (MineRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MineRepository(httpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 销毁实例
     */
    public static void destroyInstance() {
        // Only clears the static reference; callers still holding the old instance keep using it
        // and its data source, and the next getInstance builds a new one from the argument it then
        // receives.
        INSTANCE = null;
    }

    /**
     * Like every method below, hands its arguments to mHttpDataSource and returns that Observable
     * directly, with no caching, retry, thread switch or mapping of the response here.
     */
    @Override
    public Observable<ResponseBean<UserBean>> getMemberProfile(String jsonBody) {
        return mHttpDataSource.getMemberProfile(jsonBody);
    }

    /**
     * memberTaskId is an Integer and is passed on even when null; size, page and status get no
     * range check here.
     */
    @Override
    public Observable<ResponseBean<MineWorksBean>> getMineWorksVideo(int size, int page, int status, Integer memberTaskId) {
        return mHttpDataSource.getMineWorksVideo(size, page, status, memberTaskId);
    }

    @Override
    public Observable<ResponseBean> startBindChannel(String jsonBody) {
        return mHttpDataSource.startBindChannel(jsonBody);
    }

    @Override
    public Observable<ResponseBean<ResponseResult>> checkBindChannel(String jsonBody) {
        return mHttpDataSource.checkBindChannel(jsonBody);
    }

    /**
     * forceBind and the other three values reach the data source unchanged; this class applies no
     * rule about when binding may be forced.
     */
    @Override
    public Observable<ResponseBean<ThirdPartyAuthResBean>> channelAuthBind(String channel, String parameters, String code, boolean forceBind) {
        return mHttpDataSource.channelAuthBind(channel, parameters, code, forceBind);
    }


    @Override
    public Observable<NewResponBean<AppUpdateInfo>> queryAppUpateInfo(String jsonBody) {
        return mHttpDataSource.queryAppUpateInfo(jsonBody);
    }

    @Override
    public Observable<ResponseBean<Boolean>> unbind(String jsonBody) {
        return mHttpDataSource.unbind(jsonBody);
    }

    /**
     * Neither this nor cancelAccount clears INSTANCE or any other state; destroyInstance has to be
     * called separately if a fresh repository is wanted afterwards.
     */
    @Override
    public Observable<ResponseBean<Boolean>> loginOut() {
        return mHttpDataSource.loginOut();
    }

    @Override
    public Observable<ResponseBean> cancelAccount() {
        return mHttpDataSource.cancelAccount();
    }


    @Override
    public Observable<ResponseBean<IncomeBean>> getMyIncome() {
        return mHttpDataSource.getMyIncome();
    }

    @Override
    public Observable<ResponseBean<List<CashAccountBean>>> getCashAccount() {
        return mHttpDataSource.getCashAccount();
    }

    @Override
    public Observable<ResponseBean<HistoryBean>> getIncomeHistory(String data, int page, int size) {
        return mHttpDataSource.getIncomeHistory(data, page, size);
    }

    /**
     * The JSON body is forwarded as a raw string; the repository neither builds nor validates it,
     * as with every jsonBody parameter here.
     */
    @Override
    public Observable<ResponseBean<CashBean>> startWithdraw(String jsonBody) {
        return mHttpDataSource.startWithdraw(jsonBody);
    }

    @Override
    public Observable<ResponseBean> authentication(String jsonBody) {
        return mHttpDataSource.authentication(jsonBody);
    }

    @Override
    public Observable<ResponseBean> addOrUpdate(String jsonBody) {
        return mHttpDataSource.addOrUpdate(jsonBody);
    }


    @Override
    public Observable<ResponseBean> getSmsCode(String jsonBody) {
        return mHttpDataSource.getSmsCode(jsonBody);
    }

    @Override
    public Observable<ResponseBean> checkSmsCode(String jsonBody) {
        return mHttpDataSource.checkSmsCode(jsonBody);
    }

    /**
     * The repository keeps no token of its own, so every method taking authToken needs the caller
     * to supply it on each call.
     */
    @Override
    public Observable<ResponseBean<MiniProgramBean>> getMiniProgram(int memberTaskId, int activityId, String authToken) {
        return mHttpDataSource.getMiniProgram(memberTaskId, activityId, authToken);
    }


    /**
     * The multipart body object is handed on as received; the repository adds no parts and reads
     * none.
     */
    @Override
    public Observable<ResponseBean> postXhsPics(ExMultipartBody body) {
        return mHttpDataSource.postXhsPics(body);
    }

    @Override
    public Observable<ResponseBean<MineWxCardBean>> getWxCard() {
        return mHttpDataSource.getWxCard();
    }

    @Override
    public Observable<ResponseBean<List<String>>> getWxCardScript() {
        return mHttpDataSource.getWxCardScript();
    }

    @Override
    public Observable<ResponseBean<String>> postWxCode(ExMultipartBody body) {
        return mHttpDataSource.postWxCode(body);
    }

    @Override
    public Observable<ResponseBean<MineWxCardBean>> postWxCard(String jsonBody) {
        return mHttpDataSource.postWxCard(jsonBody);
    }

    @Override
    public Observable<ResponseBean<String>> givingShareId(String shareId) {
        return mHttpDataSource.givingShareId(shareId);
    }


    @Override
    public Observable<ResponseBean<BrandListBean>> brandJoin(String jsonBody) {
        return mHttpDataSource.brandJoin(jsonBody);
    }

    @Override
    public Observable<ResponseBean<XhsQrCodeBean>> ltAuth() {
        return mHttpDataSource.ltAuth();
    }


    @Override
    public Observable<ResponseBean<ArrayList<TaskTitleBean>>> getTaskVideoTitle(String authToken, RequestBody body) {
        return mHttpDataSource.getTaskVideoTitle(authToken, body);
    }


    /**
     * sectionIds and sectionSeqs are passed on as the caller's own lists, without copying and
     * without any check that they are non-null or of equal length.
     */
    @Override
    public Observable<ResponseBean<String>> imgTextUpload(int memberTaskId,
                                                          ArrayList<String> sectionIds,
                                                          ArrayList<String> sectionSeqs,
                                                          ExMultipartBody body) {
        return mHttpDataSource.imgTextUpload(memberTaskId, sectionIds, sectionSeqs, body);
    }

    @Override
    public Observable<ResponseBean<TaskVideoState>> getTaskVideoStateNew(int memberTaskId) {
        return mHttpDataSource.getTaskVideoStateNew(memberTaskId);
    }

    @Override
    public Observable<ResponseBean<VideoPublishResponseBean>> publishTaskVideo(String authToken, RequestBody body) {
        return mHttpDataSource.publishTaskVideo(authToken, body);
    }


    @Override
    public Observable<ResponseBean<QueryRephotographBean>> taskRedoSurplus(String authToken, int taskId) {
        return mHttpDataSource.taskRedoSurplus(authToken, taskId);
    }

    @Override
    public Observable<ResponseBean<AppNoticeBean>> getAppNotice() {
        return mHttpDataSource.getAppNotice();
    }

    @Override
    public Observable<ResponseBean<String>> taskChannelDataRefresh(RequestBody body) {
        return mHttpDataSource.taskChannelDataRefresh(body);
    }

    @Override
    public Observable<ResponseBean<String>> taskPublishKs(RequestBody body) {
        return mHttpDataSource.taskPublishKs(body);
    }


    @Override
    public Observable<ResponseBean<String>> taskReset(RequestBody body) {
        return mHttpDataSource.taskReset(body);
    }

    @Override
    public Observable<ResponseBean<String>> postVideoRetry(String authToken, RequestBody body) {
        return mHttpDataSource.postVideoRetry(authToken, body);
    }

    /**
     * As with getMineWorksVideo, a null memberTaskId is forwarded without a check.
     */
    @Override
    public Observable<ResponseBean<List<RephotographHistoryBean>>> taskReShootList(Integer memberTaskId) {
        return mHttpDataSource.taskReShootList(memberTaskId);
    }

    @Override
    public Observable<ResponseBean<String>> taskReShootSetUse(RequestBody body) {
        return mHttpDataSource.taskReShootSetUse(body);
    }

    @Override
    public Observable<ResponseBean<String>> uploadImage(String authToken, RequestBody body) {
        return mHttpDataSource.uploadImage(authToken, body);
    }

    @Override
    public Observable<ResponseBean<Object>> uploadTaskVideo(String authToken, RequestBody body) {
        return mHttpDataSource.uploadTaskVideo(authToken, body);
    }

    @Override
    public Observable<ResponseBean> authDyValidateCode(RequestBody body) {
        return mHttpDataSource.authDyValidateCode(body);
    }

    @Override
    public Observable<ResponseBean<List<BindChannelBean>>> queryChannelBindList() {
        return mHttpDataSource.queryChannelBindList();
    }

    @Override
    public Observable<ResponseBean<TiktokInfoBean>> dyAccountQuery(String account) {
        return mHttpDataSource.dyAccountQuery(account);
    }

    @Override
    public Observable<ResponseBean<TiktokInfoBean>> dyAccountConfirm(RequestBody body) {
        return mHttpDataSource.dyAccountConfirm(body);
    }

    /**
     * The key is forwarded as given; an empty or null key gets no special handling here.
     */
    @Override
    public Observable<ResponseBean<String>> dictionary(String key) {
        return mHttpDataSource.dictionary(key);
    }

    @Override
    public Observable<ResponseBean<String>> dyMainAddressConfirm(RequestBody body) {
        return mHttpDataSource.dyMainAddressConfirm(body);
    }

    @Override
    public Observable<ResponseBean<String>> uploadAvatar(RequestBody body) {
        return mHttpDataSource.uploadAvatar(body);
    }

    @Override
    public Observable<ResponseBean<String>> dyVideoPlayConfirm(RequestBody body) {
        return mHttpDataSource.dyVideoPlayConfirm(body);
    }

    /**
     * authDyPre, authDyCheck and authDySendCode take no arguments and are forwarded independently;
     * the repository tracks no progress between them, so any required order is left to the caller.
     */
    @Override
    public Observable<ResponseBean<DyAuthResponseBean>> authDyPre() {
        return mHttpDataSource.authDyPre();
    }

    @Override
    public Observable<ResponseBean<DyCheckResponseBean>> authDyCheck() {
        return mHttpDataSource.authDyCheck();
    }

    @Override
    public Observable<ResponseBean<Integer>> authDySendCode() {
        return mHttpDataSource.authDySendCode();
    }
}
