/*
 * Names the four kinds of about-screen link, each tagging one AboutItem; getEntries exposes them
 * as a cached Kotlin entries list.
 */
package app.about;

import app.section.AboutLinkKind;

public enum AboutLinkType implements AboutLinkKind {
    Terms, Privacy, Contact, ICP;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
