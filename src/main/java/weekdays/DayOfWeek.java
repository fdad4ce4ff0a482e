package weekdays;

/**
 * The days of the week; value is the day's number from 1 (Sunday) to 7 (Saturday), as java.util.Calendar counts.
 */
public enum DayOfWeek {
    SUNDAY(1),
    MONDAY(2),
    TUESDAY(3),
    WEDNESDAY(4),
    THURSDAY(5),
    FRIDAY(6),
    SATURDAY(7);

    public final int value;

    DayOfWeek(int value) {
        this.value = value;
    }
}
