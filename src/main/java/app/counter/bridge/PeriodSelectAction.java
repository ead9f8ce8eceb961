/*
 * Runs one of four fixed period choices as a Function0. invoke calls onSelect with a constant
 * label and an index from 1 to 4, then calls onDone, and returns Unit. onSelect always runs before
 * onDone, and both must be non-null.
 */
package app.counter.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PeriodSelectAction implements Function0 {
    public final int kind;
    public final Function2 onSelect;
    public final Function0 onDone;

    public PeriodSelectAction(Function2 onSelect, Function0 onDone, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind maps to index as kind plus one; for example kind 2 calls onSelect with its label
        // and 3, then onDone. Any kind above 2 takes the default branch with index 4.
        switch (this.kind) {
            case 0:
                this.onSelect.invoke("\u5929", 1);
                this.onDone.invoke();
                break;
            case 1:
                this.onSelect.invoke("\u5468", 2);
                this.onDone.invoke();
                break;
            case 2:
                this.onSelect.invoke("\u6708", 3);
                this.onDone.invoke();
                break;
            default:
                this.onSelect.invoke("\u5e74", 4);
                this.onDone.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
