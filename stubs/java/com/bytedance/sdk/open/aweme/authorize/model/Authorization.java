// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.aweme.authorize.model.Authorization.
package com.bytedance.sdk.open.aweme.authorize.model;

public class Authorization {
    public static class Request {
        public String scope;
    }
}
