package app.counter.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.counter.ui2.ComposableContentsD
import app.counter.ui2.EventDetail
import app.counter.ui2.EventListScreen
import app.counter.ui2.NavigateAction
import app.counter.ui2.PageComposables
import app.counter.ui2.EventEditorLambda
import app.counter.ui3.PageViewModel
import app.counter.bridge.ContentLambda
import app.counter.bridge.StateUpdater
import app.counter.lambdas.ComposeLambdaSetD
import app.counter.lambdas.PeriodSelectionAction
import app.counter.lambdas.WidgetSettingContent2
import app.counter.widgets.BgSetting
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.CoroutineScope

/**
 * kind picks the branch in Content, and each branch casts target, arg and extra to its own types.
 * Constructor arguments and kind must match, or the casts throw ClassCastException. The
 * EventListScreen constructor always uses kind 2.
 */
class MenuContent private constructor(
    private val kind: Int,
    private val state: MutableState<Event?>,
    private val extra: Any?,
    private val target: PageViewModel,
    private val arg: Any?,
) {
    constructor(target: EventListScreen, state: MutableState<Event?>, arg: String, extra: String) :
        this(2, state, extra, target, arg)

    /**
     * With this constructor the caller supplies kind; 0, 1 and any other value each expect
     * different target and arg types.
     */
    constructor(target: PageViewModel, arg: Any?, state: MutableState<Event?>, extra: State<*>, kind: Int) :
        this(kind, state, extra, target, arg)

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                val bge = target as BgEdit
                val pagerState = arg as PagerState
                // Remembered on bge and pagerState only, so state and extra are captured from the
                // first composition with those keys.
                remember(bge, pagerState) { ComposableLambdaWrapper(bge, pagerState, state,extra,0) }.also { action ->
                DropdownMenuItem(
                    text = ComposeLambdaHolder.bgMineTabLambda,
                    onClick = action)
                }
            }
            1 -> {
                val eventDetailVm = target as EventDetail
                val coroutineScope = arg as CoroutineScope
                val eventBitmap = eventDetailVm.eventBitmap.value
                val categoryBitmap = eventDetailVm.categoryBitmap.value
                // state.value must be non-null here, or the !! throws NullPointerException.
                // selectedBackground and onBgSelectedChange are remembered without keys and keep
                // the first state object.
                BgSetting(
                    event = state.value!!,
                    bitmap = eventBitmap,
                    categoryBitmap = categoryBitmap,
                    lambdaSet = remember(coroutineScope, eventDetailVm) {
                        PageComposables(0, coroutineScope, eventDetailVm, state)
                    },
                    selectedBackground = remember { ContentLambda(state,1) },
                    onBgSelectedChange = remember { StateUpdater(state, 4) },
                    onDismiss = remember(eventDetailVm) { EventEditorLambda(eventDetailVm, state, extra) },
                )
            }
            2 -> {
                val eventListVm = target as EventListScreen
                // arg and extra are Strings only when built through the EventListScreen
                // constructor. They also key the remembered navigate action.
                val onLoadData =arg as String
                val onFiltersClear = extra as String
                // Only onClick is remembered; the content lambda is created again on every
                // recomposition.
                IconButton(
                    onClick = remember(eventListVm, state) { ClickLambda(9, eventListVm, state) },
                    content = ContentLambda(state, 7)
                )
                IconButton(
                    onClick = remember(eventListVm, onLoadData, onFiltersClear) {
                        NavigateAction(eventListVm, onLoadData, onFiltersClear, 2)
                    },
                    content = ComposableContentsD.contentOne
                )
            }
            else -> {
                val eventChangeWidgetSettingContent = target as WidgetSettingContent2
                val event = arg as Event
                val context = ComposeLambdaSetD
                // The four items share the same remember keys and differ only in the last
                // argument, 0 to 3, passed to PeriodSelectionAction.
                DropdownMenuItem(
                    text = context.iconContent,
                    onClick = remember(eventChangeWidgetSettingContent, event) {
                        // Keyed on the settings content and event only, so a changed state or
                        // extra is not picked up until one of those keys changes.
                        PeriodSelectionAction(eventChangeWidgetSettingContent, event, state, extra, 0)
                    }
                )
                DropdownMenuItem(
                    text = context.actionContent,
                    onClick = remember(eventChangeWidgetSettingContent, event) {
                        PeriodSelectionAction(eventChangeWidgetSettingContent, event, state, extra, 1)
                    }
                )
                DropdownMenuItem(
                    text = context.badgeContent,
                    onClick = remember(eventChangeWidgetSettingContent, event) {
                        PeriodSelectionAction(eventChangeWidgetSettingContent, event, state, extra, 2)
                    }
                )
                DropdownMenuItem(
                    text = context.dividerContent,
                    onClick = remember(eventChangeWidgetSettingContent, event) {
                        PeriodSelectionAction(eventChangeWidgetSettingContent, event, state, extra, 3)
                    }
                )
            }
        }
    }
}
