/*
 * Drives ad display for the app as a singleton that also receives activity lifecycle callbacks.
 * The Compose entry points host Android views. Native requests a feed ad into a remembered view.
 * Splash hides the system bars and passes a container to the preloaded splash ad, finishing at
 * once when the app was in the background on first composition. Suspend helpers poll the ad SDK
 * for readiness with bounded retries before showing reward and interstitial ads, and each
 * MainActivity resume launches the interstitial check. userState must be set before a splash ad
 * can show, and destroying any activity resets the shared flags.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.sdk.Response
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.splashad.api.ATSplashAdListener
import com.mimetra.app.counter.MainActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 广告工具：原生信息流、插屏、激励视频与开屏广告的加载与展示；
 * Activity 生命周期追踪。
 */
object AdsUtil : Application.ActivityLifecycleCallbacks {

    /**
     * Holds the preloaded splash ad and its callback; showAppOpenAd checks isInitialized first, so
     * Splash still finishes when this was never set.
     */
    lateinit var userState: UserState
    var interstitialShown: Boolean = false

    @Composable
    fun Native(
        activity: Activity,
    ) {
        // Foreground state is read once when Native enters composition, so a later change does not
        // start or stop the request.
        val isInForegroundNow = remember { AppHolder.isInForeground() }

        val adView = remember { ATNativeAdView(activity) }

        // 用 remember 持有监听器，保证生命周期内唯一，同时传给 DisposableEffect
        val listener = remember { NativeAdListener(activity) }

        // Runs once per entry into composition; no request is made at all if the app was in the
        // background at that moment.
        LaunchedEffect(Unit) {
            if (isInForegroundNow) {
                listener.mATNative.makeAdRequest()
            }
        }

        // 离开组合时释放广告
        DisposableEffect(Unit) {
            onDispose {
                listener.nativeAd?.destory()
                listener.nativeAd = null
            }
        }

        // The factory returns the remembered view, so recompositions keep the same instance the
        // listener works with.
        AndroidView(
            factory = { adView },
            modifier = Modifier.fillMaxWidth()
        )
    }

    // 加载并展示应用开屏广告
    @Composable
    fun Splash(
        activity: Activity,
        onShow: () -> Unit,
        onFinish: () -> Unit,
    ) {
        val isInForegroundNow = remember { AppHolder.isInForeground() }
        val container = remember { FrameLayout(activity) }

        // In the background the splash ends immediately; otherwise onFinish comes from
        // showAppOpenAd or its listener.
        LaunchedEffect(Unit) {
            if (isInForegroundNow) {
                activity.showAppOpenAd(container, onDismiss = onFinish, onShowingChanged = onShow)
            } else {
                onFinish()
            }
        }

        // Hiding on entry and showing on dispose are paired, so the bars return whenever Splash
        // leaves composition, including after onFinish removes it.
        DisposableEffect(Unit) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).hide(WindowInsetsCompat.Type.systemBars())
            onDispose {
                WindowCompat.getInsetsController(activity.window, activity.window.decorView).show(WindowInsetsCompat.Type.systemBars())
            }
        }

        AndroidView(
            factory = { container },
            modifier = Modifier.fillMaxSize()
        )
    }

    // 展示激励视频，会员直接返回成功；广告未就绪时最多重试 3 次
    suspend fun showRewardVideo(activity: MainActivity): Response<Unit> {
        if (AppHolder.userRepo.isVip()) {
            return Response.success(Unit)
        }
        // With retry 3, readiness is checked at about 0, 1, 2 and 3 seconds; the fourth failed
        // check finds retry at 0 and returns code -1.
        var retry = 3
        while (!ATRewardVideoAutoAd.isAdReady("b6683ce20401dc")) {
            if (retry-- <= 0) return Response.failure(-1, "视频加载失败")
            delay(1000)
        }
        // await suspends until the listener passed to show completes this deferred with the
        // outcome.
        val result = CompletableDeferred<Response<Unit>>()
        ATRewardVideoAutoAd.show(activity, "b6683ce20401dc", RewardListener(result))
        return result.await()
    }

    lateinit var rewardResult: CompletableDeferred<Unit>

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity) {
            rewardResult = CompletableDeferred()
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Every resume of MainActivity, including a return from another screen, tries an interstitial
     * in that activity's scope, which is cancelled when it is destroyed.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is MainActivity) {
            activity.lifecycleScope.launch { activity.showInterstitialWhenReady() }
        }
    }

    var onMainScreen: Boolean = true
    override fun onActivityPaused(activity: Activity) {
        onMainScreen = activity is MainActivity
    }

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Destroying any activity, not only MainActivity, resets all three flags.
     */
    override fun onActivityDestroyed(activity: Activity) {
        adShowing = false
        mainResumed = false
        onMainScreen = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    var mainResumed: Boolean = false

    private var adShowing = false

    /**
     * With retry 5, readiness is checked six times 800 ms apart, about 4 seconds, before giving up
     * silently.
     */
    suspend fun Activity.showInterstitialWhenReady() {
        if (!AppHolder.isInForeground() || adShowing || isFinishing) return
        var retry = 5
        while (!ATInterstitialAutoAd.isAdReady("b61a8772f4e347")) {
            if (retry-- <= 0 || isFinishing) return
            delay(800)
        }
        // Set before show so that an overlapping resume returns early; being private, it is
        // cleared only in onActivityDestroyed.
        adShowing = true
        ATInterstitialAutoAd.show(this, "b61a8772f4e347", CategoryRepository())
    }

    var splashDone = false

    /**
     * Shows the splash holder's ad in container. Without a holder or a ready ad, or when the ad
     * fails, onDismiss runs at once, so the splash never waits on an ad that will not show.
     */
    private fun Activity.showAppOpenAd(container: ViewGroup, onDismiss: () -> Unit, onShowingChanged: () -> Unit) {
        if (!::userState.isInitialized || !userState.splashAd.isAdReady) {
            onDismiss()
            return
        }
        // The callback is replaced on each call, so only the latest Splash's handlers receive
        // splash events.
        userState.callback = object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {}
            override fun onNoAdError(adError: AdError?) = onDismiss()
            override fun onAdShow(info: ATAdInfo?) = onShowingChanged()
            override fun onAdDismiss(info: ATAdInfo?) = onDismiss()
        }
        userState.splashAd.show(this, container)
    }

}
