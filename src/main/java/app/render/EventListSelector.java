/*
 * Computes a value from a captured list on demand, with kind picking the computation. Kind 0 finds
 * the event whose occurrence for today has the fewest days left. Kinds 1 and 2 call b on the first
 * element. Kind 3 and every other value pass the whole list to a companion call.
 */
package app.render;

import app.counter.event.EventUtil;

import com.mimetra.app.counter.data.model.Event;

import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class EventListSelector implements Function0 {
    public final List events;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // the event with the lowest daysLeft, null when the list is empty
                    List events = this.events;
                    Object lowest;
                    if (events.isEmpty()) {
                        lowest = null;
                    } else {
                        lowest = events.get(0);
                        // Each event's occurrence is computed once, and the first element seeds
                        // the minimum. A one-element list skips the loop because lastIndex is 0.
                        int lowestDays = EventUtil.getOccurrenceForToday((Event) lowest).daysLeft;
                        int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(events);
                        int index = 1;
                        if (1 <= lastIndex) {
                            while (true) {
                                Object candidate = events.get(index);
                                int days = EventUtil.getOccurrenceForToday((Event) candidate).daysLeft;
                                // The strict comparison keeps the earliest event on ties. For
                                // daysLeft 5, 2, 2 the scan moves to index 1 and stays there when
                                // index 2 also gives 2.
                                if (lowestDays > days) {
                                    lowest = candidate;
                                    lowestDays = days;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    return lowest;
                }
            case 1:
                // This needs a non-empty list, since get(0) throws IndexOutOfBoundsException
                // otherwise.
                return ((M3.O_2) (u3.r) this.events.get(0)).b();
            case 2:
                return ((M3.O_2) (u3.r) this.events.get(0)).b();
            case 3:
                return ((Handshake.Companion) null).b(this.events);
            default:
                return ((Handshake.Companion) null).a(this.events);
        }
    }

    public EventListSelector(List events, int kind) {
        this.kind = kind;
        this.events = events;
    }
}
