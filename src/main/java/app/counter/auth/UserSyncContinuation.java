/*
 * Holds the paused state of CouponRepository.getCouponStatus. A User and a long timestamp can be
 * kept between pauses. invokeSuspend saves the incoming value in result, marks label with
 * Integer.MIN_VALUE and calls getCouponStatus again with this object.
 */
package app.counter.auth;

import com.mimetra.app.counter.data.model.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserSyncContinuation extends ContinuationImpl {
    public User user;
    public int label;
    public final CouponRepository owner;
    public Object result;
    public long timestamp;

    public UserSyncContinuation(CouponRepository couponRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = couponRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCouponStatus(this);
    }
}
