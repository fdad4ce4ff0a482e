package app.components;

/**
 * The companion object of DailyCountType (Kotlin); it has no members.
 */
public final class DailyCountTypeCompanion {
}
