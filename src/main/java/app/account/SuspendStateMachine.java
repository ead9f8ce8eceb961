/*
 * Continuation that resumes TimedNavigator.navigateIfDue after a suspension, keeping the
 * navigator, its step label and the last resumed value.
 */
package app.account;

import app.counter.ui3.PageViewModel;

public final class SuspendStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PageViewModel owner;
    public final TimedNavigator processor;

    public SuspendStateMachine(TimedNavigator navigator, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.processor = navigator;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        // Store the resumed value, flag the resumption and re-enter the suspend function
        this.result = value;
        // Only the sign bit changes, so a label of 2 becomes 0x80000002 and the step number
        // survives.
        this.label |= Integer.MIN_VALUE;
        TimedNavigator formOperationsCoroutine = this.processor;
        return formOperationsCoroutine.navigateIfDue(null, null, this);
    }
}
