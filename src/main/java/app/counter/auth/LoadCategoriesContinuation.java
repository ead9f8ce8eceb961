/*
 * Carries the paused state of CategoryViewModel's category loading. invokeSuspend records the
 * resumed value, sets label's top bit and re-enters through the static loadCategories with the
 * owner. The events field holds a second CategoryViewModel reference between pauses.
 */
package app.counter.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCategoriesContinuation extends ContinuationImpl {
    public int label;
    public final CategoryViewModel owner;
    public Object result;
    public CategoryViewModel events;

    public LoadCategoriesContinuation(CategoryViewModel categoryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = categoryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CategoryViewModel.loadCategories(this.owner, this);
    }
}
