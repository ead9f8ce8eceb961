/*
 * Draws the main page's four-item Material 3 bottom navigation bar as a Compose lambda that takes
 * a RowScope, a Composer and change flags. ScreenLambda holds a captured object and a selector.
 * invoke casts the capture to a NavHostController and builds the home, category, calendar and mine
 * items in that order. Each item is selected when the current back-stack route equals the route
 * name of a screen class. Each item's click handler is a NavigateToDestination kept in the
 * composer's remembered slots, so invoke must run inside a composition that passes its own
 * Composer as the second argument.
 */
package app.counter.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.AccountCircleKt;
import androidx.compose.material.icons.outlined.CalendarMonthKt;
import androidx.compose.material.icons.outlined.CategoryKt;
import androidx.compose.material.icons.outlined.HomeKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;

import app.counter.event.RoutesKt;
import app.counter.ui3.MainScreen;
import app.counter.ui3.NavigateToDestination;
import app.account.ActionRunnerLabel;
import app.render.CalendarViewModel;
import app.render.CategoryScreen;
import app.render.Home;
import app.render.MineScreen;

import kotlin.jvm.functions.Function3;


import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


/**
 * 集中管理多个场景的 lambda 函数，由 selector 决定执行哪一段 Compose 内容
 */
@SuppressWarnings("unchecked")
public final class ScreenLambda implements Function3<Object, Object, Object, Object> {
    /**
     * The only branch of invoke casts this to NavHostController, so any other object stored here
     * makes invoke throw ClassCastException.
     */
    public final Object capture;
    /**
     * The switch in invoke has only a default branch, so every value draws the navigation bar, not
     * just 16.
     */
    public final int selector;

    /**
     * Stores both values exactly as given, without checking them.
     */
    public ScreenLambda(Object capture, int selector) {
        this.capture = capture;
        this.selector = selector;
    }

    /** 主界面底部导航栏内容 */
    public ScreenLambda(MainScreen mainScreen, NavHostController controller) {
        // Only the controller is passed on, as the capture, together with selector 16; the
        // MainScreen argument is not stored anywhere.
        this(controller, 16);
    }

