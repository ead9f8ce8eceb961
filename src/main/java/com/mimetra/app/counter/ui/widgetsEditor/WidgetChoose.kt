/*
 * Shows the widget picker screen. It reads the optional isCreate and eventId arguments and
 * collects today's event from the event repository. It splits widgetRepo.allWidgets into three
 * groups by size string and hands them, with the list widgets, to WidgetListContent.
 * setWidgetState writes the repository's widgetState.
 */
package com.mimetra.app.counter.ui.widgetsEditor

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import com.mimetra.app.counter.ui.Page
import widgetrepo.AppWidgetRepository
import widgetrepo.CalendarWidgetRepository
import widgetrepo.ListWidgetRepository
import eventrepo.EventRepository
import widgetchoose.WidgetChooseTopBar
import widgetchoose.WidgetListContent

class WidgetChoose(
    val eventRepo: EventRepository,
    val widgetRepo: AppWidgetRepository,
    val listWidgetRepo: ListWidgetRepository,
    val calendarWidgetRepo: CalendarWidgetRepository

    ): Page() {

    @Composable
    override fun Content() {

        // Either argument may be null; both are passed on unchanged.
        val isCreate: String? = argument("isCreate")
        val eventId: String? = argument("eventId")
        val  page = this
        // collectAsState recomposes this screen whenever todayEvent emits a new value.
        val todayEvent by eventRepo.todayEvent.collectAsState()
        // Matching is by exact size string, so a widget of any other size falls into none of the
        // three groups.
        val rect41 = widgetRepo.allWidgets.filter { it.value.size == "4x1" }
        val rect22 = widgetRepo.allWidgets.filter { it.value.size == "2x2" }
        val rect43 = widgetRepo.allWidgets.filter { it.value.size == "4x3" }
        val allList = listWidgetRepo.allList
        val bgColor = MaterialTheme.colorScheme.surfaceVariant
        Scaffold(
            topBar = { WidgetChooseTopBar() },
            containerColor = bgColor,
            content = {
                WidgetListContent(todayEvent, allList, page, isCreate, eventId,
                    rect41 = rect41,
                    rect43 = rect43,
                    rect22 = rect22
                )

            }
        )

    }

    /**
     * This writes straight into the repository's shared state, so any reader of widgetState sees
     * the new value.
     */
    fun setWidgetState(newValue: String) {
        widgetRepo.widgetState.value = newValue
    }

}
