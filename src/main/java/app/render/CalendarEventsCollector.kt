/*
 * Collects the repository's event flow and passes each emitted list to EventsByKeyCollector;
 * collectLatest cancels an unfinished handler whenever a newer list arrives.
 */
package app.render

import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CalendarEventsCollector(
    private val viewModel: CalendarViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.eventRepo.eventsFlow.collectLatest(EventsByKeyCollector(viewModel, null) as suspend (List<Event>) -> Unit)
    }
}
