package app.account.share;

/**
 * The companion object of SharePlatform (Kotlin); it has no members.
 */
public final class LoginTypeCompanion {
}
