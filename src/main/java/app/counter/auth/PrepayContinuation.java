/*
 * Keeps the paused state of GoodsRepository.prepay. On resume the incoming value goes into result,
 * label gets its top bit, and prepay is called again with this object as the continuation.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrepayContinuation extends ContinuationImpl {
    public int label;
    public final GoodsRepository owner;
    public Object result;

    public PrepayContinuation(GoodsRepository goodsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = goodsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepay(null, null, null, this);
    }
}
