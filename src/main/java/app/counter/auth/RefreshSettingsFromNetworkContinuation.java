/*
 * Tracks the paused state of SettingsViewModel.refreshSettingsFromNetwork. On resume, the incoming
 * value goes into result, label's sign bit is set, and refreshSettingsFromNetwork is called again
 * with this object as its continuation.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshSettingsFromNetworkContinuation extends ContinuationImpl {
    public int label;
    public final SettingsViewModel owner;
    public Object result;

    public RefreshSettingsFromNetworkContinuation(SettingsViewModel settingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshSettingsFromNetwork(this);
    }
}
