package app.counter.ui

import ads.AdsUtil
import app.counter.auth.RepoResult

class ActivityLoader(val viewModel: BgMarket) : suspend () -> RepoResult<*> {

    /**
     * Returns whatever the reward-video call reports for the picker's activity.
     */
    override suspend operator fun invoke(): RepoResult<*> =
        AdsUtil.showRewardVideo(viewModel.activity)
}
