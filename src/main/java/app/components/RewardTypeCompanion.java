package app.components;

/**
 * The companion object of RewardType (Kotlin); it has no members.
 */
public final class RewardTypeCompanion {
}
