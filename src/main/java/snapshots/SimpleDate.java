/*
 * A value type for a calendar day: three ints fixed at construction, compared field by field and
 * hashed with a 31 multiplier, so equal days work as map or set keys.
 */
package snapshots;

/**
 * A calendar day: month (0-based, as java.util.Calendar), day of the month and year.
 */
public final class SimpleDate {

    public final int month;
    public final int day;
    public final int year;

    public SimpleDate(int month, int day, int year) {
        this.month = month;
        this.day = day;
        this.year = year;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null.
        if (!(other instanceof SimpleDate)) {
            return false;
        }
        SimpleDate d = (SimpleDate) other;
        return month == d.month && day == d.day && year == d.year;
    }

    @Override
    public int hashCode() {
        // Example: month 0, day 5, year 10 hash to (10*31+0)*31+5 = 9615.
        return (year * 31 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return "SimpleDate(month=" + month + ", day=" + day + ", year=" + year + ')';
    }
}
