/*
 * Base for data models: scheduleObservable applies RxUtils's exception transformer and then its
 * scheduler transformer to a request Observable.
 */
package com.renverix.video.base;

import com.common.httplib.Utils.RxUtils;

import io.reactivex.rxjava3.core.Observable;

public class BaseModel implements IModel {

    public <T> Observable scheduleObservable(Observable<T> dataObservable) {
        return dataObservable.compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer());
    }


    @Override
    public void onCleared() {

    }
}
