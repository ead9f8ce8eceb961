/*
 * Carries the paused state of EventRepository's event query. invokeSuspend records the resumed
 * value, marks label with its sign bit and re-enters through the static queryEventsBridge with the
 * owner. The items, count, queue and store fields hold values across pauses.
 */
package app.counter.auth;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {
    public final EventRepository owner;
    public EventRepository store;
    public int count;
    public RepoResult queue;
    public Object result;
    public ArrayList items;
    public int label;

    public BatchContinuation(EventRepository eventRepository, Continuation continuation) {
        super(continuation);
        this.owner = eventRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EventRepository.queryEventsBridge(this.owner, this);
    }
}
