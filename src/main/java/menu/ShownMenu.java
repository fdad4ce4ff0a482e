package menu;


/** One menu of a cascade that is on screen, and how to take it down. */
public final class ShownMenu {
    public final ClickableSpanLink menu;
    private final Runnable closer;

    public ShownMenu(ClickableSpanLink menu, Runnable closer) {
        this.menu = menu;
        this.closer = closer;
    }

    public void close() {
        closer.run();
    }
}
