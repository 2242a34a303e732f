// Stand-in for HMS Core AppUpdateClient: reports the upgrade a test has set and shows a plain dialog.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    private static ApkUpgradeInfo upgradeInfo;

    // null means no update is available
    public static void setUpgradeInfo(ApkUpgradeInfo info) {
        upgradeInfo = info;
    }

    public void checkAppUpdate(Context context, final CheckUpdateCallBack callBack) {
        final Intent intent = new Intent();
        if (upgradeInfo != null) {
            intent.putExtra("updatesdk_update_info", upgradeInfo);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onUpdateInfo(intent);
            }
        });
    }

    /**
     * A plain message dialog with an OK button, where HMS Core shows its own update dialog.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context)
                .setMessage("Update available: " + info.getName())
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(!forceUpdate)
                .show();
    }
}
