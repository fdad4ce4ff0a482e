package app.about;

import sections.AboutSectionType;

/**
 * The only section type; AboutSectionList registers its section under this name.
 */
public enum AboutSectionKind implements AboutSectionType {
    Data;

    private static final Y6.a_2 $ENTRIES = I2.a_2.p(values());

    public static Y6.a_2 getEntries() {
        return $ENTRIES;
    }
}
