/*
 * A mutable result of a swipe helper's checkXY. Each helper reuses one instance.
 */
package app.ui.swipemenu;

public final class SwipeState {
    public int offset;
    public int maxOffset;
    public boolean open;
}
