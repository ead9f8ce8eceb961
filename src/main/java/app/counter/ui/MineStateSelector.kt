/*
 * Computes one derived value from a Compose State, picked by an integer kind. The values are list
 * size, how many events occur today, today's occurrence of an optional event, the event list
 * narrowed by a cached key, a title built from that key, or the data count of the first day entry.
 * Each branch casts state.value to the type it expects, so a kind that does not match the state's
 * contents throws.
 */
package app.counter.ui

import androidx.compose.foundation.lazy.staggeredgrid.a
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.runtime.State
import app.counter.cache.getCachedValue
import app.counter.event.EventUtil
import app.render.DayEntry
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event

internal class MineStateSelector(
    private val kind: Int,
    private val state: State<*>
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (state.value as List<*>).size
            1 -> {
                var count = 0
                (state.value as Iterable<Event>).forEach {
                    if (EventUtil.getOccurrenceForToday(it).isToday) {
                        count++
                    }
                }
                count
            }
            2 -> (state.value as Event?)?.let { EventUtil.getOccurrenceForToday(it) }
            3 -> {
                val cachedValue = getCachedValue()
                // The cached key is all, home or a category id. all returns the list unchanged,
                // home keeps events flagged isHome, and any other value keeps events whose
                // category id equals it.
                when (cachedValue) {
                    "all" -> {
                        state.value as List<*>
                    }
                    "home" -> {
                        (state.value as Iterable<*>).filter {
                            (it as Event).isHome
                        }
                    }
                    else -> {
                        (state.value as Iterable<*>).filter {
                            (it as Event).category.id == getCachedValue()
                        }
                    }
                }
            }
            4 -> {
                val cachedValue = getCachedValue()
                when (cachedValue) {
                    "all" -> "mDays · 全部"
                    "home" -> "mDays · 首页"
                    else -> "mDays · " + (state.value as Category?)?.name
                }
            }
            // first() throws NoSuchElementException on an empty list, so this kind needs at least
            // one day entry.
            5 -> (state.value as List<*>).first().let {
                it as DayEntry
                it.data.count()
            }
            6 -> (state.value as Number).toInt()
            7 -> a(state)
            else -> RippleIndicationInstance.a(state)
        }
    }
}
