package app.widget

import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState

/** What one list widget draws: the events and its state (null until one is stored for its id). */
data class ListWidgetUiState(val events: List<Event>, val state: ListWidgetDataState?)
