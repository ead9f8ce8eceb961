/*
 * Saves the paused state of CategoryViewModel.fetchCategories. invokeSuspend records the resumed
 * value, sets the top bit of label and calls fetchCategories with this object so it carries on
 * from the saved step.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCategoriesContinuation extends ContinuationImpl {
    public int label;
    public final CategoryViewModel owner;
    public Object result;

    public FetchCategoriesContinuation(CategoryViewModel categoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = categoryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCategories(this);
    }
}
