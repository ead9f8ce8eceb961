package app.counter.ui;

import androidx.compose.foundation.BackgroundKt;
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
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.AccountCircleKt;
import androidx.compose.material.icons.outlined.AddCircleOutlineKt;
import androidx.compose.material.icons.outlined.ArrowCircleDownKt;
import androidx.compose.material.icons.outlined.CalendarMonthKt;
import androidx.compose.material.icons.outlined.CategoryKt;
import androidx.compose.material.icons.outlined.ErrorOutlineKt;
import androidx.compose.material.icons.outlined.HomeKt;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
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
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;
import androidx.navigation.compose.NavHostControllerKt;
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
import app.counter.event.RoutesKt;
import app.counter.ui2.EventEditScreen;
import app.counter.ui3.MainScreen;
import app.counter.ui3.NavIconLambda;
import app.counter.ui3.NavigateToDestination;
import app.counter.widgets.BgPicker;
import app.counter.widgets.BgPickerAction;
import app.counter.widgets.DatePickerKt2;
import app.counter.widgets.DatePickerState2;
import app.counter.widgets.GridStateHolder;
import app.counter.widgets.RepeatState;
import app.account.ActionRunner;
import app.account.ActionRunnerLabel;
import app.account.UserEditContent;
import app.account.UserEditLambdas;
import app.render.CalendarLambda;
import app.render.CalendarViewModel;
import app.render.CategoryScreen;
import app.render.ComposableLambdasA;
import app.render.ComposableLambdasB;
import app.render.ComposableLambdasD;
import app.render.GestureHandler;
import app.render.Home;
import app.render.MineScreen;
import app.render.NavigateHandler;
import app.render.NavigationClickHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import androidx.compose.material3.ButtonElevation;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


/**
 * 集中管理多个场景的 lambda 函数，由 selector 决定执行哪一段 Compose 内容
 */
@SuppressWarnings("unchecked")
public final class ScreenLambda implements Function3<Object, Object, Object, Object> {
    public final Object capture;
    public final int selector;

    public ScreenLambda(Object capture, int selector) {
        this.capture = capture;
        this.selector = selector;
    }

    /** 主界面底部导航栏内容 */
    public ScreenLambda(MainScreen mainScreen, NavHostController controller) {
        this(controller, 16);
    }

    /**
     * Glance row of equal-width texts, one per string in `capture`. An empty list renders nothing.
     * It never checks `shouldExecute`, so it recomposes in full every time it is called.
     */
    private Object renderTextRow(Object p1, Object p2, Object p3) {
        List<String> texts = (List<String>) this.capture;

        // This is the Glance RowScope, not the Compose one. `defaultWeight` below only exists on
        // it.
        androidx.glance.layout.RowScope scope = (androidx.glance.layout.RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = (int) p3;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1064986000,
                intValue,
                -1,
                "com.example.app.counter.appwidgets.pages.CalendarWidgetPage.Content.<anonymous>.<anonymous> (CalendarWidgetPage.kt:149)"
            );
        }
        for (String str : texts) {
            // Each text takes `defaultWeight`, so N strings split the row width evenly. For
            // example, 7 strings in a 280dp row get 40dp each. The style is centred, 16sp, normal
            // weight, in the theme's onSurfaceVariant colour.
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
        // Pairs with the start event above. Both sides check the same flag, so they stay balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs one of seventeen composable bodies picked by `selector`, with `capture` as the object
     * that body works on. Each branch casts `capture` and `p1`..`p3` to the types it needs, so a
     * mismatched pair fails with a ClassCastException on the first call. Branches 0 to 13 and 15
     * return Unit. Branch 14 returns whatever `RouteSerializerKt.d` returns. Every value not
     * listed, including the 16 set by the secondary constructor, falls to the navigation bar
     * branch.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Each composable branch starts the same way. `shouldExecute` gets whether `intValue and
        // 17` differs from 16, plus bit 0. For example, 16 gives false and 0, so the body may be
        // skipped. 17 gives true and 1, so it runs. When skipped, `skipToGroupEnd` keeps the
        // content from the previous composition.
        switch (selector) {
            case 0: {
                BgMarket bgMarket = (BgMarket) capture;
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
                            891868102,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.bg.BgMarket.Content.<anonymous>.<anonymous> (BgMarket.kt:145)"
                        );
                    }
                    // The click handler is rebuilt only when `bgMarket` is a different instance or
                    // the slot is still empty. Otherwise the same lambda object reaches
                    // TextButton, which then sees an unchanged onClick.
                    boolean changedInstance = composer.changedInstance(bgMarket);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        temp = new FavBgsLambda(bgMarket, 1);
                        composer.updateRememberedValue(temp);
                    }
                    // The label content is the shared `categoryLambdaA`. Only the onClick differs
                    // per caller.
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

