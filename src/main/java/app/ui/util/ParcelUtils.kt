/*
 * Reads a field-tagged binary layout out of an Android Parcel, and also holds some view, word-test
 * and dialog helpers. Each field starts with a header int. readSize turns that header into a byte
 * count, reading one extra int when the size doesn't fit in the header. The typed readers then
 * read the value and set the cursor to the field's declared end. Objects are framed by
 * readObjectHeader, which returns the end position that checkNoOverread verifies once all fields
 * are read. Test results for a book are loaded once from the database, cached on the Book, and
 * then filtered into word lists.
 */
package app.ui.util

import parcel.ParcelException
import com.afollestad.materialdialogs.MaterialDialog as MaterialDialogBuilder
import com.afollestad.materialdialogs.utils.MDUtil as DialogUtils
import app.book.Book
import app.book.Word
import app.db.CursorMapper
import app.db.DatabaseProvider
import app.db.WordTest
import app.text.detect.ClickableLinkMovementMethod
import app.text.detect.CountryRegistry
import app.text.detect.WordHighlighter
import app.text.detect.WordLinkSpan
import com.ou.speedword.app.ate.TEApplication
import quiz.AnswerState
import quiz.WordRecord
import app.db.SqlHelper
import model.WordEntryCopy
import polly.PollyConfig
import entity.WordEntry
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import java.util.regex.Pattern

object ParcelUtils {

    /**
     * The jump is measured from the position after readSize, because readSize may itself consume a
     * size int.
     */
    @JvmStatic
    fun skipField(parcel: Parcel, headerInt: Int) {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        parcel.setDataPosition(dataPosition + fieldSize)
    }

    /**
     * Returns the absolute position where the object ends. Example: a header read at position 0
     * with an inline size of 40 leaves the cursor at 4, so the end is 44, provided dataSize is at
     * least 44.
     */
    @JvmStatic
    fun readObjectHeader(parcel: Parcel): Int {
        val headerInt = parcel.readInt()
        val length = readSize(parcel, headerInt)
        val start = parcel.dataPosition()
        // toChar keeps only the low 16 bits, so the size in the upper half has no effect on this
        // marker check.
        if (headerInt.toChar() != '\u4f45') {
            val hexString = Integer.toHexString(headerInt)
            throw ParcelException("Expected object header. Got 0x$hexString", parcel)
        } else {
            val end = start + length
            // end falls below start only when a huge length overflows the addition. An end past
            // dataSize means the object claims more bytes than the parcel holds.
            if (end >= start && end <= parcel.dataSize()) {
                return end
            }
            throw ParcelException("Size read is invalid start=$start end=$end", parcel)
        }
    }

    /**
     * Used for fixed-width values. On success the cursor sits right at the value, because the size
     * has already been consumed.
     */
    @JvmStatic
    fun checkFieldSize(parcel: Parcel, headerInt: Int, fieldSize: Int) {
        val size = readSize(parcel, headerInt)
        if (size != fieldSize) {
            val hexString = Integer.toHexString(size)
            throw ParcelException("Expected size $fieldSize got $size (0x$hexString)", parcel)
        }
    }

    /**
     * Any position other than exactly end throws, whether reading stopped short or ran past it.
     */
    @JvmStatic
    fun checkNoOverread(parcel: Parcel, end: Int) {
        if (parcel.dataPosition() != end) {
            throw ParcelException("Overread allowed size end=$end", parcel)
        }
    }

    /**
     * Compares two plain ints and never moves the cursor; the parcel is only passed into the
     * exception.
     */
    @JvmStatic
    fun checkSize(parcel: Parcel, size: Int, end: Int) {
        if (size != end) {
            val hexString = Integer.toHexString(size)
            throw ParcelException("Expected size $end got $size (0x$hexString)", parcel)
        }
    }

    /**
     * The upper 16 bits of the header hold the field size, unless they are all ones, in which case
     * the real size follows as the next int. Example: header 0x00080003 returns 8 and reads
     * nothing more, while header 0xFFFF0003 returns the next int and moves the cursor 4 bytes.
     */
    @JvmStatic
    fun readSize(parcel: Parcel, headerInt: Int): Int {
        val size = headerInt and -65536
        if (size != -65536) {
            // Masking with 0xFFFF removes the sign bits that shr copies in when the header is
            // negative.
            return (headerInt shr 16) and '\uffff'.code
        } else {
            return parcel.readInt()
        }
    }

