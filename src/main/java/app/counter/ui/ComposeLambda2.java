package app.counter.ui;

import android.content.Context;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ArrowDropDownKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.carousel.CarouselStateKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.glance.BackgroundKt;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceTheme;
import androidx.glance.action.ActionKt;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.action.StartActivityActionKt;
import androidx.glance.appwidget.CornerRadiusKt;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.SizeModifiersKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.savedstate.serialization.SavedStateConfiguration;
import com.mimetra.app.counter.MainActivity;
import com.mimetra.app.counter.data.model.Category;
import com.mimetra.app.counter.data.model.Event;
import app.counter.lambdas.WidgetEvents;
import app.counter.ui2.EventScreenShot;
import app.counter.ui2.PageComposables;
import app.account.ComposableHolder;
import app.account.UserEditContent;
import app.account.UserEditSheetContent;
import app.account.WebPageState;
import app.counter.widgets.AppBarsKt;
import app.counter.widgets.DialogsKt;
import app.counter.widgets.TabLabels;
import app.render.MineScreen;
import app.render.MineContentLambda;
import app.widget.AppWidgetPageContent;
import app.widget.CalendarGlanceWidget;
import widget.CounterAppWidget;
import app.widget.WidgetPage2x2;
import app.widget.WidgetPage2x2Content;
import app.widget.core.GlanceWidgetPage;
import app.counter.ui3.EntryKt;
import app.counter.ui3.EntryViewModel;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Merged composable lambdas; [kind] selects which body runs. */
public final class ComposeLambda2 implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object captured;
    public final Object extra;

    public ComposeLambda2(int kind, Object captured, Object extra) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }

    /**
     * For kinds 0–6, 11–13 and the default branch, p1 is the Composer and p2 the Int change-flags
     * word. Kinds 7–10 take other argument types.
     */
    @Override
    public Object invoke(
        Object arg1,
        Object arg2
    ) {
        // Any kind outside 0–13 falls into the else branch, which expects an EntryViewModel and a
        // State.
        switch (kind) {
            case 0: {
                ChooseEvent e = (ChooseEvent) captured;
                Category c = (Category) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                // The body runs unless the lowest two bits of p2 equal 2, which means no argument
                // changed. Otherwise the composer may skip, and skipToGroupEnd keeps the slot
                // table aligned with the skipped group.
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1137443752, p2, -1,
                            "com.mimetra.app.counter.ui.bg.ChooseEvent.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChooseEvent.kt:110)");
                    }
                    boolean isSelected = e.getCategoryIds().contains(c.getId());
                    // The callback is rebuilt when the editor instance changes. Without this, the
                    // remembered action would keep calling onCheckedChange on a stale editor.
                    boolean set = p1.changedInstance(e);
                    Object remembered = p1.rememberedValue();
                    if (set || remembered == Composer.Companion.getEmpty()) {
                        remembered = new CategoryFilterAction(2, e, ChooseEvent.class, "onCheckedChange", "onCheckedChange(Ljava/lang/String;Z)V", 0, 1);
                        p1.updateRememberedValue(remembered);
                    }
                    e.menuItem(isSelected, c, (Function2<String, Boolean, Unit>) remembered, p1, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                EventScreenShot e = (EventScreenShot) captured;
                Event ev = (Event) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1316796401, p2, -1,
                            "com.mimetra.app.counter.ui.event.EventScreenShot.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventScreenShot.kt:159)");
                    }
                    // This kind only delegates to showOtherInfoState. Without a change to its
                    // arguments, it skips.
                    e.showOtherInfoState(ev, p1, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                String title = (String) captured;
                MineScreen s = (MineScreen) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-602630877, p2, -1,
                            "com.mimetra.app.counter.ui.main.Mine.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Mine.kt:394)");
                    }
                    // Remembered with no key, so the flag survives recomposition and resets only
                    // when this group leaves the composition. The remember calls below read slots
                    // in call order and must stay unconditional.
                    Object remembered = p1.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = JvmNames.mutableStateOf$default(false, null, 2, null);
                        p1.updateRememberedValue(remembered);
                    }
                    MutableState<Boolean> expanded = (MutableState<Boolean>) remembered;

                    // Column node
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), p1, 0);
                    long columnHash = ComposablesKt.getCurrentCompositeKeyHashCode(p1, 0);
                    // This folds the 64-bit composite key hash into an Int by XOR-ing the high
                    // half into the low half. For example, 0x00000001_00000002 becomes 1 xor 2 =
                    // 3.
                    int columnHashInt = (int) (columnHash ^ (columnHash >>> 32));
                    CompositionLocalMap columnLocals = p1.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(p1, Modifier.Companion);
                    Function0<ComposeUiNode> columnConstructor = ComposeUiNode.Companion.getConstructor();
                    // invalidApplier throws when the composer has no applier, so no node is
                    // created without a target tree.
                    if (p1.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    p1.startReusableNode();
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and only its policy, locals, hash and modifier are updated.
                    if (p1.getInserting()) {
                        p1.createNode(columnConstructor);
                    } else {
                        p1.useNode();
                    }
                    Composer columnUpdater = JvmNames.constructor_impl(p1);
                    Function2<ComposeUiNode, Integer, Unit> columnSetHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, columnUpdater, columnPolicy, columnUpdater, columnLocals);
                    // The hash is written only on first insertion or when the stored value
                    // differs. This spares an update on every recomposition while keeping reused
                    // nodes correct.
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnHashInt))) {
                        ComposeNodeHelper.applyCompositeKeyHash(columnSetHash, columnHashInt, columnUpdater, columnHashInt);
                    }
                    JvmNames.set_impl(columnUpdater, columnModifier, ComposeUiNode.Companion.getSetModifier());

                    // The clip comes before clickable, so the click ripple stays inside the 4dp
                    // rounded corners.
                    Modifier clipped = ClipKt.clip(Modifier.Companion, JvmNames.RoundedCornerShape_0680j_4(JvmNames.constructor_impl(4f)));
                    // Kept with no key because expanded is remembered in this same group and is
                    // never replaced. This is the first of two keyless slots, and its order
                    // relative to onDismiss must stay fixed.
                    Object onClick = p1.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        onClick = new StateSetter(expanded, 19);
                        p1.updateRememberedValue(onClick);
                    }
                    Modifier clickable = JvmNames.clickable_oSLSa3U$default(clipped, false, null, null, null,
                        (Function0<Unit>) onClick, 15, null);
                    float spacing = 8f;
                    // The same 8f value serves as both the padding around the row and the gap
                    // between its children.
                    Modifier rowModifier = JvmNames.padding_3ABfNKs(clickable, JvmNames.constructor_impl(spacing));

                    // Row node
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                        JvmNames.spacedBy_D5KLDUw(JvmNames.constructor_impl(spacing), Alignment.Companion.getCenterHorizontally()),
                        Alignment.Companion.getCenterVertically(), p1, 54);
                    long rowHash = ComposablesKt.getCurrentCompositeKeyHashCode(p1, 0);
                    int rowHashInt = (int) (rowHash ^ (rowHash >>> 32));
                    CompositionLocalMap rowLocals = p1.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(p1, rowModifier);
                    Function0<ComposeUiNode> rowConstructor = ComposeUiNode.Companion.getConstructor();
                    if (p1.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    p1.startReusableNode();
                    if (p1.getInserting()) {
                        p1.createNode(rowConstructor);
                    } else {
                        p1.useNode();
                    }
                    Composer rowUpdater = JvmNames.constructor_impl(p1);
                    Function2<ComposeUiNode, Integer, Unit> rowSetHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, rowUpdater, rowPolicy, rowUpdater, rowLocals);
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowHashInt))) {
                        ComposeNodeHelper.applyCompositeKeyHash(rowSetHash, rowHashInt, rowUpdater, rowHashInt);
                    }
                    JvmNames.set_impl(rowUpdater, rowMaterialized, ComposeUiNode.Companion.getSetModifier());

                    TextStyle labelLarge = MaterialTheme.INSTANCE.getTypography(p1, MaterialTheme.$stable).getLabelLarge();
                    JvmNames.Text_Nvy7gAk(title, null, JvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable)), null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, p1, 0, 0,
                        131066);
                    JvmNames.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Outlined.INSTANCE), null, null,
                        JvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable)), p1, 48, 4);
                    // This closes the Row. It must come before DropdownMenu so that the menu
                    // becomes a sibling of the Row inside the Column, not a child of the Row.
                    p1.endNode();

                    // Reading expanded.value here subscribes this group to the state, so a change
                    // to it recomposes the menu.
                    boolean isSelected = expanded.getValue();
                    // This is the second keyless slot after onClick. Both wrap the same expanded
                    // state with different StateAction kinds, 19 and 20.
                    Object onDismiss = p1.rememberedValue();
                    if (onDismiss == Composer.Companion.getEmpty()) {
                        onDismiss = new StateSetter(expanded, 20);
                        p1.updateRememberedValue(onDismiss);
                    }
                    JvmNames.DropdownMenu_IlH_yew(isSelected, (Function0<Unit>) onDismiss, null, 0L, null, null,
                        null, 0L, 0.0f, 0.0f, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1393881240, true,
                            new MineContentLambda(s, (MutableState) expanded, 1), p1, 54),
                        p1, 48, 48, 2044);
                    // This closes the Column opened at the startReusableNode above. Every
                    // startReusableNode needs exactly one matching endNode, or the node tree and
                    // slot table fall out of step.
                    p1.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                MutableState<Boolean> expanded = (MutableState<Boolean>) captured;
                UserEditContent s = (UserEditContent) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1615783356, p2, -1,
                            "com.mimetra.app.counter.ui.others.UserEdit.Content.<anonymous> (UserEdit.kt:167)");
                    }
                    // The title is fixed text, and the actions slot is a remembered composable
                    // lambda built from expanded and s.
                    AppBarsKt.TitleBar("个人中心", false, 0L, null,
                        ComposableLambdaKt.rememberComposableLambda(-383304088, true, new UserEditSheetContent(expanded, s),
                            p1, 54), p1, 24582, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                String tit = (String) captured;
                WebPageState pageState = (WebPageState) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(777319052, p2, -1,
                            "com.mimetra.app.counter.ui.others.WebPage.Content.<anonymous> (WebPage.kt:133)");
                    }
                    String title = null;
                    // title stays null unless w3.m.Q(tit) returns false. In that case the page
                    // state's title is used, and the cast requires pageTitle to hold a non-null
                    // String.
                    if (!w3.m.Q(tit)) {
                        title = tit;
                    }
                    AppBarsKt.TitleBar(title != null ? title : (String) pageState.getPageTitle().getValue(), false, 0L, null,
                        ComposableHolder.titleActions, p1, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                WidgetEvents e = (WidgetEvents) captured;
                Category c = (Category) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1274238501, p2, -1,
                            "com.mimetra.app.counter.ui.widgetsEditor.WidgetEvents.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetEvents.kt:139)");
                    }
                    boolean isSelected = e.getCategoryIds().contains(c.getId());
                    // This works as in kind 0: the remembered action is keyed on the WidgetEvents
                    // instance, so a new instance gets a fresh callback. This kind passes 3 as the
                    // last argument, where kind 0 passes 1.
                    boolean set = p1.changedInstance(e);
                    Object remembered = p1.rememberedValue();
                    if (set || remembered == Composer.Companion.getEmpty()) {
                        CategoryFilterAction action = new CategoryFilterAction(2, e, WidgetEvents.class, "onCheckedChange", "onCheckedChange(Ljava/lang/String;Z)V", 0, 3);
                        p1.updateRememberedValue(action);
                        remembered = action;
                    }
                    e.menuItem(isSelected, c, (Function2<String, Boolean, Unit>) remembered, p1, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                PagerState pagerState = (PagerState) captured;
                CoroutineScope launcher = (CoroutineScope) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(700618515, p2, -1,
                            "com.mimetra.app.counter.widgets.BgSetting.<anonymous>.<anonymous>.<anonymous> (BgSetting.kt:89)");
                    }
                    // Each tab's selected flag compares currentPage with the tab's fixed index: 0
                    // here and 1 for the second tab.
                    boolean selected = pagerState.getCurrentPage() == 0;
                    long activeContentColor = JvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable));
                    long inactiveContentColor = JvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable));
                    // `or` is used instead of `||` so that both changed() checks always run. Each
                    // check reads and writes its own slot, and short-circuiting would skip the
                    // second slot and desynchronize the slot table on later passes.
                    boolean changed = p1.changedInstance(launcher) | p1.changed(pagerState);
                    Object noCapture = p1.rememberedValue();
                    if (changed || noCapture == Composer.Companion.getEmpty()) {
                        // The click handler is rebuilt whenever the pager state or the scope
                        // changes, so it never acts on an old pager.
                        noCapture = new PagerScrollLauncher(10, pagerState, launcher);
                        p1.updateRememberedValue(noCapture);
                    }
                    JvmNames.Tab_wqdebIU(selected, (Function0<Unit>) noCapture, null, false,
                        (Function2<Composer, Integer, Unit>) TabLabels.firstTabText, null, activeContentColor,
                        inactiveContentColor, null, p1, 24576, 300);

                    boolean selected2 = pagerState.getCurrentPage() == 1;
                    long activeContentColor2 = JvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable));
                    long inactiveContentColor2 = JvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable));
                    // This uses the non-short-circuit `or` for the same reason as the first tab:
                    // both change checks must consume their slots on every pass.
                    boolean changed2 = p1.changedInstance(launcher) | p1.changed(pagerState);
                    Object noCapture2 = p1.rememberedValue();
                    if (changed2 || noCapture2 == Composer.Companion.getEmpty()) {
                        // The second tab uses PagerScrollLauncher kind 9, where the first tab uses kind
                        // 10. Both are keyed on the same pair of inputs.
                        noCapture2 = new PagerScrollLauncher(9, pagerState, launcher);
                        p1.updateRememberedValue(noCapture2);
                    }
                    JvmNames.Tab_wqdebIU(selected2, (Function0<Unit>) noCapture2, null, false,
                        (Function2<Composer, Integer, Unit>) TabLabels.secondTabText, null, activeContentColor2,
                        inactiveContentColor2, null, p1, 24576, 300);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                TextFieldSelectionState selectionState = (TextFieldSelectionState) captured;
                CoroutineScope coroutineScope = (CoroutineScope) extra;
                TextContextMenuBuilderScope scope = (TextContextMenuBuilderScope) arg1;
                // This kind is a plain adapter. p1 must be a TextContextMenuBuilderScope and p2 a
                // Context, or the casts throw ClassCastException.
                return TextFieldSelectionState_androidKt.e(selectionState, coroutineScope, (Context) arg2, scope);
            }

            case 8: {
                kotlin.jvm.internal.D_2 previousValue = (kotlin.jvm.internal.D_2) captured;
                LazyLayoutScrollScope scrollScope = (LazyLayoutScrollScope) extra;
                // This kind forwards two Float arguments along with the captured previous value
                // and scroll scope. Any other argument type throws at the cast.
                return CarouselStateKt.a(previousValue, scrollScope, (Float) arg1, (Float) arg2);
            }

            case 9: {
                RememberManager rememberManager = (RememberManager) captured;
                SlotWriter slotWriter = (SlotWriter) extra;
                // Only p1 is cast, to Int. p2 is passed through unchanged.
                return ComposerKt.b(rememberManager, slotWriter, (Integer) arg1, arg2);
            }

            case 10: {
                I3.b serializer = (I3.b) captured;
                SavedStateConfiguration configuration = (SavedStateConfiguration) extra;
                // p1 must be a SaverScope. p2 is forwarded without a cast.
                return SerializableSaverKt.b(serializer, configuration, (SaverScope) arg1, arg2);
            }

            case 11: {
                GlanceWidgetPage widget = (CounterAppWidget) captured;
                String targetId = (String) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-830779857, p2, -1,
                            "com.mimetra.app.counter.appwidgets.pages.AppWidgetPage.Content.<anonymous> (AppWidgetPage.kt:39)");
                    }
                    BoxKt.Box(
                        JvmNames.padding_VpY3zN4$default(
                            ActionKt.clickable(
                                JvmNames.cornerRadius_3ABfNKs(
                                    BackgroundKt.background(
                                        SizeModifiersKt.fillMaxSize(GlanceModifier.Companion),
                                        GlanceTheme.INSTANCE.getColors(p1, GlanceTheme.$stable).getBackground()
                                    ),
                                    JvmNames.constructor_impl(6f)
                                ),
                                StartActivityActionKt.actionStartActivity(
                                    MainActivity.class,
                                    ActionParametersKt.actionParametersOf(
                                        new ActionParameters.Key<String>("size").to("4x1"),
                                        widget.keys().getTargetKey().to(targetId)
                                    )
                                )
                            ),
                            JvmNames.constructor_impl(16f), 0.0f, 2, null
                        ),
                        androidx.glance.layout.Alignment.Companion.getCenter(),
                        (Function2<Composer, Integer, Unit>) AppWidgetPageContent.boxContent,
                        p1,
                        androidx.glance.layout.Alignment.$stable << 3 | 0x180,
                        0
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 12: {
                CalendarGlanceWidget calendarWidget = (CalendarGlanceWidget) captured;
                String targetId = (String) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-810444421, p2, -1,
                            "com.mimetra.app.counter.appwidgets.pages.CalendarWidgetPage.provideGlance.<anonymous>.<anonymous>.<anonymous> (CalendarWidgetPage.kt:120)");
                    }
                    // The calendar widget draws its own content. This group only adds tracing and
                    // the skip check around it.
                    calendarWidget.Content(targetId, p1, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 13: {
                GlanceWidgetPage widget = (WidgetPage2x2) captured;
                String targetId = (String) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1070634993, p2, -1,
                            "com.mimetra.app.counter.appwidgets.pages.WidgetPage2x2.Content.<anonymous> (WidgetPage2x2.kt:50)");
                    }
                    BoxKt.Box(
                        JvmNames.padding_VpY3zN4$default(
                            ActionKt.clickable(
                                JvmNames.cornerRadius_3ABfNKs(
                                    BackgroundKt.background(
                                        SizeModifiersKt.fillMaxSize(GlanceModifier.Companion),
                                        GlanceTheme.INSTANCE.getColors(p1, GlanceTheme.$stable).getBackground()
                                    ),
                                    JvmNames.constructor_impl(12f)
                                ),
                                StartActivityActionKt.actionStartActivity(
                                    MainActivity.class,
                                    ActionParametersKt.actionParametersOf(
                                        new ActionParameters.Key<String>("size").to("2x2"),
                                        widget.keys().getTargetKey().to(targetId)
                                    )
                                )
                            ),
                            JvmNames.constructor_impl(16f), 0.0f, 2, null
                        ),
                        androidx.glance.layout.Alignment.Companion.getCenter(),
                        (Function2<Composer, Integer, Unit>) WidgetPage2x2Content.boxContent,
                        p1,
                        androidx.glance.layout.Alignment.$stable << 3 | 0x180,
                        0
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                EntryViewModel viewModel = (EntryViewModel) captured;
                State<?> items = (State<?>) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1308994723, p2, -1,
                            "com.mimetra.app.counter.ui.Entry.<anonymous> (Entry.kt:79)");
                    }
                    // The controller is remembered before the provider is set up, so the same
                    // instance is both provided through LocalNavController and captured by the
                    // page content.
                    NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], p1, 0);
                    CompositionLocalKt.CompositionLocalProvider(
                        EntryKt.getLocalEntryViewModel().provides(navController),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-557053923, true,
                            new PageComposables(9, navController, viewModel, items), p1, 54),
                        p1, ProvidedValue.$stable | 0x30
                    );
                    State<?> loading = viewModel.getDialogRepo().getTasks();
                    // The dialog is shown only while the loading task map is non-empty. An empty
                    // map shows nothing.
                    if (!((Map<?, ?>) loading.getValue()).isEmpty()) {
                        // The two branches use distinct replace-group keys, so the dialog's slots
                        // are discarded instead of reused when loading ends. Both branches reach
                        // the same endReplaceGroup.
                        p1.startReplaceGroup(481572168);
                        // The dialog text comes from the map's values through b3.s.M, and the
                        // result must be a String.
                        DialogsKt.WaitingDialog((String) b3.s.M(((Map<?, ?>) loading.getValue()).values()), p1, 0);

                    } else {
                        p1.startReplaceGroup(2037923653);
                    }
                    p1.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
