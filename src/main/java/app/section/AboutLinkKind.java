package app.section;

/**
 * Marks the enums that name the rows of a sectioned settings-style list (what a row is, e.g. the
 * member row or the terms link).
 */
public interface AboutLinkKind {
}
