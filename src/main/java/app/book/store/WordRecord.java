/*
 * Holds one word row, tied to its book by bookId, as ten nullable public fields with value
 * semantics. equals, hashCode and toString cover every field in declaration order. BookWordDao
 * needs wordId, bookId and title to be non-null before it builds an insert, and uses wordId when
 * priority is null.
 */
package app.book.store;

import intrinsics.KotlinIntrinsics;

/**
 * Word row
 */
public final class WordRecord {

    public Integer wordId = null;
    public Integer bookId = null;
    public String title = null;
    public String phonetic = null;
    public String translation = null;
    public String translation2 = null;
    public String translation3 = null;
    public String imageAddr = null;
    public Integer priority = null;
    /**
     * BookWordDao writes only Boolean.TRUE as deleted; null and FALSE both become 0.
     */
    public Boolean deleted = null;

    @Override
    public final boolean equals(Object other) {
        // The same object is equal at once, and any non-WordRecord, null included, is unequal.
        // Otherwise the ten fields are compared in order, and the first difference returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof WordRecord)) {
            return false;
        }
        var other2 = (WordRecord) other;
        if (!KotlinIntrinsics.areEqual(wordId, other2.wordId)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(bookId, other2.bookId)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(title, other2.title)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(phonetic, other2.phonetic)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(translation, other2.translation)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(translation2, other2.translation2)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(translation3, other2.translation3)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(imageAddr, other2.imageAddr)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(priority, other2.priority)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(deleted, other2.deleted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with the usual multiply-by-31 step, with null counting as 0, so equal
        // records hash alike. For example, a record whose only non-null field is deleted = FALSE
        // hashes to Boolean.FALSE.hashCode(), 1237, since every earlier step stays 0; overflow
        // wraps silently.
        int result = wordId == null ? 0 : wordId.hashCode();
        result = result * 31 + (bookId == null ? 0 : bookId.hashCode());
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (phonetic == null ? 0 : phonetic.hashCode());
        result = result * 31 + (translation == null ? 0 : translation.hashCode());
        result = result * 31 + (translation2 == null ? 0 : translation2.hashCode());
        result = result * 31 + (translation3 == null ? 0 : translation3.hashCode());
        result = result * 31 + (imageAddr == null ? 0 : imageAddr.hashCode());
        result = result * 31 + (priority == null ? 0 : priority.hashCode());
        return result * 31 + (deleted == null ? 0 : deleted.hashCode());
    }

    @Override
    public final String toString() {
        var wordIdValue = wordId;
        var bookIdValue = bookId;
        var titleValue = title;
        var phoneticValue = phonetic;
        var translationValue = translation;
        var translation2Value = translation2;
        var translation3Value = translation3;
        var imageAddrValue = imageAddr;
        var priorityValue = priority;
        var deletedValue = deleted;
        // Output uses a DBWord prefix, lists the fields in declaration order and prints null for
        // unset ones.
        return "DBWord(wordId=" + wordIdValue + ", bookId=" + bookIdValue + ", title=" + titleValue + ", phonetic=" + phoneticValue + ", " +
          "translation=" + translationValue + ", translation2=" + translation2Value + ", translation3=" + translation3Value + ", imageAddr=" + imageAddrValue + ", " +
          "priority=" + priorityValue + ", deleted=" + deletedValue + ")";
    }
}
