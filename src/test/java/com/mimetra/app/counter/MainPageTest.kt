package com.mimetra.app.counter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main page after the start flow: its bottom-bar tabs and its drawer's items. */
// A sandbox of their own (another instrumentation configuration): after AccountTest in the same sandbox, the
// start flow's screen no longer recomposes (state an earlier test leaves in the shared sandbox).
@Config(instrumentedPackages = ["com.mimetra.app.counter"])
@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    private val activity by lazy { mainPage() }

    /** Clicks the index-th clickable [label] and returns the screen texts once the page has settled. */
    private fun open(label: String, index: Int = 0): List<String> {
        click(activity, label, index)
        settle(50)
        return screenTexts(activity)
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle(50)
    }

    @Test
    fun eachTabOpensItsPage() {
        assertTrue("分类统计" in open("分类"))
        // The calendar selects today and counts its default event "开始使用mDays" under the month.
        assertTrue(open("日历").containsAll(listOf("日", "六", "( 就是今天 )", "1个事件")))
        assertEquals("我的", open("我的").first())
        assertTrue("未登录" in screenTexts(activity))
        val home = open("首页")
        assertEquals("首页", home.first())
        assertTrue("元旦" in home)
    }

    @Test
    fun eachDrawerItemReachesItsPage() {
        // The drawer's entries follow the bottom bar's in layout order, so a label both show is the drawer's at 1.
        assertEquals("全部", open("全部").first())
        assertEquals("生活", open("生活").first())
        assertEquals("首页", open("首页", 1).first())
        assertTrue("分类统计" in open("分类", 1))
        assertTrue("1个事件" in open("日历", 1))
        open("首页", 1)
        assertEquals("管理分类", open("分类管理").last())
        back()
        assertEquals("我的背景", open("我的背景").last())
        back()
        assertEquals("首页", screenTexts(activity).first())
    }
}
