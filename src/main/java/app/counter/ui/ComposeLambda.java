package app.counter.ui;

import android.graphics.RectF;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.BackgroundKt;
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
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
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
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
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
import app.render.Home;
import app.counter.event.RoutesKt;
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
import app.counter.ui3.NavGraphAction;
import app.counter.ui.ActionHandler;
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
import kotlin.jvm.functions.Function1;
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
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;


/**
 * Dispatches on kind. Each kind expects its own type in captured and its own types in p1 and p2,
 * so pairing a kind with the wrong capture fails at the first cast with a ClassCastException.
 * Kinds 3, 19 to 21, 23 and 24 are plain functions. The others take a Composer and change flags.
 * Any kind not listed, including negative values and values above 25, falls into the final branch
 * and expects a NavHostController.
 */
public final class ComposeLambda implements Function2<Object, Object, Object> {
    public final Object captured;
    public final int kind;

    public ComposeLambda(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                BgMarket zMarket = (BgMarket) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                // flags holds the change bits passed in by the caller. When the low two bits equal
                // 2, no argument changed and the composer may skip the body. Bit 0 is handed on as
                // the second argument. Skipping must go through skipToGroupEnd in the else branch
                // so the stored groups stay aligned.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1018084070, flags, -1, "com.example.app.counter.ui.bg.BgMarket.Content.<anonymous> (BgMarket.kt:144)");
                    }
                    // rememberComposableLambda keeps one lambda object for this key and updates
                    // its block in place, so TopBar does not see a new action slot on every
                    // recomposition.
                    AppBarsKt.TitleBar("背景市场", false, 0L, null, ComposableLambdaKt.rememberComposableLambda(891868102, true, new ScreenLambda(zMarket, 0), composer, 54), composer, 24582, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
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
                    // The category value is shown in the titleSmall style read from the current
                    // theme.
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
                    // The action slot is remembered under its own key, like the one in kind 0.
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
                // The dragged category's id is read from the list as it stands before the move, so
                // the lookup has to come first. dragIndex must lie within categories, or get
                // throws. The repository receives the drop position and the id, not the source
                // index.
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
                    // A non-null iconSlot draws the remove icon tinted with the error color. A
                    // null iconSlot draws nothing. The two branches open groups with different
                    // keys and share the endReplaceGroup below, so switching between them replaces
                    // that group instead of misreading its slots.
                    if (iconSlot != null) {
                        composer.startReplaceGroup(1323655778);
                        JvmNames.Icon_ww6aTOc(DoNotDisturbOnKt.getDoNotDisturbOn(Icons.Outlined.INSTANCE), null, null, JvmNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
                    } else {
                        composer.startReplaceGroup(-1922605902);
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
            case 5: {
                CommentDialog commentDialog = (CommentDialog) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-788817674, flags, -1, "com.example.app.counter.ui.event.CommentDialog.Content.<anonymous> (EventDialogs.kt:79)");
                    }
                    // The click lambda is rebuilt only when commentDialog is a different instance
                    // or nothing is stored yet. Otherwise the same lambda object is passed on, so
                    // IconButton can skip when nothing else changed.
                    boolean changedInstance = composer.changedInstance(commentDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EventEditor(commentDialog, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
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
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getStart();
                    // The outer column stacks from the top with start alignment. Its contents are
                    // the single padded row below.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(startAlignment, centerHorizontally, composer, 0);
                    long localCompositionKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // Folds the 64-bit composite key hash into an Int by xoring the high half into
                    // the low half. For example, 0x0000_0001_0000_0002 gives 1 xor 2 = 3 after
                    // toInt(). The same fold is repeated for each layout node below.
                    int compositionLocalMap = (int) (localCompositionKeyHash ^ (localCompositionKeyHash >>> 32));
                    CompositionLocalMap localCompositionMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // A null applier means this body runs outside a UI composition. invalidApplier
                    // throws before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // While inserting, a new layout node is created. On recomposition, the node
                    // already at this slot is reused. Every startReusableNode needs exactly one
                    // matching endNode.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer columnComposer = JvmNames.constructor_impl(composer);
                    Function2<ComposeUiNode, Integer, Unit> updaterBlock = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, columnComposer, columnPolicy, columnComposer, localCompositionMap);
                    // The key hash is written only for a new node or when it differs from the
                    // remembered one, so unchanged recompositions skip the write.
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(compositionLocalMap))) {
                        ComposeNodeHelper.applyCompositeKeyHash(updaterBlock, compositionLocalMap, columnComposer, compositionLocalMap);
                    }
                    JvmNames.set_impl(columnComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    Modifier padding = JvmNames.padding_qDBjuR0(modifier, JvmNames.constructor_impl(8.0f), JvmNames.constructor_impl(10.0f), JvmNames.constructor_impl(4.0f), JvmNames.constructor_impl(10.0f));
                    // Row items are spaced 8 dp apart and centered vertically.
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
                    // Type 0 or an interval of 0 both show "不重复". Otherwise the label is the
                    // prefix, the interval, a unit picked by type, then the suffix. For example,
                    // interval 2 with type 2 gives "每2月重复". A type outside 1 to 4 leaves the unit
                    // empty, as in "每3重复".
                    String repeatLabel;
                    if (item.getType() == 0 || item.getInterval().getIntValue() == 0) {
                        repeatLabel = "不重复";
                    } else {
                        repeatLabel = "每" + item.getInterval().getIntValue() + switch (item.getType()) { case 1 -> "年"; case 2 -> "月"; case 3 -> "周"; case 4 -> "天"; default -> ""; } + "重复";
                    }
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    TextStyle labelLargeTypography = theme.getTypography(composer, MaterialTheme.$stable).getLabelLarge();
                    long primaryColor = JvmNames.getPrimary_0d7_KjU(theme.getColorScheme(composer, MaterialTheme.$stable));
                    JvmNames.Text_Nvy7gAk(repeatLabel, null, primaryColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLargeTypography, composer, 0, 0, 131066);
                    JvmNames.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
                    // The first endNode closes the row and the second closes the column, matching
                    // the two startReusableNode calls above. Dropping either one leaves the node
                    // tree unbalanced.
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
                    // Rebuilt only when loginViewModel changes identity, so IconButton keeps the
                    // same onClick object across recompositions.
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
                    // The menu's open flag is remembered without a key, so it survives
                    // recomposition and starts false only when this slot is first created.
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
                    Modifier shapedModifier = ClipKt.clip(modifier, JvmNames.RoundedCornerShape_0680j_4(JvmNames.constructor_impl(4.0f)));
                    // These remembers take no key because they capture only the remembered flag,
                    // which keeps its identity for as long as this slot lives.
                    Object clickModifier = composer.rememberedValue();
                    if (clickModifier == composerKt.getEmpty()) {
                        clickModifier = new StateSetter(mutableState, 17);
                        composer.updateRememberedValue(clickModifier);
                    }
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
                    // A null selection shows as empty text.
                    String selectedUri = mine.userPreferences.getLocalThemeTypeState().getValue(); if (selectedUri == null) selectedUri = "";
                    MaterialTheme colorScheme = MaterialTheme.INSTANCE;
                    TextStyle labelLargeTypography = colorScheme.getTypography(composer, MaterialTheme.$stable).getLabelLarge();
                    long primaryColor = JvmNames.getPrimary_0d7_KjU(colorScheme.getColorScheme(composer, MaterialTheme.$stable));
                    JvmNames.Text_Nvy7gAk(selectedUri, null, primaryColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLargeTypography, composer, 0, 0, 131066);
                    JvmNames.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Outlined.INSTANCE), null, null, JvmNames.getOnSurfaceVariant_0d7_KjU(colorScheme.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
                    // This endNode closes only the row. The DropdownMenu below therefore lands in
                    // the column, after the row, and the column closes afterwards.
                    composer.endNode();
                    boolean menuExpanded = mutableState.getValue();
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == composerKt.getEmpty()) {
                        rememberedValue2 = new StateSetter(mutableState, 18);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // expanded is read from the flag on every recomposition. The dismiss lambda is
                    // remembered apart from the click lambda, so each keeps a stable instance.
                    JvmNames.DropdownMenu_IlH_yew(menuExpanded, ((Function0<Unit>) rememberedValue2), null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-846950928, true, new MineContentLambda(mine, (MutableState) mutableState, 0), composer, 54), composer, 48, 48, 2044);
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
                    // A missing user or invite code shows as an empty code.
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
                    boolean changedInstance = composer.changedInstance(deregisterDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EventEditor(deregisterDialog, 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Rebuilt only when deregisterDialog changes identity.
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
                    boolean changedInstance = composer.changedInstance(inviteCodeDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EventEditor(inviteCodeDialog, 10);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Rebuilt only when inviteCodeDialog changes identity.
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
                    // changed compares with equals, unlike the identity checks in the other kinds.
                    // A distinct but equal onSubmit therefore keeps the earlier wrapper.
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
                    boolean changedInstance = composer.changedInstance(textEditDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EventEditor(textEditDialog, 11);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Rebuilt only when textEditDialog changes identity.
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
                    boolean changedInstance = composer.changedInstance(textEditDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EventEditor(textEditDialog, 13);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Rebuilt only when textEditDialog changes identity. The EventEditor kind here
                    // differs from the one in kind 13 even though the capture type is the same.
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
                    // The action slot is remembered under its own key, like the one in kind 0.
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
                    boolean changedInstance = composer.changedInstance(bgPicker);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionHandler(bgPicker, 14);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Keyed on Unit, the effect starts only when this content enters composition
                    // and is disposed when it leaves. A rebuilt effect lambda does not restart it
                    // on its own.
                    EffectsKt.DisposableEffect(unit, ((Function1<DisposableEffectScope, DisposableEffectResult>) rememberedValue), composer, 6);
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
                    Modifier weightedModifier = ColumnScopeInstance.INSTANCE.weight(JvmNames.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 1.0f, true);
                    // The click lambda for the Box is rebuilt only when bgPicker changes identity.
                    boolean changedInstance2 = composer.changedInstance(bgPicker);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new WidgetAction(bgPicker, 2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The Box is emitted before Panel, so in this column it sits above the panel
                    // and takes clicks on that area.
                    BoxKt.Box(JvmNames.clickable_oSLSa3U$default(weightedModifier, false, null, null, null, ((Function0<Unit>) rememberedValue2), 15, null), composer, 0);
                    bgPicker.Panel(composer, 0);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: return renderCommonDialog((Composer) p1, (int) p2);
            case 18: {
                Z2.z hazeState = (Z2.z) this.captured;
                DrawScope drawScope = (DrawScope) p1;
                GraphicsLayer graphicsLayer = (GraphicsLayer) p2;
                var hazeStyle = hazeState.a;
                // The effect kept in hazeState.b is reused as long as it is non-null and
                // hazeStyle.r has none of the bits in 0x5d6f3 set. Otherwise it is built again
                // here. A null result leaves b null, so the next draw tries again instead of
                // keeping a stale effect.
                if (hazeState.b == null || (hazeStyle.r & 0x5d6f3) != 0) {
                    float blurRadiiDp = Z2.l.a(hazeStyle);
                    float blurVectorDp = Z2.l.d(hazeStyle);
                    // A NaN value is replaced by 0 dp before it goes into the cache key, so NaN
                    // never reaches the key comparison or the effect.
                    float blurVectorDp2 = Float.isNaN(blurVectorDp) ? JvmNames.constructor_impl(0.0f) : blurVectorDp;
                    var colorTint = Z2.l.e(hazeStyle);
                    var noiseSettings = Z2.l.f(hazeStyle);
                    var alpha = hazeStyle.A;
                    var useLuminance = hazeStyle.C;
                    var edgeTreatment = hazeStyle.N;
                    // An Unbounded edge treatment selects Decal tiling. Every other treatment
                    // selects Clamp. The tile mode is part of the key, so the two never share a
                    // cached effect.
                    int tileMode = JvmNames.equals_impl0(edgeTreatment, JvmNames.getUnbounded___Goahg()) ? JvmNames.getDecal_3opZhB0() : JvmNames.getClamp_3opZhB0();
                    RenderEffect effect = null;
                    // The section is closed in finally, so a throw while building or caching the
                    // effect still ends the trace section.
                    Trace.beginSection("HazeEffectNode-getOrCreateRenderEffect");
                    try {
                        var blurKey = new Z2.A_2(blurVectorDp2, colorTint, blurRadiiDp, alpha, useLuminance, noiseSettings, 1.0f, null, tileMode);
                        Z2.M_2 cache = (Z2.M_2) ((Lazy<?>) Z2.l.a).getValue();
                        // On a cache hit, the entry's b is stamped with the current time before
                        // its a is used as the effect.
                        Z2.e_2 previous = (Z2.e_2) cache.b.get(blurKey);
                        Z2.e_2 previousTime = previous; if (previousTime != null) previousTime.b = System.currentTimeMillis(); RenderEffect previousEffect = previousTime != null ? (RenderEffect) previousTime.a : null;
                        // reuse a cached effect, otherwise create one and cache it
                        effect = previousEffect != null ? previousEffect : Z2.C_2.b(hazeStyle, blurKey); if (previousEffect == null && effect != null) cache.a(blurKey, effect);
                    } finally {
                        Trace.endSection();
                    }
                    hazeState.b = effect;
                }
                // The effect and the alpha are set on every draw, even when nothing was rebuilt.
                // Both must be set before drawLayer, which draws with the layer's current
                // settings.
                graphicsLayer.setRenderEffect(hazeState.b);
                graphicsLayer.setAlpha(hazeStyle.I);
                GraphicsLayerKt.drawLayer(drawScope, graphicsLayer);
                return Unit.INSTANCE;
            }
            case 19: return SnapshotStateObserver.a((SnapshotStateObserver) this.captured, (Set<?>) p1, (Snapshot) p2);
            case 20: return AndroidParagraph.a((TextInclusionStrategy) this.captured, (RectF) p1, (RectF) p2);
            case 21: return SavedStateHandleSaverKt.b((Saver<?, ?>) this.captured, (SaverScope) p1, (MutableState<?>) p2);
            case 22: return renderBackHandler((Composer) p1, (int) p2);
            case 23: {
                char[] chars = (char[]) this.captured;
                CharSequence seq = (CharSequence) p1;
                int startingIndex = (int) p2;
                // The search is case-sensitive and starts at startingIndex. Each needle is one
                // char, so a match always has length 1. A negative index from indexOfAny becomes
                // null.
                int charIndex = StringsKt.indexOfAny(seq, chars, startingIndex, false);
                return charIndex >= 0 ? new Pair<>(charIndex, 1) : null;
            }
            case 24: return findDelimiterRange((CharSequence) p1, (int) p2);
            case 25: return renderUserAvatar((Composer) p1, (int) p2);
            default: {
                NavHostController navController = (NavHostController) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(38969613, flags, -1, "com.example.app.counter.ui.Main.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:155)");
                    }
                    // The start destination is resolved from StartRoute each time this body runs.
                    String destination = RoutesKt.routeName(Home.class);
                    Object rememberedValue = composer.rememberedValue();
                    // Remembered without a key because NavGraphAction(0) captures nothing from
                    // here. NavHost keeps receiving the same builder object across recompositions.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavGraphAction(0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    NavHostKt.NavHost(navController, destination, null, null, null, null, null, null, null, null, (Function1<NavGraphBuilder, Unit>) rememberedValue, composer, 0, 6, 1020);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the dialog card: an optional title, the caller's content, then optional confirm and
     * cancel buttons. An optional close button sits outside the column. Each null text drops its
     * element completely.
     */
    private Object renderCommonDialog(Composer composer, int flags) {
        DialogItem actionHandler = (DialogItem) this.captured;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-823991038, flags, -1, "com.example.app.counter.widgets.CommonDialog.<anonymous> (Dialogs.kt:84)");
            }
            composer.startReplaceGroup(-1581402302);
            // The clip comes before the background, so the surfaceContainerHigh fill follows the
            // 24 dp rounded corners.
            Modifier modifier = ClipKt.clip(Modifier.Companion, JvmNames.RoundedCornerShape_0680j_4(JvmNames.constructor_impl(24.0f)));
            long colorSurfaceContainerHigh = JvmNames.getSurfaceContainerHigh_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            Modifier background_bw27NRU$default = JvmNames.background_bw27NRU$default(modifier, colorSurfaceContainerHigh, null, 2, null);
            composer.endReplaceGroup();
            // Padding is added after the background, so 12 dp horizontal and 24 dp vertical space
            // falls inside the colored card.
            Modifier padding_VpY3zN4 = JvmNames.padding_VpY3zN4(background_bw27NRU$default, JvmNames.constructor_impl(12.0f), JvmNames.constructor_impl(24.0f));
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
            String title = actionHandler.getTitle();
            // Each optional element uses two group keys that differ by one. A title appearing or
            // disappearing therefore replaces only its own group.
            if (title == null) {
                composer.startReplaceGroup(2138203788);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2138203789);
                // Only the bottom gets 16 dp. The mask 7 leaves start, top and end at their
                // defaults.
                Modifier padding_qDBjuR0$default = JvmNames.padding_qDBjuR0$default(Modifier.Companion, 0.0f, 0.0f, 0.0f, JvmNames.constructor_impl(16.0f), 7, null);
                TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
                long titleColor = JvmNames.getOnSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
                JvmNames.Text_Nvy7gAk(title, padding_qDBjuR0$default, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131064);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(1454457131);
            // Caller content runs in its own group, between the title and the buttons, with the
            // column scope as receiver.
            actionHandler.Content(columnScope, composer, 6);
            composer.endReplaceGroup();
            String confirmText = actionHandler.getPositiveText();
            if (confirmText == null) {
                composer.startReplaceGroup(2138563140);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2138563141);
                // Confirm gets 36 dp side margins and 16 dp above it. Cancel uses 12 dp above, so
                // the buttons stack closer to each other than to the content.
                Modifier padding_qDBjuR0$default2 = JvmNames.padding_qDBjuR0$default(Modifier.Companion, JvmNames.constructor_impl(36.0f), JvmNames.constructor_impl(16.0f), JvmNames.constructor_impl(36.0f), 0.0f, 8, null);
                Modifier modifier_qDBjuR0 = JvmNames.fillMaxWidth$default(padding_qDBjuR0$default2, 0.0f, 1, null);
                // isDanger swaps the confirm button to the error and onError colors. Each path has
                // its own group key because they call different composables.
                ButtonColors buttonColors;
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
                    ButtonColors buttonColors3 = JvmNames.buttonColors_ro_MJ88(dangerousColor, onDangerous, 0L, 0L, composer, ButtonDefaults.$stable << 12, 12);
                    composer.endReplaceGroup();
                    buttonColors = buttonColors3;
                }
                // Each button gets its own ActionRunner kind, rebuilt only when actionHandler
                // changes identity.
                boolean changedInstance = composer.changedInstance(actionHandler);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ActionRunner(actionHandler, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                ButtonKt.Button((Function0<Unit>) rememberedValue, modifier_qDBjuR0, false, null, buttonColors, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(960244417, true, new ButtonLabel(confirmText, 0), composer, 54), composer, 805306368, 492);
                composer.endReplaceGroup();
            }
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
                ButtonKt.OutlinedButton((Function0<Unit>) rememberedValue2, modifier2, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(301049280, true, new ButtonLabel(cancelText, 1), composer, 54), composer, 805306368, 508);
                composer.endReplaceGroup();
            }
            // Closes the column before the close button, so the Box below is a sibling of the
            // column rather than part of it.
            composer.endNode();
            if (actionHandler.showClose()) {
                composer.startReplaceGroup(-1581351922);
                Modifier boxModifier = JvmNames.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
                // TopEnd alignment across the full width puts the close icon in the top end corner
                // of the card area.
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
                IconButtonKt.IconButton((Function0<Unit>) rememberedValue3, null, false, JvmNames.iconButtonColors_ro_MJ88(0L, JvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0L, 0L, composer, IconButtonDefaults.$stable << 12, 13), null, null, SettingsActions.dialogIcon, composer, 1572864, 54);
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1781796192);
            }
            // The showClose branch ends its node above but shares this endReplaceGroup with the
            // empty else branch. Each branch opens exactly one group.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Object renderBackHandler(Composer composer, int flags) {
        MainActivity mainActivity = (MainActivity) this.captured;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1728421016, flags, -1, "com.example.app.counter.MainActivity.onCreate.<anonymous> (MainActivity.kt:52)");
            }
            // The back lambda is rebuilt only when the activity instance changes.
            boolean rememberedValue = composer.changedInstance(mainActivity);
            Object dispatcherAction = composer.rememberedValue();
            if (rememberedValue || dispatcherAction == Composer.Companion.getEmpty()) {
                dispatcherAction = new androidx.savedstate.a_2(mainActivity, 5);
                composer.updateRememberedValue(dispatcherAction);
            }
            // The first argument is enabled, and false keeps this handler from taking back
            // presses. Main is composed right after it in the same group.
            BackHandlerKt.BackHandler(false, ((Function0<Unit>) dispatcherAction), composer, 0, 1);
            MainUi.Main(null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Object findDelimiterRange(CharSequence sequence, int offset) {
        // An empty list never matches any index, so the result is null.
        List<String> delimiters = (List<String>) this.captured;
        Pair<Integer, String> found;
        if (delimiters.size() == 1) {
            // With exactly one delimiter, a single indexOf does the search. A single empty
            // delimiter matches at the offset itself.
            String single = CollectionsKt.single(delimiters);
            int matched = StringsKt.indexOf(sequence, single, offset, false);
            found = matched >= 0 ? new Pair<>(matched, single) : null;
        } else {
            // A negative offset starts the scan at 0. The range runs to sequence.length inclusive,
            // so an empty delimiter can match at the very end. An offset past the length skips the
            // loop and gives null.
            int index = offset < 0 ? 0 : offset;
            IntRange startRange = new IntRange(index, sequence.length());
            int step = startRange.getStep();
            int last = startRange.getLast();
            Pair<Integer, String> match = null;
            if (step > 0 && index <= last || step < 0 && last <= index) {
                while (true) {
                    // a String subject uses the String overload of regionMatches
                    String delimiter = null;
                    if (sequence instanceof String) {
                        // At each index, the first delimiter in list order that matches wins, so
                        // list order settles overlaps. For example, with ["a", "ab"] searched in
                        // "ab", the match at 0 has length 1.
                        for (String it : delimiters) { if (StringsKt.regionMatches(it, 0, (String) sequence, index, it.length(), false)) { delimiter = it; break; } }
                    } else {
                        for (String it : delimiters) { if (StringsKt.regionMatches(it, 0, sequence, index, it.length(), false)) { delimiter = it; break; } }
                    }
                    if (delimiter != null) {
                        match = new Pair<>(index, delimiter);
                        break;
                    }
                    if (index == last) {
                        break;
                    }
                    index += step;
                }
            }
            found = match;
        }
        // The result is the start index and the length of the matched delimiter. For example, "::"
        // found at 4 gives (4, 2). No match gives null.
        return found != null ? new Pair<>(found.getFirst(), found.getSecond().length()) : null;
    }

    private Object renderUserAvatar(Composer composer, int flags) {
        User user = (User) this.captured;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1669899400, flags, -1, "com.example.app.counter.ui.Main.Drawer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:358)");
            }
            String avatar = user.getAvatar();
            String nickName = user.getNickName();
            // A missing nickname is passed as an empty string.
            Avatars.Avatar(avatar, nickName != null ? nickName : "", -1, false, null, true, null, composer, 196992, 88);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
