/*
 * Every method forwards to the Kotlin runtime, so callers get its exception types and messages.
 * requireParameterNotNull and checkNotNullExpression behave exactly like checkNotNullParameter and
 * checkNotNullExpressionValue, so either name fails in the same way.
 */
package checks;

/**
 * The app's null and equality checks under the names some call sites use; each is the Kotlin runtime's check
 * (kotlin.jvm.internal.Intrinsics).
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Equality that accepts nulls: two nulls are equal, a single null is unequal, and
        // otherwise the first argument's equals decides.
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        // Throws when value is null, with paramName in the message; a non-null value passes with
        // no effect.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void requireParameterNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Never returns normally: it always throws, with propertyName in the message.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
