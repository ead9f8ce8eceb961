/*
 * Builds menu content from a kind code. Kind 2 draws a list-mode toggle and a navigation icon for
 * an event list, and kind 3 draws four period items for widget settings. The class is itself a
 * composable function of ColumnScope, so an instance can be handed straight to a menu as its
 * content. Each branch casts the shared target, arg, state and extra fields to the types it needs,
 * so the constructor used must match the kind.
 */
package app.counter.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.counter.ui2.ComposableContentsD
import app.counter.ui2.EventListScreen
import app.counter.ui2.NavigateAction
import app.counter.ui3.PageViewModel
import app.counter.bridge.ContentLambda
import app.counter.lambdas.ComposeLambdaSetD
import app.counter.lambdas.WidgetSettingContent2
import com.mimetra.app.counter.data.model.Event

class MenuContent private constructor(
    private val kind: Int,
    private val state: MutableState<*>,
    private val extra: Any?,
    private val target: PageViewModel,
    private val arg: Any?,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Fixes kind at 2. Both strings are kept as they are and later passed unchanged to
     * NavigateAction.
     */
    constructor(target: EventListScreen, state: MutableState<*>, arg: String, extra: String) :
        this(2, state, extra, target, arg)

    /**
     * For kind 3, target must be a WidgetSettingContent2, arg an Event and extra a MutableState,
     * or Content throws ClassCastException.
     */
    constructor(target: PageViewModel, arg: Any?, state: MutableState<*>, extra: State<*>, kind: Int) :
        this(kind, state, extra, target, arg)

    @Composable
    fun Content() {
        // Kinds other than 2 and 3 compose nothing in this method.
        when (kind) {
            // Kinds 0 and 1 (the background page's and the event detail's menus of another version;
            // BgEdit and EventDetail draw their own) are in LibraryKindsCopy.kt.
            2 -> {
                val eventListVm = target as EventListScreen
                val onLoadData =arg as String
                val onFiltersClear = extra as String
                // The toggle reads state inside the click lambda, so it flips whatever Boolean the
                // state holds at click time. A non-Boolean value would throw there.
                IconButton(
                    onClick = remember(eventListVm, state) { { eventListVm.settingsRepo.setIsList(!(state.value as Boolean)) } },
                    content = ContentLambda(state, 7) as Any as @Composable () -> Unit
                )
                IconButton(
                    onClick = remember(eventListVm, onLoadData, onFiltersClear) {
                        NavigateAction(eventListVm, onLoadData, onFiltersClear, 2)
                    },
                    content = ComposableContentsD.contentOne as Any as @Composable () -> Unit
                )
            }
            3 -> {
                val eventChangeWidgetSettingContent = target as WidgetSettingContent2
                val event = arg as Event
                val context = PeriodMenuTexts
                // Shadows the extra field with its MutableState cast. This value is passed on as
                // the period state, while state is passed as the expanded state.
                val extra = extra as MutableState<*>
                DropdownMenuItem(
                    text = context.iconContent,
                    onClick = remember(eventChangeWidgetSettingContent, event) {
                        // The remember keys are only owner and event, so a new state or extra
                        // object on its own keeps the earlier action. The classId values 0 through
                        // 3 follow the four items in order.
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
            else -> {}
        }
    }

    /** The menu is handed to DropdownMenu as its content. */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The ColumnScope argument is not used, so the content is the same whichever scope calls
        // it.
        Content()
    }
}

/** The period menu's item texts (Java holder ComposeLambdaSetD) as composable functions. */
private object PeriodMenuTexts {
    /**
     * These custom getters read the holder field on every access instead of keeping a copy.
     */
    val iconContent get() = ComposeLambdaSetD.iconContent as Any as @Composable () -> Unit
    val actionContent get() = ComposeLambdaSetD.actionContent as Any as @Composable () -> Unit
    val badgeContent get() = ComposeLambdaSetD.badgeContent as Any as @Composable () -> Unit
    val dividerContent get() = ComposeLambdaSetD.dividerContent as Any as @Composable () -> Unit
}

/** PeriodSelectionAction (Java, raw Function0) as the menu item's onClick. */
@Suppress("UNCHECKED_CAST")
private fun PeriodSelectionAction(
    owner: WidgetSettingContent2,
    event: Event,
    expandedState: MutableState<*>,
    periodState: MutableState<*>,
    classId: Int,
): () -> Unit = app.counter.lambdas.PeriodSelectionAction(owner, event, expandedState, periodState, classId) as () -> Unit
