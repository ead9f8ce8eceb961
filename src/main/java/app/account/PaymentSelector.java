/*
 * Sets the pay method dialog's selected method when invoked: indexes 0 and 1 store "weixin", and
 * index 2 or any other index stores "zhifubao".
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentSelector implements Function0 {
    public PaymentSelector(PayMethodDialog owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
            case 1:
                this.owner.selectedPayMethod.setValue("weixin");
                break;
            case 2:
            default:
                this.owner.selectedPayMethod.setValue("zhifubao");
                break;
        }
        // Always returns Unit; the only effect is the state write.
        return Unit.INSTANCE;
    }

    public final int index;
    public final PayMethodDialog owner;
}
