/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.iap.util;

import android.content.Intent;

public class IapClientHelper {

    /** The purchase screen's return code; a screen closed without one reads as canceled (60000). */
    public static int parseRespCodeFromIntent(Intent data) {
        return data.getIntExtra("returnCode", 60000);
    }
}
