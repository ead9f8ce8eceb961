package app.counter.lambdas

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable
import app.account.ComposableLambdaSwitch
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState

/** The widget chooser's title bar (WidgetChooseScreen). */
internal object WidgetChooseSingletons {
    val topBar: @Composable () -> Unit = { ComposableLambdaSwitch(16).Content() }
}

/** The chooser's grid headers, the lambdas of ComposeLambdaSetA: the type prompt when creating. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyGridItemScope.emptyContent() =
    (ComposeLambdaSetA.emptyContent as Any as @Composable LazyGridItemScope.() -> Unit)()

/** "No widget added yet", shown while no widget is placed. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyGridItemScope.rowContent() =
    (ComposeLambdaSetA.rowContent as Any as @Composable LazyGridItemScope.() -> Unit)()

/** The header above the placed widgets. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyGridItemScope.footerContent() =
    (ComposeLambdaSetA.footerContent as Any as @Composable LazyGridItemScope.() -> Unit)()

/** One size offered for the event a new widget is made for (WidgetChooseItem variant). */
@Composable
internal fun LazyGridItemScope.EventOption(event: Event?, screen: WidgetChooseScreen, eventId: String?, variant: Int) =
    WidgetChooseItem(event, screen, eventId, variant)(this)

/** Span of the chooser's single cells (headers, 4x1 and 4x3 options): the whole line. */
internal class WidgetChooseSpan(val kind: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(scope.maxLineSpan)
}

/** Span of the chooser's 4x4 calendar previews (kind 0): the whole line. */
internal class PagerItemContent(val kind: Int) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = GridItemSpan(scope.maxLineSpan)
}

/** Tap on a placed 4x1 widget in the chooser: opens its settings like the other sizes (EventNavAction kind 3). */
internal class EventSelectAction(
    private val navigator: WidgetChooseScreen,
    private val event: Event?,
    private val state: WidgetDataState,
    private val widgets: Map<*, *>,
    private val index: Int,
) : (Event?) -> Unit {
    override fun invoke(tapped: Event?) = EventNavAction(navigator, event, widgets, index, state, 3)()
}
