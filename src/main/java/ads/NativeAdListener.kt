/*
 * Wraps a native ad loader together with its callbacks. At construction it creates the loader with
 * itself as network listener and sizes requests to the screen width. It logs load failures, and on
 * a close click it clears the ad view and destroys the held ad. The composable that owns it starts
 * makeAdRequest and releases nativeAd on dispose.
 */
package ads

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd

// 原生广告监听器：加载回调与关闭按钮处理
class NativeAdListener(activity: Activity) : ATNativeDislikeListener(), ATNativeNetworkListener {
    var nativeAd: NativeAd? = null

    /**
     * Extras are fixed at construction, so later display-width changes are not reflected in
     * requests.
     */
    val mATNative: ATNative = ATNative(activity, "b61a87744c0f06", this).apply {
        setLocalExtra(
            mapOf(
                "key_width" to activity.resources.displayMetrics.widthPixels,
                "tt_image_height" to 0,
                "gdtad_height" to ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /** The loader, as the splash screen names it. */
    val nativeLoader: ATNative get() = mATNative

    /**
     * nativeAd is not assigned here; a successful load leaves it unchanged.
     */
    override fun onNativeAdLoaded() {
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
        Log.d("counter", "原生广告加载失败：${adError?.fullErrorInfo}")
        adError?.printStackTrace()
    }

    /**
     * Children are removed first so the ad disappears at once, then the held ad, if any, is
     * released.
     */
    override fun onAdCloseButtonClick(view: ATNativeAdView?, info: ATAdInfo?) {
        // 立即移除视图
        view?.removeAllViews()
        // 释放广告
        nativeAd?.destory()
    }
}
