package app.counter.auth;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.counter.event.EventUtil;
import com.mimetra.app.counter.data.model.Event;

/**
 * A no-argument suspend lambda that goes over a captured list of events and calls
 * EventUtil.getOccurrenceForToday on each one. create copies the same list into a new instance
 * bound to the given continuation, and invoke runs that copy at once.
 */
public final class EventPostLambda extends SuspendLambda implements Function1 {
    public final List<Event> events;

    public EventPostLambda(List<Event> list, Continuation continuation) {
        super(1, continuation);
        this.events = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation<?> continuation) {
        // Only the list reference is passed to the new instance, so every copy sees later changes
        // to that same list.
        return new EventPostLambda(this.events, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        return ((EventPostLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        I0.a_2.k(obj);
        List<Event> list = this.events;
        // A null list returns null rather than Unit, so a caller that looks at the result can tell
        // the two cases apart.
        if (list == null) {
            return null;
        }
        for (Event event : list) {
            // The value this returns is dropped. Only side effects of the call, if there are any,
            // have an effect. An empty list returns Unit without making any calls.
            EventUtil.getOccurrenceForToday(event);
        }
        return Unit.INSTANCE;
    }
}
