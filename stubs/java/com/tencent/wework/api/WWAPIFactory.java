// Stand-in for the WeWork SDK's com.tencent.wework.api.WWAPIFactory: the WeWork app is not present, so
// registration reports false.
package com.tencent.wework.api;

import android.content.Context;

public class WWAPIFactory {
    public static IWWAPI createWWAPI(Context context) {
        return schema -> false;
    }
}
