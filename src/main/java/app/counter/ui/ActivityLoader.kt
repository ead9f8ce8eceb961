package app.counter.ui

import ads.AdsUtil
import app.counter.auth.RepoResult

class ActivityLoader(val viewModel: BgMarket) : suspend () -> RepoResult<*> {

    /**
     * Returns whatever the interstitial call reports for the picker's activity.
     */
    override suspend operator fun invoke(): RepoResult<*> =
        AdsUtil.instance.showInterstitialWhenReady(viewModel.activity)
}
