package app.util.function;

/**
 * A task without arguments run on a tap or from a menu entry (a Kotlin () -> Any?), e.g. a
 * LanguageButton's click handler.
 */
public interface Action extends app.functions.Function0 {
}
