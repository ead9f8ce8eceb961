/*
 * Holds the paused state of GoodsRepository.getPayOrder. invokeSuspend saves the resumed value in
 * result, marks label with its sign bit and calls getPayOrder again with this object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetPayOrderContinuation extends ContinuationImpl {
    public int label;
    public final GoodsRepository owner;
    public Object result;

    public GetPayOrderContinuation(GoodsRepository goodsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = goodsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPayOrder(null, this);
    }
}
