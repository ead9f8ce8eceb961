/*
 * Draws a captured vector icon as the content of a Compose slot, in one of two variants picked by
 * index. Index 0 tints the icon with the theme's onSurfaceVariant color. Any other index passes 0L
 * as the tint and a different final mask. Both branches follow the same shape: decide whether to
 * run, emit trace events when tracing is on, then draw, or skip to the group end.
 */
package app.account;

import app.counter.ui.JvmNames;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputIcon implements Function2 {
    public InputIcon(ImageVector imageVector, int index) {
        this.index = index;
        this.icon = imageVector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                // The two low bits of the changed mask equalling 2 marks the parameters as
                // unchanged. shouldExecute combines that with bit 0 to choose between drawing and
                // skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing work is done only while a trace is in progress, which keeps the
                    // normal path free of it.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1080791599, intValue, -1, "com.mimetra.app.counter.ui.others.InputText.<anonymous> (Question.kt:190)");
                    }
                    JvmNames.Icon_ww6aTOc(this.icon, null, null, JvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer fieldComposer = (Composer) composerObject;
                int fieldChanged = (Integer) changedObject;
                if (fieldComposer.shouldExecute((fieldChanged & 3) != 2, fieldChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1222254213, fieldChanged, -1, "com.mimetra.app.counter.widgets.InputField.<anonymous> (InputField.kt:70)");
                    }
                    JvmNames.Icon_ww6aTOc(this.icon, null, null, 0L, fieldComposer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    fieldComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public final int index;
    public final ImageVector icon;
}
