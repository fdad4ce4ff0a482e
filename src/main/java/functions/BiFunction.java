package functions;

import kotlin.jvm.functions.Function2;

/**
 * A callback taking two values (a Kotlin (Any?, Any?) -> Any?).
 */
public interface BiFunction extends Function2<Object, Object, Object> {
}
