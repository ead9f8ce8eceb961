/*
 * Packs a call to one of fifteen composable functions, together with its captured arguments, into
 * a two-argument function that is later invoked with a Composer and an Integer. In invoke, kind
 * picks the target. The three Object slots and two int flags are then cast and placed in the
 * argument order that target needs, and this order differs from case to case. Each constructor
 * fills the same six fields from its own parameter order, and two of them fix kind themselves. A
 * slot that holds the wrong type for its kind fails with a ClassCastException only when invoke
 * runs.
 */
package app.render;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import pages.ContentPageCompanion;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Kinds 0 to 13 each have their own case in invoke; every other value, negatives included,
     * falls through to the NavHost call.
     */
    public final int kind;
    /**
     * These slots have no fixed type. Each case casts them, and kinds 5 and 12 read tertiary
     * before secondary.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * In every case but 0, flagsA and flagsB are passed through unchanged. Most cases place them
     * just before the Composer, while kinds 3, 4 and 7 put flagsA earlier.
     */
    public final int flagsA;
    public final int flagsB;

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            // Kind 0 ignores o2. It rebuilds the flags from flagsB with the lowest bit set, so a
            // flagsB of 4 becomes 5 before updateChangedFlags. Here primary holds the ContentPage
            // receiver, secondary the list and tertiary the callback.
            case 0:
                // read only so that the class gets initialised
                ContentPageCompanion companion = ContentPage.Companion;
                ((ContentPage) this.primary).EventGroup(this.flagsA, (List) this.secondary, (Function1) this.tertiary, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.flagsB | 1));
                // EventGroup's result is dropped and Unit is returned, while the other cases
                // return whatever their target returns.
                return Unit.INSTANCE;
            case 1:
                return ContextMenuUi_androidKt.c((Modifier) this.primary, (ContextMenuColors) this.secondary, (Function1) this.tertiary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 2:
                return ContextMenuUi_androidKt.b((ContextMenuColors) this.primary, (Modifier) this.secondary, (Function3) this.tertiary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 3:
                return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider) this.primary, this.secondary, this.flagsA, this.tertiary, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 4:
                return LazyLayoutPinnableItemKt.b(this.primary, this.flagsA, (LazyLayoutPinnedItemList) this.secondary, (Function2) this.tertiary, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 5:
                // Tertiary goes before secondary here, matching the constructor that takes the
                // Function1 ahead of the other function.
                return AndroidTextContextMenuToolbarProvider_androidKt.c((Modifier) this.primary, (Function1) this.tertiary, (Function2) this.secondary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 6:
                return BadgeKt.b((Function3) this.primary, (Modifier) this.secondary, (Function3) this.tertiary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 7:
                return DatePickerKt.i((Modifier) this.primary, this.flagsA, (Function1) this.tertiary, (DatePickerColors) this.secondary, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 8:
                return NavigationDrawerKt.A((Function2) this.primary, (Modifier) this.secondary, (Function2) this.tertiary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 9:
                return SnackbarHostKt.c((SnackbarHostState) this.primary, (Modifier) this.secondary, (Function3) this.tertiary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 10:
                return SnackbarHostKt.a((SnackbarData) this.primary, (Modifier) this.secondary, (Function3) this.tertiary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 11:
                return TimePickerKt.r((TimePickerState) this.primary, (Modifier) this.secondary, (TimePickerColors) this.tertiary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 12:
                // Same reversed slot order as kind 5: tertiary is the Function1 and secondary the
                // Function0.
                return AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner) this.primary, (Function1) this.tertiary, (Function0) this.secondary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            case 13:
                return LifecycleEffectKt.i((Lifecycle.Event) this.primary, (LifecycleOwner) this.secondary, (Function0) this.tertiary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
            default:
                return NavHostKt.v((NavHostController) this.primary, (NavGraph) this.secondary, (Modifier) this.tertiary, this.flagsA, this.flagsB, (Composer) o, ((Integer) o2).intValue());
        }
    }

    /**
     * In this general form flagsA comes first, flagsB third and kind fifth, so callers must match
     * positions exactly.
     */
    public ComposeLambdaWrapper(int flagsA, Object primary, int flagsB, Object secondary, int kind, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }


    /**
     * The list lands in secondary, which is where kind 0 reads the EventGroup list.
     */
    public ComposeLambdaWrapper(Object primary, int flagsA, List list, Function tertiary, int flagsB, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.flagsA = flagsA;
        this.tertiary = tertiary;
        this.secondary = list;
        this.flagsB = flagsB;
    }

    /**
     * Takes the Function1 before the other function, storing tertiary and secondary in the order
     * kinds 5 and 12 read them.
     */
    public ComposeLambdaWrapper(Object primary, Function1 tertiary, Function secondary, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Fixes kind at 7, so these fields always feed the DatePickerKt.i call.
     */
    public ComposeLambdaWrapper(Modifier modifier, int flagsA, Function1 tertiary, DatePickerColors secondary, int flagsB) {
        this.kind = 7;
        this.primary = modifier;
        this.flagsA = flagsA;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.flagsB = flagsB;
    }

    /**
     * Fixes kind at 3. Secondary and tertiary stay untyped because
     * LazyLayoutItemContentFactoryKt.a receives them as plain Objects.
     */
    public ComposeLambdaWrapper(LazyLayoutItemProvider lazyLayoutItemProvider, Object secondary, int flagsA, Object tertiary, int flagsB) {
        this.kind = 3;
        this.primary = lazyLayoutItemProvider;
        this.secondary = secondary;
        this.flagsA = flagsA;
        this.tertiary = tertiary;
        this.flagsB = flagsB;
    }
}