    /**
     * Draws the main page's bottom navigation bar (selector 16, set by the secondary
     * constructor): `capture` is the NavHostController, `p1` the RowScope, `p2` the Composer and
     * `p3` the change flags.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (selector) {
            // Selectors 0 to 15 (bodies of pages that now draw themselves; library code) are in
            // HubKindsCopy.java; the app creates the navigation bar (16).
            default: {
                NavHostController controller = (NavHostController) capture;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                // p3 must be a boxed Integer, because the cast unboxes it and a null would throw
                // NullPointerException.
                int intValue = (int) p3;
                // When bits 2 and 4 (mask 6) are both clear, the caller has not said whether scope
                // changed, so the code asks the composer and records 4 if it changed or 2 if not;
                // for example, flags 0 with an unchanged scope become 2.
                if ((intValue & 6) == 0) {
                    intValue = intValue | (composer.changed(scope) ? 4 : 2);
                }
                // The first argument is true unless the masked bits equal 18 (bit 2 plus bit 16).
                // For example, flags 2 give 2 & 19 = 2, so the body runs, while flags 18 leave the
                // skip decision to the composer, with bit 1 passed as the second argument.
                if (composer.shouldExecute(
                        (intValue & 19) != 18,
                        intValue & 1
                    )
                ) {
                    // Starts a trace section only while tracing is active; the matching
                    // traceEventEnd is at the end of this same branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            935789068,
                            intValue,
                            -1,
                            "com.example.app.counter.ui.Main.Content.<anonymous>.<anonymous>.<anonymous> (Main.kt:165)"
                        );
                    }
                    // Each item passes both the outlined and the filled variant of its icon to
                    // NavIconLambda, along with that item's selection flag.
                    Icons.Outlined outlined = Icons.Outlined.INSTANCE;
                    ImageVector home = HomeKt.getHome(outlined);
                    Icons.Filled filled = Icons.Filled.INSTANCE;
                    ImageVector homeFilled = androidx.compose.material.icons.filled.HomeKt.getHome(filled);
                    // Keeps only the scope's change bits (mask 14), and the later itemFlags masks
                    // with 14 again, which drops the 48. Worked example: intValue 4 gives i_38 =
                    // 52 and itemFlags = 4 | 0x180c00 = 0x180c04.
                    int i_38 = intValue & 14 | 48;
                    // The home item is selected when the current route equals this route name,
                    // which is taken from the Home class.
                    String contentA = RoutesKt.routeName(Home.class);
                    // An item is selected when the current route equals the screen class's
                    // route name. If there is no back-stack entry, no item is selected.
                    NavBackStackEntry entryb = (NavBackStackEntry) NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0)
                        .getValue();
                    boolean selectedb = Intrinsics.areEqual(entryb != null ? entryb.getDestination().getRoute() : null, contentA);
                    // The non-short-circuit | makes both changed calls run on every pass, so the
                    // composer reads its slots in the same order on each recomposition.
                    boolean ia =
                        (composer.changed(selectedb) | composer.changedInstance(controller));
                    Object temp = composer.rememberedValue();
                    // A new handler is built on first composition, when the slot still holds
                    // Empty, or when the selection or the controller changed, and is then stored
                    // back. Otherwise the earlier instance is reused, so NavigationBarItem
                    // receives the same click object; the last argument is the item's position in
                    // the bar, 0 here.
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
                    // Icon and label content are wrapped as remembered composable lambdas. All
                    // four items use the same keys for their icons and the same keys for their
                    // labels, and each item builds its own NavIconLambda and label.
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
                            NavIconLambdaKt.navLabel(new ActionRunnerLabel("首页", 1)),
                            composer,
                            54
                        );
                    // 四个导航项共用同一组 changed 标记
                    int itemFlags = i_38 & 14 | 0x180c00;

                    // Emits the first of the four items into the RowScope; the order of these
                    // calls sets the order in the bar and matches the positions 0 to 3 given to
                    // NavigateToDestination.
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
                    // The category item repeats the home pattern with CategoryScreen's route name
                    // and position 1.
                    ImageVector category = CategoryKt.getCategory(outlined);
                    ImageVector categoryFilled = androidx.compose.material.icons.filled.CategoryKt.getCategory(filled);
                    String contentB = RoutesKt.routeName(CategoryScreen.class);
                    // Each item reads the back-stack state again instead of reusing entryb; its
                    // selection flag comes from this fresh read.
                    NavBackStackEntry entryc = (NavBackStackEntry) NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0)
                        .getValue();
                    boolean selectedc = Intrinsics.areEqual(entryc != null ? entryc.getDestination().getRoute() : null, contentB);
                    boolean ib =
                        (composer.changed(selectedc) | composer.changedInstance(controller));
                    Object temp3 = composer.rememberedValue();
                    if (ib
                        || temp3 == Composer.Companion.getEmpty()
                    ) {
                        // This handler is rebuilt under the same rule as the home one, keyed on
                        // selectedc and the controller.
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
                            NavIconLambdaKt.navLabel(new ActionRunnerLabel("分类", 1)),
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
                    // The calendar item follows the same steps with position 2.
                    ImageVector calendarMonth = CalendarMonthKt.getCalendarMonth(outlined);
                    ImageVector calendarMonthFilled =
                        androidx.compose.material.icons.filled.CalendarMonthKt.getCalendarMonth(filled);
                    // The calendar item is selected when the current route equals the route name
                    // derived from CalendarViewModel.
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
                            NavIconLambdaKt.navLabel(new ActionRunnerLabel("日历", 1)),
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
                    // The mine item uses MineScreen's route name and position 3, with the same
                    // selection check split into named steps.
                    String mine = RoutesKt.routeName(MineScreen.class);
                    State<NavBackStackEntry> inv = NavHostControllerKt.currentBackStackEntryAsState(controller, composer, 0);
                    NavBackStackEntry value = (NavBackStackEntry) inv.getValue();
                    // A missing back-stack entry yields a null route here, which leaves the mine
                    // item unselected.
                    String destination = value != null ? value.getDestination().getRoute() : null;
                    boolean selectede = Intrinsics.areEqual(destination, mine);
                    boolean id =
                        (composer.changed(selectede) | composer.changedInstance(controller));
                    Object temp5 = composer.rememberedValue();
                    if (id
                        || temp5 == Composer.Companion.getEmpty()
                    ) {
                        // This handler is rebuilt only when selectede or the controller changed,
                        // or on first composition.
                        temp5 = new NavigateToDestination(
                            selectede,
                            controller,
                            3
                        );
                        composer.updateRememberedValue(temp5);
                    }
                    // The last item receives the same itemFlags as the other three.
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
                            NavIconLambdaKt.navLabel(new ActionRunnerLabel("我的", 1)),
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
                    // Closes the trace section opened at the start of this branch, again only
                    // while tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When shouldExecute returns false, the composer keeps the previously emitted
                    // bar, and none of the four items, icons or handlers is rebuilt.
                    composer.skipToGroupEnd();
                }
                // Returns Unit because Function3 must return an object, whichever branch ran.
                return Unit.INSTANCE;
            }
        }
    }

}
