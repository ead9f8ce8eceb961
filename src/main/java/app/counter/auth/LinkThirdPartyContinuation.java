/*
 * Stores the paused state of AccountManager.linkThirdParty. A BoundAccount and a key string can be
 * held across pauses. On resume, invokeSuspend keeps the incoming value, sets label's sign bit and
 * calls linkThirdParty with this object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LinkThirdPartyContinuation extends ContinuationImpl {
    public int label;
    public final AccountManager owner;
    public BoundAccount store;
    public Object result;
    public String key;

    public LinkThirdPartyContinuation(AccountManager accountManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.linkThirdParty(null, null, null, this);
    }
}
