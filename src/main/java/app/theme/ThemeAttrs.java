/*
 * Holds an array of three consecutive integer identifiers in ascending order.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] themeIds = new int[]{2130903542, 2130903543, 2130903544};
}
