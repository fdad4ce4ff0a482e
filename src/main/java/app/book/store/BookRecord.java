/*
 * Holds one book row as nine nullable public fields with value semantics. equals, hashCode and
 * toString each cover every field in declaration order, so two records are equal only when all
 * nine fields match. BookWordDao treats bookId, bookType and bookName as required when it builds
 * an insert.
 */
package app.book.store;

import intrinsics.KotlinIntrinsics;

import java.util.Date;

/**
 * Book row
 */
public final class BookRecord {

    public Integer bookId = null;
    public String bookType = null;
    public String bookCategory = null;
    public String bookName = null;
    public String bookDesc = null;
    public Date createDate = null;
    public String imageAddr = null;
    /**
     * When null, BookWordDao stores bookId in its place as the priority.
     */
    public Integer priority = null;
    /**
     * BookWordDao writes only Boolean.TRUE as deleted; null and FALSE are both stored as 0.
     */
    public Boolean deleted = null;

    @Override
    public final boolean equals(Object other) {
        // The same object is equal at once. Any non-BookRecord is unequal, null included because
        // it fails instanceof. Otherwise fields are compared one by one, and the first mismatch
        // returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookRecord)) {
            return false;
        }
        var other2 = (BookRecord) other;
        if (!KotlinIntrinsics.areEqual(bookId, other2.bookId)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(bookType, other2.bookType)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(bookCategory, other2.bookCategory)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(bookName, other2.bookName)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(bookDesc, other2.bookDesc)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(createDate, other2.createDate)) {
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
        // Uses the usual multiply-by-31 chain, with each null field adding 0, so equal records
        // hash alike. For example, a record whose only non-null field is deleted = TRUE hashes to
        // Boolean.TRUE.hashCode(), 1231, because every earlier step stays 0; int overflow simply
        // wraps.
        int result = bookId == null ? 0 : bookId.hashCode();
        result = result * 31 + (bookType == null ? 0 : bookType.hashCode());
        result = result * 31 + (bookCategory == null ? 0 : bookCategory.hashCode());
        result = result * 31 + (bookName == null ? 0 : bookName.hashCode());
        result = result * 31 + (bookDesc == null ? 0 : bookDesc.hashCode());
        result = result * 31 + (createDate == null ? 0 : createDate.hashCode());
        result = result * 31 + (imageAddr == null ? 0 : imageAddr.hashCode());
        result = result * 31 + (priority == null ? 0 : priority.hashCode());
        return result * 31 + (deleted == null ? 0 : deleted.hashCode());
    }

    @Override
    public final String toString() {
        var bookIdValue = bookId;
        var bookTypeValue = bookType;
        var bookCategoryValue = bookCategory;
        var bookNameValue = bookName;
        var bookDescValue = bookDesc;
        var createDateValue = createDate;
        var imageAddrValue = imageAddr;
        var priorityValue = priority;
        var deletedValue = deleted;
        // Prints all nine fields after a DBBook prefix, and unset fields appear as the text null.
        return "DBBook(bookId=" + bookIdValue + ", bookType=" + bookTypeValue + ", bookCategory=" + bookCategoryValue + ", bookName=" +
          bookNameValue + ", bookDesc=" + bookDescValue + ", createDate=" + createDateValue + ", imageAddr=" + imageAddrValue + ", priority=" +
          priorityValue + ", deleted=" + deletedValue + ")";
    }
}
