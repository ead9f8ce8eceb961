/*
 * Carries the paused state of CategoryViewModel.update. Four strings (objectId, name, note, title)
 * can keep the call's text inputs across pauses. On resume, invokeSuspend saves the incoming
 * value, sets label's sign bit and calls update again with this object.
 */
package app.counter.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public int label;
    public final CategoryViewModel owner;
    public Object result;
    public String objectId;
    public String name;
    public String note;
    public String title;

    public UpdateContinuation(CategoryViewModel categoryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = categoryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, null, null, null, this);
    }
}
