/*
 * Restart callback for a CalendarViewModel composable, called by Compose to recompose the scope
 * again. Kind 0 re-runs content and any other kind re-runs userInfo. Both get the captured flags
 * with the low bit set and passed through updateChangedFlags. The changed value passed in is cast
 * but does not affect the call. The static CalendarViewModel.saver is read into a local before
 * dispatch.
 */
package app.render;

import app.state.PageSaver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageRecomposer implements Function2 {
    public final int kind;
    public final CalendarViewModel owner;
    public final int flags;

    public PageRecomposer(CalendarViewModel owner, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int baseFlags = this.flags;
        CalendarViewModel calendarViewModel = this.owner;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        PageSaver saver = CalendarViewModel.saver;
        switch (kind) {
            case 0:
                calendarViewModel.content(composer2, RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1));
                return unit;
            default:
                calendarViewModel.userInfo(composer2, RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1));
                return unit;
        }
    }
}
