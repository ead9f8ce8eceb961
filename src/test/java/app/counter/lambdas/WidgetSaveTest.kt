package app.counter.lambdas

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.navigation.NavHostController
import app.di.ProviderFactory
import com.mimetra.app.counter.MainApplication
import com.mimetra.app.counter.appwidgets.receivers.WidgetReceiver2x2
import kotlinx.coroutines.runBlocking
import androidx.compose.runtime.mutableStateOf
import app.counter.auth.EventRepository
import app.counter.ui2.WidgetCallback
import app.counter.widgets.AlertItem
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
    /** Choose a 2x2 widget, pick its event, save with background in weeks: the pin is asked and the new widget takes the state. */
    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun savingANewWidgetKeepsItsStateAndAsksToPin() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = activity.application as MainApplication
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        // The pages as the app's view model factory builds them (app/di ProviderFactory, kind 1).
        val component = app.component
        val eventRepo = component.settingsStore.get() as EventRepository
        val event = Event("e1", "生日", Date(), Category("c1", true, "生活", "\uD83C\uDF82", "bg_3", 0))
        eventRepo.events.value = listOf(event)
        val widgetRepo = component.databaseHelper.get() as WidgetRepository

        // Chosen from the chooser with no event yet (WidgetNavAction sets its filter), then the event is picked.
        (ProviderFactory(component, 31, 1).get() as WidgetChooseScreen).setFilter(null)
        val picker = ProviderFactory(component, 32, 1).get() as WidgetEvents
        picker.navController = NavHostController(activity)
        picker.widgetState.value = "e1"
        picker.confirm("2x2")
        val page = ProviderFactory(component, 33, 1).get() as WidgetSettingContent2
        page.activityRef = WeakReference(activity)
        val picked = eventRepo.events.value.single { it.id == widgetRepo.currentEventId.value }
        WidgetCallback("2x2", page, null, emptyList(), picked, mutableStateOf(null), mutableStateOf(false),
            mutableStateOf(true), mutableStateOf(NavGraphRoutes.Week))()
        shadowOf(Looper.getMainLooper()).idle()

        val saved = WidgetDataState("e1", true, 3, "2x2")
        assertEquals(saved, widgetRepo.pendingState)
        assertEquals("操作提示", (page.items.single() as AlertItem).title)
        // The launcher places the pinned widget: its first draw takes the pending state.
        val id = 7
        shadowOf(AppWidgetManager.getInstance(app)).apply {
            addInstalledProvider(AppWidgetProviderInfo().apply { provider = ComponentName(app, WidgetReceiver2x2::class.java) })
            bindAppWidgetId(id, ComponentName(app, WidgetReceiver2x2::class.java))
        }
        WidgetReceiver2x2().glanceAppWidget.compose(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        assertEquals(saved, widgetRepo.states["$id"])
    }
}
