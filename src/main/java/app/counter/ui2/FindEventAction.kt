/*
 * Returns the first event in the current list whose id equals targetId, or null when none matches.
 * Every kind gives the same lookup result.
 */
package app.counter.ui2

import androidx.compose.runtime.State
import com.mimetra.app.counter.data.model.Event

class FindEventAction(
    private val events: State<List<Event>>,
    private val targetId: String?,
    private val kind: Int,
) : () -> Event? {

    override fun invoke(): Event? {
        return when (kind) {
            0 -> events.value.firstOrNull { it.id == targetId }
            else -> {
                EventListScreen.listState
                events.value.firstOrNull { it.id == targetId }
            }
        }
    }
}
