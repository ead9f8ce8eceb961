// A local stand-in for the GDT (Tencent YLH) ad SDK's settings, which no registry serves: no ad network runs.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
