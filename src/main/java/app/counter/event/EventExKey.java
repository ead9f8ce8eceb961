/*
 * Immutable key built from six fields that describe a dated, optionally lunar, repeating event
 * plus a reference day. equals and hashCode both use all six fields, so two keys built from the
 * same inputs match in hash-based collections. toString prints every field.
 */
package app.counter.event;

public final class EventExKey {
    public final long day;
    public final boolean isLunar;
    public final int repeatType;
    public final int repeatInterval;
    public final boolean includeInit;
    public final long today;

    public EventExKey(long day, boolean isLunar, int repeatType, int repeatInterval, boolean includeInit, long today) {
        this.day = day;
        this.isLunar = isLunar;
        this.repeatType = repeatType;
        this.repeatInterval = repeatInterval;
        this.includeInit = includeInit;
        this.today = today;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventExKey)) {
            return false;
        }
        EventExKey eventExKey = (EventExKey) obj;
        // Every field must match; a key that differs only in today never equals one built for
        // another day.
        if (this.day != eventExKey.day || this.isLunar != eventExKey.isLunar || this.repeatType != eventExKey.repeatType || this.repeatInterval != eventExKey.repeatInterval || this.includeInit != eventExKey.includeInit || this.today != eventExKey.today) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long day = this.day;
        // Longs are folded by XOR-ing the high and low words, so day 4294967297 (2^32 + 1) folds
        // to 0. Booleans use 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        int hash = (((int) (day ^ (day >>> 32))) * 31) + (this.isLunar ? 1231 : 1237);
        // Each further field is added after multiplying by 31, so field order affects the hash;
        // today is folded the same way as day.
        return ((((((((hash * 31) + this.repeatType) * 31) + this.repeatInterval) * 31) + (this.includeInit ? 1231 : 1237)) * 31) + ((int) ((this.today >>> 32) ^ this.today)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventExKey(day=").append(this.day).append(", isLunar=").append(this.isLunar)
                .append(", repeatType=").append(this.repeatType).append(", repeatInterval=").append(this.repeatInterval)
                .append(", includeInit=").append(this.includeInit).append(", today=");
        return builder.append(this.today).append(")").toString();
    }
}
