/*
 * Carries the paused state of SettingsViewModel's user query. invokeSuspend saves the incoming
 * value, sets label's sign bit and re-enters through the static queryFromUser with the owner. The
 * store field holds a SettingsViewModel reference between pauses.
 */
package app.counter.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryFromUserContinuation extends ContinuationImpl {
    public int label;
    public final SettingsViewModel owner;
    public Object result;
    public SettingsViewModel store;

    public QueryFromUserContinuation(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = settingsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SettingsViewModel.queryFromUser(this.owner, this);
    }
}
