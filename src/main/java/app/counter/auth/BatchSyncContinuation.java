package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stores the paused state of BackgroundRepository.fetchBackgrounds. The batch field can hold a
 * SyncState between pauses. invokeSuspend saves the resumed value, sets label's top bit and calls
 * fetchBackgrounds again with this object as its continuation.
 */
public final class BatchSyncContinuation extends ContinuationImpl {
    public SyncState batch;
    public int label;
    public final BackgroundRepository owner;
    public Object result;

    public BatchSyncContinuation(BackgroundRepository backgroundRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = backgroundRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBackgrounds(null, false, 0, this);
    }
}
