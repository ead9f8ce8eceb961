/*
 * Groups a list of events by the formatted date of each event's occurrence for today, then
 * publishes the groups to the owner's groupedEvents flow. create builds a fresh instance bound to
 * the same owner and stores the incoming list. invoke does that and then runs invokeSuspend
 * straight away, which finishes without suspending. Each run replaces the published map with a new
 * one.
 */
package app.render;

import app.counter.event.EventUtil;

import com.mimetra.app.counter.data.model.Event;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EventsByKeyCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarViewModel owner;
    /**
     * Holds the list passed to create; invokeSuspend casts it back to a List of Event.
     */
    public Object events;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        EventsByKeyCollector collector = new EventsByKeyCollector(owner, completion);
        collector.events = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EventsByKeyCollector collector = (EventsByKeyCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke ignores the result of invokeSuspend and always returns Unit.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        List events = (List) this.events;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any grouping happens.
        ResultKt.throwOnFailure(it);
        // The LinkedHashMap keeps keys in the order each date first appears. Events A, B, C with
        // keys K1, K2, K1 give K1 to [A, C], then K2 to [B]. An empty list publishes an empty map.
        LinkedHashMap map = new LinkedHashMap();
        for (Event event : (List<Event>) events) {
            String key = EventUtil.INSTANCE.getOccurrenceForToday(event).getDate().format();
            List defaultList = (List) map.get(key);
            if (defaultList != null) {
                defaultList.add(event);
            } else {
                map.put(key, kotlin.collections.CollectionsKt.mutableListOf(new Event[]{event}));
            }
        }
        kotlinx.coroutines.flow.MutableStateFlow flow = owner.groupedEvents;
        Object expected;
        // Rereads the current value on each attempt and retries until flow.compareAndSet accepts the new map.
        // The old value is replaced, never merged.
        do {
            expected = flow.getValue();
        } while (!flow.compareAndSet(expected, map));
        return Unit.INSTANCE;
    }

    public EventsByKeyCollector(CalendarViewModel contentPage, Continuation continuation) {
        // Arity 2 matches the two-argument invoke.
        super(2, continuation);
        this.owner = contentPage;
    }
}
