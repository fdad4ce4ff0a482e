package app.ui.util;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import ranges.IntProgression;

/**
 * Int ranges: from until to (Kotlin's half-open range), and a range's values in the opposite order.
 */
public final class Ranges {

    private Ranges() {
    }

    /** from, from + 1, ..., to - 1 (empty when to <= from). */
    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** The same values from last to first. */
    public static IntProgression reversed(kotlin.ranges.IntProgression progression) {
        return new IntProgression(progression.getLast(), progression.getFirst(), -progression.getStep());
    }
}
