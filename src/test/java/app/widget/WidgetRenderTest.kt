package app.widget

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.compose
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel
import app.data.CalendarWidgetRepository
import app.data.ListWidgetManager
import app.data.WidgetRepository
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState
import com.mimetra.app.counter.data.model.WidgetDataState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@OptIn(ExperimentalGlanceApi::class)
@RunWith(RobolectricTestRunner::class)
class WidgetRenderTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private suspend fun render(widget: GlanceAppWidget): List<String> {
        val context = RuntimeEnvironment.getApplication()
        return texts(widget.compose(context).apply(context, FrameLayout(context)))
    }

    @Test
    fun widgetsOfEachSizeRenderTheirEvent() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val eventRepo = EventRepository()
        val category = Category("c1", true, "生活", "\uD83C\uDF82", "bg_3", 0)
        eventRepo.events.value = listOf(Event("e1", "生日", Date(System.currentTimeMillis() + 3 * 86400000L), category))
        val settings = SettingsViewModel()
        val repo = WidgetRepository(eventRepo, settings, context)
        for (page in WidgetRepository.widgets) {
            repo.pendingState = WidgetDataState(eventId = "e1", size = page.size)
            val shown = render(page)
            println("${page.size}: $shown")
            assertTrue(page.size, shown.any { "生日" in it })
        }
        val listRepo = ListWidgetManager(eventRepo, settings, context)
        listRepo.currentState = ListWidgetDataState(listOf("e1"), "列表")
        val shown = render(ListWidgetManager.widget)
        println("list: $shown")
        assertTrue(shown.any { "生日" in it })
        CalendarWidgetRepository(eventRepo, settings, context)
        val month = render(CalendarWidgetRepository.widget)
        println("4x4: $month")
        val today = java.util.Calendar.getInstance()
        assertTrue(month.contains(String.format("%d年%02d月", today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1)))
    }
}
