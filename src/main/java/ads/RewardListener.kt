package ads

import app.sdk.Response
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import kotlinx.coroutines.CompletableDeferred

/**
 * Ends AdsUtil.showRewardVideo: success once the reward is granted; closing or failing without it
 * is a failure. Only the first event counts.
 */
class RewardListener(private val result: CompletableDeferred<Response<Unit>>) : ATRewardVideoAutoEventListener() {
    override fun onReward(info: ATAdInfo?) {
        result.complete(Response.success(Unit))
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        result.complete(Response.failure(-1, "未获得奖励"))
    }

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, info: ATAdInfo?) {
        result.complete(Response.failure(-1, "视频播放失败"))
    }
}
