/*
 * Restart callback that recomposes an event list with the same items and action it was created
 * with. Kind 0 calls EventLists.gridList and any other kind calls EventLists.columnList. As with
 * the other restart callbacks, the captured flags get their low bit set and are run through
 * updateChangedFlags. The changed argument Compose passes in is not used for the call.
 */
package app.render;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupContentLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 action;
    public final int flags;

    public GroupContentLambda(int flags, int kind, List items, Function1 action) {
        this.kind = kind;
        this.items = items;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                EventLists.gridList(this.items, action, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                EventLists.columnList(this.items, action, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
