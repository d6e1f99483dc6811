/*
 * Declares the login, account and binding calls as RxJava Observables: mobile-code and password
 * login, password reset, two paged list queries, a code lookup and bind call, and logout. Login
 * and bind take a JSON body string that the caller has already serialized.
 */
package com.renverix.video.Repository.userAuth;

import com.renverix.video.model.LoginResBean;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.ScanKeyBean;
import com.renverix.video.model.login.PoiBean;

import io.reactivex.rxjava3.core.Observable;

public interface IUserAuthHttpDataSource {

    Observable<ResponseBean<LoginResBean>> loginByMobileCode(String body);

    Observable<ResponseBean<LoginResBean>> loginByPassword(String body);

    /**
     * Takes raw fields rather than a body, so the implementation builds the JSON itself.
     */
    Observable<ResponseBean<Integer>> forgetAndSetPassword(String msgCode, String mobile, String password);

    Observable<NewResponBean<PoiBean>> getPoiBeanList(int store_id, int page, String kw, int size);

    Observable<NewResponBean<PoiBean>> getCharactersBeanList(int page, int size, int store_id);

    Observable<ResponseBean<ScanKeyBean>> determineTiktokCode(String accountId, String appId);

    Observable<ResponseBean> bindTiktok(String obj);

    Observable<ResponseBean<Boolean>> loginOut();

}
