// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.core.api;

import android.util.Log;

/** Why an ad did not load or show. The stand-in only ever reports "no ad". */
public class AdError {
    private final String placementId;

    public AdError(String placementId) {
        this.placementId = placementId;
    }

    public String getFullErrorInfo() {
        return "no ad: ad network not available (placement " + placementId + ")";
    }

    public void printStackTrace() {
        Log.w("AnyThink", getFullErrorInfo());
    }
}
