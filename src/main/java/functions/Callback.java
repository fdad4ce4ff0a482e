package functions;

import kotlin.jvm.functions.Function1;

/**
 * A callback taking one value (a Kotlin (Any?) -> Any?).
 */
public interface Callback extends Function1<Object, Object> {
}
