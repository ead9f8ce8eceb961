package app.counter.widgets;

import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final DialogItem target;

    public ActionRunner(DialogItem target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both dismiss with a null argument, kind 2 confirms, and every other kind
        // cancels. All of them return kotlin.Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                this.target.dismiss(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.target.dismiss(null);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.target.confirm();
                return kotlin.Unit.INSTANCE;
            default:
                this.target.cancel();
                return kotlin.Unit.INSTANCE;
        }
    }
}
