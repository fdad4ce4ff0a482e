/*
 * Pairs a word id with a book id, either of which may be null. Two favorites are equal when both
 * ids match null-safely, and the hash mixes both ids. For example, bookId 3 and wordId 9 give
 * "bookId_3".hashCode() XOR "wordId_9".hashCode().
 */
package app.favorite;

import kotlin.jvm.internal.Intrinsics;

public final class Favorite {
    public Integer wordId = null;
    public Integer bookId = null;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Favorite) {
            Favorite favorite = (Favorite) other;
            return Intrinsics.areEqual(bookId, favorite.bookId) && Intrinsics.areEqual(wordId, favorite.wordId);
        }
        // Reached only for non-Favorite arguments, including null, so this identity check returns
        // false.
        return super.equals(other);
    }

    @Override
    public final int hashCode() {
        if (bookId != null && wordId != null) {
            int bookIdValue = bookId.intValue();
            int wordIdValue = wordId.intValue();
            String bookKey = "bookId_" + bookIdValue;
            String wordKey = "wordId_" + wordIdValue;
            return bookKey.hashCode() ^ wordKey.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Favorite(wordId=" + this.wordId + ", bookId=" + this.bookId + ")";
    }
}
