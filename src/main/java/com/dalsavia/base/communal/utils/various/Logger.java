/*
 * Thin wrappers over android.util.Log; the one-argument forms log under the shared tag fusion_sdk.
 */
package com.dalsavia.base.communal.utils.various;

import android.util.Log;

public class Logger {

    private static final String TAG = "fusion_sdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
