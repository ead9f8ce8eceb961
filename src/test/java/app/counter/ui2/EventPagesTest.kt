package app.counter.ui2

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import app.counter.bridge.CategoryList
import app.counter.bridge.DateCalculator
import app.counter.event.routeName
import app.counter.ui3.PageViewModel
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.click
import com.mimetra.app.counter.mainPage
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event, category, calendar and date pages, each walked from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EventPagesTest {
    private fun open(app: MainActivity, route: String) { nav(app).navigate(route); settle(100) }

    /** Home shows the pinned event's card; it opens EventDetail, whose comments panel opens; 分享 opens the export page with its VIP options. */
    @Test
    fun homeDetailAndExport() {
        val app = mainPage()
        assertTrue("元旦" in screenTexts(app) && screenTexts(app).any { it.startsWith("目标日：") })
        click(app, "元旦")
        assertTrue(screenTexts(app).containsAll(listOf("mDays · 元旦", "下载", "分享", "背景", "备注")))
        click(app, "备注")
        assertEquals(2, screenTexts(app).count { it == "备注" })
        click(app, "分享"); settle(100)
        assertTrue(screenTexts(app).containsAll(listOf("显示分类背景", "VIP", "分享mDays")))
    }

    /** EventEditScreen: a new event with a title is saved, shown on Home and listed under 全部. */
    @Test
    fun addEvent() {
        val app = mainPage()
        open(app, routeName(EventEditScreen::class.java, " ", " ", " "))
        type(app, "事件标题", "考试")
        click(app, "保存"); settle(200)
        assertTrue("考试" in screenTexts(app))
        open(app, routeName(EventListScreen::class.java, "all", " "))
        assertTrue(screenTexts(app).containsAll(listOf("mDays · 全部", "考试", "元旦")))
    }

    /** CategoryList: a category is deleted; 新增分类 opens CategoryEdit for a new one. */
    @Test
    fun categories() {
        val app = mainPage()
        open(app, routeName(CategoryList::class.java))
        click(app, "删除分组"); settle(50)
        assertTrue("生活" !in screenTexts(app))
        click(app, "新增分类"); settle(100)
        assertTrue(screenTexts(app).containsAll(listOf("请输入分类名称", "选择一个你喜欢的图标", "保存")))
    }

    /** The Calendar tab shows the month grid; DateCalculator opens on today at both ends: 相差 0 天. */
    @Test
    fun calendarAndDateCalculator() {
        val app = mainPage()
        click(app, "日历"); settle(100)
        // The week header, today's cell and its event count; the count opens the day's events (today: the first-run event).
        val today = java.time.LocalDate.now().dayOfMonth.toString()
        assertTrue(screenTexts(app).containsAll(listOf("日", "六", today, "1个事件")))
        click(app, "1个事件"); settle(100)
        assertTrue("开始使用mDays" in screenTexts(app))
        open(app, routeName(DateCalculator::class.java))
        assertTrue("相差 0 天" in screenTexts(app))
    }
}

/** The outer NavHostController, as the pages shown hold it (each page's view model lives in its back-stack entry's store). */
internal fun nav(activity: MainActivity): NavHostController {
    val store = activity.viewModelStore
    val navVm = store.keys().map { store[it]!! }.first { it.javaClass.simpleName == "NavControllerViewModel" }
    @Suppress("UNCHECKED_CAST")
    val stores = navVm.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navVm) as Map<String, ViewModelStore>
    return stores.values.flatMap { s -> s.keys().map { s[it] } }.filterIsInstance<PageViewModel>().first().navController
}

/** Types [text] into the text field that shows [hint]. */
private fun type(activity: MainActivity, hint: String, text: String) {
    fun find(v: android.view.View): RootForTest? = v as? RootForTest
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    fun SemanticsNode.shows(): Boolean = config.getOrNull(SemanticsProperties.Text)?.any { it.text == hint } == true || children.any { it.shows() }
    fun SemanticsNode.field(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.SetText) != null && shows()) this else children.firstNotNullOfOrNull { it.field() }
    val field = find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.field() ?: error("no field \"$hint\"")
    field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle()
}
