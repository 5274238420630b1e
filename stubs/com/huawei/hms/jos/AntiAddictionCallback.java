/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.jos;

public interface AntiAddictionCallback {

    /** The player must stop playing now. */
    void onExit();
}
