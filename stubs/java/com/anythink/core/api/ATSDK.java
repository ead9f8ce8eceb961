// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.core.api;

import android.content.Context;

/** SDK start and settings. Nothing is sent anywhere, so there is nothing to configure. */
public final class ATSDK {
    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    /** 0 allows personalised ads, 1 turns them off. */
    public static void setPersonalizedAdStatus(int status) {
    }
}
