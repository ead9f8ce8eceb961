/*
 * Holds the paused state of TaskTracker.runTask. A token string can be held across pauses.
 * invokeSuspend saves the resumed value, sets label's sign bit and calls runTask again with this
 * object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public int label;
    public final TaskTracker owner;
    public Object result;
    public String token;

    public TokenContinuation(TaskTracker taskTracker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = taskTracker;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runTask(null, null, this);
    }
}
