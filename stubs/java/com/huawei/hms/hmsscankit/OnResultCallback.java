// Stand-in for HMS Scan Kit OnResultCallback: gets the codes the camera view decoded.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] results);
}
