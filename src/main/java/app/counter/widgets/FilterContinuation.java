/*
 * Continuation for BgPicker.requestDialog that stores the resumed value and re-enters
 * requestDialog with false and itself.
 */
package app.counter.widgets;

public final class FilterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BgPicker owner;

    public FilterContinuation(BgPicker owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits, just before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestDialog(false, this);
    }
}
