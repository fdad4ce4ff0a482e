package app.text2;

/**
 * Tells whether a code point is one of those it stands for.
 */
public interface CodePointMatcher {

    boolean matches(int ch);
}
