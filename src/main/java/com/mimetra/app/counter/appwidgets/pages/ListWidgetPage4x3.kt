/*
 * Renders a Glance app widget that shows a list of events for one placed widget instance.
 * provideGlance turns the GlanceId into a string key. Under a lock on the repository, it hands any
 * pending list state to that key and persists it. It then combines the repository's event flow
 * with snapshot flows of this widget's state and of the whole state map, and rebuilds the content
 * on each emission. Content and BodyContent draw the list, and each layout opens MainActivity with
 * the widget key. onDelete removes the key's in-memory state and its stored preference.
 * listWidgetRepo must be assigned before either override runs.
 */
package com.mimetra.app.counter.appwidgets.pages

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
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import m2.F_2
import repository.ListWidgetRepository
import util.EventTextFormatters
import util.GlanceIds
import util.WidgetPrefs

class ListWidgetPage4x3 : GlanceAppWidget() {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and
     * provideGlance also uses it as the lock object.
     */
    lateinit var listWidgetRepo: ListWidgetRepository

    private val dispatcher = F_2.a()

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Wait until the widget data is ready before rendering
        if (!dispatcher.M()) {
            dispatcher.u()
        }
        // The same key indexes the states map, names the persisted entry and travels with every
        // click action, so all three stay tied to one widget.
        val widgetId = GlanceIds.key(id)
        // Attach a pending list state to this newly placed widget
        synchronized(listWidgetRepo) {
            // The read, assign and clear happen inside one lock, so among callers locking this
            // repository only one widget can claim a given pending state.
            val pending = listWidgetRepo.pending
            if (pending != null) {
                listWidgetRepo.states[widgetId] = pending
                ListWidgetRepository.persist(pending, widgetId)
                // Clearing pending keeps the next widget placed from picking up this widget's
                // state.
                listWidgetRepo.pending = null
            }
        }

        val dataFlow = listWidgetRepo.eventRepository.events
        val widgetStateFlow =
            snapshotFlow { listWidgetRepo.states[widgetId] }
        // The map is copied so that any change to any widget's entry yields a new value. The value
        // itself is discarded in the collector, but each emission still re-renders this widget.
        val allStatesFlow = snapshotFlow { listWidgetRepo.states.toMap() }

        // combine waits until all three flows have emitted once. provideContent does not return
        // while the session lasts, so collectLatest cancels the running block and starts a new one
        // with fresh events and state.
        combine(dataFlow, widgetStateFlow, allStatesFlow, ::Triple)
            .collectLatest { (events, state, _) ->
                provideContent {
                    // While no state is stored for this key, an empty composition is provided.
                    if (state != null) {
                        Content(
                            list = events,
                            state = state,
                            widgetId
                        )
                    }
                }
            }
    }

    @Composable
    fun Content(list: List<Event>, state: ListWidgetDataState, widgetId: String) {
        // With no events, only a themed, clickable empty box is drawn. Tapping it still opens
        // MainActivity with size "list" and this widget's key.
        if (list.isEmpty()) {
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(GlanceTheme.colors.background)
                    .cornerRadius(24.dp)
                    .clickable(
                        actionStartActivity<MainActivity>(
                            parameters = actionParametersOf(
                                ActionParameters.Key<String>("size") to "list",
                                listWidgetRepo.widgetIdKey to widgetId
                            )
                        )
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
            }
        } else {
            Column(
                modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.surface)
                    .cornerRadius(24.dp)
                    .clickable(
                        actionStartActivity<MainActivity>(
                            parameters = actionParametersOf(
                                ActionParameters.Key<String>("size") to "list",
                                listWidgetRepo.widgetIdKey to widgetId
                            )
                        )
                    )
            ) {
                // The widget instance is passed so that BodyContent can call back into members
                // such as Item.
                BodyContent(state, list, this@ListWidgetPage4x3)
            }
        }
    }

    @Composable
    fun Item(
        event: Event,
        isPinned: Boolean,
    ) {
        // Formatters are built once per event and handed to ItemBody, so the row does not derive
        // them again.
        val formatters = EventTextFormatters.of(event)
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ItemBody(
                event,
                isPinned,
                formatters
            )
        }
    }

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        val widgetId = GlanceIds.key(glanceId)

        // The in-memory state is dropped first, so a later snapshot of states no longer contains
        // this key.
        listWidgetRepo.states.remove(widgetId)
        val prefName = "appwidget-list-" + widgetId
        // The preference name is the fixed prefix plus the key, for example "appwidget-list-7" for
        // key "7". apply writes it asynchronously.
        WidgetPrefs.prefs.edit().remove(prefName).apply()
        super.onDelete(context, glanceId)
    }
}
