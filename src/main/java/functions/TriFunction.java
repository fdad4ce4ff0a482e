package functions;

/** A callback taking three values. */
public interface TriFunction {
    Object apply(Object first, Object second, Object third);
}
