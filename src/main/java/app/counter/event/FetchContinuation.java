/*
 * Keeps the suspended state of GalleryUtil.findFirstSuspend. invokeSuspend records the resume
 * value, flags label's sign bit as resuming, and re-enters that function with this frame.
 */
package app.counter.event;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return GalleryUtil.findFirstSuspend(null, this);
    }

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }
}
