/*
 * Suspends on AdsUtil.showRewardVideo for the host activity.
 */
package app.counter.ui

import ads.AdsUtil

class ActivityCoroutine(private val host: HostContext) {
    suspend fun invoke(): Any = AdsUtil.showRewardVideo(host.activity)
}