            // A background grid tile that acts as an "explore more" entry: a card with an add icon
            // and a caption.
            case 1: {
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
                    // Full width at 0.75 width-to-height. For example, a 120dp wide cell becomes
                    // 160dp tall.
                    Modifier modifier = JvmNames.aspectRatio$default(
                        JvmNames.fillMaxWidth$default(companion, 0.0f, 1, null),
                        0.75f,
                        false,
                        2,
                        null
                    );
                    float corner = 4.0f;
                    // `corner` (4) is reused below as the caption padding in dp. Changing it moves
                    // both.
                    Modifier modifier2 = ClipModifiers.roundedClip(modifier, corner);
                    int i = MaterialTheme.$stable;
                    // The background goes after the clip, so the surface colour fills only the
                    // rounded area.
                    Modifier modifier3 =
                        JvmNames.background_bw27NRU$default(
                            modifier2,
                            JvmNames.getSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i)),
                            null,
                            2,
                            null
                        );
                    // `TapHandler` is rebuilt only for a new `mineBg` instance. Otherwise the
                    // remembered one is reused.
                    boolean changedInstance = composer.changedInstance(mineBg);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        temp = new TapHandler(mineBg);
                        composer.updateRememberedValue(temp);
                    }
                    // The pointer input is keyed by Unit, so the key never changes between
                    // compositions.
                    Modifier modifier4 = SuspendingPointerInputFilterKt.pointerInput(
                        modifier3,
                        Unit.INSTANCE,
                        (PointerInputEventHandler) temp
                    );
                    Alignment.Companion alignment = Alignment.Companion;
                    Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
                    // Children are 8dp apart and the group is centred vertically inside the tile.
                    // Each child is centred horizontally.
                    Arrangement.Vertical arrangement = JvmNames.spacedBy_D5KLDUw(
                        JvmNames.constructor_impl(8f),
                        alignment.getCenterVertically()
                    );
                    MeasurePolicy columnState =
                        ColumnKt.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54);
                    // Column 节点：与 Compose 编译器生成的布局节点写法一致
                    long number = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // Folds the 64-bit composite key into an Int by XOR-ing the high half onto the
                    // low half. For example, 0x0000_0001_0000_0002 gives 1 xor 2 = 3.
                    int intNumber = (int) (number ^ (number >>> 32));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedNode =
                        ComposedModifierKt.materializeModifier(composer, modifier4);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // With no applier there is no tree to attach a node to. `invalidApplier` stops
                    // here with an error instead of building a detached node.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Must be matched by the `endNode` after the children. An unbalanced pair
                    // corrupts the slot table for everything composed after it.
                    composer.startReusableNode();
                    // The node is created only on first insertion. On later passes the existing
                    // node is reused and only its properties are updated below.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // `setPolicyAndLocals` must run before the children are emitted, so the node
                    // measures with the column policy and current composition locals.
                    Composer composerStartFactory = JvmNames.constructor_impl(composer);
                    Function2<ComposeUiNode, Integer, Unit> node = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        composerStartFactory,
                        columnState,
                        composerStartFactory,
                        compositionLocalMap
                    );
                    // The key hash is written only on insert or when the remembered value differs.
                    // Recompositions with the same key skip the write.
                    if (composerStartFactory.getInserting() || !Intrinsics.areEqual(composerStartFactory.rememberedValue(), Integer.valueOf(intNumber))) {
                        ComposeNodeHelper.applyCompositeKeyHash(
                            node,
                            intNumber,
                            composerStartFactory,
                            intNumber
                        );
                    }
                    // The modifier is set after policy and locals. This matches the order the
                    // other nodes in this class use.
                    JvmNames.set_impl(
                        composerStartFactory,
                        materializedNode,
                        ComposeUiNode.Companion.getSetModifier()
                    );
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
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
                    // The caption's 4dp padding comes from `corner`, not from a separate value.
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
                    // Closes the Column node opened above.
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
                    // Padding is applied before `fillMaxWidth`, so the button fills the width
                    // minus 24dp on each side. For example, a 360dp wide item gives a 312dp
                    // button.
                    Modifier modifier1 = JvmNames.fillMaxWidth$default(
                        JvmNames.padding_3ABfNKs(
                            Modifier.Companion,
                            JvmNames.constructor_impl(24f)
                        ),
                        0.0f,
                        1,
                        null
                    );
                    // Only the default elevation is set, to 4dp. The other states keep their
                    // library defaults.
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
                    // `CategoryScreenAction` is rebuilt only for a new `categoryList` instance.
                    boolean changedInstance = composer.changedInstance(categoryList);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        temp = new CategoryScreenAction(categoryList, 0);
                        composer.updateRememberedValue(temp);
                    }
                    // The content lambda comes from `DialogComposables.contentA`. The button
                    // itself only supplies shape, elevation and the click.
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
                    // All date picking is delegated. This branch adds no layout of its own.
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
                    // Repeat settings are delegated in the same way as the date picker in branch
                    // 3.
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

                    // `CalendarLambda` is rebuilt only when `calendar` is a different instance.
                    boolean changedInstance = composer.changedInstance(calendar);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        temp = new CalendarLambda(calendar, 4);
                        composer.updateRememberedValue(temp);
                    }
                    // The icon content is the shared `ComposableLambdasA.lambdaB`. The button's
                    // default size and colours apply.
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
                    // Two handlers are remembered in sequence. Each `rememberedValue` call reads
                    // the next slot, so swapping the two blocks would swap the stored handlers
                    // between the buttons.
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
                    // The second slot gets the same instance check. Handler 0 belongs to the
                    // second button, handler 2 to the first.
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
                    // `NavigationClickHandler` is rebuilt only when `mineScreen` is a different
                    // instance.
                    boolean changedInstance = composer.changedInstance(mineScreen);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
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
                    // The item's text content is the shared `itemText`. Only the click handler is
                    // per instance.
                    Object itemText = UserEditLambdas.itemText;
                    boolean changedInstance = composer.changedInstance(userEdit);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        temp = new ActionRunner(userEdit, 3);
                        composer.updateRememberedValue(temp);
                    }
                    // `DropdownMenuItem` takes the text content first and onClick second, unlike
                    // the buttons above.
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
                    // One menu item per category. Each pass consumes its own remembered slots, so
                    // the slot layout follows the list length. The list is read as a
                    // SnapshotStateList, so adding or removing entries recomposes this menu.
                    for (Category category : (SnapshotStateList<Category>) widgetEvents.getCategoryRepo().getCategories()) {
                        // The text lambda captures both `widgetEvents` and the current `category`.
                        // Each item shows its own category.
                        Function2<Composer, Integer, Unit> replacementLambda = (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -1274238501,
                            true,
                            new ComposeLambda2(5, widgetEvents, category),
                            composer,
                            54
                        );
                        // This slot has no key. The click lambda is created once per item position
                        // and reused for the rest of the composition.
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
                    // Remembered with no key, so the expanded flag survives recompositions. It
                    // starts as false (closed).
                    Object temp = composer.rememberedValue();
                    if (temp == Composer.Companion.getEmpty()) {
                        temp = JvmNames.mutableStateOf$default(false, null, 2, null);
                        composer.updateRememberedValue(temp);
                    }
                    // 下拉菜单是否展开
                    MutableState<Boolean> state = (MutableState<Boolean>) temp;
                    Modifier modifier = Modifier.Companion;
                    // The Column is given an empty Modifier, top arrangement and start alignment.
                    // Only the icon button and the menu go inside.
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
                    // Bound to the remembered `state`. That object is never replaced, so this
                    // handler never needs rebuilding either.
                    Object temp3 = composer.rememberedValue();
                    if (temp3 == Composer.Companion.getEmpty()) {
                        temp3 = new ActionHandler((MutableState) state, 6);
                        composer.updateRememberedValue(temp3);
                    }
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
                    // Reading `state.value` here makes this scope recompose whenever a handler
                    // toggles the flag. The menu then opens or closes.
                    boolean booleanValue = state.getValue();
                    // This dismiss handler shares the same state object as the opening handler
                    // above.
                    Object temp4 = composer.rememberedValue();
                    if (temp4 == Composer.Companion.getEmpty()) {
                        temp4 = new ActionHandler((MutableState) state, 7);
                        composer.updateRememberedValue(temp4);
                    }
                    // The menu content gets `widgetSetting` and `state`, so an item choice can
                    // close the menu through the same flag.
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
                    // Closes the Column node. Both the icon button and the menu are its children.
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
                // Read once here and used twice below, for the badge colour and the badge text.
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
                    // Full width at 2:3. For example, a 90dp wide cell becomes 135dp tall.
                    Modifier modifier3 = JvmNames.aspectRatio$default(
                        JvmNames.fillMaxWidth$default(companion, 0.0f, 1, null),
                        0.6666667f,
                        false,
                        2,
                        null
                    );
                    float corner = 4.0f;
                    // `corner` (4) also sets the badge corners and the caption padding further
                    // down.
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
                    // `BgPickerAction` is rebuilt only for a new `bgPicker` instance.
                    boolean changedInstance = composer.changedInstance(bgPicker);
                    Object temp = composer.rememberedValue();
                    if (changedInstance || temp == Composer.Companion.getEmpty()) {
                        temp = new BgPickerAction(bgPicker, 0);
                        composer.updateRememberedValue(temp);
                    }
                    // The whole tile is clickable, so the click covers the badge and the caption
                    // as well.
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
                    // A Box aligned to TopEnd, so the first child (the badge) sits in the
                    // top-right corner of the tile.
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
                    // Only the top-end and bottom-start corners are rounded, by 4dp. The badge's
                    // top-end corner then follows the tile's own rounded clip, and it keeps a soft
                    // edge towards the tile centre.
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
                    if (!(Boolean) unlocked.getValue()) {
                        // Each branch opens a replace group with its own key. When `unlocked`
                        // flips, the old branch's slots are dropped instead of being matched
                        // against the new one.
                        composer.startReplaceGroup(-314817866);
                        badgeColor = JvmNames.getTertiaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i_36));
                    } else {
                        composer.startReplaceGroup(-314816308);
                        badgeColor = JvmNames.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, i_36));
                    }
                    // Closes whichever replace group the branch above opened.
                    composer.endReplaceGroup();
                    // 2dp of horizontal padding only. Vertical padding keeps its default of 0.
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
                    // Locked backgrounds show "VIP". Unlocked ones show "已解锁".
                    String badgeText = !(Boolean) unlocked.getValue() ? "VIP" : "已解锁";
                    TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(composer, i_36).getLabelMedium();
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

                    // This Column fills the whole Box and is composed after the badge, so it is
                    // drawn over it.
                    Modifier fillSize = JvmNames.fillMaxSize$default(companion, 0.0f, 1, null);
                    Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
                    Arrangement.Vertical arrangement = JvmNames.spacedBy_D5KLDUw(
                        JvmNames.constructor_impl(8f),
                        alignment.getCenterVertically()
                    );
                    // Same layout as branch 1: children 8dp apart and centred.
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
                    // Closes the inner Column.
                    composer.endNode();
                    // Closes the outer Box. Two `startReusableNode` calls need exactly these two
                    // `endNode` calls.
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
                    // Any value above zero counts as a running countdown. At zero or below, the
                    // suffix passed is empty.
                    boolean canGetIt = state.getIntValue() > 0;

                    // 倒计时期间在按钮文字后追加剩余秒数
                    String getCaptcha =
                        "获取验证码" + (
                            !canGetIt ? ""
                            : "(" +
                                state.getIntValue() +
                                "秒)"
                        );
                    // The label uses labelLarge so it matches the button's own text style.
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
                // Load-more footer for a lazy grid.
                return renderLoadMoreItem(p1, p2, p3);
            }

            case 14: {
                // This is not a composable body. The three arguments are an Int, a String and a
                // NavType, and the result of `d` is returned as is.
                return RouteSerializerKt.d(
                    (RouteBuilder<?>) capture,
                    (Integer) p1,
                    (String) p2,
                    (NavType<?>) p3
                );
            }

            case 15: {
                // The Glance row of texts.
                return renderTextRow(p1, p2, p3);
            }

            default: {
                // Bottom navigation bar with four items. `capture` must be the NavHostController.
                NavHostController controller = (NavHostController) capture;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (int) p3;
                // When the caller leaves the scope bits at 0, they are filled from
                // `composer.changed(scope)`: 4 if the scope changed, 2 if not. For example, 16
                // becomes 18 when the scope is unchanged.
                if ((intValue & 6) == 0) {
                    intValue = intValue | (composer.changed(scope) ? 4 : 2);
                }
                // The mask here is 19 instead of 17, because the scope bits count too. 18
                // (unchanged scope, bit 0 clear) may skip. 20 (changed scope) runs.
                if (composer.shouldExecute(
                        (intValue & 19) != 18,
                        intValue & 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            935789068,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.Main.Content.<anonymous>.<anonymous>.<anonymous> (Main.kt:165)"
                        );
                    }
                    Icons.Outlined outlined = Icons.Outlined.INSTANCE;
                    ImageVector home = HomeKt.getHome(outlined);
                    Icons.Filled filled = Icons.Filled.INSTANCE;
                    ImageVector homeFilled = androidx.compose.material.icons.filled.HomeKt.getHome(filled);
                    // Keeps the scope's changed bits (mask 14) for passing to each item.
                    int i_38 = intValue & 14 | 48;
                    String contentA = RoutesKt.routeName(Home.class);
                    // An item is selected when the current route equals the screen class's
                    // route name. If there is no back-stack entry, no item is selected.
                    NavBackStackEntry entryb = (NavBackStackEntry) NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0)
                        .getValue();
                    boolean selectedb = Intrinsics.areEqual(entryb != null ? entryb.getDestination().getRoute() : null, contentA);
                    // `NavigateToDestination` captures `selectedb`, so the handler is rebuilt
                    // whenever selection or the controller changes. Otherwise a stale flag would
                    // be used on click.
                    boolean ia =
                        (composer.changed(selectedb) | composer.changedInstance(controller));
                    Object temp = composer.rememberedValue();
                    if (ia
                        || temp == Composer.Companion.getEmpty()
                    ) {
                        temp = new NavigateToDestination(
                            selectedb,
                            controller,
                            0
                        );
                        composer.updateRememberedValue(temp);
                    }
                    // The icon lambda gets both icons and picks by `selectedb`, so selection
                    // switches between filled and outlined.
                    Object item1Content =
                        ComposableLambdaKt.rememberComposableLambda(
                            -420037922,
                            true,
                            new NavIconLambda(selectedb, homeFilled, home),
                            composer,
                            54
                        );
                    Object item1Label2 =
                        ComposableLambdaKt.rememberComposableLambda(
                            -1565397573,
                            true,
                            new ActionRunnerLabel("首页", 1),
                            composer,
                            54
                        );
                    // 四个导航项共用同一组 changed 标记
                    int itemFlags = i_38 & 14 | 0x180c00;

                    // All four items pass the same `itemFlags` and 472. Changing one item's
                    // parameters means revisiting these values.
                    NavigationBarKt.NavigationBarItem(
                        scope,
                        selectedb,
                        (Function0<Unit>) temp,
                        (Function2<Composer, Integer, Unit>) item1Content,
                        null,
                        false,
                        (Function2<Composer, Integer, Unit>) item1Label2,
                        false,
                        null,
                        null,
                        composer,
                        itemFlags,
                        472
                    );
                    // Items two to four repeat the first item's pattern with indices 1 to 3. Each
                    // one reads the back-stack entry state again.
                    ImageVector category = CategoryKt.getCategory(outlined);
                    ImageVector categoryFilled = androidx.compose.material.icons.filled.CategoryKt.getCategory(filled);
                    String contentB = RoutesKt.routeName(CategoryScreen.class);
                    NavBackStackEntry entryc = (NavBackStackEntry) NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0)
                        .getValue();
                    boolean selectedc = Intrinsics.areEqual(entryc != null ? entryc.getDestination().getRoute() : null, contentB);
                    boolean ib =
                        (composer.changed(selectedc) | composer.changedInstance(controller));
                    Object temp3 = composer.rememberedValue();
                    if (ib
                        || temp3 == Composer.Companion.getEmpty()
                    ) {
                        temp3 = new NavigateToDestination(
                            selectedc,
                            controller,
                            1
                        );
                        composer.updateRememberedValue(temp3);
                    }
                    NavigationBarKt.NavigationBarItem(
                        scope,
                        selectedc,
                        (Function0<Unit>) temp3,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -420037922,
                            true,
                            new NavIconLambda(selectedc, categoryFilled, category),
                            composer,
                            54
                        ),
                        null,
                        false,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -1565397573,
                            true,
                            new ActionRunnerLabel("分类", 1),
                            composer,
                            54
                        ),
                        false,
                        null,
                        null,
                        composer,
                        itemFlags,
                        472
                    );
                    ImageVector calendarMonth = CalendarMonthKt.getCalendarMonth(outlined);
                    ImageVector calendarMonthFilled =
                        androidx.compose.material.icons.filled.CalendarMonthKt.getCalendarMonth(filled);
                    String contentC = RoutesKt.routeName(CalendarViewModel.class);
                    NavBackStackEntry entryd = (NavBackStackEntry) NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0)
                        .getValue();
                    boolean selectedd = Intrinsics.areEqual(entryd != null ? entryd.getDestination().getRoute() : null, contentC);
                    boolean ic =
                        (composer.changed(selectedd) | composer.changedInstance(controller));
                    Object temp4 = composer.rememberedValue();
                    if (ic
                        || temp4 == Composer.Companion.getEmpty()
                    ) {
                        temp4 = new NavigateToDestination(
                            selectedd,
                            controller,
                            2
                        );
                        composer.updateRememberedValue(temp4);
                    }
                    NavigationBarKt.NavigationBarItem(
                        scope,
                        selectedd,
                        (Function0<Unit>) temp4,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -420037922,
                            true,
                            new NavIconLambda(selectedd, calendarMonthFilled, calendarMonth),
                            composer,
                            54
                        ),
                        null,
                        false,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -1565397573,
                            true,
                            new ActionRunnerLabel("日历", 1),
                            composer,
                            54
                        ),
                        false,
                        null,
                        null,
                        composer,
                        itemFlags,
                        472
                    );
                    ImageVector accountCircle = AccountCircleKt.getAccountCircle(outlined);
                    ImageVector accountCircleFilled =
                        androidx.compose.material.icons.filled.AccountCircleKt.getAccountCircle(filled);
                    String mine = RoutesKt.routeName(MineScreen.class);
                    // The same comparison as the other items, split into steps. It also yields
                    // false when the entry or its route is null.
                    State<NavBackStackEntry> inv = NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0);
                    NavBackStackEntry value = (NavBackStackEntry) inv.getValue();
                    String destination = value != null ? value.getDestination().getRoute() : null;
                    boolean selectede = Intrinsics.areEqual(destination, mine);
                    boolean id =
                        (composer.changed(selectede) | composer.changedInstance(controller));
                    Object temp5 = composer.rememberedValue();
                    if (id
                        || temp5 == Composer.Companion.getEmpty()
                    ) {
                        temp5 = new NavigateToDestination(
                            selectede,
                            controller,
                            3
                        );
                        composer.updateRememberedValue(temp5);
                    }
                    NavigationBarKt.NavigationBarItem(
                        scope,
                        selectede,
                        (Function0<Unit>) temp5,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -420037922,
                            true,
                            new NavIconLambda(selectede, accountCircleFilled, accountCircle),
                            composer,
                            54
                        ),
                        null,
                        false,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -1565397573,
                            true,
                            new ActionRunnerLabel("我的", 1),
                            composer,
                            54
                        ),
                        false,
                        null,
                        null,
                        composer,
                        itemFlags,
                        472
                    );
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
     * Grid item showing load state: a spinner while loading, otherwise a status icon, followed by
     * the message text.
     */
    private Object renderLoadMoreItem(Object p1, Object p2, Object p3) {
        GridStateHolder gridState = (GridStateHolder) capture;
        LazyGridItemScope scope = (LazyGridItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = (int) p3;
        // Same skip check as the branches in `invoke`.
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
            // 8dp above and below. Horizontal padding keeps its default of 0.
            Modifier modifier2 = JvmNames.padding_VpY3zN4$default(
                modifier, 0f, JvmNames.constructor_impl(spacing), 1, null
            );
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            // Children are 8dp apart and the group is centred horizontally in the row.
            Arrangement.Horizontal arrangement =
                JvmNames.spacedBy_D5KLDUw(
                    JvmNames.constructor_impl(spacing),
                    alignment.getCenterHorizontally()
                );
            MeasurePolicy rowPolicy =
                RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 54);
            // Same node-building sequence as the Column branches, with a Row policy.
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
                // Separate replace group keys for the two branches keep their slots apart when
                // `loading` flips.
                composer.startReplaceGroup(887492173);
                Modifier rowSize = JvmNames.size_3ABfNKs(
                    companion, JvmNames.constructor_impl(20f)
                );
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
                // An error wins over the other states. Then a down arrow shows if more can load,
                // otherwise an info icon.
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
            // The coroutine scope is created once and tied to this composition. Jobs started
            // through it end when this item leaves the composition.
            Object tempCoroutineScope = composer.rememberedValue();
            if (tempCoroutineScope == Composer.Companion.getEmpty()) {
                tempCoroutineScope = EffectsKt.createCompositionCoroutineScope(
                    EmptyCoroutineContext.INSTANCE,
                    composer
                );
                composer.updateRememberedValue(tempCoroutineScope);
            }
            CoroutineScope coroutineScopea = (CoroutineScope) tempCoroutineScope;
            // The gesture handler is rebuilt if either the grid state or the scope is a new
            // instance.
            boolean ia = composer.changedInstance(gridState) | composer
                .changedInstance(coroutineScopea);
            Object temp3 = composer.rememberedValue();
            if (ia || temp3 == Composer.Companion.getEmpty()) {
                temp3 = new GestureHandler(2, gridState, coroutineScopea);
                composer.updateRememberedValue(temp3);
            }
            // The pointer input sits on the message text only, so taps on the spinner or icon are
            // not handled.
            Modifier pointerInput = SuspendingPointerInputFilterKt.pointerInput(
                companion,
                Unit.INSTANCE, (PointerInputEventHandler) temp3
            );
            // Read as a String, so this value must be non-null.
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
            // Closes the Row node.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
