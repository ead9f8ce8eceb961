/*
 * Reruns one of three composables from stored arguments: InputField for kind 0,
 * ContextualFlowLayoutKt.a for kind 1 and ContextualFlowLayoutKt.b for any other kind. Two
 * constructors fill the same generic fields with different types, and invoke casts each field back
 * according to kind, so a field's name does not tell what it holds.
 */
package app.counter.widgets;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class FlowLayoutWrapper implements Function2 {
    public final int kind;
    public final int flags;
    public final Object modifier;
    public final Object arrangement;
    public final Object alignment;
    public final Object alignment2;
    public final int spacing;
    public final int spacing2;
    public final Object overflow;
    public final Object function;
    public final int flags2;
    public final int flags3;

    /**
     * Always produces kind 0; its kind parameter is an InputFieldKind stored in function, not the
     * switch value. Text goes to modifier, icon to alignment, hint to arrangement, setter to
     * alignment2 and validator to overflow.
     */
    public FlowLayoutWrapper(String text, ImageVector icon, String hint, Function1 setter, InputFieldKind kind, int flags, int spacing, int spacing2, Function1 validator, int flags2, int flags3) {
        this.kind = 0;
        this.modifier = text;
        this.alignment = icon;
        this.arrangement = hint;
        this.alignment2 = setter;
        this.function = kind;
        this.flags = flags;
        this.spacing = spacing;
        this.spacing2 = spacing2;
        this.overflow = validator;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    /**
     * With kind 0 here, invoke would cast the Modifier to String and throw; other kinds read these
     * fields as flow layout arguments with row or column overflow.
     */
    public FlowLayoutWrapper(int flags, Modifier modifier, Object arrangement, Object alignment, Object alignment2, int spacing, int spacing2, FlowLayoutOverflow overflow, Function4 content, int flags2, int flags3, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.alignment2 = alignment2;
        this.spacing = spacing;
        this.spacing2 = spacing2;
        this.overflow = overflow;
        this.function = content;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        switch (this.kind) {
            case 0: {
                String text = (String) this.modifier;
                ImageVector icon = (ImageVector) this.alignment;
                String hint = (String) this.arrangement;
                Function1 setter = (Function1) this.alignment2;
                InputFieldKind kind = (InputFieldKind) this.function;
                Function1 validator = (Function1) this.overflow;
                ((Integer) changed).intValue();
                // Kind 0 treats flags2 as the changed flags, sets bit 0 and drops the caller's
                // value; flags3 is passed through unchanged.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
                InputFieldKt.InputField(text, icon, hint, setter, kind, this.flags, this.spacing, this.spacing2, validator, composer, updated, this.flags3);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.modifier;
                // Kind 1 reads arrangement as the horizontal arrangement and alignment as the
                // vertical one; the default branch swaps these two roles.
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.arrangement;
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.alignment;
                Alignment.Vertical alignment = (Alignment.Vertical) this.alignment2;
                ContextualFlowRowOverflow rowOverflow = (ContextualFlowRowOverflow) this.overflow;
                Function4 content = (Function4) this.function;
                // Non-zero kinds forward the caller's changed value and return the called
                // function's result instead of Unit.
                int intValue = ((Integer) changed).intValue();
                return ContextualFlowLayoutKt.a(this.flags, modifier, horizontalArrangement, verticalArrangement, alignment, this.spacing, this.spacing2, rowOverflow, content, this.flags2, this.flags3, composer, intValue);
            }
            default: {
                Modifier modifier = (Modifier) this.modifier;
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.arrangement;
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.alignment;
                Alignment.Horizontal alignment = (Alignment.Horizontal) this.alignment2;
                ContextualFlowColumnOverflow columnOverflow = (ContextualFlowColumnOverflow) this.overflow;
                Function4 content = (Function4) this.function;
                int intValue = ((Integer) changed).intValue();
                return ContextualFlowLayoutKt.b(this.flags, modifier, verticalArrangement, horizontalArrangement, alignment, this.spacing, this.spacing2, columnOverflow, content, this.flags2, this.flags3, composer, intValue);
            }
        }
    }
}
