/*
 * Holds the arguments of one AdFreeKt.imageView call so that the call can be repeated later with a
 * composer: invoke re-runs it with the captured scope and the two ints.
 */
package app.account;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxConstraintsContent implements Function2 {
    public final int changedFlags;

    public BoxConstraintsContent(BoxWithConstraintsScope boxWithConstraintsScope, int widthFlags, int heightFlags, int changedFlags) {
        this.scope = boxWithConstraintsScope;
        this.widthFlags = widthFlags;
        this.heightFlags = heightFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The incoming changed value is read and discarded. In its place goes the stored flags
        // value with bit 0 set, passed through updateChangedFlags.
        AdFreeKt.imageView(this.scope, this.widthFlags, this.heightFlags, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    public final int heightFlags;
    public final BoxWithConstraintsScope scope;
    public final int widthFlags;
}
