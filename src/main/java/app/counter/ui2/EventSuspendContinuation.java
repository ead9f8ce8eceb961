/*
 * Carries the suspended state of EventDetail.updateEventBackground. When resumed, invokeSuspend
 * records the value and calls that function again with 0 and two nulls, passing this object as its
 * continuation.
 */
package app.counter.ui2;

import com.mimetra.app.counter.data.model.Event;

public final class EventSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public Event event;
    public final EventDetail owner;

    public EventSuspendContinuation(EventDetail owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        // Sets only bit 31 of label, keeping the lower bits, to mark this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return EventDetail.updateEventBackground(this.owner, 0, null, null, this);
    }
}
