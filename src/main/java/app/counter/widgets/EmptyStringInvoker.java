package app.counter.widgets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds do the same thing: call function with an empty string and return kotlin.Unit.INSTANCE.
 */
public final class EmptyStringInvoker implements Function0 {
    public final int kind;
    public final Function1 function;

    public EmptyStringInvoker(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        String emptyValue = "";
        switch (this.kind) {
            case 0:
                this.function.invoke(emptyValue);
                return kotlin.Unit.INSTANCE;
            default:
                this.function.invoke(emptyValue);
                return kotlin.Unit.INSTANCE;
        }
    }
}
