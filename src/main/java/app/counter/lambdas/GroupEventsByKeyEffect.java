/*
 * Coroutine body that groups events, stores the groups in selectedState and writes the text for
 * the current period into textState. It runs to completion without suspending, so one invoke does
 * all the work. create copies the captured list and three states into a fresh instance bound to
 * the new continuation, and invoke runs that copy with Unit as its resume value. periodState must
 * hold a non-null DayEntry for the lookup after grouping.
 */
package app.counter.lambdas;

import androidx.compose.runtime.MutableState;

import com.mimetra.app.counter.data.model.Event;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.render.DayEntry;
import app.counter.event.EventUtil;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GroupEventsByKeyEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List events;
    public final MutableState periodState;
    public final MutableState selectedState;
    public final MutableState textState;

    public GroupEventsByKeyEffect(List events, MutableState selectedState, MutableState periodState, MutableState textState, Continuation cont) {
        super(2, cont);
        this.events = events;
        this.selectedState = selectedState;
        this.periodState = periodState;
        this.textState = textState;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new GroupEventsByKeyEffect(this.events, this.selectedState, this.periodState, this.textState, cont);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((GroupEventsByKeyEffect) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, before any state changes.
        ResultKt.throwOnFailure(result);
        // Group the events by the key of their occurrence
        LinkedHashMap grouped = new LinkedHashMap();
        java.util.Iterator iterator = this.events.iterator();
        while (true) {
            // Exit branch: once every event is grouped, the map replaces selectedState's value and
            // is read back for the lookup.
            if (!iterator.hasNext()) {
                this.selectedState.setValue(grouped);
                Object objSelectedValue = this.selectedState.getValue();
                Object obj = ((DayEntry) this.periodState.getValue()).key;
                // Map.get matches the DayEntry key against the occurrence key strings by equals; a
                // period with no grouped events gives null.
                Collection eventsForKey = (Collection) ((Map) objSelectedValue).get(obj);
                // A missing key and an empty list both lead to the placeholder branch.
                if (eventsForKey != null && !eventsForKey.isEmpty()) {
                    // Append the titles of the events in the selected period
                    java.util.List<Event> eventsForPeriod = (java.util.List<Event>) ((Map) this.selectedState.getValue()).get(((DayEntry) this.periodState.getValue()).key);
                    if (eventsForPeriod != null) {
                        this.textState.setValue("");
                        for (Event event : eventsForPeriod) {
                            MutableState mutableState = this.textState;
                            // Titles are appended to the text with no separator, and
                            // textState is cleared first, so a second run replaces them.
                            mutableState.setValue(((String) mutableState.getValue()) + event.getTitle());
                        }
                    }
                } else {
                    // Fixed placeholder written when the selected period has no events; it
                    // replaces any earlier titles.
                    this.textState.setValue("无");
                }
                return Unit.INSTANCE;
            }
            Object next = iterator.next();
            // The group key comes from the event's occurrence for today as EventUtil computes it.
            String key = EventUtil.getOccurrenceForToday((Event) next).occurrence.getKey();
            java.util.List list = (java.util.List) grouped.get(key);
            if (list != null) {
                list.add((Event) next);
            } else {
                // The first event for a key starts a new mutable list: A(k1), B(k2), C(k1) group
                // as {k1: [A, C], k2: [B]}, keys in first-seen order.
                grouped.put(key, CollectionsKt.mutableListOf(new Event[]{(Event) next}));
            }
        }
    }
}
