package menu;

import java.util.ArrayList;
import java.util.List;

/** A menu of a cascading popup: its items, in the order shown. */
public final class ClickableSpanLink {
    public final List<MenuEntry> items = new ArrayList<>();
}
