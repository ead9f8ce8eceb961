package app.counter.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircleKt
import androidx.compose.material.icons.outlined.AddCircleOutlineKt
import androidx.compose.material.icons.outlined.ArrowCircleDownKt
import androidx.compose.material.icons.outlined.CalendarMonthKt
import androidx.compose.material.icons.outlined.CategoryKt
import androidx.compose.material.icons.outlined.ErrorOutlineKt
import androidx.compose.material.icons.outlined.HomeKt
import androidx.compose.material.icons.outlined.InfoKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitKt
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHostControllerKt
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt

import app.counter.bridge.CategoryList
import app.counter.bridge.CategoryScreenAction
import app.counter.bridge.ComposeContentLambda
import app.counter.bridge.DialogComposables
import app.counter.data.model.Category
import app.counter.lambdas.ActionHandler
import app.counter.lambdas.ComposeLambdaSetD
import app.counter.lambdas.WidgetEvents
import app.counter.lambdas.WidgetSettingContent2
import app.counter.modifiers.ClipModifiers
import app.counter.ui2.EventEditScreen
import app.counter.ui3.MainScreen
import app.counter.ui3.NavIconLambda
import app.counter.ui3.NavigateToDestination
import app.counter.widgets.BgPicker
import app.counter.widgets.BgPickerAction
import app.counter.widgets.DatePickerKt2
import app.counter.widgets.DatePickerState2
import app.counter.widgets.GridStateHolder
import app.counter.widgets.RepeatState
import app.account.ActionRunner
import app.account.ActionRunnerLabel
import app.account.UserEditContent
import app.account.UserEditLambdas
import app.render.CalendarLambda
import app.render.CalendarViewModel
import app.render.CategoryScreen
import app.render.ComposableLambdasA
import app.render.ComposableLambdasB
import app.render.ComposableLambdasD
import app.render.GestureHandler
import app.render.Home
import app.render.MineScreen
import app.render.NavigateHandler
import app.render.NavigationClickHandler

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

