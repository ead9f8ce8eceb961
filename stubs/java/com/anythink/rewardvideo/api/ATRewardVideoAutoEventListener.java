// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Events of a shown reward video. onReward is never called by the stand-in. */
public abstract class ATRewardVideoAutoEventListener {
    public abstract void onReward(ATAdInfo info);

    public abstract void onRewardedVideoAdClosed(ATAdInfo info);

    public abstract void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo info);
}
