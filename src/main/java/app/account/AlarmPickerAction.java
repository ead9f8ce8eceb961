/*
 * Packs three unrelated zero-argument actions into one class: the constructor used sets index to
 * 0, 1 or 2, and invoke switches on it to pick a branch. The shared fields alarm, owner and state
 * hold different types depending on the constructor, so each branch casts them back to what its
 * constructor stored. Branch 0 opens a time picker for a clock screen. Branches 1 and 2 forward
 * the captured values to other functions and return their results.
 */
package app.account;

import android.app.TimePickerDialog;

import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import com.mimetra.app.counter.data.model.AlarmTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlarmPickerAction implements Function0 {
    public AlarmPickerAction(MutableState mutableState, String text, Function1 onChange, boolean enabled) {
        this.index = 1;
        this.state = mutableState;
        this.owner = text;
        this.alarm = onChange;
        this.enabled = enabled;
    }

    public AlarmPickerAction(ClockScreen clockScreen, AlarmTime alarmTime, boolean enabled, MutableState mutableState) {
        this.index = 0;
        this.owner = clockScreen;
        this.alarm = alarmTime;
        this.enabled = enabled;
        this.state = mutableState;
    }

    public AlarmPickerAction(boolean enabled, TextStyle textStyle, TextStyle selectedTextStyle, State state) {
        this.index = 2;
        this.enabled = enabled;
        this.owner = textStyle;
        this.alarm = selectedTextStyle;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each index value must pair with the constructor that set it, because the casts in each
        // branch rely on the field types that constructor stored.
        switch (this.index) {
            case 0:
                ClockScreen clockScreen = (ClockScreen) this.owner;
                AlarmTime alarmTime = (AlarmTime) this.alarm;
                // The picker's listener, DetailRoute, receives the screen, the enabled flag and
                // this state. The dialog opens in 12-hour mode because its last argument is false.
                MutableState mutableState = (MutableState) this.state;
                // Defaults to 09:00 when no alarm time is set yet
                new TimePickerDialog(clockScreen.getActivity(), new DetailRoute(clockScreen, this.enabled, mutableState), alarmTime != null ? alarmTime.getHour() : 9, alarmTime != null ? alarmTime.getMinute() : 0, false).show();
                return Unit.INSTANCE;
            case 1:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.i((MutableState) this.state, (String) this.owner, (Function1) this.alarm, this.enabled);
            default:
                return NavigationItemKt.p(this.enabled, (TextStyle) this.owner, (TextStyle) this.alarm, (State) this.state);
        }
    }

    public final Object alarm;
    public final Object owner;
    public final boolean enabled;
    public final int index;
    public final State state;
}
