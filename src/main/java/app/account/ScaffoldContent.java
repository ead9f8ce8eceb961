/*
 * Stores the arguments of one of two composable calls and repeats that call with a composer. The
 * first constructor sets index 0 and holds strings, a callback, an icon and a padding for
 * TextInputs.inputText. The second sets index 1 and holds slot lambdas, window insets and an int
 * for ScaffoldKt.a. Fields are typed Object or kotlin.Function so that both argument sets fit, and
 * invoke casts them back according to index.
 */
package app.account;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContent implements Function2 {
    public final int changedFlags;
    /**
     * Holds an ImageVector for index 0 and WindowInsets for index 1.
     */
    public final Object icon;

    public ScaffoldContent(String header, Function1 action, String body, String footer, ImageVector imageVector, int padding, Function0 onClick, int changedFlags) {
        this.index = 0;
        this.header = header;
        this.action = action;
        this.body = body;
        this.footer = footer;
        this.icon = imageVector;
        this.padding = padding;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public ScaffoldContent(int padding, Function2 header, Function3 body, Function2 footer, Function2 action, WindowInsets windowInsets, Function2 onClick, int changedFlags) {
        this.index = 1;
        this.padding = padding;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.action = action;
        // WindowInsets shares the icon field, so the cast in invoke depends on index being 1.
        this.icon = windowInsets;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.index) {
            case 0:
                // The incoming changed value is ignored here. The stored flags with bit 0 set,
                // after updateChangedFlags, take its place.
                TextInputs.inputText((String) this.header,
                        (Function1) this.action,
                        (String) this.body,
                        (String) this.footer,
                        (ImageVector) this.icon,
                        this.padding,
                        (Function0) this.onClick,
                        (Composer) composerObject,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) composerObject;
                // This branch instead passes on both the raw changed value and the stored flags,
                // and it returns the callee's result.
                int intValue = (Integer) changedObject;
                Function2 headerContent = (Function2) this.header;
                Function3 bodyContent = (Function3) this.body;
                Function2 footerContent = (Function2) this.footer;
                Function2 actionContent = (Function2) this.action;
                WindowInsets windowInsets = (WindowInsets) this.icon;
                Function2 clickContent = (Function2) this.onClick;
                return ScaffoldKt.a(this.padding, headerContent, bodyContent, footerContent, actionContent, windowInsets, clickContent, this.changedFlags, composer, intValue);
        }
    }

    public final int index;
    public final Object header;
    public final Object body;
    public final int padding;
    public final Object footer;
    /**
     * action holds a Function1 for index 0 and a Function2 for index 1. onClick below holds a
     * Function0 or a Function2 in the same way.
     */
    public final kotlin.Function action;
    public final kotlin.Function onClick;
}
