/*
 * Calls a one-argument function with an event's id when invoked and returns Unit; both kinds
 * behave the same way.
 */
package app.counter.widgets;

import com.mimetra.app.counter.data.model.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventIdCallback implements Function0 {
    public final int kind;
    public final Function1 function;
    public final Event event;

    public EventIdCallback(Function1 function, Event event, int kind) {
        this.kind = kind;
        this.function = function;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The id is read at call time, not at construction, and whatever the function
                // returns is discarded.
                String uuid = this.event.getId();
                this.function.invoke(uuid);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String uuid = this.event.getId();
                this.function.invoke(uuid);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
