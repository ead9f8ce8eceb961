/*
 * Restart callback for BgPreview.content. When called with a composer, it runs content again using
 * the saved changed flags, with bit 1 set and passed through updateChangedFlags.
 */
package app.counter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PreviewRetrier implements Function2 {
    public final int kind;
    public final int changed;
    public final BgPreview screen;

    public PreviewRetrier(BgPreview bgPreview, int i, int i2) {
        this.kind = i2;
        this.screen = bgPreview;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The incoming int is ignored. The flags saved from the original call drive the
                // re-invocation.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.screen.content((Composer) obj, updatedFlags);
                break;
            default:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.screen.content((Composer) obj, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
