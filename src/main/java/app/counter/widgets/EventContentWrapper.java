/*
 * Reruns an event composable for one Event and its callback, with kind choosing the list form
 * (kind 0) or the grid form (any other kind), each time with the flags captured at construction.
 */
package app.counter.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mimetra.app.counter.data.model.Event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventContentWrapper implements Function2 {
    public final int kind;
    public final Event event;
    public final Function1 function;
    public final int flags;

    public EventContentWrapper(Event event, Function1 function, int flags, int kind) {
        this.kind = kind;
        this.event = event;
        this.function = function;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Event event;
        Function1 callback;
        int updated;
        Composer composer = (Composer) rawComposer;
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                event = this.event;
                callback = this.function;
                // Bit 0 is set on the stored flags before updateChangedFlags, so each rerun uses
                // the captured flags rather than the caller's.
                updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EventItemKt.EventListItem(event, callback, composer, updated);
                return kotlin.Unit.INSTANCE;
            default:
                event = this.event;
                callback = this.function;
                updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EventItemKt.EventGridItem(event, callback, composer, updated);
                return kotlin.Unit.INSTANCE;
        }
    }
}
