/*
 * Drives the Glance widget receivers the way a launcher would, with no activity running. place()
 * registers a provider and binds a fresh id in the shadow AppWidgetManager, and each id's state is
 * persisted through WidgetRepository or ListWidgetManager. update() then delivers
 * APPWIDGET_UPDATE, waits for list events to load, renders the widget's composition into a host
 * view and collects its texts. The first test needs Parse signed in and events created before any
 * update. The second puts an event and a widget state straight into the component's repositories
 * and sends MainActivity the intent a tap builds.
 */
package app.widget

import android.Manifest
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.compose
import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.data.ListWidgetManager
import app.data.WidgetRepository
import bolts.Task
import app.counter.event.PrivacyAgreement
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.MainApplication
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import org.robolectric.Robolectric
import com.mimetra.app.counter.appwidgets.receivers.AppWidget
import com.mimetra.app.counter.appwidgets.receivers.CalendarWidgetReceiver
import com.mimetra.app.counter.appwidgets.receivers.ListWidgetReceiver
import com.mimetra.app.counter.appwidgets.receivers.WidgetReceiver2x2
import com.mimetra.app.counter.appwidgets.receivers.WidgetReceiver4x3
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState
import com.mimetra.app.counter.data.model.WidgetDataState
import com.parse.ParseAnonymousUtils
import com.parse.ParseUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

