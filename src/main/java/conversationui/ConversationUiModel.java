/*
 * An immutable value for one conversation row, compared by its title and last message.
 */
package conversationui;

import java.util.Objects;

/** What a conversation row shows: its title and last message. Equal when both are equal. */
public final class ConversationUiModel {
    public final String title;
    public final String lastMessage;

    public ConversationUiModel(String title, String lastMessage) {
        this.title = title;
        this.lastMessage = lastMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationUiModel)) {
            return false;
        }
        ConversationUiModel model = (ConversationUiModel) other;
        // Objects.equals treats two nulls as equal, so two models with a null title and the same
        // last message are equal.
        return Objects.equals(title, model.title) && Objects.equals(lastMessage, model.lastMessage);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal models hash alike.
        return Objects.hash(title, lastMessage);
    }
}
