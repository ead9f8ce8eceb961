/*
 * Composable content for the drawer icon button on four screens, chosen by kind: 0 calendar page,
 * 1 category, 2 home, and any other value mine. Each branch decides whether to run or skip from
 * the changed flags, then remembers a DrawerLaunchAction built from the captured drawer state and
 * coroutine scope. It draws an IconButton with that action as the click handler and a
 * screen-specific icon lambda. The branches differ only in trace key and label, DrawerLaunchAction
 * kind and icon lambda.
 */
package app.render;

import app.state.PageSaver;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class IconButtonContent implements Function2 {
    public final int kind;
    public final CoroutineScope navigator;
    public final DrawerState drawerState;

    /**
     * The parameter order (kind, drawerState, navigator) differs from the field order, so callers
     * must pass the drawer state second.
     */
    public IconButtonContent(int kind, DrawerState drawerState2, CoroutineScope navigator2) {
        this.kind = kind;
        this.navigator = navigator2;
        this.drawerState = drawerState2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                PageSaver saver = CalendarViewModel.saver;
                // (changed & 3) != 2 is false only when the low two bits are exactly 2. For
                // example, changed = 2 gives false with the low bit clear, so the branch skips,
                // while changed = 3 gives true.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // traceEventStart and traceEventEnd are each guarded by the same check, so a
                    // start without an end happens only if tracing toggles mid-call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1100989659, changed, -1, "com.mimetra.app.counter.ui.main.CalendarPage.Content.<anonymous>.<anonymous> (CalendarPage.kt:136)");
                    }
                    // The non-short-circuit | makes both changed calls run every time. With || the
                    // second call would be skipped whenever the first returned true.
                    boolean invalid = composer.changedInstance(this.navigator) | composer.changed(this.drawerState);
                    Object remembered = composer.rememberedValue();
                    // The click action is rebuilt only on first composition (empty slot) or when
                    // the scope instance or drawer state changed, so its identity stays stable
                    // across recompositions otherwise.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DrawerLaunchAction(0, this.drawerState, this.navigator);
                        composer.updateRememberedValue(remembered);
                    }
                    IconButtonKt.IconButton((Function0) remembered, null, false, null, null, null, ComposableLambdasA.lambdaA, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Same as case 0, but it uses DrawerLaunchAction kind 1 and the icon from
            // ComposableLambdasB.
            case 1:
                Composer composer2 = (Composer) p1;
                int changed2 = ((Integer) p2).intValue();
                if (!composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1488576707, changed2, -1, "com.mimetra.app.counter.ui.main.Category.Content.<anonymous>.<anonymous>.<anonymous> (Category.kt:90)");
                    }
                    boolean invalid2 = composer2.changedInstance(this.navigator) | composer2.changed(this.drawerState);
                    Object remembered2 = composer2.rememberedValue();
                    if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new DrawerLaunchAction(1, this.drawerState, this.navigator);
                        composer2.updateRememberedValue(remembered2);
                    }
                    IconButtonKt.IconButton((Function0) remembered2, null, false, null, null, null, ComposableLambdasB.lambdaA, composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Reads the static Home.currentScreen before the skip check; rendering otherwise
            // matches case 0, using DrawerLaunchAction kind 2 and ComposableLambdasC.
            case 2:
                Composer composer3 = (Composer) p1;
                int changed3 = ((Integer) p2).intValue();
                MutableState currentScreen = Home.currentScreen;
                if (!composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1947851491, changed3, -1, "com.mimetra.app.counter.ui.main.Home.Content.<anonymous>.<anonymous>.<anonymous> (Home.kt:117)");
                    }
                    boolean invalid3 = composer3.changedInstance(this.navigator) | composer3.changed(this.drawerState);
                    Object remembered3 = composer3.rememberedValue();
                    if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new DrawerLaunchAction(2, this.drawerState, this.navigator);
                        composer3.updateRememberedValue(remembered3);
                    }
                    IconButtonKt.IconButton((Function0) remembered3, null, false, null, null, null, ComposableLambdasC.lambdaA, composer3, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Any kind other than 0 to 2 lands here and uses DrawerLaunchAction kind 3 with the
            // icon from ComposableLambdasD.
            default:
                Composer composer4 = (Composer) p1;
                int changed4 = ((Integer) p2).intValue();
                if (!composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1275846221, changed4, -1, "com.mimetra.app.counter.ui.main.Mine.Content.<anonymous>.<anonymous>.<anonymous> (Mine.kt:246)");
                    }
                    boolean invalid4 = composer4.changedInstance(this.navigator) | composer4.changed(this.drawerState);
                    Object remembered4 = composer4.rememberedValue();
                    if (invalid4 || remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new DrawerLaunchAction(3, this.drawerState, this.navigator);
                        composer4.updateRememberedValue(remembered4);
                    }
                    IconButtonKt.IconButton((Function0) remembered4, null, false, null, null, null, ComposableLambdasD.lambdaA, composer4, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
