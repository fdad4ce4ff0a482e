package common;

/** The value a TypedDelegate starts with when its type has no value of its own. */
public final class DefaultEntry {
}
