// Stand-in for HMS Core AntiAddictionCallback: told when the game must exit.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
