package conversation;

/** A section header row of a conversation list, identified by id. */
public final class HeaderItem implements ListItem {
    public final long id;

    public HeaderItem(long id) {
        this.id = id;
    }
}
