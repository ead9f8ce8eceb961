/*
 * Renders a Glance home-screen widget that lists the events chosen for each widget instance.
 * provideGlance waits on loader, moves any pending currentState into the per-widget states map and
 * persists it, then rebuilds the content whenever the event list or that widget's state changes.
 * Content draws either an empty box or a lazy column, and both open MainActivity with the size
 * "list" and the widget id. onDelete drops the widget's in-memory state and its preference entry.
 * listWidgetRepo must be assigned before any of these run.
 */
package app.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.itemsIndexed
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.counter.event.prefs
import app.counter.event.EventUtil
import app.counter.event.GalleryUtil
import app.data.ListWidgetManager
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ListWidget : GlanceAppWidget() {
    /**
     * Assigned from outside; touching it from Content, provideGlance or onDelete before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listWidgetRepo: ListWidgetManager

    // Awaited before the first glance is provided
    val loader = CompletableDeferred<Unit>()

    @Composable
    fun Content(events: List<Event>, state: ListWidgetDataState, glanceId: String) {
        // The events passed in are already resolved from the state's ids, so a state whose ids
        // match no loaded event also lands here.
        if (events.isEmpty()) {
            Box(
                modifier = GlanceModifier.fillMaxSize()
                    .background(GlanceTheme.colors.background)
                    .cornerRadius(24.dp)
                    .clickable(
                        actionStartActivity<MainActivity>(
                            actionParametersOf(
                                ActionParameters.Key<String>("size") to "list",
                                listWidgetRepo.glanceIdKey to glanceId
                            )
                        )
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "No events")
            }
        } else {
            LazyColumn(
                modifier = GlanceModifier.fillMaxSize()
                    .background(GlanceTheme.colors.surface)
                    .cornerRadius(24.dp)
                    .clickable(
                        actionStartActivity<MainActivity>(
                            actionParametersOf(
                                ActionParameters.Key<String>("size") to "list",
                                listWidgetRepo.glanceIdKey to glanceId
                            )
                        )
                    )
            ) {
                itemsIndexed(events) { index, event ->
                    // One item per event, as in ItemsIndexedLambda: a lazy column draws and scrolls them all.
                    Column { ItemColumnLambda(this@ListWidget, event, state, index, events) }
                }
            }
        }
    }

    @Composable
    fun Item(event: Event, isLast: Boolean) {
        val display = EventUtil.getOccurrenceForToday(event)
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = event.title)
            // When formatDisplay returns null, the second text is left empty instead of failing.
            Text(text = display.formatDisplay(0) ?: "")
        }
    }

    /** One row: the category icon, the title (with the date line when showStart) and the day count. */
    @Composable
    fun renderItem(event: Event, showStart: Boolean) {
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ItemLambda(event, showStart, EventUtil.getOccurrenceForToday(event))
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Suspends only until the loader is completed elsewhere; later calls go straight on.
        if (!loader.isCompleted) loader.await()

        val glanceId = GalleryUtil.extractGlanceId(id)
        // Locking the manager makes the check, move and clear of currentState one step against
        // other code holding the same lock, so a pending state is claimed by only one widget id.
        synchronized(listWidgetRepo) {
            listWidgetRepo.currentState?.let {
                listWidgetRepo.states[glanceId] = it
                ListWidgetManager.persistState(it, glanceId)
                listWidgetRepo.currentState = null
            }
        }
        // combine emits once each source has produced a value, and again on any change.
        // currentState's value is ignored and only forces a recompute. Events follow the state's
        // eventIds order, and ids with no match are dropped: ids [3, 1] over events 1, 2 and 3
        // give [event 3, event 1].
        combine(
            listWidgetRepo.eventRepo.eventsFlow,
            snapshotFlow { listWidgetRepo.states[glanceId] },
            snapshotFlow { listWidgetRepo.currentState },
            transform = { events, state, _ -> ListWidgetUiState(state?.eventIds.orEmpty().mapNotNull { id -> events.firstOrNull { it.id == id } }, state) }
        ).collectLatest { uiState ->
            provideContent {
                // With no state stored for this widget id, nothing is composed.
                uiState.state?.let { state -> Content(uiState.events, state, glanceId) }
            }
        }
    }

    override suspend fun onDelete(context: Context, id: GlanceId) {
        val glanceId = GalleryUtil.extractGlanceId(id)
        // Clears both the map entry and the "appwidget-list-<id>" preference before the base
        // cleanup, so a later widget with the same id starts without state.
        listWidgetRepo.states.remove(glanceId)
        prefs.edit().remove("appwidget-list-$glanceId").apply()
        super.onDelete(context, id)
    }
}
