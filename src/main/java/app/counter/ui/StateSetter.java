/*
 * Writes one fixed value into a single MutableState each time it is invoked, with kind choosing
 * the value: true, false, the inverse of the current value, or an empty string. The state is
 * untyped, so the chosen kind must match the state's value type, since the write itself is not
 * checked.
 */
package app.counter.ui;

import androidx.compose.runtime.MutableState;

import app.counter.ui2.EventEditScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0<Unit> {
    public final int kind;
    /**
     * The one state every kind writes to; kind 4 also reads it.
     */
    public final MutableState state;

    public StateSetter(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Kinds 0, 2, 6, 8, 10, 12, 15, 17, 19, 25, 27 and the default set true; kinds 1, 3, 7, 9,
        // 11, 13, 14, 18, 20, 26 and 28 set false; kinds 5, 16 and 21 to 24 set the empty string.
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                // Needs a non-null Boolean in the state: null throws NullPointerException on
                // unboxing, and any other type throws ClassCastException; true becomes false and
                // false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 5:
                // Valid only for a state holding strings, or one whose type accepts a String.
                mutableState.setValue("");
                return unit;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                MutableState mutableState2 = EventEditScreen.selectedCategoryState;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13:
                MutableState mutableState3 = EventEditScreen.selectedCategoryState;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                MutableState mutableState4 = EventEditScreen.selectedCategoryState;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                MutableState mutableState5 = EventEditScreen.selectedCategoryState;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                MutableState mutableState6 = EventEditScreen.selectedCategoryState;
                mutableState.setValue("");
                return unit;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue("");
                return unit;
            case 22:
                mutableState.setValue("");
                return unit;
            case 23:
                mutableState.setValue("");
                return unit;
            case 24:
                mutableState.setValue("");
                return unit;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Reached by kind 29 and by any value not listed, negatives included, and sets true.
            default:
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
