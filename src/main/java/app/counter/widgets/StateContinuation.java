package app.counter.widgets;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BgPicker owner;

    public StateContinuation(BgPicker owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption for loadMore; the lower bits keep the step
        // label.
        this.label |= Integer.MIN_VALUE;
        return BgPicker.loadMore(this.owner, this);
    }
}
