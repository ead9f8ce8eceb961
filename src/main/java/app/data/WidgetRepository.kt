package app.data

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel
import app.counter.event.prefs
import app.widget.WidgetPage2x2
import app.widget.WidgetPage4x3
import com.mimetra.app.counter.appwidgets.pages.AppWidgetPage
import com.mimetra.app.counter.appwidgets.receivers.AppWidget
import com.mimetra.app.counter.appwidgets.receivers.WidgetReceiver2x2
import com.mimetra.app.counter.appwidgets.receivers.WidgetReceiver4x3
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState
import kotlinx.serialization.json.Json

/**
 * Holds the single-event widget state per app widget id (keyed by the id as a string) and persists
 * each entry in prefs under "appwidget-<size>-<id>".
 */
class WidgetRepository(
    val eventRepo: EventRepository,
    private val settingsRepo: SettingsViewModel,
    val context: Context
) {
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
    val states = mutableStateMapOf<String, WidgetDataState>()

    /** The launch parameter that carries a tapped widget's id to MainActivity. */
    val textKey = ActionParameters.Key<String>("glanceId")

    /** The 4x1 page, which AppWidget draws. */
    val widget: GlanceAppWidget get() = widgets.first { it.size == "4x1" }

    /** The event the widget settings page works on. */
    val currentEventId = mutableStateOf<String?>(null)

    /** The chooser's pick (WidgetChooseScreen.setFilter): the event the settings page opens on. */
    val filter get() = currentEventId

    /** A state waiting for the widget being pinned; the first new widget of its size takes it. */
    var pendingState: WidgetDataState? = null

    /** The theme label the widgets draw with. */
    val theme: String get() = settingsRepo.localThemeTypeState.value

    init {
        loadStates("4x1", AppWidget::class.java)
        loadStates("2x2", WidgetReceiver2x2::class.java)
        loadStates("4x3", WidgetReceiver4x3::class.java)
        widgets.forEach { it.bindRepo(this) }
    }

    private fun loadStates(size: String, receiver: Class<*>) {
        appWidgetManager.getAppWidgetIds(ComponentName(context, receiver)).forEach { id ->
            val v = prefs.getString("appwidget-$size-$id", null) ?: return@forEach
            try {
                states["$id"] = Json.decodeFromString<WidgetDataState>(v)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun updateWidgets() {
        widgets.forEach { it.updateAll(context) }
    }

    /**
     * Points the widgets without a chosen event at event (the top event), or clears them when it
     * is null, and redraws them.
     */
    suspend fun updateWidgetEvent(event: Event?) {
        states.filterValues { it.eventId == null }.forEach { (id, state) ->
            states[id] = state.copy(eventId = event?.id).also { persistState(it, it.size, id) }
        }
        updateWidgets()
    }

    companion object {
        val widgets = listOf(AppWidgetPage(), WidgetPage2x2(), WidgetPage4x3())

        /** Writes the key loadStates reads; apply() saves asynchronously. */
        fun persistState(state: WidgetDataState, size: String, id: String) {
            prefs.edit()
                .putString("appwidget-$size-$id", Json.encodeToString(state))
                .apply()
        }
    }
}
