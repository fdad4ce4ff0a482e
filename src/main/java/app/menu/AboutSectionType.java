package app.menu;

/**
 * Marks the enums that name the sections of a sectioned settings-style list.
 */
public interface AboutSectionType {
}
