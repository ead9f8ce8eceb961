/*
 * Keeps the paused state of CategoryViewModel.getLocalCategories. On resume it stores the incoming
 * value, sets the top bit of label, and calls getLocalCategories again with this object as its
 * continuation.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLocalCategoriesContinuation extends ContinuationImpl {
    public int label;
    public final CategoryViewModel owner;
    public Object result;

    public GetLocalCategoriesContinuation(CategoryViewModel categoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = categoryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLocalCategories(this);
    }
}
