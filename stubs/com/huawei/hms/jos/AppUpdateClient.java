/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {

    /** The newer version on the store; none by default. */
    public static ApkUpgradeInfo upgradeInfo;
    /** Whether the player refuses the compulsory update. */
    public static boolean compulsoryUpdateCancel;
    public static boolean dialogShown;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        if (upgradeInfo != null) {
            intent.putExtra("updatesdk_update_info", upgradeInfo);
            intent.putExtra("compulsoryUpdateCancel", compulsoryUpdateCancel);
        }
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean isExit) {
        dialogShown = true;
    }
}
