/*
 * Builds a date picker's option lists and chosen date from DatePickerState2, switching on mode:
 * month numbers of the shown year, day numbers of the shown month, or the chosen day as a Solar.
 * Each branch checks the picker's lunar flag and uses the calendar library's lunar or Gregorian
 * tables to match, reading displayYear, displayMonth and displayDay at call time.
 */
package app.counter.widgets;

import androidx.compose.runtime.IntState;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarMonth;
import com.nlf.calendar.util.SolarUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class StateListProvider implements Function0 {
    public final int mode;
    public final DatePickerState2 state;

    public StateListProvider(DatePickerState2 picker, int mode) {
        this.mode = mode;
        this.state = picker;
    }

    @Override
    public final Object invoke() {
        DatePickerState2 picker;
        ArrayList matchDays;
        ArrayList list;
        IntState displayYear;
        int counter;
        switch (this.mode) {
            case 0:
                picker = this.state;
                // Only months whose getYear matches the table's year are kept; any other entries
                // in getMonths are dropped.
                if (picker.getLunarMode()) {
                    displayYear = picker.displayYear;
                    LunarYear calendarTable = LunarYear.fromYear(displayYear.getIntValue());
                    ArrayList monthDays = new ArrayList();
                    for (Object obj : calendarTable.getMonths()) {
                        if (((LunarMonth) obj).getYear() == calendarTable.getYear()) {
                            monthDays.add(obj);
                        }
                    }
                    // The kept months map to their month numbers in the table's order.
                    ArrayList monthNumbers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(monthDays, 10));
                    for (Object obj : monthDays) {
                        monthNumbers.add(Integer.valueOf(((LunarMonth) obj).getMonth()));
                    }
                    matchDays = monthNumbers;
                } else {
                    displayYear = picker.displayYear;
                    int year = displayYear.getIntValue();
                    // Starts at January and steps forward with next(counter) for counter 1 to 11,
                    // giving twelve months; mapping them yields 1 through 12.
                    ArrayList monthList = new ArrayList(12);
                    SolarMonth firstMonth = SolarMonth.fromYm(year, 1);
                    monthList.add(firstMonth);
                    counter = 1;
                    while (counter < 12) {
                        monthList.add(firstMonth.next(counter));
                        counter++;
                    }
                    ArrayList monthNumbers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(monthList, 10));
                    for (Object obj : monthList) {
                        monthNumbers.add(Integer.valueOf(((SolarMonth) obj).getMonth()));
                    }
                    matchDays = monthNumbers;
                }
                return matchDays;
            case 1:
                picker = this.state;
                if (picker.getLunarMode()) {
                    int year = picker.displayYear.getIntValue();
                    int month = picker.displayMonth.getIntValue();
                    // In lunar mode the day list is simply 1 up to the month's day count, so a
                    // 30-day month gives 1 through 30.
                    counter = LunarYear.fromYear(year).getMonth(month).getDayCount();
                    list = new ArrayList(counter);
                    for (int i = 0; i < counter; i++) {
                        list.add(Integer.valueOf(i + 1));
                    }
                } else {
                    int year = picker.displayYear.getIntValue();
                    int month = picker.displayMonth.getIntValue();
                    // The Gregorian list makes a Solar for each day by stepping next(i) from the
                    // first, then keeps only getDay, so a 28-day month yields 1 through 28;
                    // capacity 31 covers the longest month.
                    ArrayList monthDays = new ArrayList(31);
                    Solar firstDay = Solar.fromYmd(year, month, 1);
                    monthDays.add(firstDay);
                    counter = SolarUtil.getDaysOfMonth(year, month);
                    for (int i = 1; i < counter; i++) {
                        monthDays.add(firstDay.next(i));
                    }
                    list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(monthDays, 10));
                    for (Object obj : monthDays) {
                        list.add(Integer.valueOf(((Solar) obj).getDay()));
                    }
                }
                return list;
            // Any mode other than 0 and 1 lands here.
            default:
                picker = this.state;
                // Both branches give the chosen day as a Solar date: the lunar one through its
                // solar day.
                if (picker.getLunarMode()) {
                    return Lunar.fromYmd(picker.displayYear.getIntValue(), picker.displayMonth.getIntValue(), picker.displayDay.getIntValue()).getSolar();
                } else {
                    return Solar.fromYmd(picker.displayYear.getIntValue(), picker.displayMonth.getIntValue(), picker.displayDay.getIntValue());
                }
        }
    }
}
