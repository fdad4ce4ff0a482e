package ui;

import ranges.IntProgression;

/**
 * Int range helpers (Kotlin's until and reversed) over the app's IntProgression.
 */
public final class IntRanges {
    private IntRanges() {
    }

    /** from up to, but not including, to; empty when to <= from. */
    public static IntProgression until(int from, int to) {
        return new IntProgression(from, to - 1, 1);
    }

    /** The same values in the opposite order. */
    public static IntProgression reversed(IntProgression progression) {
        return new IntProgression(progression.getLast(), progression.getFirst(), -progression.getStep());
    }
}
