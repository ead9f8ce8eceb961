/*
 * Builds the widget chooser's screen as a padded column holding one two-column lazy grid. The grid
 * has one of two layouts, chosen by `filter`. In one layout it shows the size options for a single
 * event. In the other it shows headers and then blocks of placed widgets, each block with its own
 * kind number. The span classes at the end make a cell fill the whole row of the grid.
 */
package app.counter.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mimetra.app.counter.data.model.Event

import app.counter.ui.MultiContentLambda
import app.counter.lambdas.WidgetChooseSpan as WidgetCallback
import app.counter.grid.BlurImageScopeUpdate
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Holds every input the grid reads. A call to `invoke` with the scaffold's padding draws it. The
 * three `LinkedHashMap`s and `selectedWidgets` are only sized and handed to `BgEditClickAction`
 * here, so their element types stay unchecked.
 */
class WidgetChooseContent(
    val model: WidgetChooseScreen,
    val events: State<List<Event>>,
    val selectedWidgets: SnapshotStateMap<*, *>,
    val filter: String?,
    val eventId: String?,
    val pinnedWidgets: LinkedHashMap<*, *>,
    val sections: LinkedHashMap<*, *>,
    val recentWidgets: LinkedHashMap<*, *>
) {
    @Composable
    operator fun invoke(pv: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(pv),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The grid builder is remembered with all inputs as keys, so a new lambda is made only
            // when one of these key objects changes. The keys are the `State` and map objects
            // themselves, not what they currently hold. Reads of `events.value` and the map sizes
            // happen later, each time the grid runs this builder.
            val content: LazyGridScope.() -> Unit = remember(
                filter,
                model,
                pinnedWidgets,
                events,
                sections,
                selectedWidgets,
                recentWidgets,
                eventId
            ) {
                {
                    // Only the exact string "false" picks the placed-widgets layout. A null filter
                    // or any other text, such as "true", shows the event options instead.
                    val isFilterFalse = filter == "false"
                    if (!isFilterFalse) {
                        // Options for the event with the given id
                        val filteredEvents =
                            events.value
                                .firstOrNull {
                                    // When no event in the current list has this id,
                                    // `filteredEvents` is null, and that null is still passed to
                                    // every `EventOption` call below.
                                    it.id == eventId
                                }

                        // The number passed to `WidgetCallback` is not read when the span is
                        // computed. Every cell built this way fills a full row, whatever the
                        // number.
                        item(span = WidgetCallback(13)) {
                            emptyContent()
                        }
                        item(span = WidgetCallback(14)) {
                            EventOption(filteredEvents, model, eventId, 0)
                        }
                        item(span = WidgetCallback(15)) {
                            EventOption(filteredEvents, model, eventId, 1)
                        }
                        // With no span given, this cell takes one of the two columns. Variants 2
                        // and 3 can therefore share one row.
                        item {
                            EventOption(filteredEvents, model, eventId, 2)
                        }
                        // The fourth option is added only when the event has a non-null `bg`.
                        // Without it, variant 2 sits alone in its row with the other column left
                        // empty.
                        if (filteredEvents?.bg != null) {
                            item {
                                EventOption(filteredEvents, model, eventId, 3)
                            }
                        }
                    } else {
                        // Shown only while both sources are empty
                        if (model.widgetRepository.states.isEmpty() && model.listWidgetRepository.states.isEmpty()) {
                            item(span = WidgetCallback(12)) {
                                rowContent()
                            }
                        }

                        item(span = WidgetCallback(16)) {
                            footerContent()
                        }

                        // Each block below asks for `size` items and gets indexes 0 until that
                        // size. With an empty map the block adds nothing. The kind argument
                        // follows the block order: pinned 0, sections 1, selected 3, recent 2.
                        items(
                            pinnedWidgets.size,
                            itemContent = BgEditClickAction(
                                pinnedWidgets,
                                events,
                                model,
                                0
                            ),
                            span = BlurImageScopeUpdate(27))

                        items(
                            sections.size,
                            itemContent = BgEditClickAction(
                                sections,
                                events,
                                model,
                                1
                            ),
                            span = BlurImageScopeUpdate(28))
                        items(
                            selectedWidgets.size,
                            itemContent = BgEditClickAction(
                                selectedWidgets,
                                events,
                                model,
                                3
                            ),
                            span = BlurImageScopeUpdate(29))

                        // This block has no span, so its cells fill one column each and sit two to
                        // a row. An odd count leaves the last row half filled.
                        items(
                            recentWidgets.size,
                            itemContent = BgEditClickAction(
                                recentWidgets,
                                events,
                                model,
                                2
                            )
                        )

                        // The count comes from the calendar repository's `glanceIds`. The content
                        // comes from `MultiContentLambda`, which is cast to the grid's
                        // item-content type. `PagerItemContent` makes each of these cells a full
                        // row.
                        items(
                            model.calendarWidgetRepository.glanceIds.size,
                            itemContent = MultiContentLambda(
                                events,
                                2
                            ) as @Composable LazyGridItemScope.(Int) -> Unit,
                            span = PagerItemContent(0))
                    }
                }
            }

            // `GridCells.Fixed(2)` makes `maxLineSpan` equal to 2 here. A full-row cell therefore
            // spans 2 columns, and a cell with no span gets 1.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2), contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                content = content
            )
        }
    }
}

/**
 * The chooser's grid headers, the lambdas of ComposeLambdaSetA, called as ComposableLambda (a checked cast to a
 * receiver lambda reads it as arity 3 and throws): the type prompt when creating.
 */
@Composable
internal fun LazyGridItemScope.emptyContent() { ComposeLambdaSetA.emptyContent.invoke(this, currentComposer, 0) }

/** "No widget added yet", shown while no widget is placed. */
@Composable
internal fun LazyGridItemScope.rowContent() { ComposeLambdaSetA.rowContent.invoke(this, currentComposer, 0) }

/** The header above the placed widgets. */
@Composable
internal fun LazyGridItemScope.footerContent() { ComposeLambdaSetA.footerContent.invoke(this, currentComposer, 0) }

/** One size offered for the event a new widget is made for (WidgetChooseItem variant). */
@Composable
internal fun LazyGridItemScope.EventOption(event: Event?, screen: WidgetChooseScreen, eventId: String?, variant: Int) =
    WidgetChooseItem(event, screen, eventId, variant)(this)

/** Span of the chooser's single cells (headers, 4x1 and 4x3 options): the whole line. */
internal class WidgetChooseSpan(val kind: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    // `kind` is ignored, so the span is always the row's width. In this grid that is 2.
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(scope.maxLineSpan)
}

/** Span of the chooser's 4x4 calendar previews (kind 0): the whole line. */
internal class PagerItemContent(val kind: Int) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Both `kind` and the item index are ignored, so every cell using this span fills the whole
     * row.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = GridItemSpan(scope.maxLineSpan)
}

/**
 * The item content of one block of placed widgets: the cell of the index-th widget (kind 0 4x1,
 * 1 4x3, 2 2x2, 3 list).
 */
internal fun BgEditClickAction(
    widgets: Map<*, *>,
    events: State<List<Event>>,
    screen: WidgetChooseScreen,
    kind: Int,
): @Composable LazyGridItemScope.(Int) -> Unit = { index -> WidgetChooseGridItem(widgets, events, screen, kind)(this, index) }
