/*
 * Takes an index as a Number, fetches the element at that position from items, and returns null;
 * every kind follows the same path.
 */
package app.counter.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexAction implements Function1 {
    /**
     * Picks a case in invoke; kinds above 10 fall to the default case, which behaves like the
     * rest.
     */
    public final int kind;
    public final List items;

    public ListIndexAction(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    // Every kind only looks the element up at the given index; the element itself is not used.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Here and in each case, intValue truncates wide values, so a Long of 4294967297
                // becomes index 1; a non-Number argument throws ClassCastException.
                int index = ((Number) obj).intValue();
                // An index below 0, or at or past the list's size, throws
                // IndexOutOfBoundsException, so out-of-range input fails here rather than
                // returning null.
                this.items.get(index);
                return null;
            case 1:
                int index2 = ((Number) obj).intValue();
                this.items.get(index2);
                return null;
            case 2:
                int index3 = ((Number) obj).intValue();
                this.items.get(index3);
                return null;
            case 3:
                int index4 = ((Number) obj).intValue();
                this.items.get(index4);
                return null;
            case 4:
                int index5 = ((Number) obj).intValue();
                this.items.get(index5);
                return null;
            case 5:
                int index6 = ((Number) obj).intValue();
                this.items.get(index6);
                return null;
            case 6:
                int index7 = ((Number) obj).intValue();
                this.items.get(index7);
                return null;
            case 7:
                int index8 = ((Number) obj).intValue();
                this.items.get(index8);
                return null;
            case 8:
                int index9 = ((Number) obj).intValue();
                this.items.get(index9);
                return null;
            case 9:
                int index10 = ((Number) obj).intValue();
                this.items.get(index10);
                return null;
            case 10:
                int index11 = ((Number) obj).intValue();
                this.items.get(index11);
                return null;
            // Covers kind 11 and every other value not listed above.
            default:
                int index12 = ((Number) obj).intValue();
                this.items.get(index12);
                return null;
        }
    }
}
