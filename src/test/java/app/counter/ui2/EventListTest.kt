package app.counter.ui2

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.counter.auth.CategoryViewModel
import app.counter.main.CalendarAction
import app.render.CalendarViewModel
import app.counter.auth.EventRepository
import app.data.ListWidgetManager
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.MainApplication
import com.mimetra.app.counter.click
import com.mimetra.app.counter.mainPage
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** EventListScreen, as the 分类 tab (全部 and each category) and the 日历 tab (a day) open it. */
@RunWith(RobolectricTestRunner::class)
class EventListTest {

    private val MainActivity.component get() = (application as MainApplication).component

    /** 分类 → a category's card lists that category's events only. */
    @Test
    fun categoryListShowsItsOwnEvents() {
        val app = mainPage()
        val categories = app.component.sessionHolder.get() as CategoryViewModel
        val life = categories.categories.single { it.name == "生活" }
        runBlocking {
            (app.component.settingsStore.get() as EventRepository)
                .createEvent(life.id, "搬家", Date(System.currentTimeMillis() + 40 * 86400000L), false, false, 0, 0, false)
        }
        click(app, "分类"); settle(100)
        click(app, "生活"); settle(100)
        val shown = screenTexts(app)
        assertTrue(shown.containsAll(listOf("mDays · 生活", "搬家")) && "元旦" !in shown)
    }

    /**
     * 日历 → the day's list (CalendarAction 0, the click of the calendar page's 「N个事件」 row) lists the events that
     * fall on the chosen day (today).
     */
    @Test
    fun dayListShowsThatDaysEvents() {
        val app = mainPage()
        click(app, "日历"); settle(100)
        // The tab draws the week and the month grid only; its compiled day panel with the row is not drawn (see report).
        CalendarAction(pages(app).filterIsInstance<CalendarViewModel>().single(), 0)()
        settle(100)
        val shown = screenTexts(app)
        assertTrue(shown.containsAll(listOf("mDays · ${LocalDate.now()}", "开始使用mDays")) && "元旦" !in shown)
    }

    /** 分类 → 全部 lists every event; a tap opens the event's detail. */
    @Test
    fun allListOpensAnEvent() {
        val app = openAll()
        click(app, "元旦"); settle(100)
        assertTrue(screenTexts(app).containsAll(listOf("mDays · 元旦", "备注")))
    }

    /** The list's widget button hands the listed events to the widget editor, which opens for a list widget. */
    @Test
    fun allListMakesAListWidget() {
        val app = openAll()
        val share = node(app, "分享")
        val widgetButton = nodes(app).filter { SemanticsActions.OnClick in it.config }
            .filter { it.boundsInWindow.right <= share.boundsInWindow.left && it.boundsInWindow.center.y in share.boundsInWindow.top..share.boundsInWindow.bottom }
            .maxBy { it.boundsInWindow.left }
        widgetButton.config[SemanticsActions.OnClick].action!!.invoke()
        settle(100)
        val listWidgetRepo = app.component.dataSource.get() as ListWidgetManager
        assertEquals((app.component.settingsStore.get() as EventRepository).eventsFlow.value, listWidgetRepo.listItems.toList())
        assertTrue(screenTexts(app).containsAll(listOf("设置", "mDays · 全部")))
    }

    /** 分享 draws the whole list as one long image and offers it to the share sheet. */
    @Test
    fun allListSharesTheLongImage() {
        val app = openAll()
        click(app, "分享"); settle(100)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", send.type)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared file, in the cache folder the app's FileProvider serves.
        val file = File(app.cacheDir, "images/${image.lastPathSegment}")
        assertEquals("${app.packageName}.fileprovider", image.authority)
        assertTrue(file.length() > 0)
    }

    /** The list rule: "all" keeps every event, a date the events whose next occurrence falls on it, else the category's. */
    @Test
    fun listRule() {
        val home = Category("c1", true, "默认", "", "", 0)
        val life = Category("c2", false, "生活", "", "", 1)
        val yearStart = LocalDate.now().withDayOfYear(1)
        // A yearly event first held years ago falls on its day this year or next.
        val next = if (LocalDate.now() > yearStart.plusDays(30)) yearStart.plusYears(1).plusDays(30) else yearStart.plusDays(30)
        val events = listOf(
            Event("e1", "纪念日", Date.from(yearStart.minusYears(3).plusDays(30).atStartOfDay().toInstant(ZoneOffset.UTC)), home, repeatInterval = 1, repeatType = 1),
            Event("e2", "搬家", Date.from(next.plusDays(2).atStartOfDay().toInstant(ZoneOffset.UTC)), life),
        )
        val state = mutableStateOf(events)
        assertEquals(events, CategoryTitleState("all", next.toString(), state))
        assertEquals(listOf("e1"), CategoryTitleState(" ", next.toString(), state).map { it.id })
        assertEquals(listOf("e2"), CategoryTitleState("c2", " ", state).map { it.id })
    }

    private fun openAll(): MainActivity {
        val app = mainPage()
        click(app, "分类"); settle(100)
        click(app, "全部"); settle(100)
        assertTrue(screenTexts(app).containsAll(listOf("mDays · 全部", "元旦", "开始使用mDays")))
        return app
    }

    /** The page view models of the app's NavHosts (each lives in its back-stack entry's store), nested hosts included. */
    private fun pages(app: MainActivity): List<ViewModel> {
        fun all(store: ViewModelStore): List<ViewModel> = store.keys().map { store[it]!! }.flatMap { vm ->
            if (vm.javaClass.simpleName != "NavControllerViewModel") listOf(vm)
            else (vm.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(vm) as Map<*, *>)
                .values.flatMap { all(it as ViewModelStore) }
        }
        return all(app.viewModelStore)
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(app: MainActivity): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(app.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun node(app: MainActivity, label: String): SemanticsNode =
        nodes(app).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
}
