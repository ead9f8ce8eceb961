package app.counter.ui

import android.graphics.RectF

import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDownKt
import androidx.compose.material.icons.outlined.DoNotDisturbOnKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostKt
import androidx.tracing.Trace

import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.BgCategory
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.User

import category.CategoryList
import category.FunctionInvoker
import event.CommentDialog
import event.EventDialogsSingletons
import login.LoginSingletons
import app.ui.login.LoginViewModel
import app.ui.login.NavigationAction
import app.render.MineContentLambda
import app.render.MineScreen
import mainpage.StartRoute
import app.account.AdFreeKt
import app.account.AdFreeScreen
import others.DeregisterDialog
import app.account.InviteCodeDialog
import others.MineDialogsSingletons
import others.QuestionSingletons
import app.account.TextEditDialog
import others.UserEditSingletons
import root.Avatars
import root.MainUi
import app.counter.ui3.NavGraphAction
import app.counter.ui.ActionHandler
import app.counter.widgets.ActionRunner
import widgets.BgPicker
import app.counter.widgets.ButtonLabel
import widgets.RepeatSelector
import app.counter.widgets.SettingsActions
import widgets.TopBars
import widgets.WidgetAction
import widgetseditor.WidgetSettingScreen
import widgetseditor.WidgetSettingSingletons

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * Dispatches on kind. Each kind expects its own type in captured and its own types in p1 and p2,
 * so pairing a kind with the wrong capture fails at the first cast with a ClassCastException.
 * Kinds 3, 19 to 21, 23 and 24 are plain functions. The others take a Composer and change flags.
 * Any kind not listed, including negative values and values above 25, falls into the final branch
 * and expects a NavHostController.
 */
