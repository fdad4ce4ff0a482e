/*
 * Holds a fixed public array of five integer resource values.
 */
package app.ui.attrs;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = new int[]{2130903197, 2130903202, 2130903304, 2130903941, 2130904066};
}
