package core;

import app.components.TranslationSettings;

import enums.EnumEntriesList;

/**
 * App-wide shared values: the translation and sound settings, and the entries of enum classes.
 */
public final class AppGlobals {

    private AppGlobals() {
    }

    /** The settings, created once from their stored values on first use. */
    public static TranslationSettings settings() {
        return (TranslationSettings) ((kotlin.Lazy) TranslationSettings.instance).getValue();
    }

    public static <E extends Enum<E>> EnumEntriesList<E> enumEntries(E[] entries) {
        return new EnumEntriesList<>(entries);
    }
}
