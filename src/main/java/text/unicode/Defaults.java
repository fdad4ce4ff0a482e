/*
 * DEFAULT_FLAGS is zero; class initialization also calls EnumValues.values with 6.
 */
package text.unicode;

import enums.EnumValues;

public abstract class Defaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        EnumValues.values(6);
    }
}
