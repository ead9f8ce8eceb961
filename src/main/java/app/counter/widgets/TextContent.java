/*
 * Reruns autoSizeText with the arguments captured at construction, passing every stored field in
 * order plus the composer. It has a single behaviour, so there is no kind switch.
 */
package app.counter.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long fontSize;
    public final TextAlign alignment;
    public final long color;
    public final boolean softWrap;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final int overflow;
    public final TextStyle style;
    /**
     * Three flag words are kept apart because autoSizeText takes each as its own argument.
     */
    public final int flags;
    public final int flags2;
    public final int flags3;

    public TextContent(String text, Modifier modifier, long fontSize, TextAlign alignment, long color, boolean softWrap, int maxLines, boolean singleLine, int minLines, int overflow, TextStyle style, int flags, int flags2, int flags3) {
        this.text = text;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.alignment = alignment;
        this.color = color;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.overflow = overflow;
        this.style = style;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        ((Integer) changed).intValue();
        // flags gets bit 0 before updateChangedFlags, flags2 goes through updateChangedFlags
        // without it, and flags3 is passed on as is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        AutoSizeTextKt.autoSizeText(this.text, this.modifier, this.fontSize, this.alignment, this.color, this.softWrap, this.maxLines, this.singleLine, this.minLines, this.overflow, this.style, composer, updateChangedFlags, updateChangedFlags2, this.flags3);
        return kotlin.Unit.INSTANCE;
    }
}
