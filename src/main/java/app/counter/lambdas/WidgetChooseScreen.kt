/*
 * Composes the widget chooser page: it reads the isCreate and eventId arguments, collects the
 * event flow as state, splits the widget repository's states into 4x1, 2x2 and 4x3 maps, and hands
 * these with the list widget states to the Scaffold body. setFilter writes straight to the
 * repository's filter state.
 */
package app.counter.lambdas

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.counter.auth.EventRepository
import app.counter.ui3.PageViewModel
import app.data.CalendarWidgetRepository
import app.data.ListWidgetManager
import app.data.WidgetRepository
import com.mimetra.app.counter.data.model.WidgetDataState
import java.util.LinkedHashMap

class WidgetChooseScreen(
    val eventRepository: EventRepository,
    val widgetRepository: WidgetRepository,
    val listWidgetRepository: ListWidgetManager,
    val calendarWidgetRepository: CalendarWidgetRepository
) : PageViewModel() {

    @Composable
    override fun content() {
        val isCreate: String? = rememberArg("isCreate")
        val eventId: String? = rememberArg("eventId")
        val events = eventRepository.eventsFlow.collectAsState()
        val widgetStatesMap = widgetRepository.states
        val widgets4x1 = LinkedHashMap<Any?, Any?>()
        
        // Each pass casts every value to WidgetDataState, so any other value type throws. States
        // whose size is outside these three land in no map: sizes a=4x1, b=2x2 and c=1x1 give
        // widgets4x1={a} and widgets2x2={b}, and c is dropped.
        for (entry in widgetStatesMap.entries) {
            if ((entry.value as WidgetDataState).size == "4x1") widgets4x1[entry.key] = entry.value
        }
        
        val widgets2x2 = LinkedHashMap<Any?, Any?>()
        for (entry in widgetStatesMap.entries) {
            if ((entry.value as WidgetDataState).size == "2x2") widgets2x2[entry.key] = entry.value
        }
        
        val widgets4x3 = LinkedHashMap<Any?, Any?>()
        for (entry in widgetStatesMap.entries) {
            if ((entry.value as WidgetDataState).size == "4x3") widgets4x3[entry.key] = entry.value
        }
        
        val listWidgets = listWidgetRepository.states
        val surfaceVariant = MaterialTheme.colorScheme.surfaceVariant
        
        // The body builds a new WidgetChooseContent on each call and applies it to the Scaffold's
        // padding values.
        Scaffold(
            topBar = WidgetChooseSingletons.topBar,
            containerColor = surfaceVariant, 
            content = { WidgetChooseContent(this, events, listWidgets, isCreate, eventId, widgets4x1, widgets4x3, widgets2x2)(it) }
        )
    }

    fun setFilter(value: String?) {
        widgetRepository.filter.value = value
    }
}

/** The widget chooser's title bar: ComposeLambdaSetA's header lambda. */
internal object WidgetChooseSingletons {
    @Suppress("UNCHECKED_CAST")
    val topBar = ComposeLambdaSetA.headerContent as Any as @Composable () -> Unit
}
