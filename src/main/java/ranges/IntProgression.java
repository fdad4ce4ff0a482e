/*
 * Models an arithmetic progression with Kotlin's rules. The constructor rejects steps that cannot
 * be negated, then snaps the given end onto the last value the step actually reaches. Emptiness,
 * equality and hashing all work from first, last and step, and iteration is handed to
 * IntProgressionIterator.
 */
package ranges;

import java.util.Iterator;

/**
 * The ints from first to last by step (as Kotlin's kotlin.ranges.IntProgression); last is the last value
 * actually reached.
 */
public class IntProgression implements Iterable<Integer> {

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // lastElement negates a negative step, and negating MIN_VALUE overflows back to itself.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    /**
     * Floor-style modulus that stays in 0..b-1 for positive b: mod(-3, 5) is 2, whereas Java's %
     * gives -3.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // With start 1, end 9 and step 3: mod(9,3)=0 and mod(1,3)=1, so last = 9 - mod(-1,3) =
            // 9 - 2 = 7. When start >= end the end is kept as given.
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }

    public final int getStep() {
        return step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntProgression)) {
            return false;
        }
        IntProgression p = (IntProgression) other;
        // All empty progressions are equal whatever their fields, matching the -1 that hashCode
        // gives each of them.
        return (isEmpty() && p.isEmpty()) || (first == p.first && last == p.last && step == p.step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
