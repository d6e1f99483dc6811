/*
 * Holds one IUserAuthHttpDataSource and implements the same interface by forwarding each login,
 * password, POI, character, TikTok and logout call unchanged. Each method returns that source's
 * Observable with nothing added. The lone instance is created lazily with double-checked locking,
 * so the source given on the first getInstance call serves every later caller until
 * destroyInstance clears it.
 */
package com.renverix.video.Repository;

import com.renverix.video.Repository.userAuth.IUserAuthHttpDataSource;
import com.renverix.video.base.BaseModel;
import com.renverix.video.model.LoginResBean;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.ScanKeyBean;
import com.renverix.video.model.login.PoiBean;

import io.reactivex.rxjava3.core.Observable;

public class UserAuthRepository extends BaseModel implements IUserAuthHttpDataSource {
    /**
     * Volatile so the unlocked null check in getInstance never observes a partly built object.
     */
    private static volatile UserAuthRepository INSTANCE = null;
    private IUserAuthHttpDataSource mHttpDataSource;

    private UserAuthRepository(IUserAuthHttpDataSource httpDataSource) {
        this.mHttpDataSource = httpDataSource;
    }

    /**
     * After the first creation the argument is ignored; call destroyInstance first to switch to
     * another data source.
     */
    public static UserAuthRepository getInstance(IUserAuthHttpDataSource httpDataSource) {
        if (INSTANCE == null) {
            synchronized (MineRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserAuthRepository(httpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Unsynchronized reset; references already obtained keep pointing at the old object.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public Observable<ResponseBean<LoginResBean>> loginByMobileCode(String jsonBody) {
        return mHttpDataSource.loginByMobileCode(jsonBody);
    }

    @Override
    public Observable<ResponseBean<LoginResBean>> loginByPassword(String jsonBody) {
        return mHttpDataSource.loginByPassword(jsonBody);
    }

    @Override
    public Observable<ResponseBean<Integer>> forgetAndSetPassword(String msgCode, String mobile, String password) {
        return mHttpDataSource.forgetAndSetPassword(msgCode, mobile, password);
    }

    /**
     * Unlike the other calls, the POI and character lookups return NewResponBean rather than
     * ResponseBean and take page before size.
     */
    @Override
    public Observable<NewResponBean<PoiBean>> getPoiBeanList(int page, int size, String poiName, int brandId) {
        return mHttpDataSource.getPoiBeanList(page, size, poiName, brandId);
    }

    @Override
    public Observable<NewResponBean<PoiBean>> getCharactersBeanList(int page, int size, int brandId) {
        return mHttpDataSource.getCharactersBeanList(page, size, brandId);
    }

    @Override
    public Observable<ResponseBean<ScanKeyBean>> determineTiktokCode(String mobile, String tiktokCode) {
        return mHttpDataSource.determineTiktokCode(mobile, tiktokCode);
    }

    @Override
    public Observable<ResponseBean> bindTiktok(String jsonBody) {
        return mHttpDataSource.bindTiktok(jsonBody);
    }

    /**
     * Only the request is forwarded; nothing here clears any locally stored login state.
     */
    @Override
    public Observable<ResponseBean<Boolean>> loginOut() {
        return mHttpDataSource.loginOut();
    }
}
