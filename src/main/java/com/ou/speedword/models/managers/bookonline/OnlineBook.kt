/*
 * Models a book record exchanged with a server, with Gson filling its nullable fields from
 * snake_case JSON keys, including a Date for create_date. asBook copies the descriptive text into
 * a local Book. asParamsDict turns the set fields into a map keyed by BookField names, which match
 * the serialized keys. BookStatus maps integer status codes to localized labels.
 */
package com.ou.speedword.models.managers.bookonline

import app.book.Book
import com.google.gson.annotations.SerializedName
import com.ou.speedword.R
import java.util.Date
import format.MessageFormatter

data class OnlineBook(
    @SerializedName("book_id")
    var bookId: Int? = null,
    @SerializedName("book_type")
    var bookType: String? = null,
    @SerializedName("book_category")
    var bookCategory: String? = null,
    @SerializedName("book_name")
    var bookName: String? = null,
    @SerializedName("book_desc")
    var bookDesc: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("image_addr")
    var imageAddr: String? = null,
    @SerializedName("create_date")
    var createDate: Date? = null,
    @SerializedName("words_count")
    var wordsCount: Int? = null,
    @SerializedName("downloads")
    var downloads: Int? = null
) {
    /**
     * Copies only type, category, name and description; the id, owner, status, image, date and
     * counts are not carried over.
     */
    fun asBook(): Book {
        val book = Book()
        book.bookType = bookType
        book.bookCategory = bookCategory
        book.bookName = bookName
        book.bookDesc = bookDesc
        return book
    }

    /**
     * Builds parameters from the first eight fields and leaves out nulls, so unset values are
     * absent rather than sent; the image, date and counts are never included. For example, bookId
     * = 3, bookName = null and status = 1 give {book_id=3, status=1}.
     */
    fun asParamsDict(): Map<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()
        if (bookId != null) {
            // The !! is needed because a mutable property cannot be smart-cast after its null
            // check.
            map[BookField.BookId.value] = bookId!!
        }
        if (bookType != null) {
            map[BookField.BookType.value] = bookType!!
        }
        if (bookCategory != null) {
            map[BookField.BookCategory.value] = bookCategory!!
        }
        if (bookName != null) {
            map[BookField.BookName.value] = bookName!!
        }
        if (bookDesc != null) {
            map[BookField.BookDesc.value] = bookDesc!!
        }
        if (userId != null) {
            map[BookField.UserId.value] = userId!!
        }
        if (userName != null) {
            map[BookField.UserName.value] = userName!!
        }
        if (status != null) {
            map[BookField.Status.value] = status!!
        }
        return map
    }

    enum class BookField(val value: String) {
        BookId("book_id"),
        BookType("book_type"),
        BookCategory("book_category"),
        BookName("book_name"),
        BookDesc("book_desc"),
        UserId("user_id"),
        UserName("user_name"),
        Status("status"),
        ImageAddr("image_addr"),
        CreateDate("create_date"),
        WordsCount("words_count"),
        Downloads("downloads")
    }

    /**
     * Codes run from -2 to 2 and correspond to the Int held in status.
     */
    enum class BookStatus(val value: Int) {
        Revoked(-2),   // 撤回
        Rejected(-1),  // 驳回
        Reviewing(0),  // 待审阅
        Normal(1),     // 正常
        Deleted(2);    // 已删除

        /**
         * Looks up a string resource for each constant, so the label comes from the app's
         * resources rather than the enum name.
         */
        fun getName(): String = when (this) {
            Revoked -> MessageFormatter.getString(R.string.revorked)
            Rejected -> MessageFormatter.getString(R.string.rejected)
            Reviewing -> MessageFormatter.getString(R.string.reviewing)
            Normal -> MessageFormatter.getString(R.string.normal)
            Deleted -> MessageFormatter.getString(R.string.deleted)
        }

        companion object
    }
}
