/*
 * Tracks the paused state of CategoryViewModel.updateBackground. The name, tag and count fields
 * can keep inputs between pauses. On resume it stores the incoming value, sets the top bit of
 * label and calls updateBackground with this object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedEventContinuation extends ContinuationImpl {
    public int count;
    public int label;
    public final CategoryViewModel owner;
    public Object result;
    public String name;
    public String tag;

    public TimedEventContinuation(CategoryViewModel categoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = categoryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateBackground(null, null, 0, this);
    }
}
