package app.counter.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import app.counter.ui.ComposeNodeHelper
import app.counter.ui.StateSetter
import app.counter.ui2.ComposableContentsC
import app.counter.ui2.EventEditScreen
import app.render.Home

import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event

/**
 * Content lambdas and callbacks shared by several screens; [index] selects which one runs.
 */
class ContentLambda(val state: MutableState<Any?>, val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * For every index except 1, p1 must be the Composer and p2 the change flags; for index 1, p1
     * is the target and p2 the new Int value. A wrong argument type throws ClassCastException.
     * Every branch returns Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {

        return when (this.index) {
            0 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                // The body is skipped only when the low two flag bits equal 2 and the composer
                // allows skipping. Any other bit pattern forces the body to run.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The trace start and end calls are both guarded by isTraceInProgress, so each
                    // start has a matching end.
                    if (isTraceInProgress()) {
                        traceEventStart(1311099903, intValue, -1, "com.mimetra.app.counter.ui.category.CategoryEdit.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryEdit.kt:175)")
                    }
                    // The callback is created once for this slot and reused on recomposition.
                    // IconButton therefore gets the same instance every time, and a new lambda
                    // does not trigger recomposition.
                    var value: Any? = composer.rememberedValue()
                    if (value == Composer.Empty) {
                        value = StateSetter(this.state, 5)
                        composer.updateRememberedValue(value)
                    }
                    IconButton((value as () -> Unit), null, false, null, null, null, CounterComposables.contentB, composer, 1572870, 62)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping still has to move past this group so that later slots stay aligned.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                // Index 1 is a plain callback with no Composer. The state must hold a non-null
                // Event, or the cast with !! throws.
                val target: Int = p1 as Int
                val newValue: Int = p2 as Int
                // Target 0 changes the background, any other target changes the category.
                val eventValue: Event = if (target == 0) {
                    (this.state.value as Event?)!!.let { event ->
                        event.copy(bg = (this.state.value as Event?)!!.bg?.copy(bgColor = newValue))
                    }
                } else {
                    (this.state.value as Event?)!!.let { event ->
                        event.copy(category = (this.state.value as Event?)!!.category.copy(categoryId = newValue))
                    }
                }
                // A new Event instance is assigned instead of mutating the old one, so readers of
                // the state are notified.
                this.state.value = eventValue
                Unit
            }

            2 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                val selectedCategoryState = EventEditScreen.selectedCategoryState
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2019850756, intValue, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:285)")
                    }
                    // Reading state.value here subscribes this content to changes, so the Switch
                    // recomposes when the flag flips. The state must hold a non-null Boolean.
                    val booleanValue: Boolean = this.state.value as Boolean
                    var value: Any? = composer.rememberedValue()
                    // As with the icon buttons, the change handler is remembered once per slot.
                    // Indexes 2, 3, 4, 10 and 11 differ only in the number passed to StateUpdater
                    // and the trace key.
                    if (value == Composer.Empty) {
                        value = StateUpdater(this.state, 6)
                        composer.updateRememberedValue(value)
                    }
                    Switch(booleanValue, (value as (Boolean) -> Unit), null, null, false, null, null, composer, 48, 124)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit

            }

            3 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                val selectedCategoryState = EventEditScreen.selectedCategoryState
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(90840603, intValue, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:288)")
                    }
                    val booleanValue: Boolean = this.state.value as Boolean
                    var value: Any? = composer.rememberedValue()
                    if (value == Composer.Empty) {
                        value = StateUpdater(this.state, 5)
                        composer.updateRememberedValue(value)
                    }
                    Switch(booleanValue, (value as (Boolean) -> Unit), null, null, false, null, null, composer, 48, 124)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit

            }

            4 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                val selectedCategoryState = EventEditScreen.selectedCategoryState
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1454128728, intValue, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:309)")
                    }
                    val booleanValue: Boolean = this.state.value as Boolean
                    var value: Any? = composer.rememberedValue()
                    if (value == Composer.Empty) {
                        value = StateUpdater(this.state, 8)
                        composer.updateRememberedValue(value)
                    }
                    Switch(booleanValue, (value as (Boolean) -> Unit), null, null, false, null, null, composer, 48, 124)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                val selectedCategoryState = EventEditScreen.selectedCategoryState
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1727864501, intValue, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:204)")
                    }
                    var value: Any? = composer.rememberedValue()
                    if (value == Composer.Empty) {
                        value = StateSetter(this.state, 16)
                        composer.updateRememberedValue(value)
                    }
                    IconButton((value as () -> Unit), null, false, null, null, null, ComposableContentsC.contentTwo, composer, 1572870, 62)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit

            }

            6 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                val selectedCategoryState = EventEditScreen.selectedCategoryState
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2060161747, intValue, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:271)")
                    }

                    // The insets are 8dp at the start, 4dp at the end and 10dp at the top and
                    // bottom. The children get 8dp gaps and are centred as a group.
                    val modifier: Modifier = Modifier.Companion.padding(start = 8.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
                    val horizontal: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
                    val rowMeasurePolicy: MeasurePolicy = rowMeasurePolicy(horizontal, Alignment.CenterVertically, composer, 54)
                    // The hash is compared with the remembered value below, so the node is only
                    // updated when it is new or the hash has changed.
                    val hashCode: Int = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val composedModifier: Modifier = composer.materializeModifier(modifier)
                    val function0: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                    // The row node is emitted by hand in this order: check the applier, start the
                    // node, then create it or reuse it. After that the measure policy and locals
                    // are set, then the modifier, then the children, and finally endNode.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()

                    // A node is created only on first insertion. On recomposition the existing
                    // node is reused, so its state is kept.
                    if (composer.inserting) {
                        composer.createNode(function0)
                    } else {
                        composer.useNode()
                    }

                    val updater: Updater<ComposeUiNode> = Updater(composer)
                    val setCompositeKeyHash = ComposeNodeHelper.setNodeContent(
                        ComposeUiNode,
                        updater,
                        rowMeasurePolicy,
                        updater,
                        compositionLocalMap
                    )
                    // The composite key hash is written only on insertion or when it differs from
                    // the stored value. This avoids a write on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ComposeNodeHelper.updateCompositeKeyHash(setCompositeKeyHash, hashCode, updater, hashCode)
                    }

                    // The modifier is materialized against the current composition locals before
                    // it is set on the node.
                    updater.set(composedModifier, ComposeUiNode.SetModifier)
                    RowScopeInstance
                    // A null category yields null icon and name, which are passed on unchanged to
                    // build the label.
                    ("" +
                        (this.state.value as Category?)?.icon +
                        (this.state.value as Category?)?.name
                    ).let {
                        // The label is tinted with the primary colour and uses the labelLarge
                        // style. The drop-down arrow follows it in the same row.
                        Text(
                            it,
                            null,
                            MaterialTheme.colorScheme.primary,
                            null,
                            0,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            MaterialTheme.typography.labelLarge,
                            composer,
                            0,
                            0,
                            131066
                        )
                        Icon(
                            Icons.Outlined.ArrowDropDown,
                            null,
                            null,
                            0,
                            composer,
                            48,
                            12
                        )
                        // The row node is closed here, after both children, and tracing also ends
                        // here because both calls sit inside the let block.
                        composer.endNode()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit

            }

            7 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-974834925, intValue, -1, "com.mimetra.app.counter.ui.event.EventList.Content.<anonymous>.<anonymous>.<anonymous> (EventList.kt:150)")
                    }
                    // A true state shows the grid icon and false shows the list icon. The state
                    // must hold a non-null Boolean.
                    Icon(if (this.state.value as Boolean) {
                        Icons.Filled.GridView
                    } else {
                        Icons.AutoMirrored.Filled.ViewList
                    }, null, null, 0, composer, 48, 12)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit

            }

            8 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                val homeState = Home.state
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-701017288, intValue, -1, "com.mimetra.app.counter.ui.main.Home.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Home.kt:122)")
                    }
                    // This uses the same true-grid, false-list mapping as index 7, with its own
                    // trace key.
                    Icon(if (this.state.value as Boolean) {
                        Icons.Filled.GridView
                    } else {
                        Icons.AutoMirrored.Filled.ViewList
                    }, null, null, 0, composer, 48, 12)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit

            }

            9 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(347270368, intValue, -1, "com.mimetra.app.counter.ui.widgetsEditor.WidgetSetting.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetSetting.kt:276)")
                    }

                    // The children are spaced 8dp apart and centred vertically. The modifier adds
                    // no padding.
                    val vertical: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(8.dp)
                    val modifier: Modifier = Modifier.Companion
                    val rowMeasurePolicy: MeasurePolicy = rowMeasurePolicy(vertical, Alignment.CenterVertically, composer, 54)
                    val hashCode: Int = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val composedModifier: Modifier = composer.materializeModifier(modifier)
                    val constructor: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater: Updater<ComposeUiNode> = Updater(composer)
                    val setCompositeKeyHash = ComposeNodeHelper.setNodeContent(
                        ComposeUiNode,
                        updater,
                        rowMeasurePolicy,
                        updater,
                        compositionLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ComposeNodeHelper.updateCompositeKeyHash(setCompositeKeyHash, hashCode, updater, hashCode)
                    }

                    updater.set(composedModifier, ComposeUiNode.SetModifier)
                    RowScopeInstance
                    // When the state holds null, a fixed placeholder title is shown instead. The
                    // text uses primaryContainer with the labelLarge style.
                    Text(this.state.value as String? ?: "未设置标题", null, MaterialTheme.colorScheme.primaryContainer, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, MaterialTheme.typography.labelLarge, composer, 0, 0, 131066)
                    // The chevron is tinted with the outline colour, while the other icons here
                    // keep the default tint.
                    Icon(Icons.Outlined.ChevronRight, null, null, MaterialTheme.colorScheme.outline, composer, 48, 4)
                    composer.endNode()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit

            }

            10 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(847458835, intValue, -1, "com.mimetra.app.counter.ui.widgetsEditor.WidgetSetting.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetSetting.kt:320)")
                    }
                    val booleanValue: Boolean = this.state.value as Boolean
                    var value: Any? = composer.rememberedValue()
                    if (value == Composer.Empty) {
                        value = StateUpdater(this.state, 24)
                        composer.updateRememberedValue(value)
                    }
                    Switch(booleanValue, (value as (Boolean) -> Unit), null, null, false, null, null, composer, 48, 124)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }


            11 -> {
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1281629989, intValue, -1, "com.mimetra.app.counter.ui.widgetsEditor.WidgetSetting.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetSetting.kt:326)")
                    }
                    val booleanValue: Boolean = this.state.value as Boolean
                    var value: Any? = composer.rememberedValue()
                    if (value == Composer.Empty) {
                        value = StateUpdater(this.state, 23)
                        composer.updateRememberedValue(value)
                    }
                    Switch(booleanValue, (value as (Boolean) -> Unit), null, null, false, null, null, composer, 48, 124)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }


            else -> {
                // Any index other than 0 to 11 runs this branch, so an unexpected index shows the
                // visibility icon instead of failing.
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(910561372, intValue, -1, "com.mimetra.app.counter.widgets.InputField.<anonymous>.<anonymous> (InputField.kt:75)")
                    }
                    // A true state shows Visibility and false shows VisibilityOff. The state must
                    // hold a non-null Boolean.
                    Icon((if (this.state.value as Boolean) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff), null, null, 0, composer, 48, 12)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }

    }

}
