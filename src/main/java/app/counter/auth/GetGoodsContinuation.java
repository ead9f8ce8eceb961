/*
 * Carries the paused state of GoodsRepository.getGoods. A url string can be held across pauses.
 * invokeSuspend records the incoming value, sets label's sign bit and re-enters getGoods with this
 * object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetGoodsContinuation extends ContinuationImpl {
    public int label;
    public final GoodsRepository owner;
    public Object result;
    public String url;

    public GetGoodsContinuation(GoodsRepository goodsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = goodsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getGoods(null, this);
    }
}
