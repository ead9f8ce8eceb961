/*
 * A Compose content lambda: when invoked with a Composer and change flags, it shows a NavHost for
 * the captured controller, starting at the route derived from Home. The graph builder is
 * remembered, so recompositions reuse one instance. Every kind runs the single default branch.
 */
package app.counter.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;


import app.render.Home;
import app.counter.event.RoutesKt;
import app.counter.ui3.NavGraphAction;

import kotlin.jvm.functions.Function1;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * The main page's NavHost content (kind 26): captured is the NavHostController, p1 the Composer
 * and p2 the change flags.
 */
public final class ComposeLambda implements Function2<Object, Object, Object> {
    /**
     * Cast to NavHostController on each invoke; a value of any other type throws
     * ClassCastException there.
     */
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
            // Kinds 0 to 25 (bodies of pages that now draw themselves; library code) are in
            // HubKindsCopy.java; the app creates kind 26.
            default: {
                NavHostController navController = (NavHostController) this.captured;
                Composer composer = (Composer) p1;
                int flags = (int) p2;
                // With flags 2 (low bits 10) the composer may skip to the group end; with flags 3
                // the first argument is true and the body runs.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Trace start and end are both guarded by the same check, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(38969613, flags, -1, "com.example.app.counter.ui.Main.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:155)");
                    }
                    String destination = RoutesKt.routeName(Home.class);
                    Object rememberedValue = composer.rememberedValue();
                    // Empty marks the first composition: the builder is made once, stored in this
                    // slot, and read back on later passes.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavGraphAction(0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    NavHostKt.NavHost(navController, destination, null, null, null, null, null, null, null, null, (Function1<NavGraphBuilder, Unit>) rememberedValue, composer, 0, 6, 1020);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps this group's output from the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
