/*
 * A progression, step 1 unless one is given, with start and endInclusive as other names for first
 * and last.
 */
package ranges;

/**
 * The ints from start to endInclusive (as Kotlin's kotlin.ranges.IntRange).
 */
public class IntRange extends IntProgression {

    public static final Companion Companion = new Companion();

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    public final int getStart() {
        return first;
    }

    public final int getEndInclusive() {
        return last;
    }

    public boolean contains(int value) {
        // Checks only first <= value <= last; the step plays no part.
        return first <= value && value <= last;
    }

    public static final class Companion {

        /** The empty range. */
        public IntRange getEMPTY() {
            // 1..0 is empty because first exceeds last with a positive step; each call builds a
            // new instance.
            return new IntRange(1, 0);
        }
    }
}
