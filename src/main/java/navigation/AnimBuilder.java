package navigation;

/**
 * Receiver of an anim { } block inside navOptions { } (as in navigation-ktx): the animation
 * resources of a navigation, -1 for none.
 */
public final class AnimBuilder {
    public int enter = -1;
    public int exit = -1;
    public int popEnter = -1;
    public int popExit = -1;
}
