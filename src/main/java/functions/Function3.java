package functions;

/**
 * A callback taking three values (a Kotlin (Any?, Any?, Any?) -> Any?).
 */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
