/*
 * Wraps a no-argument callback as a Function0 whose invoke returns Unit, and an integer kind picks
 * the switch case that runs it. Kinds 1, 4 and 15 check the callback for null first. Every other
 * kind calls it directly, so a null callback there throws a NullPointerException. Whatever the
 * callback returns is discarded in every case.
 */
package app.counter.bridge;

import androidx.navigation.internal.NavControllerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class CallbackAction implements Function0 {
    /**
     * May be null only when kind is 1, 4 or 15; any other kind dereferences it without a check.
     */
    public final Function0 callback;
    /**
     * Chooses the case in invoke; any value other than 0 to 15, negative ones included, reaches
     * the default branch, which behaves like kind 0.
     */
    public final int kind;

    public CallbackAction(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch runs the callback at most once and then returns Unit.INSTANCE, so callers
        // never see the callback's own result.
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            // This is one of the three null-tolerant kinds: with a null callback the call does
            // nothing and still returns Unit.
            case 1: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            // Kinds 16 and 17 handed the callback to navigation and OkHttp library helpers that the
            // shrinker merged in; the app uses kinds 0 to 15.
            case 16:
            case 17:
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
