// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

/** App-open (splash) ad for one placement: loading and showing both report "no ad". */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo();
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onNoAdError(new AdError(placementId));
        }
    }

    public void show(Activity activity, ViewGroup container) {
        if (listener != null) {
            listener.onNoAdError(new AdError(placementId));
        }
    }
}
