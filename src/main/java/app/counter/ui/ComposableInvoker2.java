/*
 * Re-invokes one of several composables with values captured at construction, for use as a
 * two-argument (Composer, Int) lambda; kind chooses which composable and how the three Object
 * slots are cast. Kinds 0 to 5 discard the incoming Int and instead pass the stored flags, with
 * bit 0 set, through updateChangedFlags. Any other kind forwards both the stored flags and the
 * incoming Int to TimePickerKt.q. The four constructors differ only in which slots their
 * parameters fill, so the caller must choose a kind whose casts match what was stored.
 */
package app.counter.ui;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import G2.WidgetEvents;
import G2.WidgetItemsKt;
import I2.BgPicker;

import kotlin.Function;

import com.mimetra.app.counter.data.model.Background;
import com.mimetra.app.counter.data.model.Category;
import com.mimetra.app.counter.data.model.Event;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.counter.ui3.PageViewModel;

public final class ComposableInvoker2 implements Function2 {
    /**
     * Selects the branch in invoke; kinds 0 to 5 each have a case, and every other value, 6
     * included, goes to the time-picker branch.
     */
    public final int kind;
    /**
     * content, item and handler are untyped slots: for kind 0 they hold a BgMarket, a String and a
     * Background, and for kind 5 a BgPicker, a List and a Function1.
     */
    public final Object content;
    public final Object item;
    public final Object handler;
    public final boolean isEnabled;
    /**
     * Change flags captured from the original call; for example, a stored 6 is passed on as
     * updateChangedFlags(7) in kinds 0 to 5.
     */
    public final int flags;

    public ComposableInvoker2(Object content, Object item, Object handler, boolean isEnabled, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.item = item;
        this.handler = handler;
        this.isEnabled = isEnabled;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on before updateChangedFlags normalises the flags, a step every
                // kind up to 5 repeats; the incoming Integer above is unboxed, but its value is
                // not used.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BgMarket bgMarket = (BgMarket) this.content;
                String str = (String) this.item;
                Background background = (Background) this.handler;
                bgMarket.BgItem(str, background, this.isEnabled, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChooseEvent chooseEvent = (ChooseEvent) this.content;
                boolean isEnabled = this.isEnabled;
                // Kinds 1 and 3 pass the boolean first and the category second, unlike kind 2,
                // which passes the event before the boolean.
                Category category = (Category) this.item;
                Function2 function2 = (Function2) this.handler;
                chooseEvent.menuItem(isEnabled, category, function2, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WidgetEvents widgetEvents = (WidgetEvents) this.content;
                Event event = (Event) this.item;
                Function2 function22 = (Function2) this.handler;
                widgetEvents.eventListItem(event, this.isEnabled, function22, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WidgetEvents widgetEvents2 = (WidgetEvents) this.content;
                boolean isEnabled2 = this.isEnabled;
                Category category2 = (Category) this.item;
                Function2 function23 = (Function2) this.handler;
                widgetEvents2.menuItem(isEnabled2, category2, function23, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Kind 4 keeps the String in item and the List in content, the reverse of kind 5;
                // the dedicated constructor below fills the slots that way.
                String str2 = (String) this.item;
                List list = (List) this.content;
                Function0 function0 = (Function0) this.handler;
                WidgetItemsKt.ItemList4x3(str2, list, this.isEnabled, function0, composer5, changedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BgPicker bgPicker = (BgPicker) this.content;
                List list2 = (List) this.item;
                Function1 function1 = (Function1) this.handler;
                bgPicker.bgGrid(list2, this.isEnabled, function1, composer6, changedFlags6);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.content;
                AnalogTimePickerState timePickerState = (AnalogTimePickerState) this.item;
                TimePickerColors timePickerColors = (TimePickerColors) this.handler;
                Composer composer7 = (Composer) composerArg;
                // Unlike the other kinds, the incoming Int is passed through unchanged, and
                // this.flags goes in as a separate argument.
                int changed = (Integer) changedArg;
                return TimePickerKt.q(modifier, timePickerState, timePickerColors, this.isEnabled, this.flags, composer7, changed);
        }
    }

    /**
     * Same field layout as the main constructor, with the handler typed as Function and the boolean
     * placed before it.
     */
    public ComposableInvoker2(Object content, Object item, boolean isEnabled, Function handler, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.item = item;
        this.isEnabled = isEnabled;
        this.handler = handler;
        this.flags = flags;
    }

    /**
     * Always builds kind 4, placing the String in item and the List in content, as case 4 reads
     * them.
     */
    public ComposableInvoker2(String str, List list, boolean isEnabled, Function0 function0, int flags) {
        this.kind = 4;
        this.item = str;
        this.content = list;
        this.isEnabled = isEnabled;
        this.handler = function0;
        this.flags = flags;
    }

    /**
     * content receives the view model, so the chosen kind must be one whose branch casts content
     * to that instance's actual class, such as ChooseEvent for kind 1; otherwise invoke throws
     * ClassCastException.
     */
    public ComposableInvoker2(PageViewModel pageViewModel, boolean isEnabled, Category category, Function2 function2, int flags, int kind) {
        this.kind = kind;
        this.content = pageViewModel;
        this.isEnabled = isEnabled;
        this.item = category;
        this.handler = function2;
        this.flags = flags;
    }
}
