package app.functions;

/**
 * A task without arguments (a Kotlin () -> Any?).
 */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
