package functions;

import kotlin.jvm.functions.Function0;

/**
 * Makes a value on request; usable wherever a Kotlin () -> Any is expected (invoke() calls create()).
 */
public interface Producer extends Function0<Object> {

    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
