package lazy;

/**
 * A value computed on first use: Kotlin's kotlin.Lazy, with get() as another name for getValue().
 */
public interface LazyValue<T> extends kotlin.Lazy<T> {

    default T get() {
        return getValue();
    }
}
