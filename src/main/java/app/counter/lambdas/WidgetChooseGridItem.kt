/*
 * Renders one cell of a lazy grid that previews saved widget configurations, and picks the preview
 * layout from a fixed kind. For kinds 0, 1 and 2 it takes a WidgetDataState from the widgets map
 * at the given position and looks up its single event. For any other kind it takes a
 * ListWidgetDataState and gathers every event whose id that state lists. Each preview sits in a
 * centred column above a size label, and its click action is built from the callbacks, the data
 * state, the widgets map and the index. The instance holds no mutable state of its own, and it
 * reads the events State during composition, so a change to that State recomposes the cell.
 */
package app.counter.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.counter.widgets.EventListItem

import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState
import com.mimetra.app.counter.data.model.WidgetDataState

/**
 * The widgets map must be a LinkedHashMap when kind is 0, 1 or 2, and a SnapshotStateMap
 * otherwise; any other type makes the cast in invoke throw ClassCastException.
 */
class WidgetChooseGridItem(
    private val widgets: Map<*, *>,
    private val events: State<List<Event>>,
    private val callbacks: WidgetChooseScreen,
    private val kind: Int,
) {
    /**
     * Being an operator, an instance can be called like a function, as item(scope, index); index
     * is the position among the map's values, not a key.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // kind picks which widget preview this grid cell renders
        when (this.kind) {
            0 -> {
                // The values are copied into a list in the map's iteration order and then indexed,
                // so with entries A, B, C an index of 1 selects B's state; an index past the end
                // throws IndexOutOfBoundsException.
                val widgetData =
                    (this.widgets as LinkedHashMap<*, *>).values.toList()[index] as WidgetDataState
                val event =
                    this.events.value.firstOrNull { it.id == widgetData.eventId }
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    EventListItem(
                        event,
                        EventSelectAction(
                            this@WidgetChooseGridItem.callbacks,
                            event,
                            widgetData,
                            this@WidgetChooseGridItem.widgets,
                            index,
                        ),
                    )
                    Text(
                        "4x1 - 事件",
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }

            1 -> {
                // Same positional lookup as kind 0, so the map order decides which widget appears
                // in each cell.
                val widgetData =
                    (this.widgets as LinkedHashMap<*, *>).values.toList()[index] as WidgetDataState
                val event2 =
                    this.events.value.firstOrNull { it.id == widgetData.eventId }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Item4x3(
                        event2,
                        blurBackground = widgetData.bgOpen,
                        0,
                        onClick = EventNavAction(
                            this@WidgetChooseGridItem.callbacks,
                            event2,
                            this@WidgetChooseGridItem.widgets,
                            index,
                            widgetData,
                            1,
                        ),
                    )
                    Text(
                        "4x3 - 事件",
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }

            2 -> {
                val widgetData =
                    (this.widgets as LinkedHashMap<*, *>).values.toList()[index] as WidgetDataState
                val event3 =
                    this.events.value.firstOrNull { it.id == widgetData.eventId }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Item2x2(
                        event3,
                        blurBackground = widgetData.bgOpen,
                        0,
                        onClick = EventNavAction(
                            this@WidgetChooseGridItem.callbacks,
                            event3,
                            this@WidgetChooseGridItem.widgets,
                            index,
                            widgetData,
                            0,
                        ),
                    )
                    Text(
                        "2x2 - 事件",
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }

            else -> {
                // For list widgets the map is read as a SnapshotStateMap, so its values come from
                // the snapshot that is current while this cell composes.
                val listWidgetData =
                    (this.widgets as SnapshotStateMap<*, *>).values.toList()[index] as ListWidgetDataState
                // The filter keeps the order of the events State, not the order of eventIds, and
                // an id listed twice still yields its event only once.
                val listItems = this.events.value.filter {
                    listWidgetData.eventIds.contains(
                        it.id,
                    )
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ItemList4x3(
                        title = listWidgetData.title,
                        events = listItems,
                        showDate = listWidgetData.dateOpen,
                        onClick = EventNavAction(
                            this@WidgetChooseGridItem.callbacks,
                            listItems,
                            listWidgetData,
                            this@WidgetChooseGridItem.widgets,
                            index,
                        ),
                    )
                    Text(
                        "4x3 - 列表",
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}
