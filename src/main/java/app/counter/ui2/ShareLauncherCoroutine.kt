/*
 * Shows a reward video on the owner's activity and returns its result for dialogRepo to run.
 */
package app.counter.ui2

import ads.AdsUtil
import app.counter.auth.RepoResult

internal class ShareLauncherCoroutine(owner: EventScreenShot) :
    suspend () -> RepoResult<*> {

    private val owner: EventScreenShot = owner

    override suspend fun invoke(): RepoResult<*> {
        return AdsUtil.showRewardVideo(owner.activity)
    }
}
