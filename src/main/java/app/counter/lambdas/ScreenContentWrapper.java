/*
 * Re-invokes the owner's content composable when Compose restarts it, passing a changed mask
 * derived from the one captured at construction. The int Compose supplies is unboxed and ignored.
 */
package app.counter.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final int classId;
    public final WidgetSettingContent2 owner;
    public final int changed;

    public ScreenContentWrapper(WidgetSettingContent2 owner, int changed, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Either value of classId makes the same owner.content call with bit 0 of the mask set,
        // which Compose reads as a forced recomposition.
        if (this.classId != 0) {
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            this.owner.content(composer, changedFlags);
        } else {
            Composer composer2 = (Composer) p0;
            ((Integer) p1).intValue();
            int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            this.owner.content(composer2, changedFlags2);
        }
        return Unit.INSTANCE;
    }
}
