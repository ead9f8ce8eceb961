package app.counter.ui

import android.content.Context
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDownKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.glance.BackgroundKt
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.ActionKt
import androidx.glance.action.ActionParameters
import androidx.glance.action.ActionParametersKt
import androidx.glance.action.StartActivityActionKt
import androidx.glance.appwidget.CornerRadiusKt
import androidx.glance.layout.BoxKt
import androidx.glance.layout.SizeModifiersKt
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHostControllerKt
import androidx.savedstate.serialization.SavedStateConfiguration
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import app.counter.lambdas.WidgetEvents
import app.counter.ui2.EventScreenShot
import app.counter.ui2.PageComposables
import app.account.ComposableHolder
import app.account.UserEditContent
import app.account.UserEditSheetContent
import app.account.WebPageState
import app.counter.widgets.AppBarsKt
import app.counter.widgets.DialogsKt
import app.counter.widgets.TabLabels
import app.render.MineScreen
import app.render.MineContentLambda
import app.widget.AppWidgetPageContent
import app.widget.CalendarGlanceWidget
import widget.CounterAppWidget
import app.widget.WidgetPage2x2
import app.widget.WidgetPage2x2Content
import app.widget.core.GlanceWidgetPage
import app.counter.ui3.EntryKt
import app.counter.ui3.EntryViewModel
import kotlinx.coroutines.CoroutineScope

