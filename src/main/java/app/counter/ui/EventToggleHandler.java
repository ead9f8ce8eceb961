/*
 * Turns a one-argument Boolean callback into a call of onToggle with the event's id, read at call
 * time, and that Boolean, returning Unit; both branches do the same.
 */
package app.counter.ui;

import com.mimetra.app.counter.data.model.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventToggleHandler implements Function1 {
    public final int kind;
    public final Function2 onToggle;
    public final Event event;

    public EventToggleHandler(Function2 function2, Event event, int kind) {
        this.kind = kind;
        this.onToggle = function2;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException; null is passed on to onToggle
        // unchanged.
        Boolean isSelected = (Boolean) obj;
        switch (this.kind) {
            case 0:
                String id = this.event.getId();
                this.onToggle.invoke(id, isSelected);
                return Unit.INSTANCE;
            default:
                String id2 = this.event.getId();
                this.onToggle.invoke(id2, isSelected);
                return Unit.INSTANCE;
        }
    }
}
