/*
 * Tracks the paused state of AccountManager.deregister. A RepoResult can be kept in store between
 * pauses. invokeSuspend saves the incoming value, flags label and calls deregister with this
 * object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeregisterContinuation extends ContinuationImpl {
    public int label;
    public final AccountManager owner;
    public RepoResult store;
    public Object result;

    public DeregisterContinuation(AccountManager accountManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deregister(this);
    }
}
