// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Events of a shown interstitial. */
public abstract class ATInterstitialAutoEventListener {
    public abstract void onInterstitialAdClose(ATAdInfo info);

    public abstract void onInterstitialAdVideoError(AdError adError);
}
