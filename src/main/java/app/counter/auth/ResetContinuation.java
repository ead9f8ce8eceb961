/*
 * Keeps the paused state of EventRepository.getLocalEvents. On resume the incoming value goes into
 * result, label gets its sign bit, and getLocalEvents is called again with this object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public int label;
    public final EventRepository owner;
    public Object result;

    public ResetContinuation(EventRepository eventRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLocalEvents(this);
    }
}