/** Merged composable lambdas; [kind] selects which body runs. */
class ComposeLambda2(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * For kinds 0–6, 11–13 and the default branch, p1 is the Composer and p2 the Int change-flags
     * word. Kinds 7–10 take other argument types.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Any kind outside 0–13 falls into the else branch, which expects an EntryViewModel and a
        // State.
        when (kind) {
            0 -> {
                val e = captured as EventEditor
                val c = extra as Category
                val p1 = p1 as Composer
                val p2 = p2 as Int
                // The body runs unless the lowest two bits of p2 equal 2, which means no argument
                // changed. Otherwise the composer may skip, and skipToGroupEnd keeps the slot
                // table aligned with the skipped group.
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1137443752, p2, -1,
                            "com.mimetra.app.counter.ui.bg.ChooseEvent.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChooseEvent.kt:110)")
                    }
                    val isSelected = e.categoryIds.contains(c.id)
                    // The callback is rebuilt when the editor instance changes. Without this, the
                    // remembered action would keep calling onCheckedChange on a stale editor.
                    val set = p1.changedInstance(e)
                    var remembered = p1.rememberedValue()
                    if (set || remembered === Composer.Empty) {
                        remembered = CategoryFilterAction(2, e, EventEditor::class.java, "onCheckedChange", "onCheckedChange(Ljava/lang/String;Z)V", 0, 1)
                        p1.updateRememberedValue(remembered)
                    }
                    e.menuItem(isSelected, c, remembered as Function2<String, Boolean, Unit>, p1, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val e = captured as EventScreenShot
                val ev = extra as Event
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1316796401, p2, -1,
                            "com.mimetra.app.counter.ui.event.EventScreenShot.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventScreenShot.kt:159)")
                    }
                    // This kind only delegates to showOtherInfoState. Without a change to its
                    // arguments, it skips.
                    e.showOtherInfoState(ev, p1, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val title = captured as String
                val s = extra as MineScreen
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-602630877, p2, -1,
                            "com.mimetra.app.counter.ui.main.Mine.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Mine.kt:394)")
                    }
                    // Remembered with no key, so the flag survives recomposition and resets only
                    // when this group leaves the composition. The remember calls below read slots
                    // in call order and must stay unconditional.
                    var remembered = p1.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = SnapshotStateKt.`mutableStateOf$default`(false, null, 2, null)
                        p1.updateRememberedValue(remembered)
                    }
                    val expanded = remembered as MutableState<Boolean>

                    // Column node
                    val columnPolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1, 0)
                    val columnHash = ComposablesKt.getCurrentCompositeKeyHashCode(p1, 0)
                    // This folds the 64-bit composite key hash into an Int by XOR-ing the high
                    // half into the low half. For example, 0x00000001_00000002 becomes 1 xor 2 =
                    // 3.
                    val columnHashInt = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals: CompositionLocalMap = p1.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.materializeModifier(p1, Modifier)
                    val columnConstructor = ComposeUiNode.Constructor
                    // invalidApplier throws when the composer has no applier, so no node is
                    // created without a target tree.
                    if (p1.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    p1.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and only its policy, locals, hash and modifier are updated.
                    if (p1.inserting) {
                        p1.createNode(columnConstructor)
                    } else {
                        p1.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(p1)
                    val columnSetHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                    // The hash is written only on first insertion or when the stored value
                    // differs. This spares an update on every recomposition while keeping reused
                    // nodes correct.
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnHashInt) {
                        ComposeNodeHelper.applyCompositeKeyHash(columnSetHash, columnHashInt, columnUpdater, columnHashInt)
                    }
                    Updater.set_impl_2(columnUpdater, columnModifier, ComposeUiNode.SetModifier)

                    // The clip comes before clickable, so the click ripple stays inside the 4dp
                    // rounded corners.
                    val clipped = ClipKt.clip(Modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4f)))
                    // Kept with no key because expanded is remembered in this same group and is
                    // never replaced. This is the first of two keyless slots, and its order
                    // relative to onDismiss must stay fixed.
                    var onClick = p1.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StateAction(expanded, 19)
                        p1.updateRememberedValue(onClick)
                    }
                    val clickable = ClickableKt.`clickable_oSLSa3U$default`(clipped, false, null, null, null,
                        onClick as Function0<Unit>, 15, null)
                    val spacing = 8f
                    // The same 8f value serves as both the padding around the row and the gap
                    // between its children.
                    val rowModifier = PaddingKt.padding_3ABfNKs(clickable, Dp.constructor_impl(spacing))

                    // Row node
                    val rowPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.spacedBy_D5KLDUw(Dp.constructor_impl(spacing), Alignment.CenterHorizontally),
                        Alignment.CenterVertically, p1, 54)
                    val rowHash = ComposablesKt.getCurrentCompositeKeyHashCode(p1, 0)
                    val rowHashInt = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocals: CompositionLocalMap = p1.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.materializeModifier(p1, rowModifier)
                    val rowConstructor = ComposeUiNode.Constructor
                    if (p1.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(rowConstructor)
                    } else {
                        p1.useNode()
                    }
                    val rowUpdater = Updater.constructor_impl(p1)
                    val rowSetHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, rowUpdater, rowPolicy, rowUpdater, rowLocals)
                    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowHashInt) {
                        ComposeNodeHelper.applyCompositeKeyHash(rowSetHash, rowHashInt, rowUpdater, rowHashInt)
                    }
                    Updater.set_impl_2(rowUpdater, rowMaterialized, ComposeUiNode.SetModifier)

                    val labelLarge: TextStyle = MaterialTheme.getTypography(p1, MaterialTheme.`$stable`).labelLarge
                    TextKt.Text_Nvy7gAk(title, null, MaterialTheme.getColorScheme(p1, MaterialTheme.`$stable`).getPrimary_0d7_KjU(), null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, p1, 0, 0,
                        131066)
                    IconKt.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Outlined), null, null,
                        MaterialTheme.getColorScheme(p1, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(), p1, 48, 4)
                    // This closes the Row. It must come before DropdownMenu so that the menu
                    // becomes a sibling of the Row inside the Column, not a child of the Row.
                    p1.endNode()

                    // Reading expanded.value here subscribes this group to the state, so a change
                    // to it recomposes the menu.
                    val isSelected = expanded.value
                    // This is the second keyless slot after onClick. Both wrap the same expanded
                    // state with different StateAction kinds, 19 and 20.
                    var onDismiss = p1.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = StateAction(expanded, 20)
                        p1.updateRememberedValue(onDismiss)
                    }
                    AndroidMenu_androidKt.DropdownMenu_IlH_yew(isSelected, onDismiss as Function0<Unit>, null, 0L, null, null,
                        null, 0L, 0.0f, 0.0f, null,
                        ComposableLambdaKt.rememberComposableLambda(-1393881240, true,
                            MineContentLambda(s, expanded, 1), p1, 54) as Function3<Any?, Composer, Int, Unit>,
                        p1, 48, 48, 2044)
                    // This closes the Column opened at the startReusableNode above. Every
                    // startReusableNode needs exactly one matching endNode, or the node tree and
                    // slot table fall out of step.
                    p1.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val expanded = captured as MutableState<Boolean>
                val s = extra as UserEditContent
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1615783356, p2, -1,
                            "com.mimetra.app.counter.ui.others.UserEdit.Content.<anonymous> (UserEdit.kt:167)")
                    }
                    // The title is fixed text, and the actions slot is a remembered composable
                    // lambda built from expanded and s.
                    AppBarsKt.TitleBar("个人中心", false, 0L, null,
                        ComposableLambdaKt.rememberComposableLambda(-383304088, true, UserEditSheetContent(expanded, s),
                            p1, 54), p1, 24582, 14)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val tit = captured as String
                val pageState = extra as WebPageState
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(777319052, p2, -1,
                            "com.mimetra.app.counter.ui.others.WebPage.Content.<anonymous> (WebPage.kt:133)")
                    }
                    var title: String? = null
                    // title stays null unless w3.m.Q(tit) returns false. In that case the page
                    // state's title is used, and the cast requires pageTitle to hold a non-null
                    // String.
                    if (!w3.m.Q(tit)) {
                        title = tit
                    }
                    AppBarsKt.TitleBar(title ?: (pageState.pageTitle.value as String), false, 0L, null,
                        ComposableHolder.titleActions, p1, 24576, 14)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val e = captured as WidgetEvents
                val c = extra as Category
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1274238501, p2, -1,
                            "com.mimetra.app.counter.ui.widgetsEditor.WidgetEvents.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetEvents.kt:139)")
                    }
                    val isSelected = e.categoryIds.contains(c.id)
                    // This works as in kind 0: the remembered action is keyed on the WidgetEvents
                    // instance, so a new instance gets a fresh callback. This kind passes 3 as the
                    // last argument, where kind 0 passes 1.
                    val set = p1.changedInstance(e)
                    var remembered = p1.rememberedValue()
                    if (set || remembered === Composer.Empty) {
                        val action = CategoryFilterAction(2, e, WidgetEvents::class.java, "onCheckedChange", "onCheckedChange(Ljava/lang/String;Z)V", 0, 3)
                        p1.updateRememberedValue(action)
                        remembered = action
                    }
                    e.menuItem(isSelected, c, remembered as Function2<String, Boolean, Unit>, p1, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val pagerState = captured as PagerState
                val launcher = extra as CoroutineScope
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(700618515, p2, -1,
                            "com.mimetra.app.counter.widgets.BgSetting.<anonymous>.<anonymous>.<anonymous> (BgSetting.kt:89)")
                    }
                    // Each tab's selected flag compares currentPage with the tab's fixed index: 0
                    // here and 1 for the second tab.
                    val selected = pagerState.currentPage == 0
                    val activeContentColor = MaterialTheme.getColorScheme(p1, MaterialTheme.`$stable`).getPrimary_0d7_KjU()
                    val inactiveContentColor = MaterialTheme.getColorScheme(p1, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU()
                    // `or` is used instead of `||` so that both changed() checks always run. Each
                    // check reads and writes its own slot, and short-circuiting would skip the
                    // second slot and desynchronize the slot table on later passes.
                    val changed = p1.changedInstance(launcher) or p1.changed(pagerState)
                    var noCapture = p1.rememberedValue()
                    if (changed || noCapture === Composer.Empty) {
                        // The click handler is rebuilt whenever the pager state or the scope
                        // changes, so it never acts on an old pager.
                        noCapture = StateSetter(10, pagerState, launcher)
                        p1.updateRememberedValue(noCapture)
                    }
                    TabKt.Tab_wqdebIU(selected, noCapture as Function0<Unit>, null, false,
                        TabLabels.firstTabText as Function2<Composer, Int, Unit>, null, activeContentColor,
                        inactiveContentColor, null, p1, 24576, 300)

                    val selected2 = pagerState.currentPage == 1
                    val activeContentColor2 = MaterialTheme.getColorScheme(p1, MaterialTheme.`$stable`).getPrimary_0d7_KjU()
                    val inactiveContentColor2 = MaterialTheme.getColorScheme(p1, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU()
                    // This uses the non-short-circuit `or` for the same reason as the first tab:
                    // both change checks must consume their slots on every pass.
                    val changed2 = p1.changedInstance(launcher) or p1.changed(pagerState)
                    var noCapture2 = p1.rememberedValue()
                    if (changed2 || noCapture2 === Composer.Empty) {
                        // The second tab uses StateSetter kind 9, where the first tab uses kind
                        // 10. Both are keyed on the same pair of inputs.
                        noCapture2 = StateSetter(9, pagerState, launcher)
                        p1.updateRememberedValue(noCapture2)
                    }
                    TabKt.Tab_wqdebIU(selected2, noCapture2 as Function0<Unit>, null, false,
                        TabLabels.secondTabText as Function2<Composer, Int, Unit>, null, activeContentColor2,
                        inactiveContentColor2, null, p1, 24576, 300)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val selectionState = captured as TextFieldSelectionState
                val coroutineScope = extra as CoroutineScope
                val scope = p1 as TextContextMenuBuilderScope
                // This kind is a plain adapter. p1 must be a TextContextMenuBuilderScope and p2 a
                // Context, or the casts throw ClassCastException.
                return TextFieldSelectionState_androidKt.e(selectionState, coroutineScope, p2 as Context, scope)
            }

            8 -> {
                val previousValue = captured as kotlin.jvm.internal.D_2
                val scrollScope = extra as LazyLayoutScrollScope
                // This kind forwards two Float arguments along with the captured previous value
                // and scroll scope. Any other argument type throws at the cast.
                return CarouselStateKt.a(previousValue, scrollScope, p1 as Float, p2 as Float)
            }

            9 -> {
                val rememberManager = captured as RememberManager
                val slotWriter = extra as SlotWriter
                // Only p1 is cast, to Int. p2 is passed through unchanged.
                return ComposerKt.b(rememberManager, slotWriter, p1 as Int, p2)
            }

            10 -> {
                val serializer = captured as I3.b
                val configuration = extra as SavedStateConfiguration
                // p1 must be a SaverScope. p2 is forwarded without a cast.
                return SerializableSaverKt.b(serializer, configuration, p1 as SaverScope, p2)
            }

            11 -> {
                val widget: GlanceWidgetPage = captured as CounterAppWidget
                val targetId = extra as String
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-830779857, p2, -1,
                            "com.mimetra.app.counter.appwidgets.pages.AppWidgetPage.Content.<anonymous> (AppWidgetPage.kt:39)")
                    }
                    BoxKt.Box(
                        androidx.glance.layout.PaddingKt.`padding_VpY3zN4$default`(
                            ActionKt.clickable(
                                CornerRadiusKt.cornerRadius_3ABfNKs(
                                    BackgroundKt.background(
                                        SizeModifiersKt.fillMaxSize(GlanceModifier),
                                        GlanceTheme.getColors(p1, GlanceTheme.`$stable`).background
                                    ),
                                    Dp.constructor_impl(6f)
                                ),
                                StartActivityActionKt.actionStartActivity(
                                    MainActivity::class.java,
                                    ActionParametersKt.actionParametersOf(
                                        ActionParameters.Key<String>("size").to("4x1"),
                                        widget.keys().targetKey.to(targetId)
                                    )
                                )
                            ),
                            Dp.constructor_impl(16f), 0.0f, 2, null
                        ),
                        androidx.glance.layout.Alignment.Center,
                        AppWidgetPageContent.boxContent as Function2<Composer, Int, Unit>,
                        p1,
                        androidx.glance.layout.Alignment.`$stable` shl 3 or 0x180,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val calendarWidget = captured as CalendarGlanceWidget
                val targetId = extra as String
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-810444421, p2, -1,
                            "com.mimetra.app.counter.appwidgets.pages.CalendarWidgetPage.provideGlance.<anonymous>.<anonymous>.<anonymous> (CalendarWidgetPage.kt:120)")
                    }
                    // The calendar widget draws its own content. This group only adds tracing and
                    // the skip check around it.
                    calendarWidget.Content(p1, 0, targetId)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val widget: GlanceWidgetPage = captured as WidgetPage2x2
                val targetId = extra as String
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1070634993, p2, -1,
                            "com.mimetra.app.counter.appwidgets.pages.WidgetPage2x2.Content.<anonymous> (WidgetPage2x2.kt:50)")
                    }
                    BoxKt.Box(
                        androidx.glance.layout.PaddingKt.`padding_VpY3zN4$default`(
                            ActionKt.clickable(
                                CornerRadiusKt.cornerRadius_3ABfNKs(
                                    BackgroundKt.background(
                                        SizeModifiersKt.fillMaxSize(GlanceModifier),
                                        GlanceTheme.getColors(p1, GlanceTheme.`$stable`).background
                                    ),
                                    Dp.constructor_impl(12f)
                                ),
                                StartActivityActionKt.actionStartActivity(
                                    MainActivity::class.java,
                                    ActionParametersKt.actionParametersOf(
                                        ActionParameters.Key<String>("size").to("2x2"),
                                        widget.keys().targetKey.to(targetId)
                                    )
                                )
                            ),
                            Dp.constructor_impl(16f), 0.0f, 2, null
                        ),
                        androidx.glance.layout.Alignment.Center,
                        WidgetPage2x2Content.boxContent as Function2<Composer, Int, Unit>,
                        p1,
                        androidx.glance.layout.Alignment.`$stable` shl 3 or 0x180,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val viewModel = captured as EntryViewModel
                val items = extra as State<*>
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1308994723, p2, -1,
                            "com.mimetra.app.counter.ui.Entry.<anonymous> (Entry.kt:79)")
                    }
                    // The controller is remembered before the provider is set up, so the same
                    // instance is both provided through LocalNavController and captured by the
                    // page content.
                    val navController: NavHostController = NavHostControllerKt.rememberNavController(arrayOf<Navigator<*>>(), p1, 0)
                    CompositionLocalKt.CompositionLocalProvider(
                        EntryKt.LocalNavController.provides(navController),
                        ComposableLambdaKt.rememberComposableLambda(-557053923, true,
                            PageComposables(9, navController, viewModel, items), p1, 54) as Function2<Composer, Int, Unit>,
                        p1, ProvidedValue.`$stable` or 0x30
                    )
                    val loading = viewModel.loading.tasks
                    // The dialog is shown only while the loading task map is non-empty. An empty
                    // map shows nothing.
                    if ((loading.value as Map<*, *>).isNotEmpty()) {
                        // The two branches use distinct replace-group keys, so the dialog's slots
                        // are discarded instead of reused when loading ends. Both branches reach
                        // the same endReplaceGroup.
                        p1.startReplaceGroup(481572168)
                        // The dialog text comes from the map's values through b3.s.M, and the
                        // result must be a String.
                        DialogsKt.WaitingDialog(p1, 0, b3.s.M((loading.value as Map<*, *>).values) as String)
                    } else {
                        p1.startReplaceGroup(2037923653)
                    }
                    p1.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
