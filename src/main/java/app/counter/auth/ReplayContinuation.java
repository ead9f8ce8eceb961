/*
 * Holds the paused state of VersionRepository.getNewerVersion. invokeSuspend saves the resumed
 * value, sets label's sign bit and calls getNewerVersion with false and this object as the
 * continuation.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplayContinuation extends ContinuationImpl {
    public int label;
    public final VersionRepository owner;
    public Object result;

    public ReplayContinuation(VersionRepository versionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = versionRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getNewerVersion(false, this);
    }
}
