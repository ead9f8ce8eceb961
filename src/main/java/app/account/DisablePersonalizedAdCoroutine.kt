/*
 * Asks the user to confirm turning off personalized ads. Only on a confirmed answer does it clear
 * both settings flags, update the ad SDK and show a toast. DisablePersonalizedAdCoroutine runs
 * this as a coroutine block.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import com.anythink.core.api.ATSDK

private suspend fun disablePersonalizedAd(screen: AboutAppScreen) {
    val confirmDialog = screen.showConfirmDialog(
        message = "关闭个性化广告后，将会进行无差别广告服务，并不能减少广告数量。您确认要关闭该功能码？"
    )
    // A false or null result from the dialog leaves every setting unchanged.
    if (confirmDialog == true) {
        screen.settingsRepo.localPersonalRecommendState.value = false
        screen.settingsRepo.enablePersonalizedRecommend = false
        ATSDK.setPersonalizedAdStatus(1)
        screen.showToast("个性化广告推荐已关闭")
    }
}

/** disablePersonalizedAd as the block the About page's switch launches. */
class DisablePersonalizedAdCoroutine(private val screen: AboutAppScreen) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = disablePersonalizedAd(screen)
}
