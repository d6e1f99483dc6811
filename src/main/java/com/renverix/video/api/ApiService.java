/*
 * Hands out the Retrofit services, each created from the shared HttpUtils instance on every call
 * so that they follow the base URL it was last built with.
 */
package com.renverix.video.api;

import com.common.httplib.HttpUtils;

public final class ApiService {
    private ApiService() {
    }

    public static ApiTaskMgr getApiTaskMgr() {
        return HttpUtils.getInstance().create(ApiTaskMgr.class);
    }

    public static ApiLogin getApiLogin() {
        return HttpUtils.getInstance().create(ApiLogin.class);
    }

    public static ApiMine getApiMine() {
        return HttpUtils.getInstance().create(ApiMine.class);
    }

    public static ApiAnonymity getApiAnonymity() {
        return HttpUtils.getInstance().create(ApiAnonymity.class);
    }

    public static ApiCompany getApiCompany() {
        return HttpUtils.getInstance().create(ApiCompany.class);
    }
}
