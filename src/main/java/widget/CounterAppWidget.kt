/*
 * Base Glance widget that waits until a repository is bound before doing any work. bindRepo stores
 * the repository and completes repoReady. onDelete and provideGlance suspend on that signal first,
 * so neither reads appWidgetRepo before it is set. provideGlance gives any pending state of
 * matching size to this widget. It then combines the event list, the widget's state and the theme
 * through WidgetDataLoader and passes each result to WidgetContentRenderer. Subclasses supply size
 * and renderContent.
 */
package widget

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import app.counter.event.GalleryUtil
import app.counter.event.prefs
import app.data.WidgetRepository
import app.widget.core.GlanceWidgetPage
import app.widget.core.WidgetKeys
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

public abstract class CounterAppWidget : GlanceAppWidget(), GlanceWidgetPage {
    public lateinit var appWidgetRepo: WidgetRepository
        private set

    // Completed once the repository has been bound
    public val repoReady: CompletableDeferred<Unit> = CompletableDeferred()

    public fun bindRepo(repo: WidgetRepository) {
        appWidgetRepo = repo
        // A second bind replaces the repository, but repoReady stays completed.
        repoReady.complete(Unit)
    }

    public abstract val size: String

    /** A tap carries the widget's id under the repository's id key. */
    override fun keys(): WidgetKeys = WidgetKeys(appWidgetRepo.textKey)


    @Composable
    public abstract fun renderContent(event: Event?, widgetDataState: WidgetDataState, widgetId: String, bg: Bitmap?)

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        if (!repoReady.isCompleted) {
            repoReady.join()
        }

        val widgetId: String = GalleryUtil.extractGlanceId(glanceId)
        val repo: WidgetRepository = appWidgetRepo
        val widgetSize: String = size
        repo.states.remove(widgetId)
        // For size "small" and id "42", this removes the preference under "appwidget-small-42".
        val key = "appwidget-" + widgetSize + "-" + widgetId
        prefs.edit().remove(key).apply()
        super.onDelete(context, glanceId)
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        if (!repoReady.isCompleted) {
            repoReady.join()
        }

        val widgetId: String = GalleryUtil.extractGlanceId(id)
        val repo: WidgetRepository = appWidgetRepo
        val widgetSize: String = size
        // Locking on the repository means only one widget can claim the pending state; the first
        // widget of the same size takes it and clears it. Widgets of other sizes leave it in
        // place.
        synchronized(repo) {
            // Assign a pending state of the same size to this widget
            val pending: WidgetDataState? = repo.pendingState
            if (pending != null && widgetSize == pending.size) {
                repo.states.put(widgetId, pending)
                WidgetRepository.persistState(pending, pending.size, widgetId)
                repo.pendingState = null
            }
        }

        val events = appWidgetRepo.eventRepo.events
        // snapshotFlow emits again only when the snapshot state read inside its block changes.
        val stateFlow = snapshotFlow { appWidgetRepo.states[widgetId] }
        val themeFlow = snapshotFlow { appWidgetRepo.theme }
        val loader = WidgetDataLoader(this)
        val renderer = WidgetContentRenderer(this, widgetId)

        // combine waits until every flow has emitted once. collectLatest cancels an unfinished
        // render as soon as newer data arrives.
        combine(events, stateFlow, themeFlow) { list, state, theme ->
            loader.load(list, state, theme)
        }.collectLatest { data ->
            renderer(data)
        }
    }
}
