package app.counter.widgets;

import androidx.compose.runtime.IntState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Supplies picker option lists. Mode 0 gives the month numbers of the displayed year, mode 1 the
 * day numbers of the displayed month, and any other mode the value for the selected date.
 */
public final class StateListProvider implements Function0 {
    public final int mode;
    public final BackgroundPicker state;

    public StateListProvider(BackgroundPicker picker, int mode) {
        this.mode = mode;
        this.state = picker;
    }

    @Override
    public final Object invoke() {
        BackgroundPicker picker;
        ArrayList matchDays;
        ArrayList list;
        IntState displayYear;
        int counter;
        switch (this.mode) {
            case 0:
                picker = this.state;
                if (picker.isLunar()) {
                    displayYear = picker.displayYear;
                    // Lunar path: keep only the entries of d whose a equals the table's own a,
                    // then take each entry's b in table order.
                    f2.d_2 calendarTable = new f2.d_2(displayYear.getIntValue());
                    ArrayList monthDays = new ArrayList();
                    for (Object obj : calendarTable.d) {
                        if (((f2.c_2) obj).a == calendarTable.a) {
                            monthDays.add(obj);
                        }
                    }
                    ArrayList monthNumbers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(monthDays, 10));
                    for (Object obj : monthDays) {
                        monthNumbers.add(Integer.valueOf(((f2.c_2) obj).b));
                    }
                    matchDays = monthNumbers;
                } else {
                    displayYear = picker.displayYear;
                    int year = displayYear.getIntValue();
                    // Always twelve entries: the first month plus firstMonth.a(1) through a(11).
                    // Each entry's b forms the list.
                    ArrayList monthList = new ArrayList(12);
                    f2.f_2 firstMonth = new f2.f_2(year, 1);
                    monthList.add(firstMonth);
                    counter = 1;
                    while (counter < 12) {
                        monthList.add(firstMonth.a(counter));
                        counter++;
                    }
                    ArrayList monthNumbers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(monthList, 10));
                    for (Object obj : monthList) {
                        monthNumbers.add(Integer.valueOf(((f2.f_2) obj).b));
                    }
                    matchDays = monthNumbers;
                }
                return matchDays;
            case 1:
                picker = this.state;
                if (picker.isLunar()) {
                    int year = picker.displayYear.getIntValue();
                    int month = picker.displayMonth.getIntValue();
                    // The lunar day count comes straight from the table. A count of 30 gives [1,
                    // 2, ..., 30]; a count of 0 gives an empty list.
                    counter = f2.d_2.a(year).b(month).c;
                    list = new ArrayList(counter);
                    for (int i = 0; i < counter; i++) {
                        list.add(Integer.valueOf(i + 1));
                    }
                } else {
                    int year = picker.displayYear.getIntValue();
                    int month = picker.displayMonth.getIntValue();
                    ArrayList monthDays = new ArrayList(31);
                    f2.e_2 firstDay = new f2.e_2(year, month, 1);
                    monthDays.add(firstDay);
                    // The list starts with the entry built for day 1, so a count of 0 or 1 still
                    // yields one element. A count of 31 adds e(1) through e(30).
                    counter = g2.e_2.b(year, month);
                    for (int i = 1; i < counter; i++) {
                        monthDays.add(firstDay.e(i));
                    }
                    list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(monthDays, 10));
                    for (Object obj : monthDays) {
                        list.add(Integer.valueOf(((f2.e_2) obj).c));
                    }
                }
                return list;
            default:
                picker = this.state;
                // The lunar branch returns field d of the built object, but the other branch
                // returns the f2.e_2 itself, so callers get different types.
                if (picker.isLunar()) {
                    return new f2.b(picker.displayYear.getIntValue(), picker.displayMonth.getIntValue(), picker.displayDay.getIntValue()).d;
                } else {
                    return new f2.e_2(picker.displayYear.getIntValue(), picker.displayMonth.getIntValue(), picker.displayDay.getIntValue());
                }
        }
    }
}
