// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

/** Auto-loading reward videos: every placement fails to load, is never ready and never rewards. */
public final class ATRewardVideoAutoAd {
    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        if (listener == null || placementIds == null) return;
        for (String placementId : placementIds) {
            listener.onRewardVideoAutoLoadFail(placementId, new AdError(placementId));
        }
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        if (listener != null) {
            listener.onRewardedVideoAdPlayFailed(new AdError(placementId), null);
        }
    }
}
