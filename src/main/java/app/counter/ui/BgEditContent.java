/*
 * Top-bar content for the background edit screen. When the edit dialog is not shown, it draws a
 * title bar whose action slot is an EditBgSubMenu built from the screen, pager state, state and
 * flag. When the dialog is shown, it draws nothing.
 */
package app.counter.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.counter.bgedit.EditBgSubMenu;
import app.counter.widgets.AppBarsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BgEditContent implements Function2 {
    /**
     * Passed unchanged to EditBgSubMenu. This class does not read it itself.
     */
    public final boolean flag;
    public final BgEdit screen;
    public final PagerState pagerState;
    public final State state;

    public BgEditContent(BgEdit bgEdit, PagerState pagerState, State state, boolean z) {
        this.screen = bgEdit;
        this.flag = z;
        this.pagerState = pagerState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Skips the body only when the low two bits equal 2 and bit 1 is clear. Otherwise it
        // composes.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1834536666, changed, -1, "com.mimetra.app.counter.ui.bg.BgEdit.Content.<anonymous> (BgEdit.kt:123)");
            }
            BgEdit bgEdit = this.screen;
            // The title bar is hidden while the dialog is shown.
            if (!bgEdit.isDialogShown()) {
                // Each branch opens a replace group with its own key, and one endReplaceGroup
                // below closes whichever group was opened. Both branches must start a group, or
                // the start and end calls would not be balanced.
                composer.startReplaceGroup(2053147681);
                // rememberComposableLambda keeps the sub-menu lambda across recompositions under
                // the given key, and it is passed as the title bar's trailing content.
                AppBarsKt.TitleBar("我的背景", false, 0L, null, ComposableLambdaKt.rememberComposableLambda(-434825333, true, new EditBgSubMenu(bgEdit, this.pagerState, this.state, this.flag), composer, 54), composer, 24582, 14);
            } else {
                composer.startReplaceGroup(-782624632);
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
}
