// Stand-in for HMS Core update SDK ApkUpgradeInfo: names an available upgrade.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private final String name;

    public ApkUpgradeInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
