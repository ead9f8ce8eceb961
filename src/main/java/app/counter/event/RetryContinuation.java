/*
 * Keeps the suspended state of SyncRepository.retry. Z$0, I$0 and I$1 hold that function's boolean
 * and int values across suspension. invokeSuspend flags label's sign bit as resuming and re-enters
 * retry with placeholder arguments and this frame.
 */
package app.counter.event;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public boolean Z$0;
    public int I$0;
    public int I$1;
    public Object result;
    public final SyncRepository this$0;
    public int label;

    public RetryContinuation(SyncRepository syncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retry(null, false, null, 0, 0, this);
    }
}
