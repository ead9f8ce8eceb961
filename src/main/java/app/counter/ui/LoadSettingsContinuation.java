/*
 * Continuation for the suspending BgMarket.loadBackgrounds. It holds the state that function keeps
 * across suspension points, and each resume calls the function again with this continuation.
 */
package app.counter.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSettingsContinuation extends ContinuationImpl {
    /**
     * list and label are read and written by loadBackgrounds to keep its place between resumes.
     * result holds the value delivered on the latest resume.
     */
    public SnapshotStateList list;
    public int label;
    public Object result;
    public final BgMarket viewModel;

    public LoadSettingsContinuation(BgMarket bgMarket, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = bgMarket;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the resume and re-enter the suspended function.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BgMarket.loadBackgrounds(this.viewModel, null, this);
    }
}
