package functions;

/**
 * A callback taking one value (a Kotlin (Any?) -> Any?).
 */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
