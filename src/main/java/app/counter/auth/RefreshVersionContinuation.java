/*
 * Stores the paused state of VersionRepository.refresh. The store field can keep a
 * VersionRepository reference across pauses. invokeSuspend records the incoming value, flags label
 * and calls refresh again with this object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshVersionContinuation extends ContinuationImpl {
    public int label;
    public final VersionRepository owner;
    public VersionRepository store;
    public Object result;

    public RefreshVersionContinuation(VersionRepository versionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = versionRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
