package app.section;

/**
 * One row of a sectioned list: what the row is, its title and an optional detail text (null when
 * the row shows none).
 */
public final class AboutItem {
    public final AboutLinkKind type;
    public final String title;
    public final String detail;

    public AboutItem(AboutLinkKind type, String title, String detail) {
        this.type = type;
        this.title = title;
        this.detail = detail;
    }
}
