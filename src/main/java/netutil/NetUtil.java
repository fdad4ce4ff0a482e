package netutil;

import java.util.ArrayList;
import java.util.Comparator;

/** Array helpers for negotiating protocol and cipher suite lists. */
public final class NetUtil {
    public static final Comparator<String> naturalOrder = Comparator.naturalOrder();

    private NetUtil() {
    }

    /** The elements of first that are also in second, in the order of first. */
    public static String[] intersect(Comparator<? super String> comparator, String[] first, String[] second) {
        ArrayList<String> result = new ArrayList<>();
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    result.add(a);
                    break;
                }
            }
        }
        return result.toArray(new String[0]);
    }

    /** Whether any element of first is also in second. Null or empty arrays have none. */
    public static boolean hasIntersection(Comparator<? super String> comparator, String[] first, String[] second) {
        if (first == null || second == null || first.length == 0 || second.length == 0) {
            return false;
        }
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
