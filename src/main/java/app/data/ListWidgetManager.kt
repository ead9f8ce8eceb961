/*
 * Keeps one list-widget state per placed ListWidgetReceiver instance in a Compose snapshot map
 * keyed by the widget id as text, plus a shared list of events to show. Construction runs two init
 * blocks in order: the first registers this manager with the companion's shared ListWidget, and
 * the second loads each widget's state from shared preferences on a background coroutine, moving
 * any state found under the legacy key to the current one. persistState is the matching writer,
 * storing a state as JSON under "appwidget-list-<id>".
 */
package app.data

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.glance.action.ActionParameters
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel
import app.counter.event.prefs
import app.counter.event.removeLegacyKey
import app.widget.ListWidget
import com.mimetra.app.counter.appwidgets.receivers.ListWidgetReceiver
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class ListWidgetManager(
    val eventRepo: EventRepository,
    private val settingsRepo: SettingsViewModel,
    val context: Context
) {
    var currentState: ListWidgetDataState? = null

    private val appWidgetManager = AppWidgetManager.getInstance(context)
    /**
     * Snapshot map, so snapshotFlow readers see changes; keys are widget ids as text, such as
     * "17", matching the preference key suffix.
     */
    val states = mutableStateMapOf<String, ListWidgetDataState>()
    val glanceIdKey = ActionParameters.Key<String>(
        "glanceId"
    )
    val listItems = mutableStateListOf<Event>()

    /**
     * Gives the shared ListWidget this manager and completes its loader, so anything waiting on
     * the loader can continue. It comes after the properties, which a waiter may read at once.
     */
    init {
        widget.listWidgetRepo = this
        widget.loader.complete(Unit)
    }

    /**
     * Mutates the existing list in place instead of replacing it, so the snapshotFlow below, which
     * reads this same instance, sees the new contents.
     */
    fun replaceItems(list: List<Event>) {
        listItems.clear()
        listItems.addAll(list)
    }

    init {
        // The scope is not tied to any lifecycle and runs off the caller's thread, so states can
        // still be empty just after construction.
        CoroutineScope(Dispatchers.Default).launch {
            appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    ListWidgetReceiver::class.java
                )
            ).forEach { id ->
                val v = prefs.getString("appwidget-list-$id", null)
                // Three cases: a current key is decoded as is, a legacy key alone is decoded and
                // moved, and no key at all gets a default state.
                if (v == null) {
                    // Migrate state stored under the legacy key (the bare widget id)
                    val oldState = prefs.getString("$id", null)
                    if (oldState != null) {
                        try {
                            val state = Json.decodeFromString<ListWidgetDataState>(oldState)
                            states["$id"] = state
                            // Writes the new key before removing the legacy one, so a crash in
                            // between leaves the state in at least one key; widget 17 moves from
                            // "17" to "appwidget-list-17".
                            persistState(state, "$id")
                            removeLegacyKey(id.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        states["$id"] = ListWidgetDataState()
                    }
                } else {
                    try {
                        val state = Json.decodeFromString<ListWidgetDataState>(v)
                        states["$id"] = state
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            combine(
                snapshotFlow { states.toMap() },
                eventRepo.events,
                snapshotFlow { listItems.toList() },
            ) { _, _, _ -> }.collectLatest {

            }
        }
    }

    companion object {
        /**
         * Shared by every manager; each construction overwrites its listWidgetRepo, so the last
         * manager built is the one it holds.
         */
        val widget = ListWidget()

        /**
         * The key format must match the one read in the loader above; apply writes to disk
         * asynchronously.
         */
        fun persistState(state: ListWidgetDataState, id: String) {
            prefs.edit()
                .putString("appwidget-list-$id", Json.encodeToString(state))
                .apply()
        }
    }
}
