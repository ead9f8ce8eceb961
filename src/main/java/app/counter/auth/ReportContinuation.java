package app.counter.auth;

import java.util.Date;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries the paused state of EventRepository.createEvent. The date, title, count, limit and three
 * boolean flags can hold the call's inputs between pauses. invokeSuspend records the incoming
 * value, sets the top bit of label and calls createEvent again with this object.
 */
public final class ReportContinuation extends ContinuationImpl {
    public int count;
    public Date date;
    public int label;
    public int limit;
    public final EventRepository owner;
    public Object result;
    public String title;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;

    public ReportContinuation(EventRepository eventRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createEvent(null, null, null, false, false, 0, 0, false, this);
    }
}
