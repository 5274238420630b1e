/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.jos.games;

/** The floating buoy over the game. */
public class BuoyClient {

    public static boolean shown;

    public void showFloatWindow() {
        shown = true;
    }
}
