package ads

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.mimetra.app.counter.R

/** The splash holder AdsUtil keeps once the splash screen has set it up. */
typealias UserState = SplashAdHolder

/**
 * Holds the app-open ad of the splash placement. It loads while the splash screen runs; the events
 * of the ad go to [callback] (AdsUtil.showAppOpenAd sets it while the ad is shown).
 */
class SplashAdHolder(activity: Activity) : ATSplashAdListener {
    var callback: ATSplashAdListener? = null

    val splashAd: ATSplashAd = ATSplashAd(activity, activity.getString(R.string.splash_placement_id), this)

    override fun onAdLoaded(isTimeout: Boolean) {
        callback?.onAdLoaded(isTimeout)
    }

    override fun onNoAdError(adError: AdError?) {
        callback?.onNoAdError(adError)
    }

    override fun onAdShow(info: ATAdInfo?) {
        callback?.onAdShow(info)
    }

    override fun onAdDismiss(info: ATAdInfo?) {
        callback?.onAdDismiss(info)
    }
}
