/*
 * Keeps the suspended state of BitmapLoader.copyToAppDataDir. keySource and transferSource carry
 * that call's string and BackgroundPosition across suspension. invokeSuspend flags label's sign
 * bit as resuming and re-enters the method with null arguments and this frame as the second
 * argument.
 */
package app.counter.event;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferContinuation extends ContinuationImpl {
    public String keySource;
    public BackgroundPosition transferSource;
    public Object result;
    public final BitmapLoader this$0;
    public int label;

    public TransferContinuation(BitmapLoader bitmapLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = bitmapLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.copyToAppDataDir(null, this, null);
    }
}
