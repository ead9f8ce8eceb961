/*
 * Holds the paused state of CouponRepository.pickBestCoupon. An Integer score can be kept across
 * pauses. invokeSuspend saves the resumed value, flags label and calls pickBestCoupon with this
 * object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScoreContinuation extends ContinuationImpl {
    public int label;
    public final CouponRepository owner;
    public Object result;
    public Integer score;

    public ScoreContinuation(CouponRepository couponRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = couponRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pickBestCoupon(null, this);
    }
}
