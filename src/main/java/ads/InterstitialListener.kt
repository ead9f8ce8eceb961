package ads

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

/** Events of the interstitial AdsUtil shows on MainActivity's resume (AdsUtil names it CategoryRepository). */
class CategoryRepository : ATInterstitialAutoEventListener() {
    override fun onInterstitialAdClose(info: ATAdInfo?) {
    }

    /** A failure is only logged, like the native ad's. */
    override fun onInterstitialAdVideoError(adError: AdError?) {
        Log.d("counter", "插屏广告播放失败：${adError?.fullErrorInfo}")
    }
}
