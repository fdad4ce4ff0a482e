package conversation;

import conversationui.ConversationUiModel;

/** A conversation row: what is shown, its key, and the detail line shown under it. */
public final class ConversationItem implements ListItem {
    public final ConversationUiModel model;
    public final long key;
    public final String detail;

    public ConversationItem(ConversationUiModel model, long key, String detail) {
        this.model = model;
        this.key = key;
        this.detail = detail;
    }
}