/** The widget receivers as the launcher drives them: no activity runs, the data comes from MainApplication.component. */
@OptIn(ExperimentalGlanceApi::class)
@RunWith(RobolectricTestRunner::class)
class WidgetRenderTest {
    /**
     * A getter, so each use reads the current Robolectric application instead of one captured at
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * Depth-first walk that returns the text of each TextView in child order; non-text leaves add
     * nothing. For example, a row holding two TextViews gives two entries.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The launcher's APPWIDGET_UPDATE for a widget placed with [receiver], then the views its widget draws. */
    private suspend fun update(receiver: GlanceAppWidgetReceiver, id: Int): List<String> {
        // Calling onReceive by hand leaves the receiver without a pending result for its async
        // work. One is created reflectively through Robolectric's
        // ShadowBroadcastPendingResult.create and attached with the non-public setPendingResult.
        BroadcastReceiver::class.java.getMethod("setPendingResult", BroadcastReceiver.PendingResult::class.java)
            .invoke(receiver, Class.forName("org.robolectric.shadows.ShadowBroadcastPendingResult")
                .getDeclaredMethod("create", Int::class.java, String::class.java, android.os.Bundle::class.java, Boolean::class.java)
                .apply { isAccessible = true }.invoke(null, 0, null, null, false))
        receiver.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(ComponentName(app, receiver.javaClass))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The pinned events the receiver asked for are read in the background.
        val events = (app.component.settingsStore.get() as EventRepository).events
        val deadline = System.currentTimeMillis() + 5_000
        // Only ListWidgetReceiver waits: it polls every 20 ms, for up to 5 s, until events is
        // non-empty. Other receivers, and a timeout, go straight on to rendering.
        while (events.value.isEmpty() && receiver is ListWidgetReceiver && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Maps the int id that place() bound to the GlanceId that compose() needs.
        val glanceId = GlanceAppWidgetManager(app).getGlanceIdBy(id)
        // Drawn into a widget host and laid out, as the launcher does, so a list's rows are made from its items.
        val drawn = receiver.glanceAppWidget.compose(app, glanceId).apply(app, AppWidgetHostView(app))
        // The fixed 1000 × 3000 px size leaves a tall area for the rows that the list assertion
        // counts.
        drawn.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        drawn.layout(0, 0, 1000, 3000)
        return texts(drawn)
    }

    /**
     * Installs receiver as a provider and binds the next id to it, so GlanceAppWidgetManager can
     * resolve that id. In the first test the three sized widgets get 1, 2 and 3 in map order, the
     * list gets 4 and the calendar gets 5.
     */
    private fun place(receiver: Class<*>): Int {
        val id = (ids++)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        manager.addInstalledProvider(AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver) })
        manager.bindAppWidgetId(id, ComponentName(app, receiver))
        return id
    }

    /**
     * JUnit makes a new instance for each test, so ids starts again at 1 in each test.
     */
    private var ids = 1

    @Test
    fun widgetsOfEachSizeRenderTheirEventWithNoActivity() = runBlocking {
        // Granted on the shadow application before the Parse calls below.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        ParseUser.logOut()
        ParseAnonymousUtils.logInInBackground().await()
        // An earlier run of the app pinned an event; this process has loaded none.
        val earlier = EventRepository()
        val categories = CategoryViewModel(earlier)
        // Runs first so that defaultCategory is set for the !! on the next line; the event is
        // dated 3 × 86400000 ms, three days ahead.
        categories.ensureDefaultCategories(false)
        val event = earlier.createEvent(categories.defaultCategory!!.id, "生日", Date(System.currentTimeMillis() + 3 * 86400000L),
            false, true, 0, 0, false)

        // Widgets placed and saved by the editor then.
        val placed = mapOf(AppWidget() to place(AppWidget::class.java), WidgetReceiver2x2() to place(WidgetReceiver2x2::class.java),
            WidgetReceiver4x3() to place(WidgetReceiver4x3::class.java))
        for ((receiver, id) in placed) {
            // A receiver whose glanceAppWidget is not a widget.CounterAppWidget falls back to
            // "4x1". The same size string goes into the state and as the second argument, and the
            // id is passed as text.
            val size = (receiver.glanceAppWidget as? widget.CounterAppWidget)?.size ?: "4x1"
            WidgetRepository.persistState(WidgetDataState(event.id, size = size), size, "$id")
        }
        val listId = place(ListWidgetReceiver::class.java)
        // More events than a plain Glance column draws (10).
        val listed = listOf(event.id) + (1..10).map {
            earlier.createEvent(categories.defaultCategory!!.id, "生日", Date(System.currentTimeMillis() + 3 * 86400000L), false, true, 0, 0, false).id
        }
        ListWidgetManager.persistState(ListWidgetDataState(listed, "列表"), "$listId")

        for ((receiver, id) in placed) {
            val shown = update(receiver, id)
            println("${receiver.javaClass.simpleName}: $shown")
            // The class name labels the failure; any text containing the title is enough.
            assertTrue(receiver.javaClass.simpleName, shown.any { "生日" in it })
        }
        val list = update(ListWidgetReceiver(), listId)
        println("list: $list")
        // 11 matches listed's size, so every saved id must produce one text containing the title.
        assertEquals(11, list.count { "生日" in it })
        // The calendar widget is placed inline and given no saved state. Calendar.MONTH is
        // zero-based, hence the +1, and %02d pads the month to two digits.
        val month = update(CalendarWidgetReceiver(), place(CalendarWidgetReceiver::class.java))
        println("calendar: $month")
        val today = Calendar.getInstance()
        assertTrue(month.contains(String.format("%d年%02d月", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1)))
    }

    /** A tap on a 2x2 widget opens MainActivity with its extras; WidgetNavigation shows the widget's event. */
    @Test
    fun tapOnAWidgetOpensItsEvent() {
        // A user who agreed to the privacy terms on an earlier start.
        PrivacyAgreement.isAgreed = true
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // Granted before setup() creates the activity; settle(400) then lets the start flow run
        // before any state is injected.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        controller.setup()
        settle(400)
        // The glanceId extra sent below must match the "7" key that this 2x2 state is stored
        // under.
        val event = Event("e1", "生日", Date(System.currentTimeMillis() + 3 * 86400000L),
            Category("c1", true, "生活", "\uD83C\uDF82", "bg_3", 0))
        (app.component.settingsStore.get() as EventRepository).events.value = listOf(event)
        (app.component.databaseHelper.get() as WidgetRepository).states["7"] = WidgetDataState(event.id, size = "2x2")
        // The intent actionStartActivity builds from the widget's parameters.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("size", "2x2").putExtra("glanceId", "7"))
        // newIntent hands the intent to the already running activity rather than starting another;
        // settle lets the screen show the widget's event.
        settle(100)
        val shown = screenTexts(controller.get())
        println("tap: $shown")
        assertTrue(shown.contains(event.title))
    }

    /**
     * Same looper-idling wait as elsewhere, but it stops after 20 s and then reads error and
     * result whether or not the task has finished.
     */
    private fun <T> Task<T>.await(): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (!isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error?.let { throw it }
        return result
    }
}
