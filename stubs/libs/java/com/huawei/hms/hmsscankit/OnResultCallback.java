package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for Huawei Scan Kit's scan callback: the codes found in a camera frame.
 */
public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
