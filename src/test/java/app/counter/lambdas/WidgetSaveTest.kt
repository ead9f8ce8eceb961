package app.counter.lambdas

import android.appwidget.AppWidgetManager
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.counter.auth.CategoryViewModel
import app.counter.auth.CouponRepository
import app.counter.auth.EventRepository
import app.counter.auth.ServerClock
import app.counter.auth.SettingsViewModel
import app.counter.auth.TaskTracker
import app.counter.auth.UserRepository
import app.counter.auth.WidgetRefresher
import app.counter.ui2.WidgetCallback
import app.counter.widgets.AlertItem
import app.data.CalendarWidgetRepository
import app.data.ListWidgetManager
import app.data.WidgetRepository
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WidgetSaveTest {
    @Test
    fun savingANewWidgetKeepsItsStateAndAsksToPin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val context = activity.application
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true)
        val eventRepo = EventRepository()
        val event = Event("e1", "生日", Date(), Category("c1", true, "生活", "\uD83C\uDF82", "bg_3", 0))
        eventRepo.events.value = listOf(event)
        val settings = SettingsViewModel()
        val widgetRepo = WidgetRepository(eventRepo, settings, context)
        val listRepo = ListWidgetManager(eventRepo, settings, context)
        val clock = ServerClock()
        val refresher = WidgetRefresher(settings, CategoryViewModel(eventRepo), eventRepo, widgetRepo, listRepo,
            CalendarWidgetRepository(eventRepo, settings, context), clock, context)
        val userRepo = UserRepository(refresher, clock)
        val page = WidgetSettingContent2(widgetRepo, eventRepo, listRepo, userRepo, CouponRepository(clock, userRepo), TaskTracker())
        page.activityRef = WeakReference(activity)

        // The settings page's save button for a new 2x2 widget with its background, in weeks.
        WidgetCallback("2x2", page, null, emptyList(), event, mutableStateOf(null), mutableStateOf(false),
            mutableStateOf(true), mutableStateOf(NavGraphRoutes.Week))()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WidgetDataState("e1", true, 3, "2x2"), widgetRepo.pendingState)
        assertEquals("操作提示", (page.items.single() as AlertItem).title)
    }
}
