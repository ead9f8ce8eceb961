/*
 * Reruns one of two composables from stored arguments: kind 0 calls BgPicker.bgItem and kind 1
 * calls SwitchKt.a. Each constructor fixes the kind, so kind is only ever 0 or 1, and the generic
 * fields hold different types for each.
 */
package app.counter.widgets;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchWrapper implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object colors;
    public final Object content;
    public final boolean checked;
    public final boolean enabled;
    public final Object source;
    public final Object shape;
    public final int flags;

    /**
     * Kind 0 stores the item text in colors, the Boolean in content, the click callback in source
     * and the delete callback in shape.
     */
    public SwitchWrapper(BgPicker owner, String colors, Boolean content, boolean checked, boolean enabled, Function0 source, Function0 shape, int flags) {
        this.kind = 0;
        this.owner = owner;
        this.colors = colors;
        this.content = content;
        this.checked = checked;
        this.enabled = enabled;
        this.source = source;
        this.shape = shape;
        this.flags = flags;
    }

    /**
     * Kind 1 stores each argument under its matching field; owner holds the Modifier.
     */
    public SwitchWrapper(Modifier owner, boolean checked, boolean enabled, SwitchColors colors, Function2 content, InteractionSource source, Shape shape, int flags) {
        this.kind = 1;
        this.owner = owner;
        this.checked = checked;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.source = source;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        switch (this.kind) {
            case 0:
                BgPicker picker = (BgPicker) this.owner;
                String text = (String) this.colors;
                Boolean fileRes = (Boolean) this.content;
                Function0 onClick = (Function0) this.source;
                Function0 onDelete = (Function0) this.shape;
                ((Integer) changed).intValue();
                // Kind 0 drops the caller's changed value and reruns bgItem with bit 0 set on the
                // stored flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                picker.bgItem(text, fileRes, this.checked, this.enabled, onClick, onDelete, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.owner;
                SwitchColors colors = (SwitchColors) this.colors;
                Function2 thumbContent = (Function2) this.content;
                InteractionSource interactionSource = (InteractionSource) this.source;
                Shape shape = (Shape) this.shape;
                // Kind 1 passes the stored flags and the caller's changed value as separate
                // arguments and returns a's result.
                return SwitchKt.a(modifier, this.checked, this.enabled, colors, thumbContent, interactionSource, shape, this.flags, composer, ((Integer) changed).intValue());
        }
    }
}
