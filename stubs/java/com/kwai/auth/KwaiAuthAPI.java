// Stand-in for the Kwai auth SDK's com.kwai.auth.KwaiAuthAPI. The Kwai app is not present: a sign-in request is
// answered as cancelled, unless a test has set the auth code the next request returns (the app then checks it
// with its server as usual).
package com.kwai.auth;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

public class KwaiAuthAPI {
    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();
    private static String nextCodeForTest;

    public static void init(Application application) {
    }

    public static KwaiAuthAPI getInstance() {
        return INSTANCE;
    }

    /** For tests: the next sign-in request answers onSuccess with this code (once). */
    public static void setNextCodeForTest(String code) {
        nextCodeForTest = code;
    }

    public boolean sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        if (listener == null) return false;
        final String code = nextCodeForTest;
        nextCodeForTest = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code != null) listener.onSuccess(new InternalResponse(code));
            else listener.onCancel();
        });
        return true;
    }
}
