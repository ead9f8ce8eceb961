package app.data

import android.content.Context
import androidx.glance.appwidget.updateAll
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel
import app.counter.event.prefs
import app.widget.CalendarGlanceWidget

/**
 * The month-grid widget's repository: the ids of the placed widgets (kept in prefs through
 * AppHolder.updateCalendarWidgetIds) and their redraw.
 */
class CalendarWidgetRepository(
    val eventRepo: EventRepository,
    private val settingsRepo: SettingsViewModel,
    val context: Context
) {
    val glanceIds: MutableList<String> =
        prefs.getString(KEY_IDS, null)?.split(',')?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()

    init {
        widget.calendarWidgetRepo = this
        widget.ready.complete(Unit)
    }

    suspend fun update() {
        widget.updateAll(context)
    }

    companion object {
        const val KEY_IDS = "calendar_widget_ids"
        val widget = CalendarGlanceWidget()
    }
}
