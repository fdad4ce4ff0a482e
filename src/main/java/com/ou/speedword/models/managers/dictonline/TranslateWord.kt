/*
 * Holds a translation entry parsed by Gson: src is the word, dst its translation, from and to the
 * languages; TranslateField repeats the same JSON keys.
 */
package com.ou.speedword.models.managers.dictonline

import com.google.gson.annotations.SerializedName

// 翻译词条
data class TranslateWord(
    @SerializedName("from") var from: String? = null,
    @SerializedName("to") var to: String? = null,
    // word
    @SerializedName("src") var src: String? = null,
    // translation
    @SerializedName("dst") var dst: String? = null,
) {
    enum class TranslateField(val value: String) {
        from ("from"),
        to ("to"),
        src ("src"),
        dst ("dst")
    }
}
