/*
 * Captures the arguments for one of five composable calls and replays them when invoked with a
 * Composer and a boxed changed int. Each constructor fixes kind and spreads its arguments over the
 * same generic fields. invoke casts those fields back to the types its branch expects and forwards
 * them, so the field a value lives in depends on kind.
 */
package app.counter.bridge;

import app.counter.lambdas.WidgetSettingContent2;
import app.counter.ui3.PageViewModel;
import app.counter.widgets.LazyDragState;
import app.render.MineScreen;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.mimetra.app.counter.data.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {
    /**
     * Holds a Function0 for kinds 0 to 2, the dismiss callback for kind 3 and a Modifier for kind
     * 4.
     */
    public final Object callback;
    public final int flags;
    public final int kind;
    /**
     * Holds a Function1 for kind 0, a Function2 for kinds 1 and 2, ContextMenuColors for kind 3
     * and the route string for kind 4.
     */
    public final Object onAction;
    /**
     * Holds a Function1 for kinds 0, 3 and 4, but the label String for kinds 1 and 2.
     */
    public final Object onChange;
    /**
     * The receiver or first object argument; its runtime type must match the cast made by the
     * branch that kind selects.
     */
    public final Object target;
    public final Object value;
    public final int extraFlags;

    /**
     * Constructor for kind 0, which replays the category list row.
     */
    public ForwardingComposable(int flags, Category category, LazyDragState dragState, Function0 callback, Function1 onChange, Function1 onAction, int extraFlags) {
        this.kind = 0;
        this.flags = flags;
        this.target = category;
        this.value = dragState;
        this.callback = callback;
        this.onChange = onChange;
        this.onAction = onAction;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Category category = (Category) this.target;
                LazyDragState dragState = (LazyDragState) this.value;
                Function0 callback = (Function0) this.callback;
                Function1 onChange = (Function1) this.onChange;
                Function1 onAction = (Function1) this.onAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here flags travels as the callee's first plain argument, while extraFlags with
                // bit 0 set goes through updateChangedFlags to become the changed mask.
                CategoryListItemKt.CategoryListItem(this.flags, category, dragState, callback, onChange, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                MineScreen mineScreen = (MineScreen) this.target;
                String label = (String) this.onChange;
                Function0 callback = (Function0) this.callback;
                Function2 onAction = (Function2) this.onAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The roles swap compared with kind 0: flags, with bit 0 set and passed through
                // updateChangedFlags, becomes the mask, and extraFlags is passed unchanged as the
                // last argument.
                mineScreen.actionItem(this.value, label, callback, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                WidgetSettingContent2 settingContent = (WidgetSettingContent2) this.target;
                String label = (String) this.onChange;
                Function0 callback = (Function0) this.callback;
                Function2 onAction = (Function2) this.onAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                settingContent.SettingItem(this.value, label, callback, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
            }
            case 3:
                // Kinds 3 and 4 return whatever the library function returns instead of Unit, and
                // pass the caller's changed value through unmodified after both stored ints.
                return ContextMenuUi_androidKt.e((PopupPositionProvider) this.target, (Function0) this.callback, (Modifier) this.value, (ContextMenuColors) this.onAction, (Function1) this.onChange, this.flags, this.extraFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return NavHostKt.m((NavHostController) this.target, (String) this.value, (Modifier) this.callback, (String) this.onAction, (Function1) this.onChange, this.flags, this.extraFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Kind 3 puts the dismiss callback in callback, the colors in onAction and the content lambda
     * in onChange, matching the casts in invoke.
     */
    public ForwardingComposable(PopupPositionProvider popupPositionProvider, Function0 onDismiss, Modifier modifier, ContextMenuColors colors, Function1 content, int flags, int extraFlags) {
        this.kind = 3;
        this.target = popupPositionProvider;
        this.callback = onDismiss;
        this.value = modifier;
        this.onAction = colors;
        this.onChange = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 4 keeps the modifier in callback, the route in onAction and the builder in onChange;
     * invoke reaches it through the default branch.
     */
    public ForwardingComposable(NavHostController navHostController, String startDestination, Modifier modifier, String route, Function1 builder, int flags, int extraFlags) {
        this.kind = 4;
        this.target = navHostController;
        this.value = startDestination;
        this.callback = modifier;
        this.onAction = route;
        this.onChange = builder;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * The kind should be 1 or 2, the only branches that read the label from onChange and a
     * Function2 from onAction as this constructor stores them.
     */
    public ForwardingComposable(PageViewModel page, Object value, String label, Function0 callback, Function2 onAction, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.target = page;
        this.value = value;
        this.onChange = label;
        this.callback = callback;
        this.onAction = onAction;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
