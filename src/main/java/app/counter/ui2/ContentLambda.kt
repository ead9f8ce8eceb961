/*
 * Supplies composable content chosen by tag: the event list title bar, or an input field's
 * trailing control that differs per InputFieldKind. Each of the two constructors packs its
 * arguments into the same untyped fields, and invoke casts them back by tag, so what a field holds
 * depends on which constructor built the object. Click handlers and a composition coroutine scope
 * are kept in remembered slots across recompositions, and a handler is rebuilt only when a
 * callback it captures changes.
 */
package app.counter.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.lambdas.ActionHandler
import app.counter.ui.IntStateContent
import app.counter.ui.MenuContent
import app.counter.widgets.AppBarsKt
import app.counter.widgets.EmptyStringInvoker
import app.counter.widgets.HeaderContent
import app.counter.widgets.InputFieldKind
import app.counter.bridge.ContentLambda as BridgeContentLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Tag 0 is the event list title bar, tag 1 the trailing icon of the input field.
class ContentLambda private constructor(
    private val tag: Int,
    private val label: Any,
    private val expandedState: MutableState<Boolean>,
    private val onClick: Any,
    private val onChange: Any,
    private val countState: Any,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the tag 1 variant: the kind goes into label, the two callbacks into onClick and
     * onChange, and the MutableIntState into countState.
     */
    constructor(
        kind: InputFieldKind,
        onTap: Function1<*, *>,
        onValue: Function1<*, *>,
        expandedState: MutableState<Boolean>,
        count: MutableIntState,
    ) : this(1, kind, expandedState, onTap, onValue, count)

    /**
     * Builds the tag 0 variant; the menu is stored in the countState field, which the tag 0 branch
     * casts back to ComposeFunctions.
     */
    constructor(
        title: String,
        menu: ComposeFunctions,
        expandedState: MutableState<Boolean>,
        click: String,
        change: String,
    ) : this(0, title, expandedState, click, change, menu)

    override fun invoke(composer: Composer, changed: Int) {
        // Only tag 0 selects the title bar; every other tag falls through to the input field
        // branch and its casts.
        when (tag) {
            0 -> {
                val title = label as String
                // Relies on the tag 0 constructor placing the menu in countState; a mismatched tag
                // would throw ClassCastException here.
                val menu = countState as ComposeFunctions
                val click = onClick as String
                val change = onChange as String
                // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps
                // the output from the previous composition.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The title bar is drawn with the back button hidden, a count of 0 and no end
                    // resource, and MenuContent supplies the extra actions from the same
                    // expandedState and click and change strings.
                    AppBarsKt.TitleBar(
                        title = title,
                        isBackVisible = false,
                        count = 0L,
                        endAddRes = null,
                        moreActions = rememberComposableLambda(
                            -582601359, true,
                            MenuContent(menu, expandedState, click, change), composer, 54
                        ),
                        composer,
                        24582, 14
                    )
                } else composer.skipToGroupEnd()
            }

            else -> {
                val kind = label as InputFieldKind
                val onTap = onClick as Function1<*, *>
                val onValue = onChange as Function1<*, *>
                val count = countState as MutableIntState
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Kinds other than CategoryList, History and Count reach the else branch and
                    // throw NoWhenBranchMatchedException.
                    when (kind) {
                        InputFieldKind.CategoryList -> {
                            // remembered slots are matched by call order, so reordering these
                            // rememberedValue reads or skipping one conditionally would hand each
                            // branch the wrong stored object.
                            val tapChanged = composer.changed(onTap)
                            var handlerA = composer.rememberedValue()
                            // The wrapper is rebuilt when onTap changes or the slot is still
                            // empty; otherwise the stored instance is reused, so IconButton gets a
                            // stable lambda.
                            if (tapChanged || handlerA === Composer.Companion.Empty) {
                                handlerA = EmptyStringInvoker(onTap, 1)
                                composer.updateRememberedValue(handlerA)
                            }
                            IconButton(
                                handlerA as Function0<Unit>,
                                null,
                                false,
                                null,
                                null,
                                null,
                                HeaderContent.headerLambda,
                                composer,
                                1572864,
                                62
                            )
                        }

                        InputFieldKind.History -> {
                            var toggle = composer.rememberedValue()
                            // Created once for this slot and then reused; unlike the other
                            // handlers it is not keyed on any input.
                            if (toggle === Composer.Companion.Empty) {
                                toggle = ActionHandler(expandedState, 8)
                                composer.updateRememberedValue(toggle)
                            }
                            IconButton(
                                toggle as Function0<Unit>,
                                null,
                                false,
                                null,
                                null,
                                null,
                                rememberComposableLambda(
                                    910561372,
                                    true,
                                    BridgeContentLambda(expandedState, 12),
                                    composer,
                                    54
                                ),
                                composer,
                                1572870,
                                62
                            )
                        }

                        InputFieldKind.Count -> {
                            var scopeValue = composer.rememberedValue()
                            if (scopeValue === Composer.Companion.Empty) {
                                // The scope belongs to the composition, so coroutines started from
                                // the button are tied to this content's lifetime.
                                scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                                composer.updateRememberedValue(scopeValue)
                            }
                            val scope = scopeValue as CoroutineScope
                            val modifier = Modifier.padding(end = 8.dp)
                            // The button is enabled only while the count is below 1: count 0 gives
                            // enabled, count 1 or more gives disabled.
                            val enabled = count.intValue < 1
                            val colors: ButtonColors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer,
                                contentColor = MaterialTheme.colorScheme.onPrimary
                            )
                            // Both checks run because `or` does not short-circuit; the handler is
                            // rebuilt when either the scope or the onValue instance changes, but
                            // not when only the count value changes.
                            val clickChanged = composer.changedInstance(scope) or composer.changedInstance(onValue)
                            var countClick = composer.rememberedValue()
                            if (clickChanged || countClick === Composer.Companion.Empty) {
                                // The handler captures the MutableIntState itself rather than its
                                // current value.
                                countClick = ScopedClickAction(scope, onValue, count)
                                composer.updateRememberedValue(countClick)
                            }
                            Button(
                                countClick as Function0<Unit>,
                                modifier,
                                enabled,
                                null,
                                colors,
                                null,
                                null,
                                null,
                                null,
                                rememberComposableLambda(-157393546, true, IntStateContent(count, 12), composer, 54),
                                composer,
                                805306416,
                                488
                            )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                } else composer.skipToGroupEnd()
            }
        }
    }

}