/**
 * 集中管理多个场景的 lambda 函数，由 selector 决定执行哪一段 Compose 内容
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(val capture: Any?, val selector: Int) : Function3<Any?, Any?, Any?, Any?> {

    /** 主界面底部导航栏内容 */
    constructor(mainScreen: MainScreen, controller: NavHostController) : this(controller, 16)

    /**
     * Glance row of equal-width texts, one per string in `capture`. An empty list renders nothing.
     * It never checks `shouldExecute`, so it recomposes in full every time it is called.
     */
    private fun renderTextRow(p1: Any?, p2: Any?, p3: Any?): Any {
        val texts = this.capture as List<String>

        // This is the Glance RowScope, not the Compose one. `defaultWeight` below only exists on
        // it.
        val scope = p1 as androidx.glance.layout.RowScope
        val composer = p2 as Composer
        val intValue = p3 as Int
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1064986000,
                intValue,
                -1,
                "com.example.app.counter.appwidgets.pages.CalendarWidgetPage.Content.<anonymous>.<anonymous> (CalendarWidgetPage.kt:149)"
            )
        }
        for (str in texts) {
            // Each text takes `defaultWeight`, so N strings split the row width evenly. For
            // example, 7 strings in a 280dp row get 40dp each. The style is centred, 16sp, normal
            // weight, in the theme's onSurfaceVariant colour.
            androidx.glance.text.TextKt.Text(
                str,
                scope.defaultWeight(GlanceModifier.Companion),
                androidx.glance.text.TextStyle(
                    GlanceTheme.INSTANCE.getColors(composer, GlanceTheme.`$stable`).onSurfaceVariant,
                    TextUnit.`box-impl`(TextUnitKt.getSp(16)),
                    FontWeight.`box-impl`(FontWeight.Companion.`getNormal-WjrlUT0`()),
                    null,
                    TextAlign.`box-impl`(TextAlign.Companion.`getCenter-ROrN78o`()),
                    null,
                    null,
                    104,
                    null
                ),
                0,
                composer,
                0,
                8
            )
        }
        // Pairs with the start event above. Both sides check the same flag, so they stay balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        return Unit
    }

    /**
     * Runs one of seventeen composable bodies picked by `selector`, with `capture` as the object
     * that body works on. Each branch casts `capture` and `p1`..`p3` to the types it needs, so a
     * mismatched pair fails with a ClassCastException on the first call. Branches 0 to 13 and 15
     * return Unit. Branch 14 returns whatever `RouteSerializerKt.d` returns. Every value not
     * listed, including the 16 set by the secondary constructor, falls to the navigation bar
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each composable branch starts the same way. `shouldExecute` gets whether `intValue and
        // 17` differs from 16, plus bit 0. For example, 16 gives false and 0, so the body may be
        // skipped. 17 gives true and 1, so it runs. When skipped, `skipToGroupEnd` keeps the
        // content from the previous composition.
        when (selector) {
            0 -> run {
                val bgMarket = capture as BgMarket
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            891868102,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.bg.BgMarket.Content.<anonymous>.<anonymous> (BgMarket.kt:145)"
                        )
                    }
                    // The click handler is rebuilt only when `bgMarket` is a different instance or
                    // the slot is still empty. Otherwise the same lambda object reaches
                    // TextButton, which then sees an unchanged onClick.
                    val changedInstance = composer.changedInstance(bgMarket)
                    var temp = composer.rememberedValue()
                    if (changedInstance || temp === Composer.Empty) {
                        temp = BgMarketAction(bgMarket, 1)
                        composer.updateRememberedValue(temp)
                    }
                    // The label content is the shared `categoryLambdaA`. Only the onClick differs
                    // per caller.
                    ButtonKt.TextButton(
                        temp as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        CategoryLambdaHolder.categoryLambdaA as Function3<RowScope, Composer, Int, Unit>,
                        composer,
                        805306368,
                        510
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // A background grid tile that acts as an "explore more" entry: a card with an add icon
            // and a caption.
            1 -> run {
                val mineBg = capture as MineBgView
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1707178066,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.bg.MineBg.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MineBg.kt:95)"
                        )
                    }
                    val companion = Modifier
                    // Full width at 0.75 width-to-height. For example, a 120dp wide cell becomes
                    // 160dp tall.
                    val modifier = AspectRatioKt.`aspectRatio$default`(
                        SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                        0.75f,
                        false,
                        2,
                        null
                    )
                    val corner = 4.0f
                    // `corner` (4) is reused below as the caption padding in dp. Changing it moves
                    // both.
                    val modifier2 = ClipModifiers.roundedClip(modifier, corner)
                    val i = MaterialTheme.`$stable`
                    // The background goes after the clip, so the surface colour fills only the
                    // rounded area.
                    val modifier3 =
                        BackgroundKt.`background-bw27NRU$default`(
                            modifier2,
                            MaterialTheme.INSTANCE.getColorScheme(composer, i).`getSurface-0d7_KjU`(),
                            null,
                            2,
                            null
                        )
                    // `TapHandler` is rebuilt only for a new `mineBg` instance. Otherwise the
                    // remembered one is reused.
                    val changedInstance = composer.changedInstance(mineBg)
                    var temp = composer.rememberedValue()
                    if (changedInstance || temp === Composer.Empty) {
                        temp = TapHandler(mineBg)
                        composer.updateRememberedValue(temp)
                    }
                    // The pointer input is keyed by Unit, so the key never changes between
                    // compositions.
                    val modifier4 = SuspendingPointerInputFilterKt.pointerInput(
                        modifier3,
                        Unit,
                        temp as PointerInputEventHandler
                    )
                    val alignment = Alignment
                    val centerHorizontally = alignment.CenterHorizontally
                    // Children are 8dp apart and the group is centred vertically inside the tile.
                    // Each child is centred horizontally.
                    val arrangement = Arrangement.INSTANCE.`spacedBy-D5KLDUw`(
                        Dp.`constructor-impl`(8f),
                        alignment.CenterVertically
                    )
                    val columnState =
                        ColumnKt.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54)
                    // Column 节点：与 Compose 编译器生成的布局节点写法一致
                    val number = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    // Folds the 64-bit composite key into an Int by XOR-ing the high half onto the
                    // low half. For example, 0x0000_0001_0000_0002 gives 1 xor 2 = 3.
                    val intNumber = (number xor (number ushr 32)).toInt()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materializedNode =
                        ComposedModifierKt.materializeModifier(composer, modifier4)
                    val constructor = ComposeUiNode.Constructor
                    // With no applier there is no tree to attach a node to. `invalidApplier` stops
                    // here with an error instead of building a detached node.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Must be matched by the `endNode` after the children. An unbalanced pair
                    // corrupts the slot table for everything composed after it.
                    composer.startReusableNode()
                    // The node is created only on first insertion. On later passes the existing
                    // node is reused and only its properties are updated below.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // `setPolicyAndLocals` must run before the children are emitted, so the node
                    // measures with the column policy and current composition locals.
                    val composerStartFactory = Updater.`constructor-impl`(composer)
                    val node = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        composerStartFactory,
                        columnState,
                        composerStartFactory,
                        compositionLocalMap
                    )
                    // The key hash is written only on insert or when the remembered value differs.
                    // Recompositions with the same key skip the write.
                    if (composerStartFactory.inserting || composerStartFactory.rememberedValue() != intNumber) {
                        ComposeNodeHelper.applyCompositeKeyHash(
                            node,
                            intNumber,
                            composerStartFactory,
                            intNumber
                        )
                    }
                    // The modifier is set after policy and locals. This matches the order the
                    // other nodes in this class use.
                    Updater.`set-impl`(
                        composerStartFactory,
                        materializedNode,
                        ComposeUiNode.SetModifier
                    )
                    val columnScope = ColumnScopeInstance
                    val iconSize = SizeKt.`size-3ABfNKs`(
                        companion,
                        Dp.`constructor-impl`(32f)
                    )
                    IconKt.`Icon-ww6aTOc`(
                        AddCircleOutlineKt.getAddCircleOutline(Icons.Outlined),
                        null,
                        iconSize,
                        MaterialTheme.INSTANCE.getColorScheme(composer, i).`getOutlineVariant-0d7_KjU`(),
                        composer,
                        432,
                        0
                    )
                    // The caption's 4dp padding comes from `corner`, not from a separate value.
                    TextKt.`Text-Nvy7gAk`(
                        "探索更多",
                        PaddingKt.`padding-3ABfNKs`(
                            companion,
                            Dp.`constructor-impl`(corner)
                        ),
                        MaterialTheme.INSTANCE.getColorScheme(composer, i).`getOutline-0d7_KjU`(),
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
                        MaterialTheme.INSTANCE.getTypography(composer, i).titleSmall,
                        composer,
                        54,
                        0,
                        131064
                    )
                    // Closes the Column node opened above.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val categoryList = capture as CategoryList
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1584434943,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.category.CategoryList.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryList.kt:96)"
                        )
                    }
                    // Padding is applied before `fillMaxWidth`, so the button fills the width
                    // minus 24dp on each side. For example, a 360dp wide item gives a 312dp
                    // button.
                    val modifier1 = SizeKt.`fillMaxWidth$default`(
                        PaddingKt.`padding-3ABfNKs`(
                            Modifier,
                            Dp.`constructor-impl`(24f)
                        ),
                        0.0f,
                        1,
                        null
                    )
                    // Only the default elevation is set, to 4dp. The other states keep their
                    // library defaults.
                    val elevation = ButtonDefaults.INSTANCE.`buttonElevation-R_JCAzs`(
                        Dp.`constructor-impl`(4f),
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        composer,
                        ButtonDefaults.`$stable` shl 15 or 6,
                        30
                    )
                    val shape = RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(
                        Dp.`constructor-impl`(8f)
                    )
                    // `CategoryScreenAction` is rebuilt only for a new `categoryList` instance.
                    val changedInstance = composer.changedInstance(categoryList)
                    var temp = composer.rememberedValue()
                    if (changedInstance || temp === Composer.Empty) {
                        temp = CategoryScreenAction(categoryList, 0)
                        composer.updateRememberedValue(temp)
                    }
                    // The content lambda comes from `DialogComposables.contentA`. The button
                    // itself only supplies shape, elevation and the click.
                    ButtonKt.Button(
                        temp as () -> Unit,
                        modifier1,
                        false,
                        shape,
                        null,
                        elevation,
                        null,
                        null,
                        null,
                        DialogComposables.contentA as Function3<RowScope, Composer, Int, Unit>,
                        composer,
                        805306416,
                        468
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val datePickerState = capture as DatePickerState2
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val editState = EventEditScreen.editState
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1209957873,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous> (EventEdit.kt:373)"
                        )
                    }
                    // All date picking is delegated. This branch adds no layout of its own.
                    DatePickerKt2.DatePicker(datePickerState, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val repeatState = capture as RepeatState
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val editState = EventEditScreen.editState
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1360724424,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous> (EventEdit.kt:380)"
                        )
                    }
                    // Repeat settings are delegated in the same way as the date picker in branch
                    // 3.
                    DatePickerKt2.Repeat(
                        repeatState,
                        composer,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val calendar = capture as CalendarViewModel
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val shared = CalendarViewModel.shared
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1974189714,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.main.CalendarPage.Content.<anonymous>.<anonymous> (CalendarPage.kt:140)"
                        )
                    }

                    // `CalendarLambda` is rebuilt only when `calendar` is a different instance.
                    val changedInstance = composer.changedInstance(calendar)
                    var temp = composer.rememberedValue()
                    if (changedInstance || temp === Composer.Empty) {
                        temp = CalendarLambda(calendar, 4)
                        composer.updateRememberedValue(temp)
                    }
                    // The icon content is the shared `ComposableLambdasA.lambdaB`. The button's
                    // default size and colours apply.
                    IconButtonKt.IconButton(
                        temp as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdasA.lambdaB as (Composer, Int) -> Unit,
                        composer,
                        1572864,
                        62
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val categoryScreen = this.capture as CategoryScreen
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1393758086,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.main.Category.Content.<anonymous>.<anonymous>.<anonymous> (Category.kt:94)"
                        )
                    }
                    // Two handlers are remembered in sequence. Each `rememberedValue` call reads
                    // the next slot, so swapping the two blocks would swap the stored handlers
                    // between the buttons.
                    val changedInstance = composer.changedInstance(categoryScreen)
                    var temp = composer.rememberedValue()
                    if (changedInstance || temp === Composer.Empty) {
                        temp = NavigateHandler(categoryScreen, 2).also {
                            composer.updateRememberedValue(it)
                        }
                    }
                    IconButtonKt.IconButton(
                        temp as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdasB.lambdaB as (Composer, Int) -> Unit,
                        composer,
                        1572864,
                        62
                    )
                    // The second slot gets the same instance check. Handler 0 belongs to the
                    // second button, handler 2 to the first.
                    val changedInstance2 = composer.changedInstance(categoryScreen)
                    var temp2 = composer.rememberedValue()
                    if (changedInstance2 || temp2 === Composer.Empty) {
                        temp2 = NavigateHandler(categoryScreen, 0)
                        composer.updateRememberedValue(temp2)
                    }
                    IconButtonKt.IconButton(
                        temp2 as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdasB.lambdaC as (Composer, Int) -> Unit,
                        composer,
                        1572864,
                        62
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val mineScreen = capture as MineScreen
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1447408426,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.main.Mine.Content.<anonymous>.<anonymous>.<anonymous> (Mine.kt:250)"
                        )
                    }
                    // `NavigationClickHandler` is rebuilt only when `mineScreen` is a different
                    // instance.
                    val changedInstance = composer.changedInstance(mineScreen)
                    var temp = composer.rememberedValue()
                    if (changedInstance || temp === Composer.Empty) {
                        temp = NavigationClickHandler(mineScreen, 10)
                        composer.updateRememberedValue(temp)
                    }
                    IconButtonKt.IconButton(
                        temp as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdasD.lambdaB as (Composer, Int) -> Unit,
                        composer,
                        1572864,
                        62
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val userEdit = capture as UserEditContent
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1075018365,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.others.UserEdit.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserEdit.kt:173)"
                        )
                    }
                    // The item's text content is the shared `itemText`. Only the click handler is
                    // per instance.
                    val itemText = UserEditLambdas.itemText
                    val changedInstance = composer.changedInstance(userEdit)
                    var temp = composer.rememberedValue()
                    if (changedInstance || temp === Composer.Empty) {
                        temp = ActionRunner(userEdit, 3).also {
                            composer.updateRememberedValue(it)
                        }
                    }
                    // `DropdownMenuItem` takes the text content first and onClick second, unlike
                    // the buttons above.
                    AndroidMenu_androidKt.DropdownMenuItem(
                        itemText as (Composer, Int) -> Unit,
                        temp as () -> Unit,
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
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val widgetEvents = capture as WidgetEvents
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1076442578,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.widgetsEditor.WidgetEvents.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetEvents.kt:137)"
                        )
                    }
                    // One menu item per category. Each pass consumes its own remembered slots, so
                    // the slot layout follows the list length. The list is read as a
                    // SnapshotStateList, so adding or removing entries recomposes this menu.
                    for (category in widgetEvents.model.categories as SnapshotStateList<Category>) {
                        // The text lambda captures both `widgetEvents` and the current `category`.
                        // Each item shows its own category.
                        val replacementLambda = ComposableLambdaKt.rememberComposableLambda(
                            -1274238501,
                            true,
                            ComposeLambda2(5, widgetEvents, category),
                            composer,
                            54
                        ) as (Composer, Int) -> Unit
                        // This slot has no key. The click lambda is created once per item position
                        // and reused for the rest of the composition.
                        var temp = composer.rememberedValue()
                        if (temp === Composer.Empty) {
                            temp = androidx.compose.ui.text.g_2(11)
                            composer.updateRememberedValue(temp)
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(
                            replacementLambda,
                            temp as () -> Unit,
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
                        )
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val widgetSetting = capture as WidgetSettingContent2
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -62136109,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.widgetsEditor.WidgetSetting.Content.<anonymous>.<anonymous> (WidgetSetting.kt:194)"
                        )
                    }
                    // Remembered with no key, so the expanded flag survives recompositions. It
                    // starts as false (closed).
                    var temp = composer.rememberedValue()
                    if (temp === Composer.Empty) {
                        temp = SnapshotStateKt.`mutableStateOf$default`(false, null, 2, null)
                        composer.updateRememberedValue(temp)
                    }
                    // 下拉菜单是否展开
                    val state = temp as MutableState<Boolean>
                    val modifier = Modifier
                    // The Column is given an empty Modifier, top arrangement and start alignment.
                    // Only the icon button and the menu go inside.
                    val columnState = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.top,
                        Alignment.Start,
                        composer,
                        0
                    )
                    val number = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val intNumber = (number xor (number ushr 32)).toInt()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materializedNode =
                        ComposedModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composerStartFactory = Updater.`constructor-impl`(composer)

                    val let = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        composerStartFactory,
                        columnState,
                        composerStartFactory,
                        compositionLocalMap
                    )

                    if (composerStartFactory.inserting || composerStartFactory.rememberedValue() != intNumber) {
                        ComposeNodeHelper.applyCompositeKeyHash(
                            let,
                            intNumber,
                            composerStartFactory,
                            intNumber
                        )
                    }
                    Updater.`set-impl`(
                        composerStartFactory,
                        materializedNode,
                        ComposeUiNode.SetModifier
                    )
                    val columnScope = ColumnScopeInstance
                    // Bound to the remembered `state`. That object is never replaced, so this
                    // handler never needs rebuilding either.
                    var temp3 = composer.rememberedValue()
                    if (temp3 === Composer.Empty) {
                        temp3 = ActionHandler(state, 6)
                        composer.updateRememberedValue(temp3)
                    }
                    IconButtonKt.IconButton(
                        temp3 as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposeLambdaSetD.titleContent as (Composer, Int) -> Unit,
                        composer,
                        1572870,
                        62
                    )
                    // Reading `state.value` here makes this scope recompose whenever a handler
                    // toggles the flag. The menu then opens or closes.
                    val booleanValue = state.value
                    // This dismiss handler shares the same state object as the opening handler
                    // above.
                    var temp4 = composer.rememberedValue()
                    if (temp4 === Composer.Empty) {
                        temp4 = ActionHandler(state, 7)
                        composer.updateRememberedValue(temp4)
                    }
                    // The menu content gets `widgetSetting` and `state`, so an item choice can
                    // close the menu through the same flag.
                    AndroidMenu_androidKt.`DropdownMenu-IlH_yew`(
                        booleanValue,
                        temp4 as () -> Unit,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            423645976,
                            true,
                            ComposeContentLambda(
                                8,
                                widgetSetting,
                                state
                            ), composer, 54
                        ) as Function3<ColumnScope, Composer, Int, Unit>,
                        composer,
                        48,
                        48,
                        2044
                    )
                    // Closes the Column node. Both the icon button and the menu are its children.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val bgPicker = capture as BgPicker
                // Read once here and used twice below, for the badge colour and the badge text.
                val unlocked = bgPicker.unlocked
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1740158783,
                            intValue,
                            -1,
                            "com.example.app.counter.widgets.BgPicker.BgGrid.<anonymous>.<anonymous>.<anonymous> (BgPicker.kt:288)"
                        )
                    }
                    val companion = Modifier
                    // Full width at 2:3. For example, a 90dp wide cell becomes 135dp tall.
                    val modifier3 = AspectRatioKt.`aspectRatio$default`(
                        SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                        0.6666667f,
                        false,
                        2,
                        null
                    )
                    val corner = 4.0f
                    // `corner` (4) also sets the badge corners and the caption padding further
                    // down.
                    val modifier5 = ClipModifiers.roundedClip(modifier3, corner)
                    val i_36 = MaterialTheme.`$stable`
                    val modifier6 =
                        BackgroundKt.`background-bw27NRU$default`(
                            modifier5,
                            MaterialTheme.INSTANCE.getColorScheme(composer, i_36).`getSurfaceVariant-0d7_KjU`(),
                            null,
                            2,
                            null
                        )
                    // `BgPickerAction` is rebuilt only for a new `bgPicker` instance.
                    val changedInstance = composer.changedInstance(bgPicker)
                    var temp = composer.rememberedValue()
                    if (changedInstance || temp === Composer.Empty) {
                        temp = BgPickerAction(bgPicker, 0)
                        composer.updateRememberedValue(temp)
                    }
                    // The whole tile is clickable, so the click covers the badge and the caption
                    // as well.
                    val modifier7 =
                        ClickableKt.`clickable-oSLSa3U$default`(
                            modifier6,
                            false,
                            null,
                            null,
                            null,
                            temp as () -> Unit,
                            15,
                            null
                        )

                    val alignment = Alignment
                    // A Box aligned to TopEnd, so the first child (the badge) sits in the
                    // top-right corner of the tile.
                    val boxState =
                        BoxKt.maybeCachedBoxMeasurePolicy(alignment.TopEnd, false)
                    val number3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val intNumber3 = (number3 xor (number3 ushr 32)).toInt()
                    val compositionLocalMap2 = composer.currentCompositionLocalMap
                    val materializedNode3 = ComposedModifierKt.materializeModifier(
                        composer,
                        modifier7
                    )
                    val constructor2 = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val composerStartFactory3 = Updater.`constructor-impl`(composer)
                    val node3 = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        composerStartFactory3,
                        boxState,
                        composerStartFactory3,
                        compositionLocalMap2
                    )
                    if (composerStartFactory3.inserting || composerStartFactory3.rememberedValue() != intNumber3) {
                        ComposeNodeHelper.applyCompositeKeyHash(
                            node3,
                            intNumber3,
                            composerStartFactory3,
                            intNumber3
                        )
                    }
                    Updater.`set-impl`(
                        composerStartFactory3,
                        materializedNode3,
                        ComposeUiNode.SetModifier
                    )
                    val boxScope3 = BoxScopeInstance
                    // Only the top-end and bottom-start corners are rounded, by 4dp. The badge's
                    // top-end corner then follows the tile's own rounded clip, and it keeps a soft
                    // edge towards the tile centre.
                    val clippedModifier = ClipKt.clip(
                        companion,
                        RoundedCornerShapeKt.`RoundedCornerShape-a9UjIt4$default`(
                            0.0f,
                            Dp.`constructor-impl`(corner),
                            0.0f,
                            Dp.`constructor-impl`(corner),
                            5,
                            null
                        )
                    )
                    // 右上角角标：未解锁显示 VIP
                    val badgeColor = if (!(unlocked.value as Boolean)) {
                        // Each branch opens a replace group with its own key. When `unlocked`
                        // flips, the old branch's slots are dropped instead of being matched
                        // against the new one.
                        composer.startReplaceGroup(-314817866)
                        MaterialTheme.INSTANCE.getColorScheme(composer, i_36).`getTertiaryContainer-0d7_KjU`()
                    } else {
                        composer.startReplaceGroup(-314816308)
                        MaterialTheme.INSTANCE.getColorScheme(composer, i_36).`getOutline-0d7_KjU`()
                    }
                    // Closes whichever replace group the branch above opened.
                    composer.endReplaceGroup()
                    // 2dp of horizontal padding only. Vertical padding keeps its default of 0.
                    val padding3 = PaddingKt.`padding-VpY3zN4$default`(
                        BackgroundKt.`background-bw27NRU$default`(
                            clippedModifier,
                            badgeColor,
                            null,
                            2,
                            null
                        ),
                        Dp.`constructor-impl`(2f),
                        0.0f,
                        2,
                        null
                    )
                    // Locked backgrounds show "VIP". Unlocked ones show "已解锁".
                    val badgeText = if (!(unlocked.value as Boolean)) "VIP" else "已解锁"
                    val labelMedium = MaterialTheme.INSTANCE.getTypography(composer, i_36).labelMedium
                    TextKt.`Text-Nvy7gAk`(
                        badgeText,
                        padding3,
                        MaterialTheme.INSTANCE.getColorScheme(composer, i_36).`getOnPrimaryContainer-0d7_KjU`(),
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.style.TextAlign.`box-impl`(
                            androidx.compose.ui.text.style.TextAlign.Companion.`getCenter-e0LSkKk`()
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
                    )

                    // This Column fills the whole Box and is composed after the badge, so it is
                    // drawn over it.
                    val fillSize = SizeKt.`fillMaxSize$default`(companion, 0.0f, 1, null)
                    val centerHorizontally = alignment.CenterHorizontally
                    val arrangement = Arrangement.INSTANCE.`spacedBy-D5KLDUw`(
                        Dp.`constructor-impl`(8f),
                        alignment.CenterVertically
                    )
                    // Same layout as branch 1: children 8dp apart and centred.
                    val columnState =
                        ColumnKt.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54)
                    val number = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val intNumber = (number xor (number ushr 32)).toInt()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materializedNode = ComposedModifierKt.materializeModifier(
                        composer,
                        fillSize
                    )
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composerStartFactory = Updater.`constructor-impl`(composer)
                    val node = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        composerStartFactory,
                        columnState,
                        composerStartFactory,
                        compositionLocalMap
                    )
                    if (composerStartFactory.inserting || composerStartFactory.rememberedValue() != intNumber) {
                        ComposeNodeHelper.applyCompositeKeyHash(
                            node,
                            intNumber,
                            composerStartFactory,
                            intNumber
                        )
                    }
                    Updater.`set-impl`(
                        composerStartFactory,
                        materializedNode,
                        ComposeUiNode.SetModifier
                    )
                    val columnScope = ColumnScopeInstance
                    val rowSize = SizeKt.`size-3ABfNKs`(
                        companion,
                        Dp.`constructor-impl`(32f)
                    )
                    IconKt.`Icon-ww6aTOc`(
                        AddCircleOutlineKt.getAddCircleOutline(Icons.Outlined),
                        null,
                        rowSize,
                        MaterialTheme.INSTANCE.getColorScheme(composer, i_36).`getOutlineVariant-0d7_KjU`(),
                        composer,
                        432,
                        0
                    )
                    TextKt.`Text-Nvy7gAk`(
                        "相册选取",
                        PaddingKt.`padding-3ABfNKs`(
                            companion,
                            Dp.`constructor-impl`(corner)
                        ),
                        MaterialTheme.INSTANCE.getColorScheme(composer, i_36).`getOutline-0d7_KjU`(),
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
                        MaterialTheme.INSTANCE.getTypography(composer, i_36).titleSmall,
                        composer,
                        54,
                        0,
                        131064
                    )
                    // Closes the inner Column.
                    composer.endNode()
                    // Closes the outer Box. Two `startReusableNode` calls need exactly these two
                    // `endNode` calls.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val state = this.capture as MutableIntState
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -157393546,
                            intValue,
                            -1,
                            "com.example.app.counter.widgets.InputField.<anonymous>.<anonymous> (InputField.kt:97)"
                        )
                    }
                    // Any value above zero counts as a running countdown. At zero or below, the
                    // suffix passed is empty.
                    val canGetIt = state.intValue > 0

                    // 倒计时期间在按钮文字后追加剩余秒数
                    val getCaptcha =
                        androidx.compose.ui.focus.a_2.o(
                            "获取验证码",
                            if (!canGetIt) ""
                            else androidx.compose.foundation.l.n(
                                state.intValue,
                                "(",
                                "秒)",
                            )
                        )
                    // The label uses labelLarge so it matches the button's own text style.
                    val labelLarge =
                        MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).labelLarge
                    TextKt.`Text-Nvy7gAk`(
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
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                // Load-more footer for a lazy grid.
                return renderLoadMoreItem(p1, p2, p3)
            }

            14 -> {
                // This is not a composable body. The three arguments are an Int, a String and a
                // NavType, and the result of `d` is returned as is.
                return RouteSerializerKt.d(
                    capture as RouteBuilder<*>,
                    p1 as Int,
                    p2 as String,
                    p3 as NavType<*>
                )
            }

            15 -> {
                // The Glance row of texts.
                return renderTextRow(p1, p2, p3)
            }

            else -> {
                // Bottom navigation bar with four items. `capture` must be the NavHostController.
                val controller = capture as NavHostController
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When the caller leaves the scope bits at 0, they are filled from
                // `composer.changed(scope)`: 4 if the scope changed, 2 if not. For example, 16
                // becomes 18 when the scope is unchanged.
                if (intValue and 6 == 0) {
                    intValue = intValue or (if (composer.changed(scope)) 4 else 2)
                }
                // The mask here is 19 instead of 17, because the scope bits count too. 18
                // (unchanged scope, bit 0 clear) may skip. 20 (changed scope) runs.
                if (composer.shouldExecute(
                        intValue and 19 != 18,
                        intValue and 1
                    )
                ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            935789068,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.Main.Content.<anonymous>.<anonymous>.<anonymous> (Main.kt:165)"
                        )
                    }
                    val outlined = Icons.Outlined
                    val home = HomeKt.getHome(outlined)
                    val filled = Icons.Filled
                    val homeFilled = androidx.compose.material.icons.filled.HomeKt.getHome(filled)
                    // Keeps the scope's changed bits (mask 14) for passing to each item.
                    val i_38 = intValue and 14 or 48
                    val contentA = Home::class.qualifiedName
                    // An item is selected when the current route equals the screen class's
                    // qualified name. If there is no back-stack entry, no item is selected.
                    val selectedb = (NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0)
                        .value as NavBackStackEntry?)
                        ?.destination?.route == contentA
                    // `NavigateToDestination` captures `selectedb`, so the handler is rebuilt
                    // whenever selection or the controller changes. Otherwise a stale flag would
                    // be used on click.
                    val ia =
                        (composer.changed(selectedb) or composer.changedInstance(controller))
                    var temp = composer.rememberedValue()
                    if (ia
                        || temp === Composer.Empty
                    ) {
                        temp = NavigateToDestination(
                            selectedb,
                            controller,
                            0
                        )
                        composer.updateRememberedValue(temp)
                    }
                    // The icon lambda gets both icons and picks by `selectedb`, so selection
                    // switches between filled and outlined.
                    val item1Content =
                        ComposableLambdaKt.rememberComposableLambda(
                            -420037922,
                            true,
                            NavIconLambda(selectedb, homeFilled, home),
                            composer,
                            54
                        )
                    val item1Label2 =
                        ComposableLambdaKt.rememberComposableLambda(
                            -1565397573,
                            true,
                            ActionRunnerLabel("首页", 1),
                            composer,
                            54
                        )
                    // 四个导航项共用同一组 changed 标记
                    val itemFlags = i_38 and 14 or 0x180c00

                    // All four items pass the same `itemFlags` and 472. Changing one item's
                    // parameters means revisiting these values.
                    NavigationBarKt.NavigationBarItem(
                        scope,
                        selectedb,
                        temp as () -> Unit,
                        item1Content as (Composer, Int) -> Unit,
                        null,
                        false,
                        item1Label2 as (Composer, Int) -> Unit,
                        false,
                        null,
                        null,
                        composer,
                        itemFlags,
                        472
                    )
                    // Items two to four repeat the first item's pattern with indices 1 to 3. Each
                    // one reads the back-stack entry state again.
                    val category = CategoryKt.getCategory(outlined)
                    val categoryFilled = androidx.compose.material.icons.filled.CategoryKt.getCategory(filled)
                    val contentB = CategoryScreen::class.qualifiedName
                    val selectedc = (NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0)
                        .value as NavBackStackEntry?)
                        ?.destination?.route == contentB
                    val ib =
                        (composer.changed(selectedc) or composer.changedInstance(controller))
                    var temp3 = composer.rememberedValue()
                    if (ib
                        || temp3 === Composer.Empty
                    ) {
                        temp3 = NavigateToDestination(
                            selectedc,
                            controller,
                            1
                        )
                        composer.updateRememberedValue(temp3)
                    }
                    NavigationBarKt.NavigationBarItem(
                        scope,
                        selectedc,
                        temp3 as () -> Unit,
                        ComposableLambdaKt.rememberComposableLambda(
                            -420037922,
                            true,
                            NavIconLambda(selectedc, categoryFilled, category),
                            composer,
                            54
                        ) as (Composer, Int) -> Unit,
                        null,
                        false,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1565397573,
                            true,
                            ActionRunnerLabel("分类", 1),
                            composer,
                            54
                        ) as (Composer, Int) -> Unit,
                        false,
                        null,
                        null,
                        composer,
                        itemFlags,
                        472
                    )
                    val calendarMonth = CalendarMonthKt.getCalendarMonth(outlined)
                    val calendarMonthFilled =
                        androidx.compose.material.icons.filled.CalendarMonthKt.getCalendarMonth(filled)
                    val contentC = CalendarViewModel::class.qualifiedName
                    val selectedd = (NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0)
                        .value as NavBackStackEntry?)
                        ?.destination?.route == contentC
                    val ic =
                        (composer.changed(selectedd) or composer.changedInstance(controller))
                    var temp4 = composer.rememberedValue()
                    if (ic
                        || temp4 === Composer.Empty
                    ) {
                        temp4 = NavigateToDestination(
                            selectedd,
                            controller,
                            2
                        )
                        composer.updateRememberedValue(temp4)
                    }
                    NavigationBarKt.NavigationBarItem(
                        scope,
                        selectedd,
                        temp4 as () -> Unit,
                        ComposableLambdaKt.rememberComposableLambda(
                            -420037922,
                            true,
                            NavIconLambda(selectedd, calendarMonthFilled, calendarMonth),
                            composer,
                            54
                        ) as (Composer, Int) -> Unit,
                        null,
                        false,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1565397573,
                            true,
                            ActionRunnerLabel("日历", 1),
                            composer,
                            54
                        ) as (Composer, Int) -> Unit,
                        false,
                        null,
                        null,
                        composer,
                        itemFlags,
                        472
                    )
                    val accountCircle = AccountCircleKt.getAccountCircle(outlined)
                    val accountCircleFilled =
                        androidx.compose.material.icons.filled.AccountCircleKt.getAccountCircle(filled)
                    val mine = MineScreen::class.qualifiedName
                    // The same comparison as the other items, split into steps. It also yields
                    // false when the entry or its route is null.
                    val inv = NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0)
                    val value = inv.value as NavBackStackEntry?
                    val destination = value?.destination?.route
                    val selectede = destination == mine
                    val id =
                        (composer.changed(selectede) or composer.changedInstance(controller))
                    var temp5 = composer.rememberedValue()
                    if (id
                        || temp5 === Composer.Empty
                    ) {
                        temp5 = NavigateToDestination(
                            selectede,
                            controller,
                            3
                        )
                        composer.updateRememberedValue(temp5)
                    }
                    NavigationBarKt.NavigationBarItem(
                        scope,
                        selectede,
                        temp5 as () -> Unit,
                        ComposableLambdaKt.rememberComposableLambda(
                            -420037922,
                            true,
                            NavIconLambda(selectede, accountCircleFilled, accountCircle),
                            composer,
                            54
                        ) as (Composer, Int) -> Unit,
                        null,
                        false,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1565397573,
                            true,
                            ActionRunnerLabel("我的", 1),
                            composer,
                            54
                        ) as (Composer, Int) -> Unit,
                        false,
                        null,
                        null,
                        composer,
                        itemFlags,
                        472
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Grid item showing load state: a spinner while loading, otherwise a status icon, followed by
     * the message text.
     */
    private fun renderLoadMoreItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val gridState = capture as GridStateHolder
        val scope = p1 as LazyGridItemScope
        val composer = p2 as Composer
        val intValue = p3 as Int
        // Same skip check as the branches in `invoke`.
        if (composer.shouldExecute(intValue and 17 != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1536298543, intValue, -1,
                    "com.example.app.counter.widgets.LoadMore.gridItem.<anonymous> (LoadMore.kt:73)"
                )
            }
            val companion = Modifier
            val modifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            val spacing = 8f
            // 8dp above and below. Horizontal padding keeps its default of 0.
            val modifier2 = PaddingKt.`padding-VpY3zN4$default`(
                modifier, 0f, Dp.`constructor-impl`(spacing), 1, null
            )
            val alignment = Alignment
            val centerVertically = alignment.CenterVertically
            // Children are 8dp apart and the group is centred horizontally in the row.
            val arrangement =
                Arrangement.INSTANCE.`spacedBy-D5KLDUw`(
                    Dp.`constructor-impl`(spacing),
                    alignment.CenterHorizontally
                )
            val rowPolicy =
                RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 54)
            // Same node-building sequence as the Column branches, with a Row policy.
            val number = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
            val intNumber = (number xor (number ushr 32)).toInt()
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materializedNode = ComposedModifierKt.materializeModifier(composer, modifier2)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composerStartFactory = Updater.`constructor-impl`(composer)
            val node = ComposeNodeHelper.setPolicyAndLocals(
                ComposeUiNode.Companion,
                composerStartFactory,
                rowPolicy,
                composerStartFactory,
                compositionLocalMap
            )
            if (composerStartFactory.inserting
                || composerStartFactory.rememberedValue() != intNumber
            ) {
                ComposeNodeHelper.applyCompositeKeyHash(
                    node, intNumber,
                    composerStartFactory,
                    intNumber
                )
            }
            Updater.`set-impl`(
                composerStartFactory,
                materializedNode,
                ComposeUiNode.SetModifier
            )
            val rowScope = RowScopeInstance
            // 加载中显示进度圈，否则按状态显示错误 / 加载更多 / 提示图标
            if (gridState.loading.value as Boolean) {
                // Separate replace group keys for the two branches keep their slots apart when
                // `loading` flips.
                composer.startReplaceGroup(887492173)
                val rowSize = SizeKt.`size-3ABfNKs`(
                    companion, Dp.`constructor-impl`(20f)
                )
                val strokeWidth = Dp.`constructor-impl`(3f)
                ProgressIndicatorKt.`CircularProgressIndicator-4lLiAd8`(
                    rowSize,
                    MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).`getOutline-0d7_KjU`(),
                    strokeWidth, 0L, 0, 0f, composer, 390, 56
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(887703686)
                val iconSize = SizeKt.`size-3ABfNKs`(
                    companion,
                    Dp.`constructor-impl`(20f)
                )
                // An error wins over the other states. Then a down arrow shows if more can load,
                // otherwise an info icon.
                val icon =
                    if (gridState.hasError())
                        ErrorOutlineKt.getErrorOutline(Icons.Outlined)
                    else
                        if (gridState.canLoadMore.value as Boolean)
                            ArrowCircleDownKt
                                .getArrowCircleDown(Icons.Outlined)
                        else
                            InfoKt.getInfo(Icons.Outlined)
                IconKt.`Icon-ww6aTOc`(
                    icon, null,
                    iconSize,
                    MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).`getOutline-0d7_KjU`(),
                    composer, 432, 0
                )
                composer.endReplaceGroup()
            }
            // The coroutine scope is created once and tied to this composition. Jobs started
            // through it end when this item leaves the composition.
            var tempCoroutineScope = composer.rememberedValue()
            if (tempCoroutineScope === Composer.Empty) {
                tempCoroutineScope = EffectsKt.createCompositionCoroutineScope(
                    EmptyCoroutineContext,
                    composer
                )
                composer.updateRememberedValue(tempCoroutineScope)
            }
            val coroutineScopea = tempCoroutineScope as CoroutineScope
            // The gesture handler is rebuilt if either the grid state or the scope is a new
            // instance.
            val ia = composer.changedInstance(gridState) or composer
                .changedInstance(coroutineScopea)
            var temp3 = composer.rememberedValue()
            if (ia || temp3 === Composer.Empty) {
                temp3 = GestureHandler(2, gridState, coroutineScopea)
                composer.updateRememberedValue(temp3)
            }
            // The pointer input sits on the message text only, so taps on the spinner or icon are
            // not handled.
            val pointerInput = SuspendingPointerInputFilterKt.pointerInput(
                companion,
                Unit, temp3 as PointerInputEventHandler
            )
            // Read as a String, so this value must be non-null.
            val message = gridState.message.value as String
            val bodyMedium =
                MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).bodyMedium
            TextKt.`Text-Nvy7gAk`(
                message,
                pointerInput,
                MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).`getOutline-0d7_KjU`(),
                null, 0L,
                null, null, null,
                0L, null, null,
                0L, 0, false,
                0, 0, null,
                bodyMedium,
                composer, 0, 0, 131064
            )
            // Closes the Row node.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
