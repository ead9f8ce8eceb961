/*
 * Captures a string and changed flags for one of two composables and repeats the call when invoked
 * with a composer: index 0 calls AdFreeKt.photoView, and any other index calls
 * DialogsKt.WaitingDialog.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.counter.widgets.DialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {
    public ComposableCall(String text, int changedFlags, int index) {
        this.index = index;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Both branches ignore the incoming changed argument and send the stored flags with bit 0
        // set, run through updateChangedFlags.
        switch (this.index) {
            case 0:
                AdFreeKt.photoView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.text);
                return Unit.INSTANCE;
            default:
                DialogsKt.WaitingDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.text);
                return Unit.INSTANCE;
        }
    }

    public final int index;
    public final String text;
    public final int changedFlags;
}
