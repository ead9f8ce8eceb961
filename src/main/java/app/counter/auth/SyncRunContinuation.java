/*
 * Stores the paused state of WidgetRefresher.refreshWithThrottle. It can keep many values across
 * pauses: a lock, a batch counter, a retry count, a start time, a force flag, three RepoResult
 * values and an AccountManager. invokeSuspend saves the resumed value, sets label's sign bit and
 * calls refreshWithThrottle again.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncRunContinuation extends ContinuationImpl {
    public int batch;
    public boolean force;
    public H3.a_2 lock;
    public int label;
    public RepoResult firstResult;
    public RepoResult secondResult;
    public RepoResult thirdResult;
    public final WidgetRefresher owner;
    public Object result;
    public int retries;
    public AccountManager state;
    public long startTime;

    public SyncRunContinuation(WidgetRefresher widgetRefresher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = widgetRefresher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshWithThrottle(null, false, this);
    }
}
