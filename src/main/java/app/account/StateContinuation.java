/*
 * Continuation that lets BindPhoneScreen.sendVerifyCode suspend and later resume, carrying its
 * step label and its last result.
 */
package app.account;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BindPhoneScreen owner;

    public StateContinuation(BindPhoneScreen screen, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = screen;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        // Store the resumed value, flag the resumption and re-enter the suspend function
        this.result = value;
        // Setting the sign bit keeps the step bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return BindPhoneScreen.sendVerifyCode(this.owner, null, this);
    }
}
