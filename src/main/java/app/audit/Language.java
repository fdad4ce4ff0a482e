package app.audit;

/**
 * The verdict of a content check of a user's text or picture: Normal passes; Unknown is given when
 * the check could not be made.
 */
public enum Language {
    Normal,
    Unknown
}
