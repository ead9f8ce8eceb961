/*
 * Renders one cell of a lazy list or grid, using one of three layouts chosen by caseIndex. Each
 * layout reads items[index] and casts owner and label to the types it expects. invoke forwards the
 * item DSL's four arguments to a composable lambda, which calls ItemContent with the index. Case 0
 * draws a background tile, case 1 draws an event row, and any other value draws a square calendar
 * day cell. Pairing a caseIndex with the wrong owner, label or item types throws
 * ClassCastException at the cast.
 */
package app.counter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.counter.event.GalleryUtil
import app.counter.lambdas.SelectionCallback
import app.counter.lambdas.WidgetEvents
import app.counter.calendar.CalendarDate
import app.counter.widgets.spaceDivider
import app.render.DayEntry
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.Event
import kotlin.jvm.functions.Function4

/**
 * items is the list the lazy DSL indexes into, while owner and label carry per-layout context
 * whose real types depend only on caseIndex.
 */
class LazyItemContent(
    private val items: List<*>,
    private val owner: Any?,
    private val label: Any?,
    private val caseIndex: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    // A composable lambda of (scope, index) compiles to a Function4 of (scope, index, composer, change flags),
    // which is the form in which the lazy list and grid item DSLs call this class.
    private val content: @Composable (Any?, Int) -> Unit = { _, index -> ItemContent(index) }

    /**
     * The stored lambda's declared type hides its compiled Function4 form, so a cast is needed;
     * the composer and change flags in p3 and p4 are passed on unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ItemContent(index: Int) {
        when (caseIndex) {
            0 -> {
                val background = items[index] as Background
                val picker = owner as BgMarket
                val tabKey = label as String
                // A null favourites list counts as not selected, and matching is by id, so a
                // different Background instance with the same id still shows as selected.
                val isSelected = (picker.FavBgs as List<Background>?)
                    ?.any { it.id == background.id }
                    ?: false
                picker.BgItem(tabKey, background, isSelected)
            }
            1 -> {
                val preset = label as String
                val vm = owner as WidgetEvents
                val event = items[index] as Event

                // For the "more" preset, membership in pendingSelections decides; every other
                // preset compares event.id with the single value held in widgetState.
                val isSelected: Boolean = when (preset) {
                    "more" -> vm.pendingSelections.contains(event.id)
                    else -> vm.widgetState.value == event.id
                }
                // remember is keyed on preset and vm, so the same callback instance is reused
                // across recompositions and rebuilt only when one of them changes.
                val onSelect = remember(preset, vm) { SelectionCallback(preset, vm) }
                vm.eventListItem(event, isSelected, onSelect)
                // The bound comes from vm.eventItems rather than items, so both must have the same
                // size for only the last row to lose its divider; with 3 events, indices 0 and 1
                // get one.
                if (index < vm.eventItems.size - 1) spaceDivider()
            }
            else -> {
                // label maps day keys to entry lists and is read through .value, so the marks
                // below recompose when the state is replaced.
                val events = label as MutableState<Map<String, List<*>>>
                val currentDate = owner as CalendarDate
                val item = items[index] as DayEntry

                val date = item.date
                val key = item.key
                // aspectRatio(1f) keeps the cell square, and it gets a filled circle behind it
                // only when its date matches currentDate.
                var modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                if (GalleryUtil.isSameDate(date, currentDate)) {
                    modifier = modifier.background(MaterialTheme.colorScheme.secondaryContainer, CircleShape)
                }

                // Box lets the optional badge sit in the top-end corner, drawn over the centred
                // column.
                Box(modifier) {
                    Column(
                        Modifier.fillMaxWidth().aspectRatio(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            date.day.toString(),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The text is limited to one line with an ellipsis so long text cannot
                        // grow the cell; highlighted entries use the primary colour.
                        Text(
                            item.text,
                            color = if (item.highlighted) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                        // A 2dp-high strip holding up to two 6x2dp marks, centred and spaced 2dp
                        // apart; the map lookup may give null when the key is absent.
                        Row(
                            Modifier.fillMaxWidth().height(2.dp),
                            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.Top
                        ) {
                            if (DayEntry.showsTertiaryMark(events.value[key])) {
                                Box(
                                    Modifier.size(6.dp, 2.dp)
                                        .background(MaterialTheme.colorScheme.tertiaryContainer)
                                )
                            }
                            if (DayEntry.showsPrimaryMark(events.value[key])) {
                                Box(
                                    Modifier.size(6.dp, 2.dp)
                                        .background(MaterialTheme.colorScheme.primaryContainer)
                                )
                            }
                        }
                    }
                    val badge = item.badge
                    // The badge uses the error colour when badgeNormal is false and the secondary
                    // colour otherwise.
                    if (badge != null) {
                        Text(
                            badge,
                            Modifier.align(Alignment.TopEnd),
                            color = if (!item.badgeNormal) MaterialTheme.colorScheme.error
                            else MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}
