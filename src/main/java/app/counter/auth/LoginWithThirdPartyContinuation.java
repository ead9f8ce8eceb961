/*
 * Tracks the paused state of AccountManager.loginWithThirdParty. The value, store and key fields
 * can hold intermediate data between pauses. On resume, invokeSuspend keeps the incoming value,
 * sets the top bit of label, and calls loginWithThirdParty again.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginWithThirdPartyContinuation extends ContinuationImpl {
    public int label;
    public final AccountManager owner;
    public Object value;
    public BoundAccount store;
    public Object result;
    public String key;

    public LoginWithThirdPartyContinuation(AccountManager accountManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginWithThirdParty(null, null, null, this);
    }
}
