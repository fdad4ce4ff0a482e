package com.umeng.commonsdk;

import android.content.Context;

import java.util.Arrays;

/**
 * The app's string helpers: joining strings, equality of nullable values and formatted resource
 * strings.
 */
public final class a_2 {
    private a_2() {
    }

    public static String k(String first, String second) {
        return first + second;
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix followed by the value, e.g. ("deleted = ", 1) gives "deleted = 1". */
    public static String i(Object value, String prefix) {
        return prefix + value;
    }

    /** Equality with null equal to null. */
    public static boolean v(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The resource string formatted with the first count arguments. */
    public static String n(Object[] args, int count, Context context, int resId) {
        return context.getString(resId, Arrays.copyOf(args, count));
    }
}
