/*
 * Keeps the paused state of CouponRepository.loadUserCoupons. invokeSuspend stores the resumed
 * value, sets label's sign bit, and calls loadUserCoupons again, passing false together with this
 * object as the continuation.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public int label;
    public final CouponRepository owner;
    public Object result;

    public FlagContinuation(CouponRepository couponRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = couponRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadUserCoupons(false, this);
    }
}
