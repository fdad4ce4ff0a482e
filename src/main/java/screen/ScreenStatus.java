package screen;

/**
 * Whether the screen is locked: set when the screen goes off and cleared once the user unlocks
 * it (SCREEN_OFF / USER_PRESENT broadcasts).
 */
public final class ScreenStatus {
    public static volatile boolean locked;

    private ScreenStatus() {}
}
