/*
 * Runs the app's launch screen: a Compose page shows a branded splash or a full-screen ad, while a
 * suspend routine started from content drives startup step by step. The routine gets privacy
 * consent, starts the SDKs, prepares the ad loaders behind a flag in AdsUtil, may offer an app
 * update, syncs the user through a retry dialog, starts loading this month's events, and then
 * waits on the scope job before moving to MainScreen. The UI and the routine share two pieces of
 * state: showBackground, set by the splash ad's onShow, and the scope job, completed by the ad's
 * onFinish. Navigation happens only after that job completes, so the splash ad's finish callback
 * decides when this page can be left.
 */
package app.counter.ui3

import ads.AdsUtil
import ads.AppHolder
import ads.NativeAdListener
import ads.SplashAdHolder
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.counter.auth.RepoResult
import app.counter.auth.SettingsViewModel
import app.counter.auth.UserRepository
import app.counter.auth.VersionRepository
import app.counter.calendar.CalendarDate
import app.counter.calendar.CalendarMonth
import app.counter.calendar.hour
import app.counter.calendar.minute
import app.counter.calendar.second
import app.counter.widgets.clip
import app.counter.event.EventUtil
import app.counter.event.MarketLauncher
import app.counter.event.NavigateWithPopUp
import app.counter.event.PrivacyAgreement
import app.counter.event.GalleryUtil.channel
import app.counter.event.GalleryUtil.parseCalendarDate
import app.counter.event.routeName
import app.counter.theme.AppColors
import app.counter.widgets.boxShadow
import app.counter.widgets.textShadowDefault
import app.sdk.SdkInitUtils
import app.ui.login.PrivacyPolicyDialog
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.mimetra.app.counter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

/**
 * 启动页
 * 流程：隐私协议 → 广告初始化 → 版本检查 → 进入主页
 */
