package bounds;

/**
 * Compares a child's start and end with the parent's start and end (as RecyclerView's
 * ViewBoundsCheck.BoundFlags). flags holds, in four 3-bit groups, the allowed results
 * (greater 1, equal 2, less 4) of: child start vs parent start (bits 0-2), child start vs parent
 * end (4-6), child end vs parent start (8-10), child end vs parent end (12-14). A group of 0 is
 * not checked.
 */
public final class BoundsChecker {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        if (x == y) {
            return 2;
        }
        return 4;
    }

    public boolean matches() {
        if ((flags & 7) != 0 && (flags & compare(childStart, parentStart)) == 0) {
            return false;
        }
        if ((flags & (7 << 4)) != 0 && (flags & (compare(childStart, parentEnd) << 4)) == 0) {
            return false;
        }
        if ((flags & (7 << 8)) != 0 && (flags & (compare(childEnd, parentStart) << 8)) == 0) {
            return false;
        }
        if ((flags & (7 << 12)) != 0 && (flags & (compare(childEnd, parentEnd) << 12)) == 0) {
            return false;
        }
        return true;
    }
}
