package app.thai;

/**
 * The break positions a break engine has found, in the order found; the last one can be read and
 * dropped again.
 */
public final class BreakList {
    private int[] breaks = new int[16];
    private int size;

    public void addBreak(int position) {
        if (size == breaks.length) {
            breaks = java.util.Arrays.copyOf(breaks, size * 2);
        }
        breaks[size++] = position;
    }

    /** The last break added, or -1 when there is none. */
    public int lastBreak() {
        return size == 0 ? -1 : breaks[size - 1];
    }

    public void removeLast() {
        if (size > 0) {
            size--;
        }
    }
}
