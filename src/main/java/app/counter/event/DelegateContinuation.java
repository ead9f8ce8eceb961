/*
 * Keeps the suspended state of BitmapLoader.loadBitmapSchemeAware. invokeSuspend stores the resume
 * value, flags label's sign bit as resuming, and re-enters that method with null arguments and
 * this frame.
 */
package app.counter.event;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public Object result;
    public final BitmapLoader this$0;
    public int label;

    public DelegateContinuation(BitmapLoader bitmapLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bitmapLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadBitmapSchemeAware(null, null, this);
    }
}
