package com.mimetra.app.counter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

// A sandbox of their own (another instrumentation configuration): after AccountTest in the same sandbox, the
// start flow's screen no longer recomposes (state an earlier test leaves in the shared sandbox).
@Config(instrumentedPackages = ["com.mimetra.app.counter"])
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** MainActivity starts through MainApplication on the splash, which first asks for the privacy agreement. */
    @Test
    fun startsOnTheSplashWithItsPrivacyDialog() {
        val activity = startApp()
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val screen = screenTexts(activity)
        assertEquals("铭记纪念日，一起倒计时", screen.first())
        assertTrue(screen.containsAll(listOf("温馨提示", "同意")))
    }

    /** Agreeing runs the start flow (SDKs, anonymous user, default category and events) and lands on the main page. */
    @Test
    fun agreeingLeadsThroughTheSplashToTheMainPage() {
        val activity = startApp()
        click(activity, "同意")
        settle(300)
        val screen = screenTexts(activity)
        assertEquals("首页", screen.first())
        assertTrue(screen.containsAll(listOf("元旦", "分类", "日历", "我的")))
        assertTrue("铭记纪念日，一起倒计时" !in screen)
        // Umeng's start finds its asms library.
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))
    }
}