class SplashScreen(
    val userRepo: UserRepository,
    private val settingsRepo: SettingsViewModel,
    private val versionRepo: VersionRepository
) : PageViewModel() {
    // 协程管理：完成后才进入主页
    private val scope = Job()

    /**
     * Returns a transparent status bar color paired with true, so the splash background can show
     * behind the status bar.
     */
    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> = Pair(Color.Transparent, true)

    /**
     * The routine is keyed on Unit, so it starts once when this content enters composition and is
     * cancelled if the content leaves. Recomposition caused by showBackground changes does not
     * restart it.
     */
    @Composable
    override fun content() {
        // 启动初始化流程
        LaunchedEffect(Unit) { checkVersionAndNavigate() }

        // An enabled handler with an empty body consumes system back presses, so the user cannot
        // leave while the routine is suspended on dialogs or the ad job.
        BackHandler(true) {
            // 启动页禁止返回
        }

        // 广告加载状态
        val showBackground = remember { mutableStateOf(false) }

        // 背景设计
        val Background = Modifier
            .fillMaxSize()
            .then(if (showBackground.value)
                Modifier.background(MaterialTheme.colorScheme.surface)
            else Modifier
                .paint(
                    painterResource(R.drawable.splash_bg),
                    contentScale = ContentScale.Crop,
                )
            )

        // 主容器
        Box(modifier = Background, contentAlignment = Alignment.TopStart) {
            // 核心内容区
            Column(
                Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives this box all of the Column's height. The branding and the
                // splash ad control are stacked inside it, and the ad is composed after the
                // branding so it draws on top.
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    // 强制垂直置顶对齐
                    contentAlignment = Alignment.TopStart) {
                    // Once the splash ad reports onShow, showBackground becomes true. The branding
                    // column is then dropped, and the background changes from the splash image to
                    // the plain surface color.
                    if (!showBackground.value) {
                        Column(
                            Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // This 1f spacer and the 2f spacer below split the leftover height
                            // 1:2, so the icon and title group sits one third of the way down. For
                            // example, with 900 dp free, 300 dp go above the group and 600 dp
                            // below it.
                            Box(Modifier.weight(1f))

                            // 图标
                            Column(
                                Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ){
                                Image(
                                    painter = painterResource(R.drawable.app_icon),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(96.dp)
                                        .boxShadow(20.dp)
                                        .clip(20f),
                                    contentScale = ContentScale.Crop
                                )

                                Column(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(top = 24.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // 主标题
                                    Image(
                                        painter = painterResource(R.drawable.app_name),
                                        contentDescription = null,
                                        modifier = Modifier.width(141.dp)
                                    )

                                    // 副标题
                                    Text(
                                        text = buildAnnotatedString {
                                            // The subtitle is a single annotated string. The plain
                                            // parts take the Text's subtitleText color, and the
                                            // two withStyle spans override it with the highlight
                                            // and accent colors.
                                            append("铭记")
                                            withStyle(SpanStyle(
                                                color = AppColors.highlight
                                            )) { append("纪念日") }
                                            append("，一起")
                                            withStyle(SpanStyle(
                                                color = AppColors.accent
                                            )) { append("倒计时") }
                                        },
                                        style = MaterialTheme.typography.titleSmall
                                            .textShadowDefault(offset = Offset(0f, 0.5f)),
                                        color = AppColors.subtitleText
                                    )
                                }
                            }

                            Box(Modifier.weight(2f))

                        }
                    }

                    // 广告控件（有当前用户时才显示）
                    if (userRepo.currentUser.value != null) {
                        // The ad control is composed only while a current user exists. Its onShow
                        // swaps the background, and its onFinish completes the scope job that
                        // checkVersionAndNavigate joins before it navigates.
                        AdsUtil.Splash(
                            activity = activity,
                            onShow = { showBackground.value = true },
                            onFinish = { scope.complete() }
                        )
                    }

                }
            }
        }
    }

    /** 版本检查与导航决策 */
    private suspend fun checkVersionAndNavigate() {
        // 隐私协议
        val agreed = PrivacyAgreement.isAgreed ||
            awaitItem(PrivacyPolicyDialog()) == true
        // Consent comes either from the stored flag or from the dialog returning exactly true. A
        // false or null result from the dialog counts as refusal and closes the activity before
        // any navigation.
        if (!agreed) {
            // 用户拒绝协议，退出应用
            activity.finish()
            return
        }
        // The answer is kept, and the SDKs start once it is given (MainApplication starts them on later launches).
        PrivacyAgreement.isAgreed = true
        // Consent is stored before the SDKs start, so initSdks is reached only on the path where
        // the user has agreed.
        SdkInitUtils.initSdks(activity)

        // 广告 SDK 初始化（只执行一次）
        val activity = activity
        // The setting is read once here, so later changes to it do not affect the status passed to
        // the ad SDK below.
        val personalized = settingsRepo.localPersonalRecommendState.value
        // The flag is set before any ad setup runs. While it stays set, a later pass through this
        // routine skips the whole block, including the auto-load init calls.
        if (!AdsUtil.interstitialShown) {
            AdsUtil.interstitialShown = true
            val showAds = AppHolder.shouldShowAds()
            // A personalized setting of true sends status 0, and false sends status 1.
            ATSDK.setPersonalizedAdStatus(if (personalized) 0 else 1)

            // The holder is created even when showAds is false, so AdsUtil.userState is set on
            // every pass through this block. Only the load depends on showAds.
            val splashAdHolder = SplashAdHolder(activity)
            if (showAds) {
                splashAdHolder.callback = null
                val splashAd = splashAdHolder.splashAd
                val info = splashAd.checkAdStatus()
                // A load is requested only when the ad is neither ready nor already loading, so an
                // earlier or in-flight load is not duplicated.
                if (!info.isReady && !info.isLoading) {
                    splashAd.loadAd()
                }
            }
            AdsUtil.userState = splashAdHolder

            // Interstitial and reward video placements are registered for automatic loading
            // whatever showAds returned. Both listeners ignore successful loads and failures.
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

            // The native holder is kept only in this local value. Only its request is started
            // here, with the same ready-or-loading check used for the splash ad.
            val nativeAdHolder = NativeAdListener(activity)
            if (showAds) {
                val nativeLoader = nativeAdHolder.nativeLoader
                val info = nativeLoader.checkAdStatus()
                if (!info.isReady && !info.isLoading) {
                    nativeLoader.makeAdRequest()
                }
            }
        }

        // 版本检查：下次检查时间晚于今天时跳过
        val nextCheckTime = versionRepo.nextCheckTimeStore
        // compareValuesBy compares one field at a time and stops at the first difference, so this
        // is a chronological comparison. A positive result means the stored time is still ahead of
        // today, and the check is skipped. For example, with equal year and month and a stored day
        // one higher, the third selector decides the result as positive. With no stored time, the
        // check runs.
        val skipVersionCheck = if (nextCheckTime != null) {
            val next = nextCheckTime.parseCalendarDate()
            val today = EventUtil.todayState.value
            compareValuesBy(
                next, today,
                { it.year }, { it.month }, { it.day },
                { it.hour }, { it.minute }, { it.second }
            ) > 0
        } else false
        if (!skipVersionCheck) {
            val newVersion = versionRepo.getNewerVersion(true)
            if (newVersion != null) {
                // The dialog result has three cases. True opens the store listing and ends the
                // routine without navigating. False postpones the next check. Null falls through
                // and stores nothing.
                val versionUpdated = awaitItem(VersionDialog(newVersion))
                if (versionUpdated == true) {
                    // 用户选择更新
                    MarketLauncher().openMarket(activity, channel)
                    return
                }
                // The stored value is now plus one day, so the skip test above suppresses the
                // prompt until that same time on the following day.
                if (versionUpdated == false)
                    // 记录下次检查时间
                    versionRepo.nextCheckTimeStore = CalendarDate(Date())
                        .addDays(1)
                        .format()
            }
        }

        // 展示失败对话框，直到重试成功为止
        if (!retryUntilSuccess("网络错误") { userRepo.syncUser() }) {
            // Declining a retry closes the activity, the same outcome as refusing the privacy
            // agreement.
            activity.finish()
            return
        }

        // Only the current month's events are requested. The launch is not awaited, so navigation
        // can happen before the load finishes.
        val todayIs = EventUtil.todayState.value
        val month = CalendarMonth(todayIs.year, todayIs.month)
        viewModelScope.launch(Dispatchers.IO) { EventUtil.loadCriticalEvent(month) }
        // 等待开屏流程结束
        scope.join()

        // The controller, the back stack entry and its route are all asserted non-null. The
        // splash's own route goes in as the pop-up target with inclusive set, and MainScreen's
        // route name is derived from its class.
        val controller = navController!!
        val route = controller.currentBackStackEntry!!.destination.route!!
        controller.navigate(
            routeName(MainScreen::class.java),
            NavigateWithPopUp(
                route = route,
                inclusive = true
            )
        )
    }

    // 通用重试逻辑
    private suspend fun retryUntilSuccess(
        errorPrefix: String,
        action: suspend () -> RepoResult<*>
    ): Boolean {
        // The action runs once before any dialog, so a first success returns true without showing
        // anything.
        var result = action()
        while (!result.success) {
            // The message joins the caller's prefix, the failed result's message and its code in
            // brackets. For example, code 500 ends the text with [500].
            val message = "$errorPrefix：${result.message} [${result.code}]"
            // Only an explicit true from the dialog retries, and false or null ends the loop. For
            // example, two failures, each confirmed, followed by a success call the action three
            // times and return true.
            if (showConfirmDialog(message = message, confirmText = "重试") == true) {
                result = action() // 执行重试
            } else {
                return false // 用户取消退出
            }
        }
        return true
    }
}
