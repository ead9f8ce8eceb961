package app.counter.ui

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl

import app.counter.date.CalendarDate
import app.counter.ui.category.ScreenContent
import app.counter.ui2.EventListScreen
import app.counter.ui.widgetseditor.WidgetChooseComposables
import app.counter.widgets.WidgetGridStateHolder

/**
 * One-argument lambda bodies; [caseIndex] selects which one runs.
 */
class GridContentLambda(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Places text in capturedD, displayText in capturedB and layout in capturedC, with caseIndex
     * fixed at 1, matching the reads in case 1.
     */
    constructor(
        screen: EventListScreen,
        text: String,
        displayText: State<String>,
        layout: MutableState<String>,
    ) : this(screen, displayText, layout, text, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Cases 0 to 2 build content; later cases pass the four captured values plus p1 to one
        // call and return its result.
        when (caseIndex) {
            0 -> {
                val list = capturedA as SnapshotStateList<Any?>
                val holder = capturedB as WidgetGridStateHolder
                val market = capturedC as BgMarket
                val category = capturedD as String
                val grid = p1 as LazyGridScope
                // count is read from list.size once when this scope runs, and a null key leaves
                // items identified by position.
                grid.items(
                    count = list.size,
                    key = null,
                    span = null,
                    contentType = ContentTypeLambda(list, 0),
                    itemContent = composableLambdaInstance(
                        -1117249557, true, ItemContentLambda(list, market, category, 0)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
                // Called after items, so the holder's entries follow the list items in the grid.
                holder.addGridItems(grid, 2)
            }
            1 -> {
                val screen = capturedA as EventListScreen
                val text = capturedD as String
                val displayText = capturedB as State<String>
                val layout = capturedC as MutableState<String>
                // p1 must be a Context; each invocation builds and returns a new ComposeView.
                val view = ComposeView(p1 as Context)
                view.setContent(
                    composableLambdaInstance(
                        658002972, true, ScreenContent(screen, text, displayText, layout)
                    ) as @Composable () -> Unit
                )
                return view
            }
            2 -> {
                val widgetEnabledState = capturedA as State<Number>
                val state = capturedB as State<List<Any?>>
                val selectedDate = capturedC as CalendarDate
                val events = capturedD as MutableState<Any?>
                val grid = p1 as LazyGridScope
                // toInt truncates, so a value of 0.7 hides the header just as 0 does.
                if (widgetEnabledState.value.toInt() > 0) {
                    grid.item(
                        span = HeaderLambda(widgetEnabledState, 13),
                        content = WidgetChooseComposables.header
                    )
                }
                // Read once so the item count and the content and type lambdas all index the same
                // list, even if state changes mid-build.
                val value = state.value
                grid.items(
                    count = value.size,
                    key = null,
                    span = null,
                    contentType = ItemKeyLambda(value, 10),
                    itemContent = composableLambdaInstance(
                        -1117249557, true, ItemContentLambda(value, selectedDate, events, 2)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
            }
            3 -> return CoreTextFieldKt.i(
                capturedA as LegacyTextFieldState,
                capturedB as TextInputService,
                capturedC as TextFieldValue,
                capturedD as ImeOptions,
                p1 as DisposableEffectScope
            )
            4 -> return TextFieldSelectionState_androidKt.h(
                capturedA as State<Any?>,
                capturedB as ContextMenuState,
                capturedC as (Any?, Any?) -> Any?,
                capturedD as TextFieldSelectionState,
                p1 as ContextMenuScope
            )
            5 -> return TextFieldSelectionState_androidKt.f(
                capturedA as () -> Any?,
                capturedB as () -> Any?,
                capturedC as TextFieldSelectionState,
                capturedD as TextToolbarState,
                p1 as TextContextMenuSession
            )
            6 -> return AnchoredDraggableState.Companion.b(
                capturedA as (Any?) -> Any?,
                capturedB as () -> Any?,
                capturedC as () -> Any?,
                capturedD as (Any?) -> Any?,
                p1
            )
            else -> return NavControllerImpl.b(
                capturedA as kotlin.jvm.internal.C_2,
                capturedB as NavControllerImpl,
                capturedC as NavDestination,
                capturedD as Bundle?,
                p1 as NavBackStackEntry
            )
        }
        return Unit
    }
}
