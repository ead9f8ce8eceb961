// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
