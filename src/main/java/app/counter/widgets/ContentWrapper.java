/*
 * Reruns one of two composable functions on a BgPicker, with kind choosing which, so it can serve
 * as the restart callback that repeats the same call with the stored flags.
 */
package app.counter.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final int kind;
    public final BgPicker owner;
    public final int flags;

    public ContentWrapper(BgPicker owner, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        BgPicker viewModel;
        int applied;
        Composer composer = (Composer) rawComposer;
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                viewModel = this.owner;
                // Kind 0 reruns content and any other kind falls to picker below; both set bit 0
                // on the stored flags before updateChangedFlags.
                applied = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                viewModel.content(composer, applied);
                return kotlin.Unit.INSTANCE;
            default:
                viewModel = this.owner;
                applied = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                viewModel.picker(composer, applied);
                return kotlin.Unit.INSTANCE;
        }
    }
}
