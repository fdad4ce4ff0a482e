package format;

import com.ou.speedword.app.ate.TEApplication;

import java.util.List;

/**
 * Builds the app's messages and request parameters: joined strings, string resources, and
 * (name, value) parameter pairs for HTTP requests.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /** The text of a string resource of the app. */
    public static String getString(int resId) {
        return TEApplication.appContext.getString(resId);
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String format(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** A builder holding the three parts joined, to append more to. */
    public static StringBuilder startWith(Object first, Object second, Object third) {
        StringBuilder sb = new StringBuilder();
        sb.append(first).append(second).append(third);
        return sb;
    }

    /** The builder's text followed by the two parts. */
    public static String appendAndBuild(Object first, Object second, StringBuilder builder) {
        builder.append(first).append(second);
        return builder.toString();
    }

    public static String appendTail(Object first, Object second, StringBuilder builder) {
        builder.append(first).append(second);
        return builder.toString();
    }

    /** A byte count between a prefix and a suffix, e.g. "size: 12 bytes". */
    public static String formatByteCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /** Adds the request parameter (name, value) to the list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void addParam(String name, Object value, List params) {
        params.add(new kotlin.Pair(name, value));
    }

    @SuppressWarnings("rawtypes")
    public static void putParam(String name, Object value, List params) {
        addParam(name, value, params);
    }
}