class ComposeLambda(val captured: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val unit: Any = Unit
        when (this.kind) {
            0 -> {
                val zMarket = this.captured as BackgroundPicker
                val composer = p1 as Composer
                val flags = p2 as Int
                // flags holds the change bits passed in by the caller. When the low two bits equal
                // 2, no argument changed and the composer may skip the body. Bit 0 is handed on as
                // the second argument. Skipping must go through skipToGroupEnd in the else branch
                // so the stored groups stay aligned.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1018084070, flags, -1, "com.example.app.counter.ui.bg.BgMarket.Content.<anonymous> (BgMarket.kt:144)")
                    }
                    // rememberComposableLambda keeps one lambda object for this key and updates
                    // its block in place, so TopBar does not see a new action slot on every
                    // recomposition.
                    TopBars.TopBar("背景市场", false, 0L, null, ComposableLambdaKt.rememberComposableLambda(891868102, true, ScreenLambda(zMarket, 0), composer, 54), composer, 24582, 14)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val category = this.captured as BgCategory
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1933998986, flags, -1, "com.example.app.counter.ui.bg.BgMarket.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BgMarket.kt:170)")
                    }
                    // The category value is shown in the titleSmall style read from the current
                    // theme.
                    TextKt.Text_Nvy7gAk(category.getValue(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getTitleSmall(), composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val chooseEvent = this.captured as ChooseEvent
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1746923922, flags, -1, "com.example.app.counter.ui.bg.ChooseEvent.Content.<anonymous> (ChooseEvent.kt:99)")
                    }
                    // The action slot is remembered under its own key, like the one in kind 0.
                    TopBars.TopBar("设置事件背景", false, 0L, null, ComposableLambdaKt.rememberComposableLambda(1275391002, true, CallbackAction(chooseEvent, 0), composer, 54), composer, 24582, 14)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val categoryList = this.captured as CategoryList
                val dragIndex = p1 as Int
                val dropIndex = p2 as Int
                // The dragged category's id is read from the list as it stands before the move, so
                // the lookup has to come first. dragIndex must lie within categories, or get
                // throws. The repository receives the drop position and the id, not the source
                // index.
                categoryList.eventRepo.moveCategory(dropIndex, (categoryList.categories.get(dragIndex) as Category).getId())
                return unit
            }
            4 -> {
                val iconSlot = this.captured as Function1<*, *>?
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-159516304, flags, -1, "com.example.app.counter.ui.category.CategoryListItem.<anonymous>.<anonymous> (CategoryList.kt:133)")
                    }
                    // A non-null iconSlot draws the remove icon tinted with the error color. A
                    // null iconSlot draws nothing. The two branches open groups with different
                    // keys and share the endReplaceGroup below, so switching between them replaces
                    // that group instead of misreading its slots.
                    if (iconSlot != null) {
                        composer.startReplaceGroup(1323655778)
                        IconKt.Icon_ww6aTOc(DoNotDisturbOnKt.getDoNotDisturbOn(Icons.Outlined.INSTANCE), null, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getError_0d7_KjU(), composer, 48, 4)
                    } else {
                        composer.startReplaceGroup(-1922605902)
                    }
                    composer.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val commentDialog = this.captured as CommentDialog
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-788817674, flags, -1, "com.example.app.counter.ui.event.CommentDialog.Content.<anonymous> (EventDialogs.kt:79)")
                    }
                    // The click lambda is rebuilt only when commentDialog is a different instance
                    // or nothing is stored yet. Otherwise the same lambda object is passed on, so
                    // IconButton can skip when nothing else changed.
                    val changedInstance = composer.changedInstance(commentDialog)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion_2.getEmpty()) {
                        rememberedValue = EventEditor(commentDialog, 3)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    IconButtonKt.IconButton(rememberedValue as (() -> Unit), null, false, null, null, null, EventDialogsSingletons.commentDialogIcon, composer, 1572864, 62)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val item = this.captured as RepeatSelector
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2093435334, flags, -1, "com.example.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:291)")
                    }
                    val modifier = Modifier.Companion_2
                    val arrangement = Arrangement.INSTANCE
                    val startAlignment = arrangement.getTop()
                    val centerHorizontally = Alignment.Companion_2.getStart()
                    // The outer column stacks from the top with start alignment. Its contents are
                    // the single padded row below.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(startAlignment, centerHorizontally, composer, 0)
                    val localCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    // Folds the 64-bit composite key hash into an Int by xoring the high half into
                    // the low half. For example, 0x0000_0001_0000_0002 gives 1 xor 2 = 3 after
                    // toInt(). The same fold is repeated for each layout node below.
                    val compositionLocalMap = (localCompositionKeyHash xor (localCompositionKeyHash ushr 32)).toInt()
                    val localCompositionMap = composer.getCurrentCompositionLocalMap()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion_2.getConstructor()
                    // A null applier means this body runs outside a UI composition. invalidApplier
                    // throws before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // While inserting, a new layout node is created. On recomposition, the node
                    // already at this slot is reused. Every startReusableNode needs exactly one
                    // matching endNode.
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    val updaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion_2, columnComposer, columnPolicy, columnComposer, localCompositionMap)
                    // The key hash is written only for a new node or when it differs from the
                    // remembered one, so unchanged recompositions skip the write.
                    if (columnComposer.getInserting() || columnComposer.rememberedValue() != compositionLocalMap) {
                        ComposeNodeHelper.applyKeyHash(updaterBlock, compositionLocalMap, columnComposer, compositionLocalMap)
                    }
                    Updater.set_impl_2(columnComposer, materializedModifier, ComposeUiNode.Companion_2.getSetModifier())
                    val columnScope = ColumnScopeInstance.INSTANCE
                    val padding = PaddingKt.padding_qDBjuR0(modifier, Dp.constructor_impl(8.0f), Dp.constructor_impl(10.0f), Dp.constructor_impl(4.0f), Dp.constructor_impl(10.0f))
                    // Row items are spaced 8 dp apart and centered vertically.
                    val arrangementStartAlignment = arrangement.spacedBy_D5KLDUw(Dp.constructor_impl(8.0f), Alignment.Companion_2.getCenterHorizontally())
                    val rowPolicy = RowKt.rowMeasurePolicy(arrangementStartAlignment, Alignment.Companion_2.getCenterVertically(), composer, 54)
                    val rowLocalCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val rowCompositionLocalMap = (rowLocalCompositionKeyHash xor (rowLocalCompositionKeyHash ushr 32)).toInt()
                    val rowLocalCompositionMap = composer.getCurrentCompositionLocalMap()
                    val rowModifier = ComposedModifierKt.materializeModifier(composer, padding)
                    val rowConstructor = ComposeUiNode.Companion_2.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    val rowUpdaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion_2, rowComposer, rowPolicy, rowComposer, rowLocalCompositionMap)
                    if (rowComposer.getInserting() || rowComposer.rememberedValue() != rowCompositionLocalMap) {
                        ComposeNodeHelper.applyKeyHash(rowUpdaterBlock, rowCompositionLocalMap, rowComposer, rowCompositionLocalMap)
                    }
                    Updater.set_impl_2(rowComposer, rowModifier, ComposeUiNode.Companion_2.getSetModifier())
                    val rowScope = RowScopeInstance.INSTANCE
                    // Type 0 or an interval of 0 both show "不重复". Otherwise the label is the
                    // prefix, the interval, a unit picked by type, then the suffix. For example,
                    // interval 2 with type 2 gives "每2月重复". A type outside 1 to 4 leaves the unit
                    // empty, as in "每3重复".
                    val repeatLabel = if (item.getType() == 0 || item.interval.getIntValue() == 0) {
                        "不重复"
                    } else {
                        "每" + item.interval.getIntValue() + when (item.getType()) { 1 -> "年"; 2 -> "月"; 3 -> "周"; 4 -> "天"; else -> "" } + "重复"
                    }
                    val theme = MaterialTheme.INSTANCE
                    val labelLargeTypography = theme.getTypography(composer, MaterialTheme.`$stable`).getLabelLarge()
                    val primaryColor = theme.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU()
                    TextKt.Text_Nvy7gAk(repeatLabel, null, primaryColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLargeTypography, composer, 0, 0, 131066)
                    IconKt.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12)
                    // The first endNode closes the row and the second closes the column, matching
                    // the two startReusableNode calls above. Dropping either one leaves the node
                    // tree unbalanced.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val loginViewModel = this.captured as LoginViewModel
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1939658870, flags, -1, "com.example.app.counter.ui.login.Login.Content.<anonymous>.<anonymous>.<anonymous> (Login.kt:254)")
                    }
                    val changedInstance = composer.changedInstance(loginViewModel)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion_2.getEmpty()) {
                        rememberedValue = NavigationAction(loginViewModel, 3)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Rebuilt only when loginViewModel changes identity, so IconButton keeps the
                    // same onClick object across recompositions.
                    IconButtonKt.IconButton(rememberedValue as (() -> Unit), null, false, null, null, null, LoginSingletons.loginIcon, composer, 1572864, 62)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val mine = this.captured as MineScreen
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-664563477, flags, -1, "com.example.app.counter.ui.main.Mine.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Mine.kt:441)")
                    }
                    // The menu's open flag is remembered without a key, so it survives
                    // recomposition and starts false only when this slot is first created.
                    var rememberedValue = composer.rememberedValue()
                    val composerKt = Composer.Companion_2
                    if (rememberedValue === composerKt.getEmpty()) {
                        rememberedValue = SnapshotStateKt.`mutableStateOf$default`(false, null, 2, null)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val mutableState = rememberedValue as MutableState<Boolean>
                    val modifier = Modifier.Companion_2
                    val arrangement = Arrangement.INSTANCE
                    val startAlignment = arrangement.getTop()
                    val centerHorizontally = Alignment.Companion_2.getStart()
                    val columnPolicy = ColumnKt.columnMeasurePolicy(startAlignment, centerHorizontally, composer, 0)
                    val localCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val compositionLocalMap = (localCompositionKeyHash xor (localCompositionKeyHash ushr 32)).toInt()
                    val localCompositionMap = composer.getCurrentCompositionLocalMap()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion_2.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    val updaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion_2, columnComposer, columnPolicy, columnComposer, localCompositionMap)
                    if (columnComposer.getInserting() || columnComposer.rememberedValue() != compositionLocalMap) {
                        ComposeNodeHelper.applyKeyHash(updaterBlock, compositionLocalMap, columnComposer, compositionLocalMap)
                    }
                    Updater.set_impl_2(columnComposer, materializedModifier, ComposeUiNode.Companion_2.getSetModifier())
                    val columnScope = ColumnScopeInstance.INSTANCE
                    val shapedModifier = ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4.0f)))
                    // These remembers take no key because they capture only the remembered flag,
                    // which keeps its identity for as long as this slot lives.
                    var clickModifier = composer.rememberedValue()
                    if (clickModifier === composerKt.getEmpty()) {
                        clickModifier = MineStateSelector(mutableState, 17)
                        composer.updateRememberedValue(clickModifier)
                    }
                    val clickableModifier = ClickableKt.`clickable_oSLSa3U$default`(shapedModifier, false, null, null, null, (clickModifier as (() -> Unit)), 15, null)
                    val paddingModifier = PaddingKt.padding_3ABfNKs(clickableModifier, Dp.constructor_impl(8.0f))
                    val arrangementStartAlignment = arrangement.spacedBy_D5KLDUw(Dp.constructor_impl(8.0f), Alignment.Companion_2.getCenterHorizontally())
                    val rowPolicy = RowKt.rowMeasurePolicy(arrangementStartAlignment, Alignment.Companion_2.getCenterVertically(), composer, 54)
                    val rowLocalCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val rowCompositionLocalMap = (rowLocalCompositionKeyHash xor (rowLocalCompositionKeyHash ushr 32)).toInt()
                    val rowLocalCompositionMap = composer.getCurrentCompositionLocalMap()
                    val rowModifier = ComposedModifierKt.materializeModifier(composer, paddingModifier)
                    val rowConstructor = ComposeUiNode.Companion_2.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    val rowUpdaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion_2, rowComposer, rowPolicy, rowComposer, rowLocalCompositionMap)
                    if (rowComposer.getInserting() || rowComposer.rememberedValue() != rowCompositionLocalMap) {
                        ComposeNodeHelper.applyKeyHash(rowUpdaterBlock, rowCompositionLocalMap, rowComposer, rowCompositionLocalMap)
                    }
                    Updater.set_impl_2(rowComposer, rowModifier, ComposeUiNode.Companion_2.getSetModifier())
                    val rowScope = RowScopeInstance.INSTANCE
                    // A null selection shows as empty text.
                    val selectedUri = mine.viewModel.selection.value as String? ?: ""
                    val colorScheme = MaterialTheme.INSTANCE
                    val labelLargeTypography = colorScheme.getTypography(composer, MaterialTheme.`$stable`).getLabelLarge()
                    val primaryColor = colorScheme.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU()
                    TextKt.Text_Nvy7gAk(selectedUri, null, primaryColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLargeTypography, composer, 0, 0, 131066)
                    IconKt.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Outlined.INSTANCE), null, null, colorScheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(), composer, 48, 4)
                    // This endNode closes only the row. The DropdownMenu below therefore lands in
                    // the column, after the row, and the column closes afterwards.
                    composer.endNode()
                    val menuExpanded = mutableState.value
                    var rememberedValue2 = composer.rememberedValue()
                    if (rememberedValue2 === composerKt.getEmpty()) {
                        rememberedValue2 = MineStateSelector(mutableState, 18)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    // expanded is read from the flag on every recomposition. The dismiss lambda is
                    // remembered apart from the click lambda, so each keeps a stable instance.
                    AndroidMenu_androidKt.DropdownMenu_IlH_yew(menuExpanded, (rememberedValue2 as (() -> Unit)), null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-846950928, true, MineContentLambda(mine, mutableState, 0), composer, 54), composer, 48, 48, 2044)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                val adFreeScreen = this.captured as AdFreeScreen
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-533877603, flags, -1, "com.example.app.counter.ui.others.AdFree.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdFree.kt:136)")
                    }
                    // A missing user or invite code shows as an empty code.
                    val inviteCode = adFreeScreen.getUser()?.getInviteCode() ?: ""
                    AdFreeKt.InviteCodeCard(composer, 0, inviteCode)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                val deregisterDialog = this.captured as DeregisterDialog
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1753238010, flags, -1, "com.example.app.counter.ui.others.DeregisterDialog.Content.<anonymous>.<anonymous> (UserEdit.kt:456)")
                    }
                    val changedInstance = composer.changedInstance(deregisterDialog)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion_2.getEmpty()) {
                        rememberedValue = EventEditor(deregisterDialog, 9)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Rebuilt only when deregisterDialog changes identity.
                    IconButtonKt.IconButton(rememberedValue as (() -> Unit), null, false, null, null, null, UserEditSingletons.deregisterIcon, composer, 1572864, 62)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            11 -> {
                val inviteCodeDialog = this.captured as InviteCodeDialog
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2079240059, flags, -1, "com.example.app.counter.ui.others.InviteDialog.Content.<anonymous> (MinePageDialogs.kt:63)")
                    }
                    val changedInstance = composer.changedInstance(inviteCodeDialog)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion_2.getEmpty()) {
                        rememberedValue = EventEditor(inviteCodeDialog, 10)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Rebuilt only when inviteCodeDialog changes identity.
                    IconButtonKt.IconButton(rememberedValue as (() -> Unit), null, false, null, null, null, MineDialogsSingletons.inviteIcon, composer, 1572864, 62)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                val onSubmit = this.captured as Function0<*>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-378857006, flags, -1, "com.example.app.counter.ui.others.InputText.<anonymous> (Question.kt:197)")
                    }
                    // changed compares with equals, unlike the identity checks in the other kinds.
                    // A distinct but equal onSubmit therefore keeps the earlier wrapper.
                    val changed = composer.changed(onSubmit)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Companion_2.getEmpty()) {
                        rememberedValue = FunctionInvoker(onSubmit, 7)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    IconButtonKt.IconButton(rememberedValue as (() -> Unit), null, false, null, null, null, QuestionSingletons.inputTextIcon, composer, 1572864, 62)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val textEditDialog = this.captured as TextEditDialog
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2071686151, flags, -1, "com.example.app.counter.ui.others.ReviseName.Content.<anonymous> (UserEdit.kt:488)")
                    }
                    val changedInstance = composer.changedInstance(textEditDialog)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion_2.getEmpty()) {
                        rememberedValue = EventEditor(textEditDialog, 11)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Rebuilt only when textEditDialog changes identity.
                    IconButtonKt.IconButton(rememberedValue as (() -> Unit), null, false, null, null, null, UserEditSingletons.reviseNameIcon, composer, 1572864, 62)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            14 -> {
                val textEditDialog = this.captured as TextEditDialog
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1039865968, flags, -1, "com.example.app.counter.ui.widgetsEditor.TitleSettingDialog.Content.<anonymous> (WidgetSetting.kt:433)")
                    }
                    val changedInstance = composer.changedInstance(textEditDialog)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion_2.getEmpty()) {
                        rememberedValue = EventEditor(textEditDialog, 13)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Rebuilt only when textEditDialog changes identity. The EventEditor kind here
                    // differs from the one in kind 13 even though the capture type is the same.
                    IconButtonKt.IconButton(rememberedValue as (() -> Unit), null, false, null, null, null, WidgetSettingSingletons.titleSettingIcon, composer, 1572864, 62)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            15 -> {
                val widgetSettingScreen = this.captured as WidgetSettingScreen
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2107290625, flags, -1, "com.example.app.counter.ui.widgetsEditor.WidgetSetting.Content.<anonymous> (WidgetSetting.kt:193)")
                    }
                    // The action slot is remembered under its own key, like the one in kind 0.
                    TopBars.TopBar("设置小组件", false, 0L, null, ComposableLambdaKt.rememberComposableLambda(-62136109, true, ScreenLambda(widgetSettingScreen, 10), composer, 54), composer, 24582, 14)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            16 -> {
                val bgPicker = this.captured as BgPicker
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(896143260, flags, -1, "com.example.app.counter.widgets.BgPicker.Content.<anonymous> (BgPicker.kt:97)")
                    }
                    val changedInstance = composer.changedInstance(bgPicker)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion_2.getEmpty()) {
                        rememberedValue = HeaderLambda(bgPicker, 14)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Keyed on Unit, the effect starts only when this content enters composition
                    // and is disposed when it leaves. A rebuilt effect lambda does not restart it
                    // on its own.
                    EffectsKt.DisposableEffect(unit, (rememberedValue as (DisposableEffectScope.() -> DisposableEffectResult)), composer, 6)
                    val modifier = SizeKt.`fillMaxSize$default`(Modifier.Companion_2, 0.0f, 1, null)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getStart(), composer, 0)
                    val localCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val compositionLocalMap = (localCompositionKeyHash xor (localCompositionKeyHash ushr 32)).toInt()
                    val localCompositionMap = composer.getCurrentCompositionLocalMap()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion_2.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updatedComposer = Updater.constructor_impl(composer)
                    val updaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion_2, updatedComposer, columnPolicy, updatedComposer, localCompositionMap)
                    if (updatedComposer.getInserting() || updatedComposer.rememberedValue() != compositionLocalMap) {
                        ComposeNodeHelper.applyKeyHash(updaterBlock, compositionLocalMap, updatedComposer, compositionLocalMap)
                    }
                    Updater.set_impl_2(updatedComposer, materializedModifier, ComposeUiNode.Companion_2.getSetModifier())
                    val weightedModifier = androidx.compose.foundation.layout.l.a(ColumnScopeInstance.INSTANCE, SizeKt.`fillMaxWidth$default`(Modifier.Companion_2, 0.0f, 1, null), 1.0f, false, 2, null)
                    // The click lambda for the Box is rebuilt only when bgPicker changes identity.
                    val changedInstance2 = composer.changedInstance(bgPicker)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changedInstance2 || rememberedValue2 === Composer.Companion_2.getEmpty()) {
                        rememberedValue2 = WidgetAction(bgPicker, 2)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    // The Box is emitted before Panel, so in this column it sits above the panel
                    // and takes clicks on that area.
                    BoxKt.Box(ClickableKt.`clickable_oSLSa3U$default`(weightedModifier, false, null, null, null, (rememberedValue2 as (() -> Unit)), 15, null), composer, 0)
                    bgPicker.Panel(composer, 0)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            17 -> return renderCommonDialog(p1 as Composer, p2 as Int)
            18 -> {
                val hazeState = this.captured as Z2.z
                val drawScope = p1 as DrawScope
                val graphicsLayer = p2 as GraphicsLayer
                val hazeStyle = hazeState.a
                // The effect kept in hazeState.b is reused as long as it is non-null and
                // hazeStyle.r has none of the bits in 0x5d6f3 set. Otherwise it is built again
                // here. A null result leaves b null, so the next draw tries again instead of
                // keeping a stale effect.
                if (hazeState.b == null || (hazeStyle.r and 0x5d6f3) != 0) {
                    val blurRadiiDp = Z2.l.a(hazeStyle)
                    val blurVectorDp = Z2.l.d(hazeStyle)
                    // A NaN value is replaced by 0 dp before it goes into the cache key, so NaN
                    // never reaches the key comparison or the effect.
                    val blurVectorDp2 = if (blurVectorDp.isNaN()) Dp.constructor_impl(0.0f) else blurVectorDp
                    val colorTint = Z2.l.e(hazeStyle)
                    val noiseSettings = Z2.l.f(hazeStyle)
                    val alpha = hazeStyle.A
                    val useLuminance = hazeStyle.C
                    val edgeTreatment = hazeStyle.N
                    // An Unbounded edge treatment selects Decal tiling. Every other treatment
                    // selects Clamp. The tile mode is part of the key, so the two never share a
                    // cached effect.
                    val tileMode = if (BlurredEdgeTreatment.equals_impl0(edgeTreatment, BlurredEdgeTreatment.Companion.getUnbounded___Goahg())) TileMode.Companion.getDecal_3opZhB0() else TileMode.Companion.getClamp_3opZhB0()
                    var effect: RenderEffect? = null
                    // The section is closed in finally, so a throw while building or caching the
                    // effect still ends the trace section.
                    Trace.beginSection("HazeEffectNode-getOrCreateRenderEffect")
                    try {
                        val blurKey = Z2.A_2(blurVectorDp2, colorTint, blurRadiiDp, alpha, useLuminance, noiseSettings, 1.0f, null, tileMode)
                        val cache = (Z2.l.a as Lazy<*>).value as Z2.M_2
                        // On a cache hit, the entry's b is stamped with the current time before
                        // its a is used as the effect.
                        val previous = cache.b.get(blurKey) as Z2.e_2?
                        val previousTime = previous?.also { it.b = System.currentTimeMillis() }; val previousEffect = previousTime?.a as RenderEffect?
                        // reuse a cached effect, otherwise create one and cache it
                        effect = previousEffect ?: Z2.C_2.b(hazeStyle, blurKey)?.also { cache.a(blurKey, it) }
                    } finally {
                        Trace.endSection()
                    }
                    hazeState.b = effect
                }
                // The effect and the alpha are set on every draw, even when nothing was rebuilt.
                // Both must be set before drawLayer, which draws with the layer's current
                // settings.
                graphicsLayer.setRenderEffect(hazeState.b)
                graphicsLayer.setAlpha(hazeStyle.I)
                GraphicsLayerKt.drawLayer(drawScope, graphicsLayer)
                return unit
            }
            19 -> return SnapshotStateObserver.a(this.captured as SnapshotStateObserver, p1 as Set<*>, p2 as Snapshot)
            20 -> return AndroidParagraph.a(this.captured as TextInclusionStrategy, p1 as RectF, p2 as RectF)
            21 -> return SavedStateHandleSaverKt.b(this.captured as Saver<*, *>, p1 as SaverScope, p2 as MutableState<*>)
            22 -> return renderBackHandler(p1 as Composer, p2 as Int)
            23 -> {
                val chars = this.captured as CharArray
                val seq = p1 as CharSequence
                val startingIndex = p2 as Int
                // The search is case-sensitive and starts at startingIndex. Each needle is one
                // char, so a match always has length 1. A negative index from indexOfAny becomes
                // null.
                val charIndex = seq.indexOfAny(chars, startingIndex, false)
                return if (charIndex >= 0) Pair(charIndex, 1) else null
            }
            24 -> return findDelimiterRange(p1 as CharSequence, p2 as Int)
            25 -> return renderUserAvatar(p1 as Composer, p2 as Int)
            else -> {
                val navController = this.captured as NavHostController
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(38969613, flags, -1, "com.example.app.counter.ui.Main.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:155)")
                    }
                    // The start destination is resolved from StartRoute each time this body runs.
                    val destination = r0.d_2.e(StartRoute::class.java)
                    var rememberedValue = composer.rememberedValue()
                    // Remembered without a key because NavGraphAction(0) captures nothing from
                    // here. NavHost keeps receiving the same builder object across recompositions.
                    if (rememberedValue === Composer.Companion_2.getEmpty()) {
                        rememberedValue = NavGraphAction(0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    NavHostKt.NavHost(navController, destination, null, null, null, null, null, null, null, null, rememberedValue as ((NavGraphBuilder) -> Unit), composer, 0, 6, 1020)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    /**
     * Builds the dialog card: an optional title, the caller's content, then optional confirm and
     * cancel buttons. An optional close button sits outside the column. Each null text drops its
     * element completely.
     */
    private fun renderCommonDialog(composer: Composer, flags: Int): Any {
        val actionHandler = this.captured as ActionHandler
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-823991038, flags, -1, "com.example.app.counter.widgets.CommonDialog.<anonymous> (Dialogs.kt:84)")
            }
            composer.startReplaceGroup(-1581402302)
            // The clip comes before the background, so the surfaceContainerHigh fill follows the
            // 24 dp rounded corners.
            val modifier = ClipKt.clip(Modifier.Companion_2, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24.0f)))
            val colorSurfaceContainerHigh = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getSurfaceContainerHigh_0d7_KjU()
            val `background_bw27NRU$default` = BackgroundKt.`background_bw27NRU$default`(modifier, colorSurfaceContainerHigh, null, 2, null)
            composer.endReplaceGroup()
            // Padding is added after the background, so 12 dp horizontal and 24 dp vertical space
            // falls inside the colored card.
            val padding_VpY3zN4 = PaddingKt.padding_VpY3zN4(`background_bw27NRU$default`, Dp.constructor_impl(12.0f), Dp.constructor_impl(24.0f))
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getCenterHorizontally(), composer, 48)
            val localCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
            val compositionLocalMap = (localCompositionKeyHash xor (localCompositionKeyHash ushr 32)).toInt()
            val localCompositionMap = composer.getCurrentCompositionLocalMap()
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, padding_VpY3zN4)
            val constructor = ComposeUiNode.Companion_2.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer2 = Updater.constructor_impl(composer)
            val v = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion_2, composer2, columnPolicy, composer2, localCompositionMap)
            if (composer2.getInserting() || composer2.rememberedValue() != compositionLocalMap) {
                ComposeNodeHelper.applyKeyHash(v, compositionLocalMap, composer2, compositionLocalMap)
            }
            Updater.set_impl_2(composer2, materializedModifier, ComposeUiNode.Companion_2.getSetModifier())
            val columnScope = ColumnScopeInstance.INSTANCE
            val title = actionHandler.getTitle()
            // Each optional element uses two group keys that differ by one. A title appearing or
            // disappearing therefore replaces only its own group.
            if (title == null) {
                composer.startReplaceGroup(2138203788)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2138203789)
                // Only the bottom gets 16 dp. The mask 7 leaves start, top and end at their
                // defaults.
                val `padding_qDBjuR0$default` = PaddingKt.`padding_qDBjuR0$default`(Modifier.Companion_2, 0.0f, 0.0f, 0.0f, Dp.constructor_impl(16.0f), 7, null)
                val titleStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getTitleLarge()
                val titleColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurface_0d7_KjU()
                TextKt.Text_Nvy7gAk(title, `padding_qDBjuR0$default`, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131064)
                composer.endReplaceGroup()
            }
            composer.startReplaceGroup(1454457131)
            // Caller content runs in its own group, between the title and the buttons, with the
            // column scope as receiver.
            actionHandler.Content(columnScope, composer, 6)
            composer.endReplaceGroup()
            val confirmText = actionHandler.getConfirmText()
            if (confirmText == null) {
                composer.startReplaceGroup(2138563140)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2138563141)
                // Confirm gets 36 dp side margins and 16 dp above it. Cancel uses 12 dp above, so
                // the buttons stack closer to each other than to the content.
                val `padding_qDBjuR0$default2` = PaddingKt.`padding_qDBjuR0$default`(Modifier.Companion_2, Dp.constructor_impl(36.0f), Dp.constructor_impl(16.0f), Dp.constructor_impl(36.0f), 0.0f, 8, null)
                val modifier_qDBjuR0 = SizeKt.`fillMaxWidth$default`(`padding_qDBjuR0$default2`, 0.0f, 1, null)
                // isDanger swaps the confirm button to the error and onError colors. Each path has
                // its own group key because they call different composables.
                val buttonColors: ButtonColors = if (!actionHandler.isDanger()) {
                    composer.startReplaceGroup(-964274241)
                    val buttonDefaults = ButtonDefaults.INSTANCE
                    val buttonColors2 = buttonDefaults.buttonColors(composer, ButtonDefaults.`$stable`)
                    composer.endReplaceGroup()
                    buttonColors2
                } else {
                    composer.startReplaceGroup(-964272312)
                    val dangerousColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getError_0d7_KjU()
                    val onDangerous = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getOnError_0d7_KjU()
                    val buttonDefaults = ButtonDefaults.INSTANCE
                    val buttonColors3 = buttonDefaults.buttonColors_ro_MJ88(dangerousColor, onDangerous, 0L, 0L, composer, ButtonDefaults.`$stable` shl 12, 12)
                    composer.endReplaceGroup()
                    buttonColors3
                }
                // Each button gets its own ActionRunner kind, rebuilt only when actionHandler
                // changes identity.
                val changedInstance = composer.changedInstance(actionHandler)
                var rememberedValue = composer.rememberedValue()
                if (changedInstance || rememberedValue === Composer.Companion_2.getEmpty()) {
                    rememberedValue = ActionRunner(actionHandler, 2)
                    composer.updateRememberedValue(rememberedValue)
                }
                ButtonKt.Button(rememberedValue as (() -> Unit), modifier_qDBjuR0, false, null, buttonColors, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(960244417, true, ButtonLabel(confirmText, 0), composer, 54) as Function3<RowScope, Composer, Int, Unit>, composer, 805306368, 492)
                composer.endReplaceGroup()
            }
            val cancelText = actionHandler.getCancelText()
            if (cancelText == null) {
                composer.startReplaceGroup(2139158030)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2139158031)
                val `padding_qDBjuR0$default3` = PaddingKt.`padding_qDBjuR0$default`(Modifier.Companion_2, Dp.constructor_impl(36.0f), Dp.constructor_impl(12.0f), Dp.constructor_impl(36.0f), 0.0f, 8, null)
                val modifier = SizeKt.`fillMaxWidth$default`(`padding_qDBjuR0$default3`, 0.0f, 1, null)
                val changedInstance2 = composer.changedInstance(actionHandler)
                var rememberedValue2 = composer.rememberedValue()
                if (changedInstance2 || rememberedValue2 === Composer.Companion_2.getEmpty()) {
                    rememberedValue2 = ActionRunner(actionHandler, 3)
                    composer.updateRememberedValue(rememberedValue2)
                }
                ButtonKt.OutlinedButton(rememberedValue2 as (() -> Unit), modifier, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(301049280, true, ButtonLabel(cancelText, 1), composer, 54) as Function3<RowScope, Composer, Int, Unit>, composer, 805306368, 508)
                composer.endReplaceGroup()
            }
            // Closes the column before the close button, so the Box below is a sibling of the
            // column rather than part of it.
            composer.endNode()
            if (actionHandler.showClose()) {
                composer.startReplaceGroup(-1581351922)
                val boxModifier = SizeKt.`fillMaxWidth$default`(Modifier.Companion_2, 0.0f, 1, null)
                // TopEnd alignment across the full width puts the close icon in the top end corner
                // of the card area.
                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.getTopEnd(), false)
                val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                val boxCompositionLocalMap = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                val boxLocalCompositionMap = composer.getCurrentCompositionLocalMap()
                val boxMaterializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier)
                val boxConstructor = ComposeUiNode.Companion_2.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                val composer3 = Updater.constructor_impl(composer)
                val v2 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion_2, composer3, boxPolicy, composer3, boxLocalCompositionMap)
                if (composer3.getInserting() || composer3.rememberedValue() != boxCompositionLocalMap) {
                    ComposeNodeHelper.applyKeyHash(v2, boxCompositionLocalMap, composer3, boxCompositionLocalMap)
                }
                Updater.set_impl_2(composer3, boxMaterializedModifier, ComposeUiNode.Companion_2.getSetModifier())
                val boxScope = BoxScopeInstance.INSTANCE
                val changedInstance3 = composer.changedInstance(actionHandler)
                var rememberedValue3 = composer.rememberedValue()
                if (changedInstance3 || rememberedValue3 === Composer.Companion_2.getEmpty()) {
                    rememberedValue3 = ActionRunner(actionHandler, 0)
                    composer.updateRememberedValue(rememberedValue3)
                }
                IconButtonKt.IconButton(rememberedValue3 as (() -> Unit), null, false, IconButtonDefaults.INSTANCE.iconButtonColors_ro_MJ88(0L, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(), 0L, 0L, composer, IconButtonDefaults.`$stable` shl 12, 13), null, null, SettingsActions.dialogIcon, composer, 1572864, 54)
                composer.endNode()
            } else {
                composer.startReplaceGroup(-1781796192)
            }
            // The showClose branch ends its node above but shares this endReplaceGroup with the
            // empty else branch. Each branch opens exactly one group.
            composer.endReplaceGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderBackHandler(composer: Composer, flags: Int): Any {
        val mainActivity = this.captured as MainActivity
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1728421016, flags, -1, "com.example.app.counter.MainActivity.onCreate.<anonymous> (MainActivity.kt:52)")
            }
            // The back lambda is rebuilt only when the activity instance changes.
            val rememberedValue = composer.changedInstance(mainActivity)
            var dispatcherAction = composer.rememberedValue()
            if (rememberedValue || dispatcherAction === Composer.Companion_2.getEmpty()) {
                dispatcherAction = androidx.savedstate.a_2(mainActivity, 5)
                composer.updateRememberedValue(dispatcherAction)
            }
            // The first argument is enabled, and false keeps this handler from taking back
            // presses. Main is composed right after it in the same group.
            BackHandlerKt.BackHandler(false, (dispatcherAction as () -> Unit), composer, 0, 1)
            MainUi.Main(null, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun findDelimiterRange(sequence: CharSequence, offset: Int): Any? {
        // An empty list never matches any index, so the result is null.
        val delimiters = this.captured as List<String>
        val found: Pair<Int, String>?
        if (delimiters.size == 1) {
            // With exactly one delimiter, a single indexOf does the search. A single empty
            // delimiter matches at the offset itself.
            val single = delimiters.single()
            val matched = sequence.indexOf(single, offset, false)
            found = if (matched >= 0) Pair(matched, single) else null
        } else {
            // A negative offset starts the scan at 0. The range runs to sequence.length inclusive,
            // so an empty delimiter can match at the very end. An offset past the length skips the
            // loop and gives null.
            var index = if (offset < 0) 0 else offset
            val startRange = index..sequence.length
            val step = startRange.step
            val last = startRange.last
            var match: Pair<Int, String>? = null
            if (step > 0 && index <= last || step < 0 && last <= index) {
                while (true) {
                    // a String subject uses the String overload of regionMatches
                    val delimiter = if (sequence is String) {
                        // At each index, the first delimiter in list order that matches wins, so
                        // list order settles overlaps. For example, with ["a", "ab"] searched in
                        // "ab", the match at 0 has length 1.
                        delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                    } else {
                        delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                    }
                    if (delimiter != null) {
                        match = Pair(index, delimiter)
                        break
                    }
                    if (index == last) {
                        break
                    }
                    index += step
                }
            }
            found = match
        }
        // The result is the start index and the length of the matched delimiter. For example, "::"
        // found at 4 gives (4, 2). No match gives null.
        return if (found != null) Pair(found.first, found.second.length) else null
    }

    private fun renderUserAvatar(composer: Composer, flags: Int): Any {
        val user = this.captured as User
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1669899400, flags, -1, "com.example.app.counter.ui.Main.Drawer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:358)")
            }
            val avatar = user.getAvatar()
            val nickName = user.getNickName()
            // A missing nickname is passed as an empty string.
            Avatars.Avatar(avatar, nickName ?: "", -1, false, null, true, null, composer, 196992, 88)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
