/*
 * Adapts the IUserAuthHttpDataSource calls onto an ApiLogin service, held by one shared instance.
 * String bodies are wrapped as UTF-8 JSON RequestBody objects. The password reset builds its JSON
 * from a map with Gson, and the query-style calls pass their arguments straight through. Each
 * method returns the service's Observable unchanged, so subscribing and threading are left to the
 * caller.
 */
package com.renverix.video.Repository.userAuth;

import com.google.gson.Gson;
import com.renverix.video.api.ApiLogin;
import com.renverix.video.model.LoginResBean;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.ScanKeyBean;
import com.renverix.video.model.login.PoiBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserAuthHttpDataSourceImpl implements IUserAuthHttpDataSource {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile UserAuthHttpDataSourceImpl INSTANCE;
    private ApiLogin apiService;

    /**
     * Only the first call's apiService is used; later calls get the cached instance whatever
     * service they pass, until destroyInstance clears it.
     */
    public static UserAuthHttpDataSourceImpl getInstance(ApiLogin apiService) {
        if (INSTANCE == null) {
            synchronized (UserAuthHttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserAuthHttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After this, the next getInstance builds a fresh instance with the service it is given.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private UserAuthHttpDataSourceImpl(ApiLogin apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<ResponseBean<LoginResBean>> loginByMobileCode(String body) {
        // The string is sent as-is under a JSON media type; it is not parsed or checked here.
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        return apiService.loginByMobileCode(body1);
    }

    @Override
    public Observable<ResponseBean<LoginResBean>> loginByPassword(String body) {
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        return apiService.loginByPassword(body1);
    }

    @Override
    public Observable<ResponseBean<Integer>> forgetAndSetPassword(String msgCode, String mobile, String password) {
        // 创建数据体
        Map<String, String> action = new HashMap<>();
        // The map keys become the JSON field names; key order in the output follows HashMap
        // iteration, not insertion order.
        action.put("msgCode", msgCode);
        action.put("mobile", mobile);
        action.put("password", password);

        Gson gson = new Gson();
        String jsonStr = gson.toJson(action);

        // 创建 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        return apiService.forgetPassword(requestBody);
    }

    @Override
    public Observable<NewResponBean<PoiBean>> getPoiBeanList(int store_id, int page, String kw, int size) {
        // Arguments are forwarded in the same order; getCharactersBeanList, below, takes store_id
        // last instead.
        return apiService.getPoiBeanList(store_id,page,kw,size);
    }

    @Override
    public Observable<NewResponBean<PoiBean>> getCharactersBeanList(int page, int size, int store_id) {
        return apiService.getCharactersBeanList(page,size,store_id);
    }

    @Override
    public Observable<ResponseBean<ScanKeyBean>> determineTiktokCode(String accountId, String appId) {
        return apiService.determineTiktokCode(accountId,appId);
    }

    @Override
    public Observable<ResponseBean> bindTiktok(String body) {
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        return apiService.bindTiktok(body1);
    }

    @Override
    public Observable<ResponseBean<Boolean>> loginOut() {
        return apiService.loginOut();
    }
}
