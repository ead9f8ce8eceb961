/*
 * Reruns one of two composable calls from stored arguments: kind 0 calls TitleBar and any other
 * kind calls AndroidExternalSurface_androidKt.h. The generic fields hold different types for each
 * kind, so each branch casts them back before the call.
 */
package app.counter.widgets;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExternalSurfaceContent implements Function2 {
    public final int kind;
    /**
     * Holds the title String for kind 0 and a Modifier for other kinds.
     */
    public final Object modifier;
    public final boolean enabled;
    public final long size;
    /**
     * Holds a Function2 leading icon for kind 0 and a float array for other kinds.
     */
    public final Object values;
    /**
     * Cast to Function3 for kind 0 and to Function1 for other kinds.
     */
    public final kotlin.Function callback;
    public final int flags;
    public final int flags2;

    public ExternalSurfaceContent(Object modifier, boolean enabled, long size, Object obj, kotlin.Function callback, int flags, int flags2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.size = size;
        this.values = obj;
        this.callback = callback;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        int applyChanged;
        Composer composer = (Composer) rawComposer;
        switch (this.kind) {
            case 0:
                String text = (String) this.modifier;
                Function2 leadingIcon = (Function2) this.values;
                Function3 actions = (Function3) this.callback;
                ((Integer) changed).intValue();
                // Kind 0 drops the caller's changed value and reruns with bit 0 set on flags,
                // while flags2 is passed on unchanged.
                applyChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppBarsKt.TitleBar(text, this.enabled, this.size, leadingIcon, actions, composer, applyChanged, this.flags2);
                return kotlin.Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.modifier;
                float[] floatArray = (float[]) this.values;
                Function1 invoke = (Function1) this.callback;
                // Unlike kind 0, this branch forwards the caller's changed value and returns h's
                // result instead of Unit.
                applyChanged = ((Integer) changed).intValue();
                return AndroidExternalSurface_androidKt.h(modifier, this.enabled, this.size, floatArray, invoke, this.flags, this.flags2, composer, applyChanged);
        }
    }
}
