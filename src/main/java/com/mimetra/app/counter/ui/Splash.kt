/*
 * Drives the app's launch screen: a composable splash view and a suspending startup sequence that
 * gates entry to the main page. Content starts start() once through LaunchedEffect. start() then
 * runs privacy consent, one-time ad SDK setup, an optional update prompt and a user refresh with
 * retry, and preloads the current month in the background. It then suspends on deferred, which
 * only the splash ad view completes, and finally replaces this page with Main in the navigation
 * stack. The adShown state inside Content switches the screen from the branded artwork to a plain
 * surface once the ad appears.
 */
package com.mimetra.app.counter.ui

import ads.AdSwitch
import ads.ClipModifierKt
import ads.NativeAdLoader
import ads.SplashAdLoader
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import dialog.PrivacyDialog
import dialog.UpdateDialog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.jvm.internal.o
import modifier.glow
import modifier.withShadow
import repo.ApiResult
import repo.SettingsRepository
import repo.UserRepository
import repo.VersionRepository
import theme.AccentColor
import theme.HighlightColor
import theme.TitleColor
import time.CalendarMonth
import time.Moment
import util.AppPrefs
import util.Launcher
import util.appUpdateLink
import util.launchTime
import util.parseDateTime

class Splash(
    val userRepo: UserRepository,
    val settingsRepo: SettingsRepository,
    val versionRepo: VersionRepository
) : Page() {

    /**
     * Completed by the splash ad view's finish callback. start() awaits it as the last gate, so
     * navigation to Main cannot happen before the ad flow reports completion.
     */
    val deferred = CompletableDeferred<Unit>()

    private suspend fun start() {
        // Consent is asked only when it is not already stored. Only an exact true from the dialog
        // passes, so both null and false count as refusal and close the activity.
        val agreed = if (AppPrefs.agreed) true else showDialog(PrivacyDialog()) == true
        if (!agreed) {
            activity.finish()
            return
        }
        val personalized = settingsRepo.personalizedAds.value
        // The flag guards the SDK and ad setup so it runs once while the flag stays set, even if
        // this page is composed again. The flag is set before any setup call.
        if (!ClipModifierKt.initialized) {
            ClipModifierKt.initialized = true
            val enabled = AdSwitch.enabled()
            // A personalized setting of true passes 0, and false passes 1.
            ATSDK.setPersonalizedAdStatus(if (personalized) 0 else 1)
            val splashAd = SplashAdLoader(activity)
            if (enabled) {
                splashAd.callback = null
                val ad = splashAd.ad
                val info = ad.checkAdStatus()
                // A load starts only when the ad is neither ready nor already loading, so no
                // second request is made for the same ad.
                if (!info.isReady && !info.isLoading) {
                    ad.loadAd()
                }
            }
            // The loader is stored whether or not ads are enabled, so code reading
            // ClipModifierKt.splash gets an instance either way.
            ClipModifierKt.splash = splashAd
            ATInterstitialAutoAd.init(
                activity,
                arrayOf("YOUR_INTERSTITIAL_PLACEMENT_ID"),
                object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoaded(placementId: String?) {}

                    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {}
                }
            )
            ATRewardVideoAutoAd.init(
                activity,
                arrayOf("YOUR_REWARD_VIDEO_PLACEMENT_ID"),
                object : ATRewardVideoAutoLoadListener {
                    override fun onRewardVideoAutoLoaded(placementId: String?) {}

                    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {}
                }
            )
            val nativeAd = NativeAdLoader(activity)
            if (enabled) {
                val ad = nativeAd.ad
                val info = ad.checkAdStatus()
                // Same ready-or-loading check as the splash ad, but the request goes through
                // makeAdRequest.
                if (!info.isReady && !info.isLoading) {
                    ad.makeAdRequest()
                }
            }
        }

        // A declined update is not offered again until the stored time has passed
        val ignoreUntil = versionRepo.ignoreUntil
        val ignoring = if (ignoreUntil != null) {
            val until = parseDateTime(ignoreUntil)
            val current = launchTime
            // Fields are compared from year down to second, and the first differing field decides.
            // For example, equal years with until.month 5 and current month 4 give true, whatever
            // the day or time. Values equal down to the second give false, so the block lifts at
            // exactly the stored time.
            when {
                until.year != current.year -> until.year > current.year
                until.month != current.month -> until.month > current.month
                until.day != current.day -> until.day > current.day
                until.hour != current.hour -> until.hour > current.hour
                until.minute != current.minute -> until.minute > current.minute
                else -> until.second > current.second
            }
        } else {
            false
        }
        if (!ignoring) {
            val version = versionRepo.fetchLatest(true)
            if (version != null) {
                val accepted = showDialog(UpdateDialog(version))
                // Accepting opens the update link and ends start() here, so deferred is never
                // awaited and no navigation to Main happens.
                if (accepted == true) {
                    Launcher.open(activity, appUpdateLink)
                    return
                }
                // Only an explicit decline stores an ignore time one day from now. A null result
                // stores nothing, so the prompt comes back on the next launch.
                if (accepted == false) {
                    versionRepo.ignoreUntil = Moment(Date()).plusDays(1).format()
                }
            }
        }

        // invoke retries the refresh for as long as the user chooses retry. Declining or
        // dismissing the error alert closes the activity.
        if (!invoke("网络错误") { userRepo.refresh() }) {
            activity.finish()
            return
        }
        val current = launchTime
        val month = CalendarMonth(current.year, current.month)
        // The preload runs on the IO dispatcher in viewModelScope and is not awaited, so it
        // overlaps the wait on deferred instead of delaying navigation.
        viewModelScope.launch(Dispatchers.IO) {
            month.preload()
        }
        deferred.await()

        val controller = navController!!
        // The current route is popped inclusively, which removes the splash from the back stack so
        // back from Main does not return here.
        val route = controller.currentBackStackEntry!!.destination.route!!
        controller.navigate(Main::class.simpleName!!) {
            popUpTo(route) {
                inclusive = true
            }
        }
    }

    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> {
        // Transparent, so the splash background extends under the status bar.
        return Pair(Color.Transparent, true)
    }

    @Composable
    override fun Content() {
        // Keyed on Unit, so start() runs once for this composition and is not restarted by
        // recompositions such as a change in adShown.
        LaunchedEffect(Unit) {
            start()
        }
        // An empty handler consumes back presses, so the user cannot leave the startup sequence
        // with back.
        BackHandler {}
        // Set by the splash ad view's first callback. When true, the artwork background gives way
        // to the surface color and the logo and tagline are hidden.
        var adShown by remember { mutableStateOf(false) }
        val modifier = Modifier.fillMaxSize()
        Box(
            if (adShown) {
                modifier.background(MaterialTheme.colorScheme.surface)
            } else {
                modifier.paint(painterResource(2131165780), contentScale = ContentScale.Crop)
            }
        ) {
            Column(Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    if (!adShown) {
                        Column(Modifier.fillMaxSize()) {
                            // With spacer weights of 1 above and 2 below, the logo block sits one
                            // third of the way down the free height.
                            Box(Modifier.weight(1f))
                            Column(
                                Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painterResource(2131165766),
                                    null,
                                    o.d(Modifier.size(96.dp).glow(20.dp), 20.dp),
                                    contentScale = ContentScale.Crop
                                )
                                Column(
                                    Modifier.fillMaxWidth().padding(top = 24.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Image(painterResource(2131165856), null, Modifier.width(141.dp))
                                    val text = buildAnnotatedString {
                                        append("铭记")
                                        withStyle(SpanStyle(color = AccentColor)) {
                                            append("纪念日")
                                        }
                                        append("，一起")
                                        withStyle(SpanStyle(color = HighlightColor)) {
                                            append("倒计时")
                                        }
                                    }
                                    Text(
                                        text,
                                        color = TitleColor,
                                        style = MaterialTheme.typography.titleSmall.withShadow(
                                            offset = Offset(0f, 0.5f)
                                        )
                                    )
                                }
                            }
                            Box(Modifier.weight(2f))
                        }
                    }
                    // The ad view is composed only once a user value exists. Until then nothing
                    // here completes deferred, so start() stays suspended at its await.
                    if (userRepo.user.value != null) {
                        ClipModifierKt.SplashAdView(
                            activity,
                            { adShown = true },
                            { deferred.complete(Unit) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs block until it succeeds and then returns true. On each failure it shows the message
     * with the result's msg and code, retries only when the alert returns true, and returns false
     * on null or false.
     */
    suspend operator fun invoke(message: String, block: suspend () -> ApiResult): Boolean {
        while (true) {
            val result = block()
            if (!result.ok) when (alert(message = "$message：${result.msg} [${result.code}]", ok = "重试")) {
                null, false -> return false
                else -> {}
            } else return true
        }
    }
}
