package app.section;

import adapter.AboutBaseAdapter;

import app.menu.AboutSectionType;

import java.util.List;

/**
 * One section of a sectioned list: its type, the kinds of its rows in display order and the
 * adapter that draws those rows (its items parallel to kinds).
 */
public final class AboutSection {
    public final Enum type;
    public final List kinds;
    public final AboutBaseAdapter adapter;

    public AboutSection(AboutSectionType type, List kinds, AboutBaseAdapter adapter) {
        this.type = (Enum) type;
        this.kinds = kinds;
        this.adapter = adapter;
    }
}
