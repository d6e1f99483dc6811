/*
 * Turns a ResponseBean stream into onSuccess and onFail callbacks that subclasses override. onNext
 * sorts each response: a null response becomes a generic failure, and code login::expired clears
 * stored user keys and routes to password login. Success or code 200 delivers the payload;
 * anything else delivers its code and message. onError maps any throwable to a failure with code
 * -1.
 */
package com.renverix.video.base;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.httplib.exception.ResponseThrowable;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.utils.ActivityManager;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.observers.DefaultObserver;

public abstract class BaseObserver<T> extends DefaultObserver<ResponseBean<T>> {

    @Override
    public void onNext(ResponseBean<T> responseBean) {
        if (responseBean == null) {
            onFail(new FailEntity("-1", "系统繁忙，请稍后再试"));
            return;
        }
        // Handled before the success check and without calling onFail, so subclasses get no
        // callback for an expired session.
        if ("login::expired".equals(responseBean.getCode())) {
            ToastUtils.showLong(responseBean.getMessage());
            SPUtils.getInstance().remove("user_token");
            SPUtils.getInstance().remove("id");
            SPUtils.getInstance().remove("userId");
            SPUtils.getInstance().remove("brandId");
            // Navigation gets a null context because no activity is at hand; clearing the stack
            // waits for onArrival, as in BaseActivity.loginExpired.
            ARouter.getInstance().build("/login/LoginPasswordActivity").navigation(null, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    ActivityManager.getAppManager().finishAllActivity();
                }
            });
            return;
        }
        // Either isSuccess or the literal code 200 counts as success. response takes priority over
        // data, and both onSuccess overloads are called. For example, code 200 with only data
        // calls onSuccess(data), then onSuccess(data, message).
        if (responseBean.isSuccess() || "200".equals(responseBean.getCode())) {
            if (responseBean.getResponse() != null) {
                onSuccess(responseBean.getResponse());
                onSuccess(responseBean.getResponse(), responseBean.getMessage());
            } else {
                onSuccess((T) responseBean.getData());
                onSuccess((T) responseBean.getData(), responseBean.getMessage());
            }
        } else {
            onFail(new FailEntity(responseBean.getCode(), responseBean.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = "系统繁忙，请稍后再试";
        // Only a ResponseThrowable with a non-empty message replaces the default text; the failure
        // code is always -1.
        if (e instanceof ResponseThrowable && !TextUtils.isEmpty(((ResponseThrowable) e).message)) {
            ResponseThrowable responseThrowable = (ResponseThrowable) e;
            msg = responseThrowable.message;
        }
        onFail(new FailEntity("-1", msg));
    }

    /**
     * 请求成功返回结果
     */
    public void onSuccess(T response) {
    }

    public void onSuccess(T response, String msg) {
    }

    public void onComplete() {
    }

    /**
     * 请求失败
     */
    public void onFail(FailEntity entity) {
    }

    /**
     * 取消请求
     */
    public void cancelRequest() {
        // cancel disposes DefaultObserver's upstream, so no further callbacks arrive.
        cancel();
    }
}
