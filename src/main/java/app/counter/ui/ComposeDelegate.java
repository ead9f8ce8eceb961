/*
 * Restart callback used when a composable has to be recomposed. It holds the composable's captured
 * arguments (two objects, one boolean and the original changed flags) and calls the matching
 * target again with a new composer. kind selects one of nine targets. The three constructors
 * differ only in parameter order and all fill the same fields, so any of them can be used with any
 * kind. The cast of first and second must match the chosen kind, or invoke throws
 * ClassCastException.
 */
package app.counter.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import app.counter.bridge.CategoryEditComponents;
import app.counter.bridge.DateCalculatorKt;
import app.widget.ListWidget;

import com.mimetra.app.counter.data.model.Background;
import com.mimetra.app.counter.data.model.Event;

import app.calendar.CalendarDate;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose callbacks that re-invoke a composable with its captured arguments.
public final class ComposeDelegate implements Function2 {
    /**
     * 0 maps to MineBgView.BgItem, 1 to IconItem, 2 to DropMenu, 3 to DateRow, 4 to 7 to library
     * selection and tooltip helpers, and any other value to ListWidget.renderItem.
     */
    public final int kind;
    /**
     * The changed flags from the original call, saved so the re-invocation can pass them on.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ComposeDelegate(Object obj, boolean z, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((MineBgView) this.first).BgItem(this.flag, (Background) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CategoryEditComponents.IconItem(this.flag, (String) this.first, (Function1) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                DateCalculatorKt.DropMenu(this.flag, (Function0) this.first, (Function2) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DateCalculatorKt.DateRow((CalendarDate) this.first, this.flag, (Function1) this.second, composer4, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                TextFieldSelectionState textFieldSelectionState = (TextFieldSelectionState) this.first;
                Function2 function2 = (Function2) this.second;
                // In cases 4 to 7 the raw saved flags and the incoming int are both handed to the
                // callee, and its return value is returned as is instead of Unit.
                return ContextMenu_androidKt.c(textFieldSelectionState, this.flag, function2, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return AndroidSelectionHandles_androidKt.a((Modifier) this.first, (Function0) this.second, this.flag, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                ResolvedTextDirection resolvedTextDirection = (ResolvedTextDirection) this.first;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.second;
                return TextFieldSelectionManagerKt.a(this.flag, resolvedTextDirection, textFieldSelectionManager, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                TooltipState tooltipState = (TooltipState) this.first;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.second;
                return LabelKt.c(this.flag, tooltipState, interactionSource, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ListWidget) this.first).renderItem((Event) this.second, this.flag, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Boolean-first order. It stores the same fields as the other constructors.
     */
    public ComposeDelegate(boolean z, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * Boolean-last order. It stores the same fields as the other constructors.
     */
    public ComposeDelegate(Object obj, Object obj2, boolean z, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.changed = i;
    }
}
