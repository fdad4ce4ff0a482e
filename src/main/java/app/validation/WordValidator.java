package app.validation;

import app.book.Word;

import java.util.Locale;

/**
 * Decides which words a word search lists: a word passes when its word or its translation
 * contains the query, ignoring case. A blank query passes no word.
 */
public final class WordValidator {
    /** The trimmed, lower-cased query. */
    public final String query;

    public WordValidator(String query) {
        this.query = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
    }

    public boolean isValid(Word word) {
        if (word == null || query.length() == 0) {
            return false;
        }
        return contains(word.title) || contains(word.translation);
    }

    private boolean contains(String text) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }
}
