package conversation;

/** One row of a conversation list: a header or a conversation. */
public interface ListItem {
}
