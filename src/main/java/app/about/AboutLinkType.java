package app.about;

import sections.AboutLinkKind;

/**
 * One constant per row of the about list.
 */
public enum AboutLinkType implements AboutLinkKind {
    Terms, Privacy, Contact, ICP;

    private static final Y6.a_2 $ENTRIES = I2.a_2.p(values());

    public static Y6.a_2 getEntries() {
        return $ENTRIES;
    }
}
