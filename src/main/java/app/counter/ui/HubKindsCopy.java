// The kinds of the compiled-form Java lambda classes ComposeLambda, ScreenLambda and ComposeLambda2
// that nothing in the app creates: composable bodies of pages that now draw themselves in Kotlin
// (background market and picker, category and event pages, dialogs, widget pages, login, mine) and
// library code the shrinker merged in. The classes keep the kinds the app creates; this file stays
// out of the build.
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
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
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
import androidx.glance.layout.SizeModifiersKt;
import androidx.savedstate.serialization.SavedStateConfiguration;
import com.mimetra.app.counter.MainActivity;
import com.mimetra.app.counter.data.model.Category;
import app.counter.lambdas.WidgetEvents;
import app.account.ComposableHolder;
import app.account.WebPageState;
import app.counter.widgets.TabLabels;
import app.render.MineScreen;
import app.render.MineContentLambda;
import app.widget.AppWidgetPageContent;
import app.widget.CalendarGlanceWidget;
import widget.CounterAppWidget;
import app.widget.WidgetPage2x2;
import app.widget.WidgetPage2x2Content;
import app.widget.core.GlanceWidgetPage;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.outlined.AddCircleOutlineKt;
import androidx.compose.material.icons.outlined.ArrowCircleDownKt;
import androidx.compose.material.icons.outlined.ErrorOutlineKt;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceTheme;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextAlign;
import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;
import androidx.navigation.serialization.RouteSerializerKt;
import app.counter.bridge.CategoryList;
import app.counter.bridge.CategoryScreenAction;
import app.counter.bridge.ComposeContentLambda;
import app.counter.bridge.DialogComposables;
import com.mimetra.app.counter.data.model.Category;
import app.counter.lambdas.ActionHandler;
import app.counter.lambdas.ComposeLambdaSetD;
import app.counter.lambdas.WidgetEvents;
import app.counter.lambdas.WidgetSettingContent2;
import app.counter.widgets.ClipModifiers;
import app.counter.ui2.EventEditScreen;
import app.counter.widgets.BgPicker;
import app.counter.widgets.BgPickerAction;
import app.counter.widgets.DatePickerKt2;
import app.counter.widgets.DatePickerState2;
import app.counter.widgets.GridStateHolder;
import app.counter.widgets.RepeatState;
import app.account.UserEditContent;
import app.account.UserEditLambdas;
import app.render.CalendarLambda;
import app.render.ComposableLambdasA;
import app.render.ComposableLambdasB;
import app.render.ComposableLambdasD;
import app.render.GestureHandler;
import app.render.NavigateHandler;
import app.render.NavigationClickHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Reflection;

import android.graphics.RectF;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ArrowDropDownKt;
import androidx.compose.material.icons.outlined.DoNotDisturbOnKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.BlurredEdgeTreatment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RenderEffect;
import androidx.compose.ui.graphics.TileMode;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.tracing.Trace;
import com.mimetra.app.counter.MainActivity;
import com.mimetra.app.counter.data.model.BgCategory;
import com.mimetra.app.counter.data.model.Category;
import com.mimetra.app.counter.data.model.User;
import app.counter.bridge.CategoryList;
import category.FunctionInvoker;
import app.counter.ui2.CommentDialog;
import event.EventDialogsSingletons;
import login.LoginSingletons;
import app.ui.login.LoginViewModel;
import app.ui.login.NavigationAction;
import app.render.MineContentLambda;
import app.render.MineScreen;
import app.account.AdFreeKt;
import app.account.AdFreeScreen;
import app.account.DeregisterDialog;
import app.account.InviteCodeDialog;
import others.MineDialogsSingletons;
import others.QuestionSingletons;
import app.account.TextEditDialog;
import others.UserEditSingletons;
import root.Avatars;
import root.MainUi;
import app.counter.widgets.ActionRunner;
import app.counter.widgets.DialogItem;
import app.counter.widgets.BgPicker;
import app.counter.widgets.ButtonLabel;
import widgets.RepeatSelector;
import app.counter.widgets.SettingsActions;
import app.counter.widgets.AppBarsKt;
import widgets.WidgetAction;
import app.counter.lambdas.WidgetSettingContent2;
import app.counter.widgets.WidgetSettingSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import java.util.List;
import java.util.Set;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Holds the bodies of three lambda families in one object. ComposeLambdaKinds, ScreenLambdaKinds
 * and ComposeLambda2Kinds each switch on kind and cast the captured fields to the types that
 * branch expects, so a kind paired with the wrong capture fails with a ClassCastException at the
 * cast. Most branches are composable bodies that take a Composer and its flags, open layout nodes
 * by hand and remember click handlers. A few pass their inputs to library statics or search text.
 * A kind with no matching case returns null rather than Unit.INSTANCE.
 */
final class HubKindsCopy {
    /**
     * Selects the branch in whichever dispatch method is called, and the same number means
     * different code in each. Kind 1, for example, draws a category name in ComposeLambdaKinds and
     * the add tile of the backgrounds grid in ScreenLambdaKinds, while ComposeLambda2Kinds has no
     * case for it and returns null.
     */
    int kind;
    /**
     * The single capture read by ComposeLambdaKinds and its private helpers, and the first of two
     * captures read by ComposeLambda2Kinds. Its runtime type must match the cast in the chosen
     * case, which ranges from a BgMarket to a char array or a list of delimiter strings.
     */
    Object captured;
    /**
     * Read only by ScreenLambdaKinds and its helpers renderTextRow and renderLoadMoreItem.
     * ComposeLambdaKinds never looks at it, so a value stored here for one of those kinds is
     * ignored.
     */
    Object capture;
    /**
     * Second capture, read only by ComposeLambda2Kinds, which pairs it with captured. Examples are
     * a Category with the screen that lists it, a coroutine scope with a pager state, or a target
     * id with a widget page.
     */
    Object extra;