    /**
     * The field must declare exactly 4 bytes, and any nonzero int reads as true.
     */
    @JvmStatic
    fun readBoolean(parcel: Parcel, headerInt: Int): Boolean {
        checkFieldSize(parcel, headerInt, 4)
        return parcel.readInt() != 0
    }

    @JvmStatic
    fun readFloat(parcel: Parcel, headerInt: Int): Float {
        checkFieldSize(parcel, headerInt, 4)
        return parcel.readFloat()
    }

    /**
     * This and the nullable readers below follow one pattern. A size of 0 means null and leaves
     * the cursor alone. Otherwise the platform reader runs, and the cursor is then set to start
     * plus size, however many bytes that reader consumed.
     */
    @JvmStatic
    fun readBigDecimal(parcel: Parcel, headerInt: Int): BigDecimal? {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        return if (fieldSize == 0) {
            null
        } else {
            // The bytes are the unscaled value as a big-endian two's-complement integer, followed
            // by an int scale. Example: bytes 04 D2 (1234) with scale 2 give 12.34.
            val byteArray = parcel.createByteArray() as ByteArray
            val scale = parcel.readInt()
            // Jumping to the declared end skips any trailing bytes, so the next header is read
            // from the right place.
            parcel.setDataPosition(dataPosition + fieldSize)
            BigDecimal(BigInteger(byteArray), scale)
        }
    }

