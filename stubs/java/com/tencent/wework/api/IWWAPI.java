// Stand-in for the WeWork SDK's com.tencent.wework.api.IWWAPI.
package com.tencent.wework.api;

public interface IWWAPI {
    boolean registerApp(String schema);
}
