package app.counter.widgets

import kotlinx.coroutines.flow.FlowCollector

/**
 * observeStateChanges' collector (kind 2): each time LoadMoreText kind 1 turns true (the grid is at
 * its end, more may come, nothing is loading and no error shows) the next page is loaded.
 */
class StateCollector(private val state: GridStateHolder, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) state.load()
    }
}
