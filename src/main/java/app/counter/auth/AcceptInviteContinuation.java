/*
 * Holds the paused state of AccountManager.acceptInvite. invokeSuspend saves the resumed value in
 * result, sets the sign bit of label to mark a resumption, and calls acceptInvite again with this
 * object so it continues from label.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AcceptInviteContinuation extends ContinuationImpl {
    public int label;
    public final AccountManager owner;
    public Object result;

    public AcceptInviteContinuation(AccountManager accountManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.acceptInvite(null, this);
    }
}
