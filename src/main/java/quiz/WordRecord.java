/*
 * Holds correct and wrong answer counts for one word, identified by book id and word id. equals
 * compares only the two ids, ignoring the counts, and hashCode is built from the same ids, so
 * records for the same word match in sets and maps whatever their counts.
 */
package quiz;

import kotlin.jvm.internal.Intrinsics;

public final class WordRecord {

    public Integer bookId;

    public Integer wordId;

    public Integer correctTimes;

    public Integer wrongTimes;

    @Override
    public final boolean equals(Object obj) {
        boolean result;

        // A non-WordRecord argument falls to Object.equals, which compares identity and so yields
        // false here.
        if (obj instanceof WordRecord) {
            WordRecord other = (WordRecord) obj;
            if (Intrinsics.areEqual(bookId, other.bookId) &&
                    Intrinsics.areEqual(wordId, other.wordId)) {
                result = true;
            }
            else {
                result = false;
            }
        }
        else {
            result = super.equals(obj);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        String bookPart;
        // A null id hashes like id 0: bookId null with wordId 7 gives the string "bookId_0,
        // wordId_7", the same as bookId 0.
        if (bookId != null) {
            int bookIdInt = bookId;
            bookPart = "bookId_" + bookIdInt;
        }
        else {
            bookPart = "bookId_0";
        }

        String wordPart;
        if (wordId != null) {
            int wordIdInt = wordId;
            wordPart = "wordId_" + wordIdInt;
        }
        else {
            wordPart = "wordId_0";
        }

        String combined = bookPart + ", " + wordPart;
        return combined.hashCode();
    }

    @Override
    public final String toString() {
        return "Test(bookId=" + bookId +
                ", wordId=" + wordId +
                ", correctTimes=" + correctTimes +
                ", wrongTimes=" + wrongTimes + ")";
    }
}
