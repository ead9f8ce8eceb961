/*
 * Adapts a stored composable call to the Function2 shape (Composer, Integer) that Compose uses to
 * re-run a composable. A caller builds one with a kind number, three captured arguments and a
 * changed-flags mask. invoke switches on kind, casts the three fields back to the types that
 * branch expects and calls the matching composable with the given composer. App composables (kinds
 * 0 to 5, 17 and the default) get the stored mask with bit 0 set. Library helpers (kinds 6 to 16)
 * get the raw mask plus the incoming boxed integer, and their return value is passed back.
 */
package app.counter.ui;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.glance.GlanceModifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import app.account.ConnectItemKt;
import app.counter.ui2.EventDetail;
import app.counter.ui3.MainScreen;
import app.render.CategoryItem;
import app.render.DayEntry;
import app.widget.CalendarGlanceWidget;

import com.mimetra.app.counter.data.model.Category;
import com.mimetra.app.counter.data.model.Event;
import com.mimetra.app.counter.data.model.EventComment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ForwardingComposable implements Function2 {

    /**
     * Selects the branch in invoke. Any value outside 0 to 17 falls to the default branch, which
     * expects a MainScreen, a DrawerState and a NavHostController, so a mismatched kind fails with
     * ClassCastException on the first cast.
     */
    public final int kind;
    /**
     * The three captured arguments are stored untyped and their meaning depends on kind. Each
     * branch casts them back, so the constructor and the branch must agree on which field holds
     * what.
     */
    public final Object first;

    public final Object second;
    public final Object third;

    /**
     * The changed-flags mask captured with the call. App branches rebuild their mask from this
     * value and use the incoming integer only for unboxing.
     */
    public final int flags;

    /**
     * Stores the fields exactly as given, so the caller must place the arguments in the slots the
     * chosen branch casts them from.
     */
    public ForwardingComposable(int flags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes kind 6 and stores the String in third and the function in second, matching case 6,
     * which hands them to CanvasKt in the order modifier, string, function.
     */
    public ForwardingComposable(Modifier modifier, String str, Function1 function1, int i) {
        this.kind = 6;
        this.first = modifier;
        this.third = str;
        this.second = function1;
        this.flags = i;
    }

    /**
     * Fixes kind 5 and swaps the arguments on storage: str goes to third and str2 to first. Case 5
     * then calls ConnectItem(str, str2, function0), in the order the arguments were given here.
     */
    public ForwardingComposable(String str, String str2, Function0 function0, int i) {
        this.kind = 5;
        this.third = str;
        this.first = str2;
        this.second = function0;
        this.flags = i;
    }

    /**
     * Called by Compose with the composer and an integer mask. Returns Unit for app branches and
     * whatever the library helper returns for the others.
     */
    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (kind) {
            case 0:
                {
                    BgMarket first = (BgMarket) this.first;
                    SnapshotStateList second = (SnapshotStateList) this.second;
                    String third = (String) this.third;
                    // The incoming integer is only dereferenced, which throws NullPointerException
                    // if it is null; its value is not used in this branch.
                    Composer composer2 = (Composer) composer;
                    ((Integer) integer).getClass();
                    // ORing 1 sets bit 0 of the mask, which Compose treats as a forced run, so the
                    // replayed Grid is not skipped even when its inputs look unchanged. The result
                    // goes through updateChangedFlags first. Cases 1 to 5, 17 and the default
                    // repeat this pattern.
                    first.Grid(second, third, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    CategoryBgViewModel first = (CategoryBgViewModel) this.first;
                    Category second = (Category) this.second;
                    Function2 third = (Function2) this.third;
                    Composer composer3 = (Composer) composer;
                    ((Integer) integer).intValue();
                    first.CategoryItem(second, third, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    // Cases 1 to 3 mirror case 0 with a different receiver: the first field is the
                    // object whose composable is called, and the other two are its arguments.
                    ChooseEvent first = (ChooseEvent) this.first;
                    Event second = (Event) this.second;
                    Function2 third = (Function2) this.third;
                    Composer composer4 = (Composer) composer;
                    ((Integer) integer).intValue();
                    first.eventListItem(second, third, composer4, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    EventDetail first = (EventDetail) this.first;
                    EventComment second = (EventComment) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer5 = (Composer) composer;
                    ((Integer) integer).intValue();
                    first.commentItem(second, third, composer5, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    // Unlike cases 0 to 3, the target here is a static function, so all three
                    // captured values become arguments and none is a receiver.
                    Category first = (Category) this.first;
                    List second = (List) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer6 = (Composer) composer;
                    ((Integer) integer).intValue();
                    CategoryItem.categoryItem(first, second, third, composer6, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    // third is read before first because ConnectItem takes, as its first argument,
                    // the string the kind-5 constructor received first.
                    String third = (String) this.third;
                    String first = (String) this.first;
                    Function0 second = (Function0) this.second;
                    Composer composer7 = (Composer) composer;
                    ((Integer) integer).intValue();
                    ConnectItemKt.ConnectItem(third, first, second, composer7, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    Modifier first = (Modifier) this.first;
                    String third = (String) this.third;
                    Function1 second = (Function1) this.second;
                    Composer it2 = (Composer) composer;
                    // Unboxing throws NullPointerException on a null integer. The value is
                    // forwarded unchanged and is not ORed with 1.
                    int intValue = (Integer) integer;
                    return CanvasKt.a(first, third, second, flags, it2, intValue);
                }
            case 7:
                {
                    TextContextMenuSession textContextMenuSession = (TextContextMenuSession) this.first;
                    TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider) this.second;
                    Function0 function0 = (Function0) this.third;
                    Composer composer8 = (Composer) composer;
                    // Cases 7 to 16 follow case 6. The three fields, flags, the composer and the
                    // boxed integer go to a library helper, and its result is returned. None of
                    // these branches sets bit 0 itself.
                    return DefaultTextContextMenuDropdownProvider_androidKt.d(textContextMenuSession, textContextMenuDataProvider, function0, flags, composer8, (Integer) integer);
                }
            case 8:
                {
                    ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal) this.first;
                    Function5 function5 = (Function5) this.second;
                    Function2 function2 = (Function2) this.third;
                    Composer composer9 = (Composer) composer;
                    return BasicTextContextMenuProviderKt.b(providableCompositionLocal, function5, function2, flags, composer9, (Integer) integer);
                }
            case 9:
                {
                    OffsetProvider offsetProvider = (OffsetProvider) this.first;
                    Alignment alignment = (Alignment) this.second;
                    Function2 function22 = (Function2) this.third;
                    Composer composer10 = (Composer) composer;
                    return AndroidSelectionHandles_androidKt.b(offsetProvider, alignment, function22, flags, composer10, (Integer) integer);
                }
            case 10:
                {
                    View view = (View) this.first;
                    Density density = (Density) this.second;
                    Function0 function02 = (Function0) this.third;
                    Composer composer11 = (Composer) composer;
                    return ExposedDropdownMenu_androidKt.a(view, density, function02, flags, composer11, (Integer) integer);
                }
            case 11:
                {
                    Function2 function23 = (Function2) this.first;
                    Function2 function24 = (Function2) this.second;
                    PaddingValues paddingValues = (PaddingValues) this.third;
                    Composer composer12 = (Composer) composer;
                    return SegmentedButtonKt.i(function23, function24, paddingValues, flags, composer12, (Integer) integer);
                }
            case 12:
                {
                    Function2 function25 = (Function2) this.first;
                    Function2 function26 = (Function2) this.second;
                    Function3 function3 = (Function3) this.third;
                    Composer composer13 = (Composer) composer;
                    return TimePickerDialogKt.c(function25, function26, function3, flags, composer13, (Integer) integer);
                }
            case 13:
                {
                    ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.first;
                    Composer composer14 = (Composer) composer;
                    // Only the receiver is cast; second and third are passed on as plain Objects,
                    // so they may hold whatever types the wrapped lambda accepts.
                    return ComposableLambdaImpl.l(composableLambdaImpl, this.second, this.third, flags, composer14, (Integer) integer);
                }
            case 14:
                {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                    LifecycleStartStopEffectScope lifecycleStartStopEffectScope = (LifecycleStartStopEffectScope) this.second;
                    Function1 function1 = (Function1) this.third;
                    Composer composer15 = (Composer) composer;
                    return LifecycleEffectKt.m(lifecycleOwner, lifecycleStartStopEffectScope, function1, flags, composer15, (Integer) integer);
                }
            case 15:
                {
                    LifecycleOwner lifecycleOwner2 = (LifecycleOwner) this.first;
                    LifecycleResumePauseEffectScope lifecycleResumePauseEffectScope = (LifecycleResumePauseEffectScope) this.second;
                    Function1 function12 = (Function1) this.third;
                    Composer composer16 = (Composer) composer;
                    return LifecycleEffectKt.f(lifecycleOwner2, lifecycleResumePauseEffectScope, function12, flags, composer16, (Integer) integer);
                }
            case 16:
                {
                    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.first;
                    SaveableStateHolder saveableStateHolder = (SaveableStateHolder) this.second;
                    Function2 function27 = (Function2) this.third;
                    Composer composer17 = (Composer) composer;
                    return NavBackStackEntryProviderKt.c(navBackStackEntry, saveableStateHolder, function27, flags, composer17, (Integer) integer);
                }
            case 17:
                {
                    CalendarGlanceWidget calendarGlanceWidget = (CalendarGlanceWidget) this.first;
                    DayEntry dayEntry = (DayEntry) this.second;
                    GlanceModifier glanceModifier = (GlanceModifier) this.third;
                    Composer composer18 = (Composer) composer;
                    ((Integer) integer).intValue();
                    // Returns to the app pattern: the widget is the receiver, and DayItem gets the
                    // DayEntry, the GlanceModifier and the forced mask.
                    calendarGlanceWidget.DayItem(dayEntry, glanceModifier, composer18, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Also handles kind 18 and any other unmatched value; the MainScreen
                    // receiver's Drawer is called with the captured DrawerState and
                    // NavHostController.
                    MainScreen mainScreen = (MainScreen) this.first;
                    DrawerState drawerState = (DrawerState) this.second;
                    NavHostController navHostController = (NavHostController) this.third;
                    Composer composer19 = (Composer) composer;
                    ((Integer) integer).intValue();
                    mainScreen.Drawer(drawerState, navHostController, composer19, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