    @JvmStatic
    fun readBundle(parcel: Parcel, headerInt: Int): Bundle? {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        return if (fieldSize == 0) {
            null
        } else {
            val readBundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + fieldSize)
            readBundle
        }
    }

    @JvmStatic
    fun readByteArray(parcel: Parcel, headerInt: Int): ByteArray? {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        return if (fieldSize == 0) {
            null
        } else {
            val byteArray = parcel.createByteArray()
            parcel.setDataPosition(dataPosition + fieldSize)
            byteArray
        }
    }

    @JvmStatic
    fun readInt(parcel: Parcel, headerInt: Int): Int {
        checkFieldSize(parcel, headerInt, 4)
        return parcel.readInt()
    }

    /**
     * A long must declare exactly 8 bytes; any other size throws before anything is read.
     */
    @JvmStatic
    fun readLong(parcel: Parcel, headerInt: Int): Long {
        checkFieldSize(parcel, headerInt, 8)
        return parcel.readLong()
    }

    @JvmStatic
    fun readIntArray(parcel: Parcel, headerInt: Int): IntArray? {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        return if (fieldSize == 0) {
            null
        } else {
            val intArray = parcel.createIntArray()
            parcel.setDataPosition(dataPosition + fieldSize)
            intArray
        }
    }

    /**
     * The creator alone decides how many bytes it reads. Resetting the cursor afterwards keeps the
     * following fields aligned even if it reads fewer than the declared size.
     */
    @JvmStatic
    fun readParcelable(parcel: Parcel, headerInt: Int, creator: Parcelable.Creator<*>): Parcelable? {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        return if (fieldSize == 0) {
            null
        } else {
            val parcelable = creator.createFromParcel(parcel) as Parcelable?
            parcel.setDataPosition(dataPosition + fieldSize)
            parcelable
        }
    }

    @JvmStatic
    fun readBinder(parcel: Parcel, headerInt: Int): IBinder? {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        return if (fieldSize == 0) {
            null
        } else {
            val strongBinder = parcel.readStrongBinder()
            parcel.setDataPosition(fieldSize + dataPosition)
            strongBinder
        }
    }

    @JvmStatic
    fun readString(parcel: Parcel, headerInt: Int): String? {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        return if (fieldSize == 0) {
            null
        } else {
            val stringValue = parcel.readString()
            parcel.setDataPosition(dataPosition + fieldSize)
            stringValue
        }
    }

    @JvmStatic
    fun readStringArrayList(parcel: Parcel, headerInt: Int): ArrayList<String?>? {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        return if (fieldSize == 0) {
            null
        } else {
            val stringArrayList = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + fieldSize)
            stringArrayList
        }
    }

    /**
     * The creator is applied to each element in the array.
     */
    @JvmStatic
    fun <T> readTypedArray(parcel: Parcel, headerInt: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        return if (fieldSize == 0) {
            null
        } else {
            val typedArray = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + fieldSize)
            typedArray
        }
    }

    @JvmStatic
    fun <T> readTypedArrayList(parcel: Parcel, headerInt: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
        val fieldSize = readSize(parcel, headerInt)
        val dataPosition = parcel.dataPosition()
        return if (fieldSize == 0) {
            null
        } else {
            val typedArrayList = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + fieldSize)
            typedArrayList
        }
    }

    // Colors every word of the text view and makes the ones contained in guids clickable links
    @JvmStatic
    fun highlightWords(textView: TextView?, guids: MutableList<String?>) {
        val appContext = TEApplication.appContext
        var linkColor = com.bumptech.glide.c_2.z().resources.getColor(2131034166, null)
        val noFlags = WordHighlighter.NO_FLAGS
        // Null or empty text leaves the view unchanged.
        if (textView!!.text != null && textView!!.text != "") {
            // The joined guids sit inside square brackets, so the pattern matches maximal runs of
            // any of their characters. Each run is then checked as a whole against guids below.
            val regex = Pattern.compile("[" + WordHighlighter.joinWords(guids) + "]+")
            // Match offsets refer to this trimmed text, which is also the text finally written
            // back into the view.
            val text = textView!!.text.toString().trim { it <= ' ' }
            val styledText = SpannableString(text as CharSequence?)
            val matcher = regex.matcher(text as CharSequence)
            val defaultColor = textView!!.currentTextColor
            val clickedColor2 = textView!!.context.getColor(2131034166)
            // If the first color lookup gives 0, the same resource resolved through the text
            // view's own context is used instead.
            if (linkColor == 0) {
                linkColor = clickedColor2
            }
            val longClickColor = textView!!.context.getColor(2131034167)
            var colorToUse = 0
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val matchedText = text.subSequence(start, end).toString()
                val trimmedText = matchedText.trim { it <= ' ' }
                // Only case is folded here, so guids must hold lowercase strings. Example: "Apple"
                // gets linkColor when guids contains "apple".
                if (guids.contains(trimmedText.lowercase(Locale.getDefault()))) {
                    colorToUse = linkColor
                } else {
                    colorToUse = defaultColor
                }
                // Every run gets a span, matched or not. Unmatched runs keep the view's current
                // color but still carry a WordLinkSpan.
                styledText.setSpan(WordLinkSpan(matchedText, colorToUse, longClickColor, false, null), start, end, 0)
            }
            val movementMethod = textView!!.movementMethod
            // Spans only receive taps when the view has a movement method. An existing
            // LinkMovementMethod is kept, and nothing is installed when linksClickable is false.
            // The ClickableLinkMovementMethod instance is created once and shared by all views.
            if ((movementMethod == null || movementMethod !is LinkMovementMethod) && textView!!.linksClickable) {
                if (ClickableLinkMovementMethod.instance == null) {
                    ClickableLinkMovementMethod.instance = ClickableLinkMovementMethod()
                }
                textView!!.movementMethod = ClickableLinkMovementMethod.instance
            }
            textView!!.text = styledText as CharSequence?
        }
    }

    /**
     * Assigns the four fields of the source to a fresh WordEntryCopy and leaves the source
     * unmodified.
     */
    @JvmStatic
    fun copyWordEntry(sourceEntry: WordEntry): WordEntryCopy {
        val wordEntryCopy = WordEntryCopy()
        wordEntryCopy.first = sourceEntry.first
        wordEntryCopy.second = sourceEntry.second
        wordEntryCopy.third = sourceEntry.third
        wordEntryCopy.fourth = sourceEntry.fourth
        return wordEntryCopy
    }

    /**
     * Returns null when the word lacks a bookId, wordId or book, when the records load as null, or
     * when no record matches both ids. The first call for a book may query the database through
     * loadTestEntries.
     */
    @JvmStatic
    fun findEntry(word: Word): WordRecord? {
        var entry: WordRecord? = null
        if (word.bookId != null) {
            if (word.wordId == null) return null
            val book = word.book
            if (book == null) return null
            val bookId = word.bookId
            val wordId = word.wordId
            val testEntries = loadTestEntries(book)
            if (testEntries == null) return null
            val iterator = testEntries.iterator()
            while (iterator.hasNext()) {
                val entry1 = iterator.next()
                if (entry1.bookId == bookId && entry1.wordId == wordId) {
                    entry = entry1
                    break
                }
            }
            return entry
        }
        return null
    }

    /**
     * Searches only the children's subtrees, in index order, and never the view itself. The first
     * hit wins, and a view that is not a ViewGroup gives null.
     */
    @JvmStatic
    fun findChildViewById(view: View?, viewId: Int): View? {
        if (view !is ViewGroup) {
            return null as View?
        }
        val childCount = view!!.childCount
        var i = 0
        while (i < childCount) {
            val result = view!!.getChildAt(i).findViewById<View?>(viewId)
            if (result != null) {
                return result as View?
            }
            i++
        }
        return null as View?
    }

    /**
     * Keeps the words answered correctly at least once, whatever their wrongTimes. The result
     * follows the order of book.words, and it is null only when the records load as null.
     */
    @JvmStatic
    fun getFilteredWords(book: Book): ArrayList<Word>? {
        val wordRecords = loadTestEntries(book) ?: return null

        val filteredRecords = wordRecords.filterTo(ArrayList<WordRecord>(), { entry ->
            val id = entry.correctTimes
            if (id != null) {
                return@filterTo id > 0
            }
            return@filterTo false
        })

        var wordIds = filteredRecords.map { it.wordId }.filterTo(ArrayList(), { it != null })
        val ids = wordIds.toHashSet()
        val allWords = book.words as ArrayList<Word>
        val matchingWords = ArrayList<Word>()

        for (word in allWords) {
            // A word without an id is looked up as 0, so it is kept only if some record has wordId
            // 0.
            val id = word.wordId ?: 0
            if (ids.contains(id)) {
                matchingWords.add(word)
            }
        }
        return matchingWords
    }

    /**
     * Returns the set cached on book.testRecords when there is one. Otherwise it builds one record
     * per (bookId, wordId) pair from the Test rows, counting correct and wrong answers, and caches
     * the result on the book. With a null bookId the cache is set to null, so the next call checks
     * again.
     */
    @JvmStatic
    fun loadTestEntries(book: Book): Set<WordRecord>? {
        if (book.testRecords != null) {
            return book.testRecords as MutableSet<WordRecord>?
        } else {
            var entries: MutableSet<WordRecord>? = null
            val bookId = book.bookId
            if (bookId != null) {
                entries = mutableSetOf<WordRecord>()
                // The provider sits behind a Lazy, and reading .value creates it on first use.
                val database = (DatabaseProvider.lazyDatabase as Lazy<*>).value as DatabaseProvider
                val testRows: ArrayList<WordTest>? = SqlHelper.queryList(
                    database,
                    "SELECT * FROM  Test  WHERE bookId = ? ",
                    arrayOf(bookId.toString()),
                    CursorMapper(database, 0)
                ) as ArrayList<WordTest>?

                if (testRows != null) {
                    for (word in testRows) {
                        // Processing each test entry
                        val newRecord = WordRecord()

                        // A result that is neither correct nor wrong leaves both counts null
                        // rather than 0.
                        newRecord.bookId = null
                        newRecord.wordId = null
                        newRecord.correctTimes = null
                        newRecord.wrongTimes = null
                        newRecord.bookId = word.bookId
                        newRecord.wordId = word.wordId

                        // Update the new record based on the result
                        if ((word.testResult ?: AnswerState.none.value) == AnswerState.correct.value) {
                            newRecord.correctTimes = 1
                        } else if ((word.testResult ?: AnswerState.none.value) == AnswerState.wrong.value) {
                            newRecord.wrongTimes = 1
                        }

                        // Find existing record
                        val existingRecord = entries.firstOrNull {
                            it.bookId == newRecord.bookId && it.wordId == newRecord.wordId
                        }

                        // For a repeated pair, newRecord is dropped and the stored counts are
                        // increased instead. Example: rows for word 7 with correct, wrong, correct
                        // give correctTimes 2 and wrongTimes 1. Each row scans the whole set to
                        // find its pair.
                        if (existingRecord != null) {
                            // Update correctTimes or wrongTimes based on the word result
                            val existingValue1 = (word.testResult ?: AnswerState.none.value)
                            if (existingValue1 == AnswerState.correct.value) {
                                val currentCorrectTimes = existingRecord.correctTimes ?: 0
                                existingRecord.correctTimes = currentCorrectTimes + 1
                            } else {
                                val existingValue2 = (word.testResult ?: AnswerState.none.value)
                                if (existingValue2 == AnswerState.wrong.value) {
                                    val currentWrongTimes = existingRecord.wrongTimes ?: 0
                                    existingRecord.wrongTimes = currentWrongTimes + 1
                                }
                            }
                        } else {
                            entries.add(newRecord)
                        }
                    }
                }
            }
            // An empty set is cached too, so a book without test rows is not queried again.
            book.testRecords = entries
        }
        return book.testRecords as Set<WordRecord>?
    }

    /**
     * Null counts read as 0, the result follows the order of book.words, and it is null only when
     * the records load as null.
     */
    @JvmStatic
    fun getUnmasteredWords(book: Book): ArrayList<Word>? {
        val wordRecords = loadTestEntries(book) ?: return null

        // Filter records with wrongTimes > 0 and correctTimes == 0
        val unmasteredRecords = wordRecords.filter { record ->
            val wrongTimes = record.wrongTimes ?: 0
            val correctTimes = record.correctTimes ?: 0
            wrongTimes > 0 && correctTimes == 0
        }

        // Extract word IDs from the filtered records
        val wordIds = unmasteredRecords.mapNotNull { it.wordId }.toHashSet()

        // Get the words from the book and filter by the word IDs
        val products = book.words as ArrayList<Word>
        val unmasteredWords = products.filter { word ->
            (word.wordId ?: 0) in wordIds
        }

        return ArrayList(unmasteredWords)
    }

    /**
     * A missing book, bookType or supportedLocale returns false before any download source is
     * checked.
     */
    @JvmStatic
    fun hasPronunciation(word: Word): Boolean {
        // Get the book from the word
        val book = word.book ?: return false
        // Get locale from the book
        val localeString = book.bookType ?: return false
        // Get country from the country registry based on locale
        val country = CountryRegistry.findCountry(localeString)
        // Get the supported locale for the country
        val supportedLocale = country.supportedLocale ?: return false
        // The sound downloader must have been initialized
        PollyConfig.get().soundDownloader
        // Sound is available when a download source exists for the locale
        return androidx.slidingpanelayout.widget.d_2.n(supportedLocale) != null
    }

    /** Shakes a view sideways for half a second, e.g. a box the user still has to tick. */
    @JvmStatic
    fun shake(view: View) {
        // 8 dp is converted to pixels through the screen density, so density 2 gives a 16 px
        // swing.
        val distance = 8 * view.resources.displayMetrics.density
        // The swing goes full width four times, then half width, and ends at 0 so the view returns
        // to its resting place.
        android.animation.ObjectAnimator.ofFloat(view, "translationX", 0f, distance, -distance, distance, -distance, distance / 2, -distance / 2, 0f)
            .setDuration(500)
            .start()
    }

    /**
     * The comparison is case-sensitive, so only exact "GET" and "HEAD" return false; "get" returns
     * true. A null method throws through !!.
     */
    @JvmStatic
    fun isUnsafeMethod(method: String?): Boolean {
        return !method!!.equals("GET") && !method.equals("HEAD")
    }

    /**
     * Literal text takes precedence, and resId is resolved only when text is null. When text is
     * found, the parent and view are shown, the typeface is set only if given, and the color is
     * applied. When none is found, only the view is hidden and the parent's visibility is left
     * unchanged.
     */
    @JvmStatic
    fun bindTextView(modeBuilder: MaterialDialogBuilder, view: TextView, resId: Int?, text: CharSequence?, textSize: Int = 0,
                     textFont: Typeface?, textColor: Int? = com.afollestad.materialdialogs.R.attr.md_color_content) {
        val dialogText = text ?: DialogUtils.resolveString(modeBuilder, resId, textSize, false)
        if (dialogText != null) {
            (view.parent as View).setVisibility(View.VISIBLE)
            view!!.setVisibility(View.VISIBLE)
            view!!.setText(dialogText)
            if (textFont != null) {
                view!!.setTypeface(textFont)
            }
            // Using run with DialogUtils as receiver makes its extension maybeSetTextColor
            // callable on view.
            DialogUtils.run { view.maybeSetTextColor(modeBuilder.windowContext, textColor, null) }
        } else {
            view!!.setVisibility(View.GONE)
        }
    }
}
