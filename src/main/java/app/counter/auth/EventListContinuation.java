/*
 * Keeps the paused state of CouponRepository.claimCoupon. The list field can hold a RepoResult
 * across pauses. On resume, the incoming value goes to result, label gets its sign bit, and
 * claimCoupon is called again.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventListContinuation extends ContinuationImpl {
    public int label;
    public final CouponRepository owner;
    public RepoResult list;
    public Object result;

    public EventListContinuation(CouponRepository couponRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = couponRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.claimCoupon(null, this);
    }
}
