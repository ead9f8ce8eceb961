/*
 * Runs one of several composable bodies, picked by kind, each drawing with the two objects it was
 * built with. Compose calls invoke with the current Composer and an int of change flags. Each case
 * checks those flags, then either draws or tells the composer to skip its group. Kind 1 draws an
 * event's screenshot card, and kind 3 draws a title bar whose content is a remembered lambda over
 * the expanded state and the edit content. Every other kind sets up navigation for the entry
 * screen and overlays a waiting dialog while any dialog task is pending.
 */
package app.counter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import com.mimetra.app.counter.data.model.Event;
import app.counter.ui2.EventScreenShot;
import app.counter.ui2.PageComposablesLambdaKt;
import app.account.UserEditContent;
import app.account.UserEditSheetContent;
import app.counter.widgets.AppBarsKt;
import app.counter.widgets.DialogsKt;
import app.counter.ui3.EntryKt;
import app.counter.ui3.EntryViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Merged composable lambdas; [kind] selects which body runs. */
public final class ComposeLambda2 implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * First value a case casts: an EventScreenShot for kind 1, a MutableState of Boolean for kind
     * 3, and an EntryViewModel for any other kind. A mismatch fails with ClassCastException inside
     * invoke.
     */
    public final Object captured;
    /**
     * Second value: the Event for kind 1, the UserEditContent for kind 3, and a State of items for
     * the default case.
     */
    public final Object extra;

    public ComposeLambda2(int kind, Object captured, Object extra) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public Object invoke(
        Object arg1,
        Object arg2
    ) {
        // Only 1 and 3 have their own cases, so every other value, 14 included, runs the default
        // body.
        switch (kind) {
            // Kinds 0, 2 and 4 to 13 (bodies of pages that now draw themselves; library code) are in
            // HubKindsCopy.java; the app creates kinds 1, 3 and 14.
            case 1: {
                EventScreenShot e = (EventScreenShot) captured;
                Event ev = (Event) extra;
                Composer p1 = (Composer) arg1;
                int p2 = (Integer) arg2;
                // The first argument is false only when the low two bits of the flags equal 2.
                // With that and the lowest bit, the composer decides whether the body may be
                // skipped, and the else branch then calls skipToGroupEnd so the composition's
                // groups stay aligned.
                if (p1.shouldExecute((p2 & 3) != 2, p2 & 1)) {
                    // Tracing is paired: an end is issued only when the same check allowed a
                    // start.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1316796401, p2, -1,
                            "com.mimetra.app.counter.ui.event.EventScreenShot.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventScreenShot.kt:159)");
                    }
                    // The screenshot page's card for the event, drawn into the off-screen view.
                    // Without a change to its arguments, it skips.
                    e.ScreenShotContent(ev, p1, 0);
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
                    // The bar's content goes through rememberComposableLambda, so the composer
                    // keeps one lambda across recompositions instead of rebuilding it each time.
                    AppBarsKt.TitleBar("个人中心", false, 0L, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-383304088, true, new UserEditSheetContent(expanded, s),
                            p1, 54), p1, 24582, 14);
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
                    // The remembered nav controller is both provided through the composition local
                    // and passed into the page lambda, so the provider and the pages share one
                    // instance.
                    NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], p1, 0);
                    CompositionLocalKt.CompositionLocalProvider(
                        EntryKt.getLocalEntryViewModel().provides(navController),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-557053923, true,
                            PageComposablesLambdaKt.pageComposables(9, navController, viewModel, items), p1, 54),
                        p1, ProvidedValue.$stable | 0x30
                    );
                    // Reading the tasks state during composition makes a task being added or
                    // removed recompose this body, which shows or hides the dialog.
                    State<?> loading = viewModel.getDialogRepo().getTasks();
                    if (!((Map<?, ?>) loading.getValue()).isEmpty()) {
                        // Each branch opens a replace group with its own key, so the composer
                        // treats dialog and no dialog as different content. The single
                        // endReplaceGroup closes whichever group was opened.
                        p1.startReplaceGroup(481572168);
                        // The dialog shows the name of the latest task (the map keeps insertion
                        // order).
                        DialogsKt.WaitingDialog((String) CollectionsKt.last(((Map<?, ?>) loading.getValue()).values()), p1, 0);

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
