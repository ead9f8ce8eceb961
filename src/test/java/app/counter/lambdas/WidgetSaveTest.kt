/*
 * Walks the app from 我的 to the desktop-widget chooser, creates a 4x3 widget for 元旦, places it
 * through Robolectric's AppWidgetManager shadow, then edits it to point at another event. The
 * event list is read once at the start, and its ids and order are used throughout. The
 * WidgetRepository is checked twice: first for the pending state held between saving and placing,
 * then for the state stored under the placed widget's id.
 */
package app.counter.lambdas

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import app.counter.auth.EventRepository
import app.counter.event.routeName
import app.counter.ui2.nav
import app.data.WidgetRepository
import app.ui.login.lastToast
import com.mimetra.app.counter.MainApplication
import com.mimetra.app.counter.appwidgets.receivers.WidgetReceiver4x3
import com.mimetra.app.counter.click
import com.mimetra.app.counter.mainPage
import com.mimetra.app.counter.data.model.WidgetDataState
import com.mimetra.app.counter.nodes
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetSaveTest {
    /**
     * 我的 → 桌面小组件 with no widget; a new 4x3 widget for 元旦 saved and pinned (the placed widget takes its state);
     * then the chooser lists it, and its settings give it another event.
     */
    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun chooserAddsAndEditsAWidget() {
        val app = mainPage()
        val component = (app.application as MainApplication).component
        // A snapshot of the events at start-up; the later steps use its ids and its order.
        val events = (component.settingsStore.get() as EventRepository).eventsFlow.value
        val widgets = component.databaseHelper.get() as WidgetRepository
        // Lets the shadowed AppWidgetManager accept requests to pin a widget, which the save step
        // below makes.
        val host = shadowOf(AppWidgetManager.getInstance(app)).apply { setRequestPinAppWidgetSupported(true) }
        click(app, "我的")
        // True when this node or any of its descendants carries exactly this text.
        fun SemanticsNode.shows(text: String): Boolean =
            config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || children.any { it.shows(text) }
        // The 我的 page's scroll container: the last scrollable node whose subtree shows 背景市场.
        val mine = nodes(app).last { SemanticsActions.ScrollBy in it.config && it.shows("背景市场") }
        // Scrolls 300 px at a time, at most ten times, until 桌面小组件 is on screen.
        repeat(10) { if ("桌面小组件" !in screenTexts(app)) mine.config[SemanticsActions.ScrollBy].action!!(0f, 300f).also { settle() } }
        click(app, "桌面小组件"); settle(100)
        assertTrue(screenTexts(app).toString(), screenTexts(app).containsAll(listOf("未添加任何小组件", "已添加的小组件：")))

        // isCreate "true": the sizes offered for one event (the route that a new widget for an event takes).
        val newYear = events.single { it.title == "元旦" }
        nav(app).navigate(routeName(WidgetChooseScreen::class.java, "true", newYear.id)); settle(100)
        assertTrue(screenTexts(app).toString(), screenTexts(app).containsAll(listOf("请选择要添加的小组件类型：", "4x1 - 事件", "4x3 - 事件")))
        click(app, "元旦", 1); settle(100)
        assertTrue(screenTexts(app).containsAll(listOf("设置", "4x3", "元旦")))
        click(app, "保存"); settle(100)
        // The state expected for the new widget: the 元旦 event and size 4x3.
        val saved = WidgetDataState(newYear.id, false, 0, "4x3")
        assertEquals(saved, widgets.pendingState)
        click(app, "好的")
        // The launcher places the pinned widget: its first draw takes the pending state.
        val receiver = ComponentName(app, WidgetReceiver4x3::class.java)
        // Registers the 4x3 receiver and binds it to id 7, so that GlanceAppWidgetManager can map
        // that id to a glance id.
        host.addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver })
        host.bindAppWidgetId(7, receiver)
        // One composition is the widget's first draw; after it, the pending state is expected
        // under the key "7".
        runBlocking { WidgetReceiver4x3().glanceAppWidget.compose(app, GlanceAppWidgetManager(app).getGlanceIdBy(7)) }
        assertEquals(saved, widgets.states["7"])

        // isCreate "false" with the widget placed: it is listed, and its settings pick another event.
        repeat(2) { app.onBackPressedDispatcher.onBackPressed(); settle(50) }
        assertTrue("未添加任何小组件" !in screenTexts(app) && "4x3 - 事件" in screenTexts(app))
        click(app, "元旦"); settle(100)
        click(app, "事件"); settle(100)
        // Relies on the event picker listing its checkboxes in the same order as the snapshot.
        val started = events.indexOfFirst { it.title == "开始使用mDays" }
        nodes(app).filter { SemanticsProperties.ToggleableState in it.config }[started].config[SemanticsActions.OnClick].action!!()
        click(app, "确定"); settle(100)
        assertTrue("开始使用mDays" in screenTexts(app))
        click(app, "保存"); settle(50)
        assertEquals("桌面小组件已更新", lastToast())
        // Only the event changes; the rest of the saved state stays as it was.
        assertEquals(saved.copy(eventId = events[started].id), widgets.states["7"])
    }
}
