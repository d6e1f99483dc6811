// Stand-in for the Kwai open SDK's com.kwai.opensdk.sdk.model.base.BaseResp.
package com.kwai.opensdk.sdk.model.base;

public class BaseResp {
    public int errorCode;
    public String errorMsg;
}
