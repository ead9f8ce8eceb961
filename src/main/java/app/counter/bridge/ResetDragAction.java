/*
 * Clears the shared drag state and then notifies the caller, used for both the end and the cancel
 * of a drag. Both kinds run the same steps in the same order: reset the scroll offset, clear the
 * drop target and the dragged item, cancel the stored job if there is one, then call onReset.
 */
package app.counter.bridge;

import app.counter.widgets.LazyDragState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

public final class ResetDragAction implements Function0 {
    public final int kind;
    public final Function0 onReset;
    /**
     * Only read here and never set back to null, so a later reset cancels the same job again,
     * which has no effect on a Job that is already cancelled or finished.
     */
    public final MutableState dragJob;
    public final LazyDragState state;

    public ResetDragAction(LazyDragState state, Function0 onReset, MutableState dragJob, int kind) {
        this.kind = kind;
        this.state = state;
        this.onReset = onReset;
        this.dragJob = dragJob;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LazyDragState dragState = this.state;
                // The state is reset before the job is cancelled and before the callback runs, so
                // onReset already sees a zero offset and no drop target or dragged item.
                dragState.getScrollOffset().setFloatValue(0.0f);
                MutableState dropTarget = dragState.getDropTarget();
                dropTarget.setValue(null);
                dragState.getDraggedItem().setValue(null);
                // Stop any running job before notifying the caller.
                Job job = (Job) this.dragJob.getValue();
                if (job != null) {
                    job.cancel(null);
                }
                // Must be non-null; it runs last, after every reset step has finished.
                this.onReset.invoke();
                return Unit.INSTANCE;
            }
            default: {
                LazyDragState dragState = this.state;
                dragState.getScrollOffset().setFloatValue(0.0f);
                MutableState dropTarget = dragState.getDropTarget();
                dropTarget.setValue(null);
                dragState.getDraggedItem().setValue(null);
                Job job = (Job) this.dragJob.getValue();
                if (job != null) {
                    job.cancel(null);
                }
                this.onReset.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
