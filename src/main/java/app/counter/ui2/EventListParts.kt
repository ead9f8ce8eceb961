package app.counter.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import app.counter.event.EventUtil
import app.counter.event.GalleryUtil.parseCalendarDate
import app.counter.ui.MenuContent
import app.counter.widgets.TitleBar
import com.mimetra.app.counter.data.model.Event

// Parts of EventListScreen under the names its content calls them by.

/**
 * The events the list shows. "all" takes precedence over the date, so the full list comes back
 * unfiltered even when a date is set; a non-blank date keeps the events whose occurrence falls on
 * that day; otherwise the events of the category.
 */
fun CategoryTitleState(categoryId: String?, date: String?, eventsState: State<List<Event>>): List<Event> {
    val events = eventsState.value
    return if (categoryId == "all") {
        events
    } else if (date != null && !date.isBlank()) {
        val day = date.parseCalendarDate()
        events.filter { EventUtil.getOccurrenceForToday(it).date == day }
    } else {
        events.filter { it.category.id == categoryId }
    }
}

/** The AndroidView update of the list page: keeps the share view (NavigationCallback tag 2). */
fun EventListCallback(screen: EventListScreen): (ComposeView) -> Unit = NavigationCallback(screen, 2)

/**
 * The list page's title bar (tag 0 of ContentLambda.kt, whose compiled form stays out of the
 * build): the title, with the list/grid switch and the add button of MenuContent as actions.
 */
@Composable
fun EventListTopBar(title: String, screen: EventListScreen, isList: MutableState<Boolean>, categoryId: String?, time: String?) {
    TitleBar(title, actions = {
        MenuContent(screen, isList, categoryId ?: " ", time ?: " ").Content()
    })
}

/** Taps on the shared long image's items do nothing: it is only drawn into a bitmap. */
@Suppress("UNUSED_PARAMETER")
fun EventClickHandler(kind: Int): (Event?) -> Unit = {}

/** The page whose share view ShareImageCoroutine draws and shares: the event list. */
typealias ComposeFunctions = EventListScreen