    // ComposeLambda.java
    Object ComposeLambdaKinds(Object p1, Object p2, Object p3) {
        // p3 is never read in this method. The composable cases treat p1 as the Composer and p2 as
        // the changed flags. Cases 3, 18 to 21, 23 and 24 read p1 and p2 as plain data instead:
        // two indices, a draw scope and a graphics layer, a set and a snapshot, two rectangles, a
        // saver scope and a state, or a text and a start offset.
        switch (kind) {
            case 0: {
                BgMarket zMarket = (BgMarket) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                // shouldExecute decides whether the body runs or the group is skipped. Its first
                // argument is false only when bits 0 and 1 of flags read 0 and 1, so flags 2 or 6
                // pass false while 0, 1 or 3 pass true. Bit 0 goes through as the second argument.
                // Every two-argument composable case below opens with this same test.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Tracing calls happen only while a trace is being recorded. Each
                    // traceEventStart must be closed by the traceEventEnd at the end of the
                    // executed branch. The skipped branch starts no event, so it must not end one.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1018084070, flags, -1, "com.example.app.counter.ui.bg.BgMarket.Content.<anonymous> (BgMarket.kt:144)");
                    }
                    // The actions slot is remembered under key 891868102, the same key that
                    // ScreenLambdaKinds case 0 passes to traceEventStart. That case receives the
                    // same BgMarket through a ScreenLambda of kind 0. TitleBar's default mask 14
                    // marks its second, third and fourth parameters as defaulted, so the false, 0L
                    // and null given here are not used.
                    AppBarsKt.TitleBar("背景市场", false, 0L, null, ComposableLambdaKt.rememberComposableLambda(891868102, true, new ScreenLambda(zMarket, 0), composer, 54), composer, 24582, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping moves the composer past the rest of this group and keeps the nodes
                    // it emitted last time. Nothing in the body, remembered values included, is
                    // read on this path.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BgCategory category = (BgCategory) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1933998986, flags, -1, "com.example.app.counter.ui.bg.BgMarket.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BgMarket.kt:170)");
                    }
                    // Shows the category's value in the theme's titleSmall style. The default mask
                    // 131070 sets bits 1 through 16, which marks every argument between the text
                    // and the style as defaulted, so only the value and the style reach Text.
                    JvmNames.Text_Nvy7gAk(category.getValue(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleSmall(), composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ChooseEvent chooseEvent = (ChooseEvent) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1746923922, flags, -1, "com.example.app.counter.ui.bg.ChooseEvent.Content.<anonymous> (ChooseEvent.kt:99)");
                    }
                    // Follows the same title-bar pattern as case 0, for the ChooseEvent screen.
                    // The actions slot is remembered under key 1275391002 and wraps a
                    // CallbackAction of kind 0 that holds the screen.
                    AppBarsKt.TitleBar("设置事件背景", false, 0L, null, ComposableLambdaKt.rememberComposableLambda(1275391002, true, new CallbackAction(chooseEvent, 0), composer, 54), composer, 24582, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CategoryList categoryList = (CategoryList) this.captured;
                int dragIndex = (int) p1;
                int dropIndex = (int) p2;
                // Moves the dragged category to the drop position by id. With categories [A, B,
                // C], drag index 0 and drop index 2 look up A's id and call moveToIndex(2, idOfA).
                // The list is read before the move, so dragIndex must index the list as it stands
                // when the drop happens.
                categoryList.getCategoryRepo().moveToIndex(dropIndex, ((Category) categoryList.getCategories().get(dragIndex)).getId());
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 iconSlot = (Function1) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-159516304, flags, -1, "com.example.app.counter.ui.category.CategoryListItem.<anonymous>.<anonymous> (CategoryList.kt:133)");
                    }
                    // A non-null iconSlot shows a DoNotDisturbOn icon tinted with the error color,
                    // and a null one shows nothing. The slot is only tested for null here and is
                    // never invoked. Each branch opens a replace group under its own key, so the
                    // composer can tell the two shapes apart when the slot switches between null
                    // and non-null.
                    if (iconSlot != null) {
                        composer.startReplaceGroup(1323655778);
                        // The default mask 4 marks only the modifier as defaulted, so the error
                        // color passed fourth is used as the tint.
                        JvmNames.Icon_ww6aTOc(DoNotDisturbOnKt.getDoNotDisturbOn(Icons.Outlined.INSTANCE), null, null, JvmNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
                    } else {
                        composer.startReplaceGroup(-1922605902);
                    }
                    // One endReplaceGroup serves both branches because each branch opened exactly
                    // one group. Adding a group to only one branch would leave the pair
                    // unbalanced.
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CommentDialog commentDialog = (CommentDialog) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-788817674, flags, -1, "com.example.app.counter.ui.event.CommentDialog.Content.<anonymous> (EventDialogs.kt:79)");
                    }
                    // The click handler is rebuilt only when the captured dialog is a different
                    // instance from the last composition, or when nothing is stored yet. Otherwise
                    // the stored EventEditor of kind 3 is reused, so IconButton receives the same
                    // object on every pass.
                    boolean changedInstance = composer.changedInstance(commentDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EventEditor(commentDialog, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The button's content is the shared EventDialogsSingletons.commentDialogIcon,
                    // not a lambda built here. The default mask 62 sets bits 1 to 5, so only the
                    // click handler and the content are taken and the nulls and false in between
                    // fall back to defaults.
                    IconButtonKt.IconButton((Function0<Unit>) rememberedValue, null, false, null, null, null, EventDialogsSingletons.commentDialogIcon, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                RepeatSelector item = (RepeatSelector) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2093435334, flags, -1, "com.example.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:291)");
                    }
                    Modifier modifier = Modifier.Companion;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical startAlignment = arrangement.getTop();
                    // The column stacks children from the top and aligns them to the start edge;
                    // Alignment.getStart is what the code passes.
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(startAlignment, centerHorizontally, composer, 0);
                    // The composite key hash arrives as a long and is folded into an int by xoring
                    // its high half into its low half. A hash of 0x0000000100000002 becomes 1 ^ 2
                    // = 3. That int is what gets remembered and written to the node below.
                    long localCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int compositionLocalMap = (int) (localCompositionKeyHash ^ (localCompositionKeyHash >>> 32));
                    CompositionLocalMap localCompositionMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // A composer without an applier cannot hold layout nodes, so invalidApplier is
                    // called before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode opens the node group. While inserting, createNode builds a
                    // fresh ComposeUiNode from the constructor; otherwise useNode takes the node
                    // already at this position. The node stays open until its matching endNode,
                    // and everything composed in between becomes its child.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer columnComposer = JvmNames.constructor_impl(composer);
                    // setPolicyAndLocals (ComposeNodeHelper) writes the column measure policy and
                    // the current composition locals onto the node. It returns the
                    // composite-key-hash setter used in the check below.
                    Function2<ComposeUiNode, Integer, Unit> updaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, columnComposer, columnPolicy, columnComposer, localCompositionMap);
                    // The hash is written only on first insertion, or when the remembered value
                    // differs from the folded hash; an unchanged hash on recomposition skips the
                    // setter. applyCompositeKeyHash stores the new hash before applying it, so the
                    // next pass compares against the value just written.
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(compositionLocalMap))) {
                        ComposeNodeHelper.applyCompositeKeyHash(updaterBlock, compositionLocalMap, columnComposer, compositionLocalMap);
                    }
                    // The materialized modifier is set last, after the policy, locals and hash.
                    // Every node block in this class follows that same order.
                    JvmNames.set_impl(columnComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // padding takes start, top, end and bottom in that order. This gives 8 dp at
                    // the start, 10 dp above and below, and 4 dp at the end.
                    Modifier padding = JvmNames.padding_qDBjuR0(modifier, JvmNames.constructor_impl(8.0f), JvmNames.constructor_impl(10.0f), JvmNames.constructor_impl(4.0f), JvmNames.constructor_impl(10.0f));
                    // Children are spaced 8 dp apart, and the group is centered horizontally when
                    // the row is wider than its content.
                    Arrangement.Horizontal arrangementStartAlignment = JvmNames.spacedBy_D5KLDUw(JvmNames.constructor_impl(8.0f), Alignment.Companion.getCenterHorizontally());
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangementStartAlignment, Alignment.Companion.getCenterVertically(), composer, 54);
                    long rowLocalCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int rowCompositionLocalMap = (int) (rowLocalCompositionKeyHash ^ (rowLocalCompositionKeyHash >>> 32));
                    CompositionLocalMap rowLocalCompositionMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padding);
                    Function0<ComposeUiNode> rowConstructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rowComposer = JvmNames.constructor_impl(composer);
                    Function2<ComposeUiNode, Integer, Unit> rowUpdaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, rowComposer, rowPolicy, rowComposer, rowLocalCompositionMap);
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(rowCompositionLocalMap))) {
                        ComposeNodeHelper.applyCompositeKeyHash(rowUpdaterBlock, rowCompositionLocalMap, rowComposer, rowCompositionLocalMap);
                    }
                    JvmNames.set_impl(rowComposer, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    String repeatLabel;
                    // A type of 0 or an interval of 0 means no repetition. Any other pair builds a
                    // label from the interval and a unit chosen by type: 1 to 4 give 年, 月, 周 and
                    // 天. The interval state is read here, so changing it recomposes the label.
                    if (item.getType() == 0 || item.getInterval().getIntValue() == 0) {
                        repeatLabel = "不重复";
                    } else {
                        // Type 3 with interval 2 gives 每2周重复. A type outside 1 to 4, such as 7
                        // with interval 2, drops the unit and gives 每2重复.
                        repeatLabel = "每" + item.getInterval().getIntValue() + switch (item.getType()) { case 1 -> "年"; case 2 -> "月"; case 3 -> "周"; case 4 -> "天"; default -> ""; } + "重复";
                    }
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    TextStyle labelLargeTypography = theme.getTypography(composer, MaterialTheme.$stable).getLabelLarge();
                    long primaryColor = JvmNames.getPrimary_0d7_KjU(theme.getColorScheme(composer, MaterialTheme.$stable));
                    // The default mask 131066 is 131070 with bit 2 cleared. The primary color
                    // passed third is therefore used, while the other middle arguments stay
                    // defaulted.
                    JvmNames.Text_Nvy7gAk(repeatLabel, null, primaryColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLargeTypography, composer, 0, 0, 131066);
                    // Mask 12 defaults both the modifier and the tint, so the arrow takes the
                    // icon's default color here. Case 8 below passes onSurfaceVariant for its
                    // arrow instead.
                    JvmNames.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
                    // The two endNode calls close the row and then the column, the reverse of the
                    // order they were opened. The label and the arrow are inside the row because
                    // they come before the first endNode.
                    composer.endNode();
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                LoginViewModel loginViewModel = (LoginViewModel) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1939658870, flags, -1, "com.example.app.counter.ui.login.Login.Content.<anonymous>.<anonymous>.<anonymous> (Login.kt:254)");
                    }
                    boolean changedInstance = composer.changedInstance(loginViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavigationAction(loginViewModel, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((Function0<Unit>) rememberedValue, null, false, null, null, null, LoginSingletons.loginIcon, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                MineScreen mine = (MineScreen) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-664563477, flags, -1, "com.example.app.counter.ui.main.Mine.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Mine.kt:441)");
                    }
                    // The menu's expanded flag is created once with false and kept across
                    // recompositions. It has no key, so it is replaced only if this group leaves
                    // the composition and comes back.
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion composerKt = Composer.Companion;
                    if (rememberedValue == composerKt.getEmpty()) {
                        rememberedValue = JvmNames.mutableStateOf$default(false, null, 2, null);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableState<Boolean> mutableState = (MutableState<Boolean>) rememberedValue;
                    Modifier modifier = Modifier.Companion;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical startAlignment = arrangement.getTop();
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(startAlignment, centerHorizontally, composer, 0);
                    long localCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int compositionLocalMap = (int) (localCompositionKeyHash ^ (localCompositionKeyHash >>> 32));
                    CompositionLocalMap localCompositionMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer columnComposer = JvmNames.constructor_impl(composer);
                    Function2<ComposeUiNode, Integer, Unit> updaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, columnComposer, columnPolicy, columnComposer, localCompositionMap);
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(compositionLocalMap))) {
                        ComposeNodeHelper.applyCompositeKeyHash(updaterBlock, compositionLocalMap, columnComposer, compositionLocalMap);
                    }
                    JvmNames.set_impl(columnComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The 4 dp rounded clip comes before clickable in the chain, so the click
                    // indication is drawn inside the same rounded corners.
                    Modifier shapedModifier = ClipKt.clip(modifier, JvmNames.RoundedCornerShape_0680j_4(JvmNames.constructor_impl(4.0f)));
                    // Like the flag above, this click handler is remembered without a key. It can
                    // stay unkeyed because the only object it holds, mutableState, is itself
                    // remembered for the life of the group. The dismiss handler further down
                    // relies on the same reasoning.
                    Object clickModifier = composer.rememberedValue();
                    if (clickModifier == composerKt.getEmpty()) {
                        clickModifier = new StateSetter(mutableState, 17);
                        composer.updateRememberedValue(clickModifier);
                    }
                    // The default mask 15 marks the first four optional parameters after the
                    // receiver as defaulted, so only the click handler at the fifth position is
                    // taken.
                    Modifier clickableModifier = JvmNames.clickable_oSLSa3U$default(shapedModifier, false, null, null, null, ((Function0<Unit>) clickModifier), 15, null);
                    Modifier paddingModifier = JvmNames.padding_3ABfNKs(clickableModifier, JvmNames.constructor_impl(8.0f));
                    Arrangement.Horizontal arrangementStartAlignment = JvmNames.spacedBy_D5KLDUw(JvmNames.constructor_impl(8.0f), Alignment.Companion.getCenterHorizontally());
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangementStartAlignment, Alignment.Companion.getCenterVertically(), composer, 54);
                    long rowLocalCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int rowCompositionLocalMap = (int) (rowLocalCompositionKeyHash ^ (rowLocalCompositionKeyHash >>> 32));
                    CompositionLocalMap rowLocalCompositionMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddingModifier);
                    Function0<ComposeUiNode> rowConstructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rowComposer = JvmNames.constructor_impl(composer);
                    Function2<ComposeUiNode, Integer, Unit> rowUpdaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, rowComposer, rowPolicy, rowComposer, rowLocalCompositionMap);
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(rowCompositionLocalMap))) {
                        ComposeNodeHelper.applyCompositeKeyHash(rowUpdaterBlock, rowCompositionLocalMap, rowComposer, rowCompositionLocalMap);
                    }
                    JvmNames.set_impl(rowComposer, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // An unset theme-type value shows as an empty label. The state is read during
                    // composition, so a change to it recomposes this label.
                    String selectedUri = mine.userPreferences.getLocalThemeTypeState().getValue(); if (selectedUri == null) selectedUri = "";
                    MaterialTheme colorScheme = MaterialTheme.INSTANCE;
                    TextStyle labelLargeTypography = colorScheme.getTypography(composer, MaterialTheme.$stable).getLabelLarge();
                    long primaryColor = JvmNames.getPrimary_0d7_KjU(colorScheme.getColorScheme(composer, MaterialTheme.$stable));
                    JvmNames.Text_Nvy7gAk(selectedUri, null, primaryColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLargeTypography, composer, 0, 0, 131066);
                    JvmNames.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Outlined.INSTANCE), null, null, JvmNames.getOnSurfaceVariant_0d7_KjU(colorScheme.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
                    // This endNode closes only the row. The column stays open, so the DropdownMenu
                    // that follows is composed inside the column, next to the row.
                    composer.endNode();
                    // Reading the flag during composition subscribes this group to it. Flipping
                    // the flag through either StateSetter recomposes the group and passes the new
                    // value to the menu.
                    boolean menuExpanded = mutableState.getValue();
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == composerKt.getEmpty()) {
                        rememberedValue2 = new StateSetter(mutableState, 18);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The menu gets StateSetter kind 18 as its dismiss handler. Its items come
                    // from MineContentLambda kind 0, which receives both the screen and the same
                    // flag, remembered under key -846950928. The default mask 2044 sets bits 2 to
                    // 10, which leaves every optional argument between the dismiss handler and the
                    // content at its default.
                    JvmNames.DropdownMenu_IlH_yew(menuExpanded, ((Function0<Unit>) rememberedValue2), null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-846950928, true, new MineContentLambda(mine, (MutableState) mutableState, 0), composer, 54), composer, 48, 48, 2044);
                    // Closes the column opened at the start of the body. It has to come after the
                    // menu so the menu stays inside the column.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                AdFreeScreen adFreeScreen = (AdFreeScreen) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-533877603, flags, -1, "com.example.app.counter.ui.others.AdFree.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdFree.kt:136)");
                    }
                    // Falls back to an empty code when there is no user or the user has no code,
                    // so InviteCodeCard always receives a non-null string. The null checks and the
                    // final read each go through their own getUser call.
                    String inviteCode = adFreeScreen.getUser() != null && adFreeScreen.getUser().getInviteCode() != null ? adFreeScreen.getUser().getInviteCode() : "";
                    AdFreeKt.InviteCodeCard(inviteCode, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                DeregisterDialog deregisterDialog = (DeregisterDialog) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1753238010, flags, -1, "com.example.app.counter.ui.others.DeregisterDialog.Content.<anonymous>.<anonymous> (UserEdit.kt:456)");
                    }
                    // Uses the same remembered-handler pattern as case 5, here with an EventEditor
                    // of kind 9 over the deregister dialog. UserEditSingletons.deregisterIcon
                    // supplies the icon.
                    boolean changedInstance = composer.changedInstance(deregisterDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EventEditor(deregisterDialog, 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((Function0<Unit>) rememberedValue, null, false, null, null, null, UserEditSingletons.deregisterIcon, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                InviteCodeDialog inviteCodeDialog = (InviteCodeDialog) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2079240059, flags, -1, "com.example.app.counter.ui.others.InviteDialog.Content.<anonymous> (MinePageDialogs.kt:63)");
                    }
                    // The invite dialog gets EventEditor kind 10, keyed on the dialog instance,
                    // and MineDialogsSingletons.inviteIcon as the icon.
                    boolean changedInstance = composer.changedInstance(inviteCodeDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EventEditor(inviteCodeDialog, 10);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((Function0<Unit>) rememberedValue, null, false, null, null, null, MineDialogsSingletons.inviteIcon, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Function0 onSubmit = (Function0) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-378857006, flags, -1, "com.example.app.counter.ui.others.InputText.<anonymous> (Question.kt:197)");
                    }
                    // changed compares onSubmit with equals, unlike the changedInstance identity
                    // check the dialog cases use. An equal but newly created function object
                    // therefore keeps the stored FunctionInvoker of kind 7.
                    boolean changed = composer.changed(onSubmit);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new FunctionInvoker(onSubmit, 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((Function0<Unit>) rememberedValue, null, false, null, null, null, QuestionSingletons.inputTextIcon, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                TextEditDialog textEditDialog = (TextEditDialog) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2071686151, flags, -1, "com.example.app.counter.ui.others.ReviseName.Content.<anonymous> (UserEdit.kt:488)");
                    }
                    // Cases 13 and 14 both capture a TextEditDialog. They differ only in the kind
                    // handed to EventEditor (11 here, 13 there), the trace key and the icon, so
                    // the kind number decides which EventEditor branch handles the click.
                    boolean changedInstance = composer.changedInstance(textEditDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EventEditor(textEditDialog, 11);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((Function0<Unit>) rememberedValue, null, false, null, null, null, UserEditSingletons.reviseNameIcon, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                TextEditDialog textEditDialog = (TextEditDialog) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1039865968, flags, -1, "com.example.app.counter.ui.widgetsEditor.TitleSettingDialog.Content.<anonymous> (WidgetSetting.kt:433)");
                    }
                    // The title-setting dialog gets EventEditor kind 13 and
                    // WidgetSettingSingletons.titleSettingIcon, with the same identity-keyed
                    // remember as case 13.
                    boolean changedInstance = composer.changedInstance(textEditDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EventEditor(textEditDialog, 13);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((Function0<Unit>) rememberedValue, null, false, null, null, null, WidgetSettingSingletons.titleSettingIcon, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                WidgetSettingContent2 widgetSettingScreen = (WidgetSettingContent2) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2107290625, flags, -1, "com.example.app.counter.ui.widgetsEditor.WidgetSetting.Content.<anonymous> (WidgetSetting.kt:193)");
                    }
                    // Key -62136109 is the key that ScreenLambdaKinds case 10 traces with. That
                    // case receives the same WidgetSettingContent2 through ScreenLambda kind 10
                    // and draws the title bar's menu button and dropdown.
                    AppBarsKt.TitleBar("设置小组件", false, 0L, null, ComposableLambdaKt.rememberComposableLambda(-62136109, true, new ScreenLambda(widgetSettingScreen, 10), composer, 54), composer, 24582, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                BgPicker bgPicker = (BgPicker) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(896143260, flags, -1, "com.example.app.counter.widgets.BgPicker.Content.<anonymous> (BgPicker.kt:97)");
                    }
                    // The effect handler is an ActionHandler of kind 14 from app.counter.ui, a
                    // different class from the imported app.counter.lambdas ActionHandler used in
                    // ScreenLambdaKinds case 10. It is rebuilt when the picker instance changes.
                    // Because DisposableEffect is keyed on Unit, the effect starts once when the
                    // group enters the composition and is disposed when it leaves; a rebuilt
                    // handler alone does not restart it.
                    boolean changedInstance = composer.changedInstance(bgPicker);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new app.counter.ui.ActionHandler(bgPicker, 14);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    EffectsKt.DisposableEffect(Unit.INSTANCE, ((Function1<DisposableEffectScope, DisposableEffectResult>) rememberedValue), composer, 6);
                    // The column fills all the space it is given and stacks its children from the
                    // top, aligned to the start edge.
                    Modifier modifier = JvmNames.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    long localCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int compositionLocalMap = (int) (localCompositionKeyHash ^ (localCompositionKeyHash >>> 32));
                    CompositionLocalMap localCompositionMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updatedComposer = JvmNames.constructor_impl(composer);
                    Function2<ComposeUiNode, Integer, Unit> updaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, updatedComposer, columnPolicy, updatedComposer, localCompositionMap);
                    if (updatedComposer.getInserting() || !Intrinsics.areEqual(updatedComposer.rememberedValue(), Integer.valueOf(compositionLocalMap))) {
                        ComposeNodeHelper.applyCompositeKeyHash(updaterBlock, compositionLocalMap, updatedComposer, compositionLocalMap);
                    }
                    JvmNames.set_impl(updatedComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // Weight 1 with fill set to true gives this box whatever height the column has
                    // left once the panel below is measured. The panel therefore sits at the
                    // bottom, and the box covers the area above it.
                    Modifier weightedModifier = ColumnScopeInstance.INSTANCE.weight(JvmNames.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 1.0f, true);
                    boolean changedInstance2 = composer.changedInstance(bgPicker);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Clicks on the area above the panel run a WidgetAction of kind 2 over the
                        // picker. It is remembered under the picker instance, like the effect
                        // handler.
                        rememberedValue2 = new WidgetAction(bgPicker, 2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    BoxKt.Box(JvmNames.clickable_oSLSa3U$default(weightedModifier, false, null, null, null, ((Function0<Unit>) rememberedValue2), 15, null), composer, 0);
                    // Panel is composed after the box, so it is placed below the box in the
                    // column.
                    bgPicker.Panel(composer, 0);
                    // Closes the column, which makes Panel's content its last child.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 17, 22, 24 and 25 hand off to private helpers, with p1 and p2 cast to what
            // each helper takes. Each helper reads this.captured itself.
            case 17: return renderCommonDialog((Composer) p1, (int) p2);
            case 18: {
                // Draws a graphics layer with a render effect derived from hazeState's field a.
                // The effect is kept in hazeState's field b. It is rebuilt only when b is empty,
                // or when field r of that value has any bit of the mask 0x5d6f3 set. Otherwise the
                // stored effect is reused without touching the lookup below.
                Z2.z hazeState = (Z2.z) this.captured;
                DrawScope drawScope = (DrawScope) p1;
                GraphicsLayer graphicsLayer = (GraphicsLayer) p2;
                var hazeStyle = hazeState.a;
                if (hazeState.b == null || (hazeStyle.r & 0x5d6f3) != 0) {
                    float blurRadiiDp = Z2.l.a(hazeStyle);
                    float blurVectorDp = Z2.l.d(hazeStyle);
                    // A NaN from Z2.l.d becomes 0 dp before it goes into the key, while any other
                    // value passes through unchanged.
                    float blurVectorDp2 = Float.isNaN(blurVectorDp) ? JvmNames.constructor_impl(0.0f) : blurVectorDp;
                    var colorTint = Z2.l.e(hazeStyle);
                    var noiseSettings = Z2.l.f(hazeStyle);
                    var alpha = hazeStyle.A;
                    var useLuminance = hazeStyle.C;
                    var edgeTreatment = hazeStyle.N;
                    // The tile mode is Decal when field N equals the Unbounded edge treatment, and
                    // Clamp for every other value.
                    int tileMode = JvmNames.equals_impl0(edgeTreatment, JvmNames.getUnbounded___Goahg()) ? JvmNames.getDecal_3opZhB0() : JvmNames.getClamp_3opZhB0();
                    RenderEffect effect = null;
                    // The named section marks this work in system traces. endSection sits in
                    // finally, so the section is closed even if building the key or the effect
                    // throws.
                    Trace.beginSection("HazeEffectNode-getOrCreateRenderEffect");
                    try {
                        // Every input that shapes the effect goes into one key object, including
                        // the fixed 1.0f and the tile mode. The same key is used to look up the
                        // stored entry and to store a new one, so two styles that give equal keys
                        // share one stored effect.
                        var blurKey = new Z2.A_2(blurVectorDp2, colorTint, blurRadiiDp, alpha, useLuminance, noiseSettings, 1.0f, null, tileMode);
                        // The object comes from the lazy value held in Z2.l.a. It is created on
                        // first use, and every call after that gets the same instance.
                        Z2.M_2 cache = (Z2.M_2) ((Lazy<?>) Z2.l.a).getValue();
                        Z2.e_2 previous = (Z2.e_2) cache.b.get(blurKey);
                        // When an entry exists for the key, its field b is set to the current
                        // wall-clock time in milliseconds and its field a is taken as the effect.
                        // When no entry exists, previousEffect stays null, the effect becomes
                        // whatever Z2.C_2.b returns, and a non-null result is handed to cache.a
                        // with the key.
                        Z2.e_2 previousTime = previous; if (previousTime != null) previousTime.b = System.currentTimeMillis(); RenderEffect previousEffect = previousTime != null ? (RenderEffect) previousTime.a : null;
                        // reuse a cached effect, otherwise create one and cache it
                        effect = previousEffect != null ? previousEffect : Z2.C_2.b(hazeStyle, blurKey); if (previousEffect == null && effect != null) cache.a(blurKey, effect);
                    } finally {
                        Trace.endSection();
                    }
                    // Stored even when null. A null result leaves b null, which makes the next
                    // draw go through the rebuild path again.
                    hazeState.b = effect;
                }
                graphicsLayer.setRenderEffect(hazeState.b);
                graphicsLayer.setAlpha(hazeStyle.I);
                GraphicsLayerKt.drawLayer(drawScope, graphicsLayer);
                return Unit.INSTANCE;
            }
            // Cases 19 to 21 pass the captured object and both arguments, cast to the types each
            // static takes, straight to the named library static. Its result is returned
            // unchanged.
            case 19: return SnapshotStateObserver.a((SnapshotStateObserver) this.captured, (Set<?>) p1, (Snapshot) p2);
            case 20: return AndroidParagraph.a((TextInclusionStrategy) this.captured, (RectF) p1, (RectF) p2);
            case 21: return SavedStateHandleSaverKt.b((Saver<?, ?>) this.captured, (SaverScope) p1, (MutableState<?>) p2);
            // Root content for MainActivity; see renderBackHandler.
            case 22: return renderBackHandler((Composer) p1, (int) p2);
            case 23: {
                // Finds the first of the captured characters at or after the start index, matching
                // case exactly, and reports it as a pair of index and length 1. With chars {',',
                // ';'} and text "a;b,c", a start of 0 gives (1, 1), a start of 2 gives (3, 1), and
                // no match gives null.
                char[] chars = (char[]) this.captured;
                CharSequence seq = (CharSequence) p1;
                int startingIndex = (int) p2;
                int charIndex = StringsKt.indexOfAny(seq, chars, startingIndex, false);
                return charIndex >= 0 ? new Pair<>(charIndex, 1) : null;
            }
            // Follows the same contract as case 23, but for whole delimiter strings; see
            // findDelimiterRange.
            case 24: return findDelimiterRange((CharSequence) p1, (int) p2);
            // Draws the avatar for the captured user; see renderUserAvatar.
            case 25: return renderUserAvatar((Composer) p1, (int) p2);
        }
        return null;
    }

    /**
     * Lays out a DialogItem as a rounded, surface-colored column: an optional title, the item's
     * own content, then optional confirm and cancel buttons, each present only when its text is
     * non-null. An optional close button follows in a separate top-end box outside the column.
     * Each optional part uses a pair of replace group keys that differ by one, so switching a text
     * between null and non-null replaces that part instead of mixing up its slots.
     */
    private Object renderCommonDialog(Composer composer, int flags) {
        DialogItem actionHandler = (DialogItem) this.captured;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-823991038, flags, -1, "com.example.app.counter.widgets.CommonDialog.<anonymous> (Dialogs.kt:84)");
            }
            // This group wraps only the rounded clip and the theme color lookup for the
            // background. It opens and closes here without emitting a node.
            composer.startReplaceGroup(-1581402302);
            Modifier modifier = ClipKt.clip(Modifier.Companion, JvmNames.RoundedCornerShape_0680j_4(JvmNames.constructor_impl(24.0f)));
            long colorSurfaceContainerHigh = JvmNames.getSurfaceContainerHigh_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            // The background comes after the 24 dp clip, so the surfaceContainerHigh fill follows
            // the rounded corners. Mask 2 leaves the background's shape argument at its default.
            Modifier background_bw27NRU$default = JvmNames.background_bw27NRU$default(modifier, colorSurfaceContainerHigh, null, 2, null);
            composer.endReplaceGroup();
            // Padding is 12 dp horizontally and 24 dp vertically. It comes after the background in
            // the chain, so the fill extends to the rounded edge and the content sits inside it.
            Modifier padding_VpY3zN4 = JvmNames.padding_VpY3zN4(background_bw27NRU$default, JvmNames.constructor_impl(12.0f), JvmNames.constructor_impl(24.0f));
            // Children are stacked from the top and centered horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
            long localCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            int compositionLocalMap = (int) (localCompositionKeyHash ^ (localCompositionKeyHash >>> 32));
            CompositionLocalMap localCompositionMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, padding_VpY3zN4);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer2 = JvmNames.constructor_impl(composer);
            Function2<ComposeUiNode, Integer, Unit> v = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer2, columnPolicy, composer2, localCompositionMap);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositionLocalMap))) {
                ComposeNodeHelper.applyCompositeKeyHash(v, compositionLocalMap, composer2, compositionLocalMap);
            }
            JvmNames.set_impl(composer2, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The title is read once. A null title still opens and closes an empty group, so a
            // group always exists at this position.
            String title = actionHandler.getTitle();
            if (title == null) {
                composer.startReplaceGroup(2138203788);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2138203789);
                // Mask 7 defaults start, top and end padding, leaving only 16 dp below the title.
                Modifier padding_qDBjuR0$default = JvmNames.padding_qDBjuR0$default(Modifier.Companion, 0.0f, 0.0f, 0.0f, JvmNames.constructor_impl(16.0f), 7, null);
                TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
                long titleColor = JvmNames.getOnSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
                JvmNames.Text_Nvy7gAk(title, padding_qDBjuR0$default, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131064);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(1454457131);
            // The item draws its own content in the column scope, between the title and the
            // buttons. Its group uses one fixed key because this part is always present.
            actionHandler.Content(columnScope, composer, 6);
            composer.endReplaceGroup();
            String confirmText = actionHandler.getPositiveText();
            if (confirmText == null) {
                composer.startReplaceGroup(2138563140);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2138563141);
                // Mask 8 defaults only the bottom padding, so the confirm button gets 36 dp on
                // each side and 16 dp above it. fillMaxWidth then stretches it across the width
                // that remains.
                Modifier padding_qDBjuR0$default2 = JvmNames.padding_qDBjuR0$default(Modifier.Companion, JvmNames.constructor_impl(36.0f), JvmNames.constructor_impl(16.0f), JvmNames.constructor_impl(36.0f), 0.0f, 8, null);
                Modifier modifier_qDBjuR0 = JvmNames.fillMaxWidth$default(padding_qDBjuR0$default2, 0.0f, 1, null);
                ButtonColors buttonColors;
                // A danger item paints the confirm button with the error color and onError
                // content; otherwise the theme's default button colors apply. Each branch opens
                // its own group, and only buttonColors leaves either branch.
                if (!actionHandler.isDanger()) {
                    composer.startReplaceGroup(-964274241);
                    ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                    ButtonColors buttonColors2 = buttonDefaults.buttonColors(composer, ButtonDefaults.$stable);
                    composer.endReplaceGroup();
                    buttonColors = buttonColors2;
                } else {
                    composer.startReplaceGroup(-964272312);
                    long dangerousColor = JvmNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
                    long onDangerous = JvmNames.getOnError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
                    ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                    // Mask 12 defaults the third and fourth colors, the disabled pair, so only the
                    // container and content colors are set.
                    ButtonColors buttonColors3 = JvmNames.buttonColors_ro_MJ88(dangerousColor, onDangerous, 0L, 0L, composer, ButtonDefaults.$stable << 12, 12);
                    composer.endReplaceGroup();
                    buttonColors = buttonColors3;
                }
                // The confirm handler is an ActionRunner of kind 2, rebuilt when the item instance
                // changes.
                boolean changedInstance = composer.changedInstance(actionHandler);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ActionRunner(actionHandler, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Button's default mask 492 leaves bits 1 and 4 clear, so the modifier and the
                // colors chosen above are used while shape, elevation and the later options keep
                // their defaults. The label is a ButtonLabel of kind 0 over the confirm text,
                // remembered under key 960244417.
                ButtonKt.Button((Function0<Unit>) rememberedValue, modifier_qDBjuR0, false, null, buttonColors, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(960244417, true, new ButtonLabel(confirmText, 0), composer, 54), composer, 805306368, 492);
                composer.endReplaceGroup();
            }
            // The cancel part mirrors the confirm part, with these differences: 12 dp above
            // instead of 16, an outlined button with default colors, ActionRunner kind 3 and
            // ButtonLabel kind 1.
            String cancelText = actionHandler.getNegativeText();
            if (cancelText == null) {
                composer.startReplaceGroup(2139158030);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2139158031);
                Modifier padding_qDBjuR0$default3 = JvmNames.padding_qDBjuR0$default(Modifier.Companion, JvmNames.constructor_impl(36.0f), JvmNames.constructor_impl(12.0f), JvmNames.constructor_impl(36.0f), 0.0f, 8, null);
                Modifier modifier2 = JvmNames.fillMaxWidth$default(padding_qDBjuR0$default3, 0.0f, 1, null);
                boolean changedInstance2 = composer.changedInstance(actionHandler);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ActionRunner(actionHandler, 3);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // Mask 508 also defaults the colors, which is why null is passed where the confirm
                // button gets its computed colors.
                ButtonKt.OutlinedButton((Function0<Unit>) rememberedValue2, modifier2, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(301049280, true, new ButtonLabel(cancelText, 1), composer, 54), composer, 805306368, 508);
                composer.endReplaceGroup();
            }
            // Closes the dialog column before the close button, so the box below is not a child of
            // the column. The box is emitted into whatever layout invoked this lambda.
            composer.endNode();
            // showClose is read on each composition. True opens group -1581351922 and a box node;
            // false opens group -1781796192 with no node. The endReplaceGroup after the if closes
            // whichever group was opened.
            if (actionHandler.showClose()) {
                composer.startReplaceGroup(-1581351922);
                Modifier boxModifier = JvmNames.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
                // The box spans the full width and places its child in the top-end corner. The
                // false argument is the propagateMinConstraints setting.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopEnd(), false);
                long boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                int boxCompositionLocalMap = (int) (boxKeyHash ^ (boxKeyHash >>> 32));
                CompositionLocalMap boxLocalCompositionMap = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
                Function0<ComposeUiNode> boxConstructor = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxConstructor);
                } else {
                    composer.useNode();
                }
                Composer composer3 = JvmNames.constructor_impl(composer);
                Function2<ComposeUiNode, Integer, Unit> v2 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer3, boxPolicy, composer3, boxLocalCompositionMap);
                if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(boxCompositionLocalMap))) {
                    ComposeNodeHelper.applyCompositeKeyHash(v2, boxCompositionLocalMap, composer3, boxCompositionLocalMap);
                }
                JvmNames.set_impl(composer3, boxMaterializedModifier, ComposeUiNode.Companion.getSetModifier());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                boolean changedInstance3 = composer.changedInstance(actionHandler);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new ActionRunner(actionHandler, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                // The close handler is ActionRunner kind 0. The icon colors use mask 13, which
                // defaults the first, third and fourth colors and sets only the content color to
                // onSurfaceVariant. IconButton's mask 54 leaves bit 3 clear, so these colors are
                // the ones applied.
                IconButtonKt.IconButton((Function0<Unit>) rememberedValue3, null, false, JvmNames.iconButtonColors_ro_MJ88(0L, JvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0L, 0L, composer, IconButtonDefaults.$stable << 12, 13), null, null, SettingsActions.dialogIcon, composer, 1572864, 54);
                // Closes the box node. This call sits inside the true branch because only that
                // branch opened a node.
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1781796192);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Root content for the activity: it installs a back handler bound to the activity, then
     * composes MainUi.Main. The back action object is rebuilt only when the activity instance
     * changes, so a recreated activity gets a handler tied to the new instance.
     */
    private Object renderBackHandler(Composer composer, int flags) {
        MainActivity mainActivity = (MainActivity) this.captured;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1728421016, flags, -1, "com.example.app.counter.MainActivity.onCreate.<anonymous> (MainActivity.kt:52)");
            }
            boolean rememberedValue = composer.changedInstance(mainActivity);
            Object dispatcherAction = composer.rememberedValue();
            if (rememberedValue || dispatcherAction == Composer.Companion.getEmpty()) {
                dispatcherAction = new androidx.savedstate.a_2(mainActivity, 5);
                composer.updateRememberedValue(dispatcherAction);
            }
            // The default mask 1 marks BackHandler's first parameter as defaulted. The false
            // passed here is therefore not used, and the handler takes BackHandler's default
            // enabled value, true.
            BackHandlerKt.BackHandler(false, ((Function0<Unit>) dispatcherAction), composer, 0, 1);
            // Main is composed after the back handler, with a null first argument and no changed
            // bits.
            MainUi.Main(null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Finds the earliest position at or after offset where any captured delimiter starts, and
     * returns that position with the matched delimiter's length, or null. A single delimiter goes
     * through one indexOf call. With several, positions are scanned one at a time and the
     * delimiters are tried in list order at each, so the first listed match wins even when a
     * longer one also starts there. Matching is case-sensitive in both paths.
     */
    private Object findDelimiterRange(CharSequence sequence, int offset) {
        List<String> delimiters = (List<String>) this.captured;
        Pair<Integer, String> found;
        if (delimiters.size() == 1) {
            // single returns the one element; the size check above guarantees there is exactly
            // one.
            String single = CollectionsKt.single(delimiters);
            int matched = StringsKt.indexOf(sequence, single, offset, false);
            found = matched >= 0 ? new Pair<>(matched, single) : null;
        } else {
            // A negative offset starts the scan at 0. An offset past the end makes the range
            // empty, so the loop is skipped and the result is null.
            int index = offset < 0 ? 0 : offset;
            // IntRange is inclusive, so the last index tried is sequence.length(), one past the
            // last character, where no non-empty delimiter can match. An empty delimiter matches
            // at the first index scanned and yields length 0. With an empty delimiter list, every
            // pass finds nothing and the result is null.
            IntRange startRange = new IntRange(index, sequence.length());
            int step = startRange.getStep();
            int last = startRange.getLast();
            Pair<Integer, String> match = null;
            // An IntRange built this way always has step 1, so only the first test can decide.
            // index <= last fails exactly when the start is greater than the length.
            if (step > 0 && index <= last || step < 0 && last <= index) {
                while (true) {
                    // a String subject uses the String overload of regionMatches
                    String delimiter = null;
                    if (sequence instanceof String) {
                        // With delimiters ["ab", "a"] and text "xab" from 0, index 0 matches
                        // neither. At index 1, "ab" matches first, so the result is (1, 2) even
                        // though "a" also starts there.
                        for (String it : delimiters) { if (StringsKt.regionMatches(it, 0, (String) sequence, index, it.length(), false)) { delimiter = it; break; } }
                    } else {
                        for (String it : delimiters) { if (StringsKt.regionMatches(it, 0, sequence, index, it.length(), false)) { delimiter = it; break; } }
                    }
                    if (delimiter != null) {
                        match = new Pair<>(index, delimiter);
                        break;
                    }
                    // This check comes after the match attempt, so the last index is tried before
                    // the loop stops. With step 1 it is the only exit when nothing matches.
                    if (index == last) {
                        break;
                    }
                    index += step;
                }
            }
            found = match;
        }
        // Only the delimiter's length is returned, paired with its start, so callers get (start,
        // length), the same shape as case 23.
        return found != null ? new Pair<>(found.getFirst(), found.getSecond().length()) : null;
    }

    /**
     * Draws the captured user's avatar with the nickname as its name text, using an empty string
     * when the user has no nickname. The user is read from captured on every call, not cached
     * here.
     */
    private Object renderUserAvatar(Composer composer, int flags) {
        User user = (User) this.captured;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1669899400, flags, -1, "com.example.app.counter.ui.Main.Drawer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:358)");
            }
            String avatar = user.getAvatar();
            String nickName = user.getNickName();
            // The avatar value is passed through as the user returns it. The -1, false, null, true
            // and null arguments are fixed, and 88 is the default mask for Avatar.
            Avatars.Avatar(avatar, nickName != null ? nickName : "", -1, false, null, true, null, composer, 196992, 88);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // ScreenLambda.java
    Object ScreenLambdaKinds(Object p1, Object p2, Object p3) {
        // These bodies take three arguments: p1 is the receiver scope (a row, column, lazy item,
        // lazy grid item or Glance row), p2 the Composer and p3 the changed flags. Case 14 is the
        // exception and reads them as an index, a name and a NavType. Every case here reads
        // capture, never captured.
        switch (kind) {
            case 0: {
                BgMarket bgMarket = (BgMarket) capture;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                // Scope-receiving lambdas test bits 0 and 4 instead of 0 and 1. Flags 16 or 48
                // pass false, while flags 0, 1 or 17 pass true.
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            891868102,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.bg.BgMarket.Content.<anonymous>.<anonymous> (BgMarket.kt:145)"
                        );
                    }
                    // The button's click handler is a FavBgsLambda of kind 1 over the market,
                    // rebuilt only for a new market instance.
                    boolean changedInstance = composer.changedInstance(bgMarket);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        temp = new FavBgsLambda(bgMarket, 1);
                        composer.updateRememberedValue(temp);
                    }
                    // The default mask 510 sets bits 1 to 8, leaving only the click handler and
                    // the shared content lambda categoryLambdaA. The button's label is defined in
                    // that content lambda, not here.
                    ButtonKt.TextButton(
                        (Function0<Unit>) temp,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (Function3<RowScope, Composer, Integer, Unit>) CategoryLambdaHolder.categoryLambdaA,
                        composer,
                        805306368,
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // Draws the add tile of the user's backgrounds grid: a 3:4 surface-colored cell
                // holding an add icon and a label. It reacts to pointer input through a
                // TapHandler.
                MineBgView mineBg = (MineBgView) capture;
                LazyGridItemScope scope = (LazyGridItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1707178066,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.bg.MineBg.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MineBg.kt:95)"
                        );
                    }
                    Modifier companion = Modifier.Companion;
                    // aspectRatio 0.75 is width over height, so a cell 90 dp wide is 120 dp tall.
                    // Mask 2 leaves matchHeightConstraintsFirst at its default.
                    Modifier modifier = JvmNames.aspectRatio$default(
                        JvmNames.fillMaxWidth$default(companion, 0.0f, 1, null),
                        0.75f,
                        false,
                        2,
                        null
                    );
                    float corner = 4.0f;
                    // The clip comes before the background in the chain, so the surface fill is
                    // drawn with the same 4 dp corners.
                    Modifier modifier2 = ClipModifiers.roundedClip(modifier, corner);
                    int i = MaterialTheme.$stable;
                    Modifier modifier3 =
                        JvmNames.background_bw27NRU$default(
                            modifier2,
                            JvmNames.getSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i)),
                            null,
                            2,
                            null
                        );
                    // The handler is remembered under the screen instance, so pointerInput
                    // receives the same handler object while the screen stays the same. The
                    // modifier's own key is Unit.
                    boolean changedInstance = composer.changedInstance(mineBg);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        temp = new TapHandler(mineBg);
                        composer.updateRememberedValue(temp);
                    }
                    Modifier modifier4 = SuspendingPointerInputFilterKt.pointerInput(
                        modifier3,
                        Unit.INSTANCE,
                        (PointerInputEventHandler) temp
                    );
                    Alignment.Companion alignment = Alignment.Companion;
                    Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
                    // Icon and label are stacked 8 dp apart and centered vertically in the cell,
                    // and the column centers each child horizontally.
                    Arrangement.Vertical arrangement = JvmNames.spacedBy_D5KLDUw(
                        JvmNames.constructor_impl(8f),
                        alignment.getCenterVertically()
                    );
                    MeasurePolicy columnState =
                        ColumnKt.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54);
                    // Column 节点：与 Compose 编译器生成的布局节点写法一致
                    long number = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // This is the same fold as in ComposeLambdaKinds. For example, a hash of
                    // 0x00000005FFFFFFFF gives 0xFFFFFFFF ^ 5, which is -6 as an int.
                    int intNumber = (int) (number ^ (number >>> 32));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedNode =
                        ComposedModifierKt.materializeModifier(composer, modifier4);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer composerStartFactory = JvmNames.constructor_impl(composer);
                    Function2<ComposeUiNode, Integer, Unit> node = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        composerStartFactory,
                        columnState,
                        composerStartFactory,
                        compositionLocalMap
                    );
                    if (composerStartFactory.getInserting() || !Intrinsics.areEqual(composerStartFactory.rememberedValue(), Integer.valueOf(intNumber))) {
                        ComposeNodeHelper.applyCompositeKeyHash(
                            node,
                            intNumber,
                            composerStartFactory,
                            intNumber
                        );
                    }
                    JvmNames.set_impl(
                        composerStartFactory,
                        materializedNode,
                        ComposeUiNode.Companion.getSetModifier()
                    );
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The icon is a fixed 32 dp square in the outline-variant color. Its default
                    // mask 0 means every argument passed is used.
                    Modifier iconSize = JvmNames.size_3ABfNKs(
                        companion,
                        JvmNames.constructor_impl(32f)
                    );
                    JvmNames.Icon_ww6aTOc(
                        AddCircleOutlineKt.getAddCircleOutline(Icons.Outlined.INSTANCE),
                        null,
                        iconSize,
                        JvmNames.getOutlineVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i)),
                        composer,
                        432,
                        0
                    );
                    // The label's padding reuses corner, so it is 4 dp on every side. Mask 131064
                    // keeps both the modifier and the outline color.
                    JvmNames.Text_Nvy7gAk(
                        "探索更多",
                        JvmNames.padding_3ABfNKs(
                            companion,
                            JvmNames.constructor_impl(corner)
                        ),
                        JvmNames.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i)),
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        MaterialTheme.INSTANCE.getTypography(composer, i).getTitleSmall(),
                        composer,
                        54,
                        0,
                        131064
                    );
                    // A single endNode, because this cell opens only one column node.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                CategoryList categoryList = (CategoryList) capture;
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1584434943,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.category.CategoryList.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryList.kt:96)"
                        );
                    }
                    // Padding of 24 dp comes before fillMaxWidth, so the button fills the item's
                    // width minus 48 dp.
                    Modifier modifier1 = JvmNames.fillMaxWidth$default(
                        JvmNames.padding_3ABfNKs(
                            Modifier.Companion,
                            JvmNames.constructor_impl(24f)
                        ),
                        0.0f,
                        1,
                        null
                    );
                    // Only the first elevation value is set, to 4 dp; mask 30 defaults the other
                    // four.
                    ButtonElevation elevation = JvmNames.buttonElevation_R_JCAzs(
                        JvmNames.constructor_impl(4f),
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        composer,
                        ButtonDefaults.$stable << 15 | 6,
                        30
                    );
                    RoundedCornerShape shape = JvmNames.RoundedCornerShape_0680j_4(
                        JvmNames.constructor_impl(8f)
                    );
                    boolean changedInstance = composer.changedInstance(categoryList);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        // The click handler is a CategoryScreenAction of kind 0 over the list,
                        // rebuilt for a new list instance.
                        temp = new CategoryScreenAction(categoryList, 0);
                        composer.updateRememberedValue(temp);
                    }
                    // The default mask 468 leaves bits 1, 3 and 5 clear, so the padded modifier,
                    // the 8 dp rounded shape and the elevation above are used, while colors and
                    // the remaining options keep their defaults. The label comes from
                    // DialogComposables.contentA.
                    ButtonKt.Button(
                        (Function0<Unit>) temp,
                        modifier1,
                        false,
                        shape,
                        null,
                        elevation,
                        null,
                        null,
                        null,
                        (Function3<RowScope, Composer, Integer, Unit>) DialogComposables.contentA,
                        composer,
                        805306416,
                        468
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                DatePickerState2 datePickerState = (DatePickerState2) capture;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                Object editState = EventEditScreen.editState;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1209957873,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous> (EventEdit.kt:373)"
                        );
                    }
                    // Hands the captured date picker state to DatePickerKt2.DatePicker. The column
                    // scope is not used.
                    DatePickerKt2.DatePicker(datePickerState, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                RepeatState repeatState = (RepeatState) capture;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                Object editState = EventEditScreen.editState;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1360724424,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous> (EventEdit.kt:380)"
                        );
                    }
                    // Hands the captured repeat state to DatePickerKt2.Repeat in the same way.
                    DatePickerKt2.Repeat(
                        repeatState,
                        composer,
                        0
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                CalendarViewModel calendar = (CalendarViewModel) capture;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                Object shared = CalendarViewModel.shared;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1974189714,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.main.CalendarPage.Content.<anonymous>.<anonymous> (CalendarPage.kt:140)"
                        );
                    }

                    boolean changedInstance = composer.changedInstance(calendar);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        // CalendarLambda of kind 4 over the calendar handles the click, and
                        // ComposableLambdasA.lambdaB provides the icon.
                        temp = new CalendarLambda(calendar, 4);
                        composer.updateRememberedValue(temp);
                    }
                    IconButtonKt.IconButton(
                        (Function0<Unit>) temp,
                        null,
                        false,
                        null,
                        null,
                        null,
                        (Function2<Composer, Integer, Unit>) ComposableLambdasA.lambdaB,
                        composer,
                        1572864,
                        62
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                CategoryScreen categoryScreen = (CategoryScreen) this.capture;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1393758086,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.main.Category.Content.<anonymous>.<anonymous>.<anonymous> (Category.kt:94)"
                        );
                    }
                    // Two icon buttons sit in the row, each with its own remembered handler over
                    // the same screen: NavigateHandler kinds 2 and 0. Each changedInstance call
                    // and each rememberedValue read takes its own slot, so the two handlers are
                    // stored separately and must stay in this order.
                    boolean changedInstance = composer.changedInstance(categoryScreen);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        temp = new NavigateHandler(categoryScreen, 2);
                        composer.updateRememberedValue(temp);
                    }
                    IconButtonKt.IconButton(
                        (Function0<Unit>) temp,
                        null,
                        false,
                        null,
                        null,
                        null,
                        (Function2<Composer, Integer, Unit>) ComposableLambdasB.lambdaB,
                        composer,
                        1572864,
                        62
                    );
                    boolean changedInstance2 = composer.changedInstance(categoryScreen);
                    Object temp2 = composer.rememberedValue();
                    if (changedInstance2 || temp2 == Composer.Companion.getEmpty()) {
                        temp2 = new NavigateHandler(categoryScreen, 0);
                        composer.updateRememberedValue(temp2);
                    }
                    IconButtonKt.IconButton(
                        (Function0<Unit>) temp2,
                        null,
                        false,
                        null,
                        null,
                        null,
                        (Function2<Composer, Integer, Unit>) ComposableLambdasB.lambdaC,
                        composer,
                        1572864,
                        62
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                MineScreen mineScreen = (MineScreen) capture;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1447408426,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.main.Mine.Content.<anonymous>.<anonymous>.<anonymous> (Mine.kt:250)"
                        );
                    }
                    boolean changedInstance = composer.changedInstance(mineScreen);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        // NavigationClickHandler of kind 10 over the mine screen handles this
                        // icon's click, and ComposableLambdasD.lambdaB provides the icon.
                        temp = new NavigationClickHandler(mineScreen, 10);
                        composer.updateRememberedValue(temp);
                    }
                    IconButtonKt.IconButton(
                        (Function0<Unit>) temp,
                        null,
                        false,
                        null,
                        null,
                        null,
                        (Function2<Composer, Integer, Unit>) ComposableLambdasD.lambdaB,
                        composer,
                        1572864,
                        62
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                UserEditContent userEdit = (UserEditContent) capture;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1075018365,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.others.UserEdit.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserEdit.kt:173)"
                        );
                    }
                    // The item's text is the shared UserEditLambdas.itemText. Its click handler is
                    // an app.account.ActionRunner of kind 3, a different class from the imported
                    // app.counter.widgets ActionRunner used by renderCommonDialog. The default
                    // mask 508 keeps only these two arguments.
                    Object itemText = UserEditLambdas.itemText;
                    boolean changedInstance = composer.changedInstance(userEdit);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        temp = new app.account.ActionRunner(userEdit, 3);
                        composer.updateRememberedValue(temp);
                    }
                    AndroidMenu_androidKt.DropdownMenuItem(
                        (Function2<Composer, Integer, Unit>) itemText,
                        (Function0<Unit>) temp,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        508
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 9: {
                WidgetEvents widgetEvents = (WidgetEvents) capture;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1076442578,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.widgetsEditor.WidgetEvents.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetEvents.kt:137)"
                        );
                    }
                    // Adds one menu item per category in the repository's current list, in list
                    // order. The list is read during composition, so adding or removing a category
                    // recomposes this menu.
                    for (Category category : (SnapshotStateList<Category>) widgetEvents.getCategoryRepo().getCategories()) {
                        // Every item's text lambda is remembered under key -1274238501, which is
                        // the key ComposeLambda2Kinds case 5 traces with. That case receives the
                        // screen and the category as its two captures and draws the item with its
                        // selection flag.
                        Function2<Composer, Integer, Unit> replacementLambda = (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -1274238501,
                            true,
                            new ComposeLambda2(5, widgetEvents, category),
                            composer,
                            54
                        );
                        // The item's click handler is remembered without a key, so each item keeps
                        // the object built on its first composition.
                        Object temp = composer.rememberedValue();
                        if (temp == Composer.Companion.getEmpty()) {
                            temp = new androidx.compose.ui.text.g_2(11);
                            composer.updateRememberedValue(temp);
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(
                            replacementLambda,
                            (Function0<Unit>) temp,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            54,
                            508
                        );
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 10: {
                WidgetSettingContent2 widgetSetting = (WidgetSettingContent2) capture;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -62136109,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.widgetsEditor.WidgetSetting.Content.<anonymous>.<anonymous> (WidgetSetting.kt:194)"
                        );
                    }
                    // The dropdown's expanded flag starts false and is remembered without a key
                    // for the life of the group.
                    Object temp = composer.rememberedValue();
                    if (temp == Composer.Companion.getEmpty()) {
                        temp = JvmNames.mutableStateOf$default(false, null, 2, null);
                        composer.updateRememberedValue(temp);
                    }
                    // 下拉菜单是否展开
                    MutableState<Boolean> state = (MutableState<Boolean>) temp;
                    Modifier modifier = Modifier.Companion;
                    MeasurePolicy columnState = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(),
                        composer,
                        0
                    );
                    long number = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int intNumber = (int) (number ^ (number >>> 32));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedNode =
                        ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer composerStartFactory = JvmNames.constructor_impl(composer);

                    Function2<ComposeUiNode, Integer, Unit> let = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        composerStartFactory,
                        columnState,
                        composerStartFactory,
                        compositionLocalMap
                    );

                    if (composerStartFactory.getInserting() || !Intrinsics.areEqual(composerStartFactory.rememberedValue(), Integer.valueOf(intNumber))) {
                        ComposeNodeHelper.applyCompositeKeyHash(
                            let,
                            intNumber,
                            composerStartFactory,
                            intNumber
                        );
                    }
                    JvmNames.set_impl(
                        composerStartFactory,
                        materializedNode,
                        ComposeUiNode.Companion.getSetModifier()
                    );
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // Both handlers wrap the same expanded flag: ActionHandler kind 6 for the icon
                    // button and kind 7 for dismissing the menu. Neither is keyed, which works
                    // because the state they share is remembered for the life of the group.
                    Object temp3 = composer.rememberedValue();
                    if (temp3 == Composer.Companion.getEmpty()) {
                        temp3 = new ActionHandler((MutableState) state, 6);
                        composer.updateRememberedValue(temp3);
                    }
                    // The default mask 62 keeps only the handler and the content
                    // ComposeLambdaSetD.titleContent.
                    IconButtonKt.IconButton(
                        (Function0<Unit>) temp3,
                        null,
                        false,
                        null,
                        null,
                        null,
                        (Function2<Composer, Integer, Unit>) ComposeLambdaSetD.titleContent,
                        composer,
                        1572870,
                        62
                    );
                    boolean booleanValue = state.getValue();
                    Object temp4 = composer.rememberedValue();
                    if (temp4 == Composer.Companion.getEmpty()) {
                        temp4 = new ActionHandler((MutableState) state, 7);
                        composer.updateRememberedValue(temp4);
                    }
                    // The menu follows the remembered flag. Its items come from a
                    // ComposeContentLambda of kind 8 holding the widget setting and the same
                    // state, remembered under key 423645976.
                    JvmNames.DropdownMenu_IlH_yew(
                        booleanValue,
                        (Function0<Unit>) temp4,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(
                            423645976,
                            true,
                            new ComposeContentLambda(
                                8,
                                widgetSetting,
                                state
                            ), composer, 54
                        ),
                        composer,
                        48,
                        48,
                        2044
                    );
                    // Closes the column that holds the icon button and the dropdown menu.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 11: {
                BgPicker bgPicker = (BgPicker) capture;
                // The unlock state is taken from the picker before the skip check and is read
                // twice in the body, once for the badge color and once for the badge text. Both
                // reads happen in the same composition pass.
                State<?> unlocked = bgPicker.getUnlocked();
                LazyGridItemScope scope = (LazyGridItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1740158783,
                            intValue,
                            -1,
                            "com.example.app.counter.widgets.BgPicker.BgGrid.<anonymous>.<anonymous>.<anonymous> (BgPicker.kt:288)"
                        );
                    }
                    Modifier companion = Modifier.Companion;
                    // 0.6666667 is 2/3, so a cell 100 dp wide is 150 dp tall.
                    Modifier modifier3 = JvmNames.aspectRatio$default(
                        JvmNames.fillMaxWidth$default(companion, 0.0f, 1, null),
                        0.6666667f,
                        false,
                        2,
                        null
                    );
                    float corner = 4.0f;
                    Modifier modifier5 = ClipModifiers.roundedClip(modifier3, corner);
                    int i_36 = MaterialTheme.$stable;
                    Modifier modifier6 =
                        JvmNames.background_bw27NRU$default(
                            modifier5,
                            JvmNames.getSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i_36)),
                            null,
                            2,
                            null
                        );
                    boolean changedInstance = composer.changedInstance(bgPicker);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        // Tapping the cell runs a BgPickerAction of kind 0 over the picker.
                        temp = new BgPickerAction(bgPicker, 0);
                        composer.updateRememberedValue(temp);
                    }
                    Modifier modifier7 =
                        JvmNames.clickable_oSLSa3U$default(
                            modifier6,
                            false,
                            null,
                            null,
                            null,
                            (Function0<Unit>) temp,
                            15,
                            null
                        );

                    Alignment.Companion alignment = Alignment.Companion;
                    // The box places children in its top-end corner unless they set their own
                    // alignment, which is where the badge ends up.
                    MeasurePolicy boxState =
                        BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopEnd(), false);
                    long number3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int intNumber3 = (int) (number3 ^ (number3 >>> 32));
                    CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializedNode3 = ComposedModifierKt.materializeModifier(
                        composer,
                        modifier7
                    );
                    Function0<ComposeUiNode> constructor2 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();

                    if (composer.getInserting()) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    Composer composerStartFactory3 = JvmNames.constructor_impl(composer);
                    Function2<ComposeUiNode, Integer, Unit> node3 = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        composerStartFactory3,
                        boxState,
                        composerStartFactory3,
                        compositionLocalMap2
                    );
                    if (composerStartFactory3.getInserting() || !Intrinsics.areEqual(composerStartFactory3.rememberedValue(), Integer.valueOf(intNumber3))) {
                        ComposeNodeHelper.applyCompositeKeyHash(
                            node3,
                            intNumber3,
                            composerStartFactory3,
                            intNumber3
                        );
                    }
                    JvmNames.set_impl(
                        composerStartFactory3,
                        materializedNode3,
                        ComposeUiNode.Companion.getSetModifier()
                    );
                    BoxScopeInstance boxScope3 = BoxScopeInstance.INSTANCE;
                    // Mask 5 defaults the first and third corner sizes. Only the top-end and
                    // bottom-start corners are rounded by 4 dp; the other two stay square.
                    Modifier clippedModifier = ClipKt.clip(
                        companion,
                        JvmNames.RoundedCornerShape_a9UjIt4$default(
                            0.0f,
                            JvmNames.constructor_impl(corner),
                            0.0f,
                            JvmNames.constructor_impl(corner),
                            5,
                            null
                        )
                    );
                    // 右上角角标：未解锁显示 VIP
                    long badgeColor;
                    // Locked backgrounds use the tertiary container color for the badge, and
                    // unlocked ones use the outline color. Each branch has its own replace group,
                    // and one endReplaceGroup closes whichever was opened.
                    if (!(Boolean) unlocked.getValue()) {
                        composer.startReplaceGroup(-314817866);
                        badgeColor = JvmNames.getTertiaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i_36));
                    } else {
                        composer.startReplaceGroup(-314816308);
                        badgeColor = JvmNames.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i_36));
                    }
                    composer.endReplaceGroup();
                    // Mask 2 defaults the vertical padding, leaving 2 dp on each horizontal side
                    // of the badge text.
                    Modifier padding3 = JvmNames.padding_VpY3zN4$default(
                        JvmNames.background_bw27NRU$default(
                            clippedModifier,
                            badgeColor,
                            null,
                            2,
                            null
                        ),
                        JvmNames.constructor_impl(2f),
                        0.0f,
                        2,
                        null
                    );
                    // The text follows the same unlock flag as the color: VIP while locked, 已解锁
                    // once unlocked.
                    String badgeText = !(Boolean) unlocked.getValue() ? "VIP" : "已解锁";
                    TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(composer, i_36).getLabelMedium();
                    // The default mask 130040 clears bits 1, 2 and 10, so the padded modifier, the
                    // onPrimaryContainer color and the centered alignment passed eleventh are
                    // used.
                    JvmNames.Text_Nvy7gAk(
                        badgeText,
                        padding3,
                        JvmNames.getOnPrimaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i_36)),
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        JvmNames.getCenter_e0LSkKk(
                        ),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelMedium,
                        composer,
                        0,
                        0,
                        130040
                    );

                    // The column fills the box and is composed after the badge, making it the
                    // box's second child. It centers an add icon above the 相册选取 label.
                    Modifier fillSize = JvmNames.fillMaxSize$default(companion, 0.0f, 1, null);
                    Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
                    Arrangement.Vertical arrangement = JvmNames.spacedBy_D5KLDUw(
                        JvmNames.constructor_impl(8f),
                        alignment.getCenterVertically()
                    );
                    MeasurePolicy columnState =
                        ColumnKt.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54);
                    long number = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int intNumber = (int) (number ^ (number >>> 32));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedNode = ComposedModifierKt.materializeModifier(
                        composer,
                        fillSize
                    );
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer composerStartFactory = JvmNames.constructor_impl(composer);
                    Function2<ComposeUiNode, Integer, Unit> node = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        composerStartFactory,
                        columnState,
                        composerStartFactory,
                        compositionLocalMap
                    );
                    if (composerStartFactory.getInserting() || !Intrinsics.areEqual(composerStartFactory.rememberedValue(), Integer.valueOf(intNumber))) {
                        ComposeNodeHelper.applyCompositeKeyHash(
                            node,
                            intNumber,
                            composerStartFactory,
                            intNumber
                        );
                    }
                    JvmNames.set_impl(
                        composerStartFactory,
                        materializedNode,
                        ComposeUiNode.Companion.getSetModifier()
                    );
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    Modifier rowSize = JvmNames.size_3ABfNKs(
                        companion,
                        JvmNames.constructor_impl(32f)
                    );
                    JvmNames.Icon_ww6aTOc(
                        AddCircleOutlineKt.getAddCircleOutline(Icons.Outlined.INSTANCE),
                        null,
                        rowSize,
                        JvmNames.getOutlineVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i_36)),
                        composer,
                        432,
                        0
                    );
                    JvmNames.Text_Nvy7gAk(
                        "相册选取",
                        JvmNames.padding_3ABfNKs(
                            companion,
                            JvmNames.constructor_impl(corner)
                        ),
                        JvmNames.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i_36)),
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        MaterialTheme.INSTANCE.getTypography(composer, i_36).getTitleSmall(),
                        composer,
                        54,
                        0,
                        131064
                    );
                    // The first endNode closes the column and the second closes the box, the
                    // reverse of the order they were opened.
                    composer.endNode();
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 12: {
                MutableIntState state = (MutableIntState) this.capture;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                if (composer.shouldExecute(
                        (intValue & 17) != 16,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -157393546,
                            intValue,
                            -1,
                            "com.example.app.counter.widgets.InputField.<anonymous>.<anonymous> (InputField.kt:97)"
                        );
                    }
                    // A positive count appends the remaining seconds: a value of 42 gives
                    // 获取验证码(42秒). A value of 0 or less gives 获取验证码 alone.
                    boolean canGetIt = state.getIntValue() > 0;

                    // 倒计时期间在按钮文字后追加剩余秒数
                    String getCaptcha =
                        "获取验证码" + (
                            !canGetIt ? ""
                            : "(" +
                                state.getIntValue() +
                                "秒)"
                        );
                    TextStyle labelLarge =
                        MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge();
                    JvmNames.Text_Nvy7gAk(
                        getCaptcha,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelLarge,
                        composer,
                        0,
                        0,
                        131070
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 13: {
                // Renders the load-more footer of a grid; see renderLoadMoreItem.
                return renderLoadMoreItem(p1, p2, p3);
            }

            case 14: {
                // Passes the captured route builder and the three arguments unchanged to
                // RouteSerializerKt.d and returns its result. Here p1 is read as a boxed Integer.
                return RouteSerializerKt.d(
                    (RouteBuilder<?>) capture,
                    (Integer) p1,
                    (String) p2,
                    (NavType<?>) p3
                );
            }

            case 15: {
                // Renders a row of Glance texts; see renderTextRow.
                return renderTextRow(p1, p2, p3);
            }

        }
        return null;
    }

    /**
     * Draws each captured string as one Glance text cell in the row. Every cell uses the default
     * weight, so they share the row's width equally; for example, seven strings get a seventh
     * each. The text is 16 sp, normal weight, centered and in the Glance theme's onSurfaceVariant
     * color.
     */
    private Object renderTextRow(Object p1, Object p2, Object p3) {
        List<String> texts = (List<String>) this.capture;

        androidx.glance.layout.RowScope scope = (androidx.glance.layout.RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = (int) p3;
        // Unlike the other bodies, this one has no shouldExecute check and no skipToGroupEnd, so
        // the texts are emitted on every call whatever the flags.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1064986000,
                intValue,
                -1,
                "com.example.app.counter.appwidgets.pages.CalendarWidgetPage.Content.<anonymous>.<anonymous> (CalendarWidgetPage.kt:149)"
            );
        }
        for (String str : texts) {
            // The style's mask 104 defaults its fourth, sixth and seventh properties, so only
            // color, 16 sp size, normal weight and centered alignment are set. The Text call's own
            // mask 8 defaults its fourth argument, the 0 passed before the composer.
            androidx.glance.text.TextKt.Text(
                str,
                scope.defaultWeight(GlanceModifier.Companion),
                JvmNames.TextStyle(
                    GlanceTheme.INSTANCE.getColors(composer, GlanceTheme.$stable).getOnSurfaceVariant(),
                    JvmNames.box_impl(TextUnitKt.getSp(16)),
                    JvmNames.getNormal_WjrlUT0(),
                    null,
                    JvmNames.getCenter_ROrN78o(),
                    null,
                    null,
                    104,
                    null
                ),
                0,
                composer,
                0,
                8
            );
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Footer cell for a paged grid: a full-width row with a status indicator and the grid state's
     * message. While loading it shows a progress ring; otherwise it shows an icon chosen from the
     * error and can-load-more flags. Only the message text takes pointer input, through a
     * GestureHandler that also holds a coroutine scope remembered here.
     */
    private Object renderLoadMoreItem(Object p1, Object p2, Object p3) {
        GridStateHolder gridState = (GridStateHolder) capture;
        LazyGridItemScope scope = (LazyGridItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = (int) p3;
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1536298543, intValue, -1,
                    "com.example.app.counter.widgets.LoadMore.gridItem.<anonymous> (LoadMore.kt:73)"
                );
            }
            Modifier companion = Modifier.Companion;
            Modifier modifier = JvmNames.fillMaxWidth$default(companion, 0.0f, 1, null);
            float spacing = 8f;
            // Mask 1 defaults the horizontal padding to 0, leaving 8 dp above and below.
            Modifier modifier2 = JvmNames.padding_VpY3zN4$default(
                modifier, 0f, JvmNames.constructor_impl(spacing), 1, null
            );
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            // The indicator and the message sit 8 dp apart, centered as a group horizontally, and
            // each is centered vertically in the row.
            Arrangement.Horizontal arrangement =
                JvmNames.spacedBy_D5KLDUw(
                    JvmNames.constructor_impl(spacing),
                    alignment.getCenterHorizontally()
                );
            MeasurePolicy rowPolicy =
                RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 54);
            long number = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            int intNumber = (int) (number ^ (number >>> 32));
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedNode = ComposedModifierKt.materializeModifier(composer, modifier2);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerStartFactory = JvmNames.constructor_impl(composer);
            Function2<ComposeUiNode, Integer, Unit> node = ComposeNodeHelper.setPolicyAndLocals(
                ComposeUiNode.Companion,
                composerStartFactory,
                rowPolicy,
                composerStartFactory,
                compositionLocalMap
            );
            if (composerStartFactory.getInserting()
                || !Intrinsics.areEqual(composerStartFactory.rememberedValue(), Integer.valueOf(intNumber))
            ) {
                ComposeNodeHelper.applyCompositeKeyHash(
                    node, intNumber,
                    composerStartFactory,
                    intNumber
                );
            }
            JvmNames.set_impl(
                composerStartFactory,
                materializedNode,
                ComposeUiNode.Companion.getSetModifier()
            );
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // 加载中显示进度圈，否则按状态显示错误 / 加载更多 / 提示图标
            if ((Boolean) gridState.getLoading().getValue()) {
                // The loading and idle states open replace groups with different keys, so a change
                // of state replaces one part with the other.
                composer.startReplaceGroup(887492173);
                Modifier rowSize = JvmNames.size_3ABfNKs(
                    companion, JvmNames.constructor_impl(20f)
                );
                // Draws a 20 dp ring with a 3 dp stroke in the outline color. Mask 56 defaults the
                // last three arguments before the composer.
                float strokeWidth = JvmNames.constructor_impl(3f);
                JvmNames.CircularProgressIndicator_4lLiAd8(
                    rowSize,
                    JvmNames.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                    strokeWidth, 0L, 0, 0f, composer, 390, 56
                );
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(887703686);
                Modifier iconSize = JvmNames.size_3ABfNKs(
                    companion,
                    JvmNames.constructor_impl(20f)
                );
                // An error takes precedence and shows ErrorOutline. Without an error,
                // ArrowCircleDown shows when more can be loaded, and Info shows otherwise.
                ImageVector icon =
                    gridState.hasError() ?
                        ErrorOutlineKt.getErrorOutline(Icons.Outlined.INSTANCE)
                    :
                        (Boolean) gridState.getCanLoadMore().getValue() ?
                            ArrowCircleDownKt
                                .getArrowCircleDown(Icons.Outlined.INSTANCE)
                        :
                            InfoKt.getInfo(Icons.Outlined.INSTANCE);
                JvmNames.Icon_ww6aTOc(
                    icon, null,
                    iconSize,
                    JvmNames.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                    composer, 432, 0
                );
                composer.endReplaceGroup();
            }
            // The coroutine scope is created once and remembered without a key, so every
            // recomposition reuses the same scope.
            Object tempCoroutineScope = composer.rememberedValue();
            if (tempCoroutineScope == Composer.Companion.getEmpty()) {
                tempCoroutineScope = EffectsKt.createCompositionCoroutineScope(
                    EmptyCoroutineContext.INSTANCE,
                    composer
                );
                composer.updateRememberedValue(tempCoroutineScope);
            }
            CoroutineScope coroutineScopea = (CoroutineScope) tempCoroutineScope;
            // The bitwise | evaluates both changedInstance calls every time. Each call consumes
            // its own slot, so a short-circuiting || would skip the second call after a change and
            // shift every slot that follows.
            boolean ia = composer.changedInstance(gridState) | composer
                .changedInstance(coroutineScopea);
            Object temp3 = composer.rememberedValue();
            if (ia || temp3 == Composer.Companion.getEmpty()) {
                // GestureHandler of kind 2 holds both the grid state and the scope, and is rebuilt
                // when either instance changes.
                temp3 = new GestureHandler(2, gridState, coroutineScopea);
                composer.updateRememberedValue(temp3);
            }
            // Pointer input is keyed on Unit and attached to the message text only; the indicator
            // or icon beside it takes none.
            Modifier pointerInput = SuspendingPointerInputFilterKt.pointerInput(
                companion,
                Unit.INSTANCE, (PointerInputEventHandler) temp3
            );
            // The message is read from state, so a new message recomposes the cell. The cast
            // requires the state to hold a String.
            String message = (String) gridState.getMessage().getValue();
            TextStyle bodyMedium =
                MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
            JvmNames.Text_Nvy7gAk(
                message,
                pointerInput,
                JvmNames.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                null, 0L,
                null, null, null,
                0L, null, null,
                0L, 0, false,
                0, 0, null,
                bodyMedium,
                composer, 0, 0, 131064
            );
            // Closes the row, the only node this cell opens.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // ComposeLambda2.java
    Object ComposeLambda2Kinds(Object p1, Object p2, Object p3) {
        // p3 is dropped because every case in this family takes at most two arguments.
        return composeLambda2Body(p1, p2);
    }

    private Object composeLambda2Body(Object arg1, Object arg2) {
        // Kinds 1 and 3 have no case and fall through to null, like any other kind not listed.
        switch (kind) {
            case 0: {
                ChooseEvent e = (ChooseEvent) captured;
                Category c = (Category) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1137443752, p2, -1,
                            "com.mimetra.app.counter.ui.bg.ChooseEvent.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChooseEvent.kt:110)");
                    }
                    // A category counts as selected when its id is in the screen's category id
                    // collection, checked with contains on each composition.
                    boolean isSelected = e.getCategoryIds().contains(c.getId());
                    boolean set = p1.changedInstance(e);
                    Object remembered = p1.rememberedValue();
                    if (set || remembered == Composer.Companion.getEmpty()) {
                        // The handler is a reference to the screen's onCheckedChange, described by
                        // its name and the JVM descriptor for a (String, boolean) method returning
                        // void. It is rebuilt when the ChooseEvent instance changes. Its trailing
                        // 1 is the only argument that differs from the 3 used for WidgetEvents in
                        // case 5.
                        remembered = new CategoryFilterAction(2, e, ChooseEvent.class, "onCheckedChange", "onCheckedChange(Ljava/lang/String;Z)V", 0, 1);
                        p1.updateRememberedValue(remembered);
                    }
                    // menuItem receives the selection flag, the category and the handler, and
                    // draws the item with them.
                    e.menuItem(isSelected, c, (Function2<String, Boolean, Unit>) remembered, p1, 0);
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
                    Object remembered = p1.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // The expanded flag is remembered unkeyed with false, as in
                        // ComposeLambdaKinds case 8. Unlike that case, the label text here comes
                        // from captured instead of the theme state.
                        remembered = JvmNames.mutableStateOf$default(false, null, 2, null);
                        p1.updateRememberedValue(remembered);
                    }
                    MutableState<Boolean> expanded = (MutableState<Boolean>) remembered;

                    // Column node
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), p1, 0);
                    long columnHash = ComposablesKt.getCurrentCompositeKeyHashCode(p1, 0);
                    int columnHashInt = (int) (columnHash ^ (columnHash >>> 32));
                    CompositionLocalMap columnLocals = p1.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(p1, Modifier.Companion);
                    Function0<ComposeUiNode> columnConstructor = ComposeUiNode.Companion.getConstructor();
                    if (p1.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    p1.startReusableNode();
                    if (p1.getInserting()) {
                        p1.createNode(columnConstructor);
                    } else {
                        p1.useNode();
                    }
                    Composer columnUpdater = JvmNames.constructor_impl(p1);
                    Function2<ComposeUiNode, Integer, Unit> columnSetHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, columnUpdater, columnPolicy, columnUpdater, columnLocals);
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnHashInt))) {
                        ComposeNodeHelper.applyCompositeKeyHash(columnSetHash, columnHashInt, columnUpdater, columnHashInt);
                    }
                    JvmNames.set_impl(columnUpdater, columnModifier, ComposeUiNode.Companion.getSetModifier());

                    Modifier clipped = ClipKt.clip(Modifier.Companion, JvmNames.RoundedCornerShape_0680j_4(JvmNames.constructor_impl(4f)));
                    Object onClick = p1.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        // StateSetter kinds 19 and 20, both over the same expanded flag and both
                        // unkeyed, serve as the row's click handler and the menu's dismiss
                        // handler.
                        onClick = new StateSetter(expanded, 19);
                        p1.updateRememberedValue(onClick);
                    }
                    Modifier clickable = JvmNames.clickable_oSLSa3U$default(clipped, false, null, null, null,
                        (Function0<Unit>) onClick, 15, null);
                    float spacing = 8f;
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
                    // The captured title is shown in the primary color with labelLarge; mask
                    // 131066 keeps that color argument.
                    JvmNames.Text_Nvy7gAk(title, null, JvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable)), null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, p1, 0, 0,
                        131066);
                    JvmNames.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Outlined.INSTANCE), null, null,
                        JvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable)), p1, 48, 4);
                    // Closes the row only; the menu below belongs to the column.
                    p1.endNode();

                    boolean isSelected = expanded.getValue();
                    Object onDismiss = p1.rememberedValue();
                    if (onDismiss == Composer.Companion.getEmpty()) {
                        onDismiss = new StateSetter(expanded, 20);
                        p1.updateRememberedValue(onDismiss);
                    }
                    // Menu items come from MineContentLambda kind 1, given the screen and the
                    // flag, and remembered under key -1393881240.
                    JvmNames.DropdownMenu_IlH_yew(isSelected, (Function0<Unit>) onDismiss, null, 0L, null, null,
                        null, 0L, 0.0f, 0.0f, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1393881240, true,
                            new MineContentLambda(s, (MutableState) expanded, 1), p1, 54),
                        p1, 48, 48, 2044);
                    // Closes the column opened at the start of this case.
                    p1.endNode();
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
                    // The captured text becomes the title when w3.m.Q returns false for it. When Q
                    // returns true, the title falls back to the page state's current title, which
                    // is read from state so a new page title recomposes the bar.
                    String title = null;
                    if (!w3.m.Q(tit)) {
                        title = tit;
                    }
                    // The actions slot is the shared ComposableHolder.titleActions. Default mask
                    // 14 defaults the three arguments after the title.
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
                    boolean set = p1.changedInstance(e);
                    Object remembered = p1.rememberedValue();
                    if (set || remembered == Composer.Companion.getEmpty()) {
                        // Same wiring as case 0, for the widget events screen: the reference is
                        // built on WidgetEvents with a trailing 3 instead of 1. This is the lambda
                        // that ScreenLambdaKinds case 9 remembers for each category.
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
                    // A tab counts as selected when the pager's current page equals its index: 0
                    // for the first tab, 1 for the second. Both tabs use primary as the selected
                    // content color and onSurfaceVariant as the unselected one.
                    boolean selected = pagerState.getCurrentPage() == 0;
                    long activeContentColor = JvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable));
                    long inactiveContentColor = JvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable));
                    // changedInstance compares the scope by identity, while changed compares the
                    // pager state with equals. The | keeps both calls running so each takes its
                    // slot.
                    boolean changed = p1.changedInstance(launcher) | p1.changed(pagerState);
                    Object noCapture = p1.rememberedValue();
                    if (changed || noCapture == Composer.Companion.getEmpty()) {
                        noCapture = new PagerScrollLauncher(10, pagerState, launcher);
                        p1.updateRememberedValue(noCapture);
                    }
                    // The default mask 300 sets bits 2, 3, 5 and 8, so the tab's modifier, enabled
                    // flag, icon and last optional argument take defaults. The text
                    // TabLabels.firstTabText and both colors are used.
                    JvmNames.Tab_wqdebIU(selected, (Function0<Unit>) noCapture, null, false,
                        (Function2<Composer, Integer, Unit>) TabLabels.firstTabText, null, activeContentColor,
                        inactiveContentColor, null, p1, 24576, 300);

                    boolean selected2 = pagerState.getCurrentPage() == 1;
                    long activeContentColor2 = JvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable));
                    long inactiveContentColor2 = JvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.$stable));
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
                // Passes the selection state, the scope, the context from arg2 and the menu
                // builder scope to the library static and returns its result.
                return TextFieldSelectionState_androidKt.e(selectionState, coroutineScope, (Context) arg2, scope);
            }

            case 8: {
                kotlin.jvm.internal.D_2 previousValue = (kotlin.jvm.internal.D_2) captured;
                LazyLayoutScrollScope scrollScope = (LazyLayoutScrollScope) extra;
                // Passes both captures and the two Float arguments to CarouselStateKt.a and
                // returns its result unchanged.
                return CarouselStateKt.a(previousValue, scrollScope, (Float) arg1, (Float) arg2);
            }

            case 9: {
                RememberManager rememberManager = (RememberManager) captured;
                SlotWriter slotWriter = (SlotWriter) extra;
                // Passes both captures, the boxed Integer in arg1 and arg2 to ComposerKt.b.
                return ComposerKt.b(rememberManager, slotWriter, (Integer) arg1, arg2);
            }

            case 10: {
                I3.b serializer = (I3.b) captured;
                SavedStateConfiguration configuration = (SavedStateConfiguration) extra;
                // Passes the captured serializer, the configuration, the saver scope and the value
                // to SerializableSaverKt.b.
                return SerializableSaverKt.b(serializer, configuration, (SaverScope) arg1, arg2);
            }

            case 11: {
                // The captured widget is cast to CounterAppWidget and then used only through the
                // GlanceWidgetPage type, to get its keys.
                GlanceWidgetPage widget = (CounterAppWidget) captured;
                String targetId = (String) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-830779857, p2, -1,
                            "com.mimetra.app.counter.appwidgets.pages.AppWidgetPage.Content.<anonymous> (AppWidgetPage.kt:39)");
                    }
                    // The box fills the widget, paints the Glance theme background and rounds its
                    // corners by 6 dp. When tapped, it starts MainActivity with two parameters:
                    // size set to 4x1 and the page's target key set to the captured target id.
                    // Mask 2 on the outer padding sets 16 dp horizontally and leaves the vertical
                    // value at its default. The centered content comes from
                    // AppWidgetPageContent.boxContent.
                    androidx.glance.layout.BoxKt.Box(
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
                    // Delegates the whole page to the calendar widget's Content, passing the
                    // captured target id.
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
                    // Builds the same box as case 11, but for the 2x2 page: 12 dp corners, size
                    // 2x2 in the start parameters, and WidgetPage2x2Content.boxContent as the
                    // content.
                    androidx.glance.layout.BoxKt.Box(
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

        }
        return null;
    }
}
