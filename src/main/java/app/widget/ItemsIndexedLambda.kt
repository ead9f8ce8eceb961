/*
 * Adapts a lazy-list index to ItemColumnLambda. It looks up the event at idx in `events` and
 * passes the separate `items` list on for the divider check.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Column
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState

@Composable
fun LazyItemScope.ItemsIndexedLambda(
    events: List<Event>,
    page: ListWidget,
    listState: ListWidgetDataState,
    items: List<Event>,
    idx: Int
) {
    val event = events[idx]
    Column { ItemColumnLambda(page, event, listState, idx, items) }
}
