/*
 * Holds one word record parsed by Gson from server JSON, keyed by the SerializedName strings.
 * imageURL is derived on each read from bookId and imageAddr, while image is a bitmap attached
 * locally and never serialized. asParamsDict turns the set fields back into a map with the same
 * keys, and asWord copies them into the app's Word model.
 */
package com.ou.speedword.models.managers.bookonline

import android.graphics.Bitmap
import app.book.Word
import com.google.gson.annotations.SerializedName

// 获取服务器上单词
data class OnlineWord (
    @SerializedName("book_id") var bookId: Int? = null,
    @SerializedName("word_id") var wordId: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("phonetic") var phonetic: String? = null,
    @SerializedName("translation") var translation:String? = null,
    @SerializedName("translation2") var translation2:String? = null,
    @SerializedName("translation3") var translation3:String? = null,
    @SerializedName("image_addr") var imageAddr: String? = null,
    ) {

    /**
     * Declared outside the constructor, so data-class equals, hashCode, copy and toString ignore
     * it; transient, so Gson neither reads nor writes it.
     */
    @Transient var image: Bitmap? = null
    // 由 bookId 与 imageAddr 拼出图片地址，两者缺一则为 null
    var imageURL: String? = null
        get() {
            // Recomputed on every read, ignoring the backing field; with bookId 7 and imageAddr
            // "cat.png" the result ends in "/7/word_images/cat.png", and a null in either gives
            // null.
            bookId?.let {
                imageAddr?.let {
                    return "https://cdn.example/app_upload/bookData/$bookId/word_images/$imageAddr"
                } ?: return null
            } ?: return null
        }

    /**
     * Each value repeats the matching SerializedName key, so maps built from it use the server's
     * field names.
     */
    enum class ParamKey(val value: String) {
        BookId ("book_id"),
        WordId ("word_id"),
        Title("title"),
        Phonetic("phonetic"),
        Translation("translation"),
        Translation2("translation2"),
        Translation3("translation3"),
        ImageAddr ("image_addr"),
    }
    fun asParamsDict() : Map<String, Any> {
        val result : MutableMap<String, Any> = mutableMapOf()
        if (bookId != null) {
            // The !! is needed because a mutable property is not smart-cast after the null check;
            // null fields are left out, so an all-null record yields an empty map.
            result[ParamKey.BookId.value] = bookId!!
        }
        if (wordId != null) {
            result[ParamKey.WordId.value] = wordId!!
        }
        if (title != null) {
            result[ParamKey.Title.value] = title!!
        }
        if (phonetic != null) {
            result[ParamKey.Phonetic.value] = phonetic!!
        }
        if (translation != null) {
            result[ParamKey.Translation.value] = translation!!
        }
        if (translation2 != null) {
            result[ParamKey.Translation2.value] = translation2!!
        }
        if (translation3 != null) {
            result[ParamKey.Translation3.value] = translation3!!
        }
        if (imageAddr != null) {
            result[ParamKey.ImageAddr.value] = imageAddr!!
        }
        return result
    }

    fun asWord(withImage: Boolean = false): Word {
        val word = Word()
        word.wordId = this.wordId
        word.title = this.title
        word.phonetic = this.phonetic
        word.translation = this.translation
        word.translation2 = this.translation2
        word.translation3 = this.translation3
        word.imageAddr = this.imageAddr
        // bookId is not copied, priority reuses wordId, and image is copied only when withImage is
        // true.
        word.priority = this.wordId
        if (withImage) {
            word.image = this.image
        }
        return word
    }


}
