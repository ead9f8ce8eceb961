/*
 * Replays one of two composable methods of an EventDetail. invoke takes a Composer, ignores the
 * incoming mask, and rebuilds flags from the stored changedFlags before forwarding to the method
 * that caseIndex picks.
 */
package app.counter.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {

    /**
     * Selects the call: 1 goes to owner.a, while 0 and every other value go to owner.b.
     */
    public final int caseIndex;
    public final EventDetail owner;
    public final int changedFlags;

    public ActionContent(EventDetail owner, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                // Sets the lowest bit of the stored flags before updateChangedFlags, so a stored 4
                // goes in as 5; each branch does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                owner.b((Composer) obj, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                owner.a((Composer) obj, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                owner.b((Composer) obj, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
