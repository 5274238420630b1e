/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
