/*
 * Restart callback for a MineScreen composable, which Compose calls to recompose the scope again.
 * Kind 0 re-runs content and any other kind re-runs userInfo. The flags captured at construction
 * get their low bit set before being passed through updateChangedFlags. Callees read that bit as
 * the second argument of shouldExecute. The changed value Compose passes in is cast, but it does
 * not feed the call.
 */
package app.render;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public final int kind;
    public final MineScreen owner;
    public final int flags;

    public ContentRecomposer(MineScreen owner, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                MineScreen mineScreen = owner;
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                mineScreen.content(composer2, updated);
                break;
            default:
                MineScreen mineScreen2 = owner;
                int updated2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                mineScreen2.userInfo(composer2, updated2);
                break;
        }
        return Unit.INSTANCE;
    }
}
