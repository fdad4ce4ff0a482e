/*
 * Holds one object, `value`, whose expected type depends on the integer `type`, and implements
 * many interfaces whose methods each cast `value` to the shape their role needs. The
 * single-argument constructor picks a default `value` for each container-style type, and the other
 * constructors set up the context holder, the view-model factory and the plural-pattern roles. The
 * companion object works out minimum sizes and shadow bounds for a card view from its shadow
 * background. Methods of a role expect `value` to hold that role's object, and any other object
 * makes the cast throw ClassCastException.
 */
package app.support.compat

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import settings.ConfigParts
import menu.MenuHoverListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import shadow.RoundRectPainter
import assets.AssetFetchFactory
import app.util.CopyToBooksBinding
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.ScrimInsetsFrameLayout
import insets.PaddedInsetsListener
import com.meetsl.scardview.SCardView
import com.ou.speedword.root.setting.member.WxMemberActivity
import common.DefaultEntry
import common.PaddingSnapshot
import common.PluralForm
import app.scheduler.ConfigValue
import csv.CsvWriter
import events.Subscriber
import fab.SizeSpec
import fonts.FontApplier
import app.review.InsetValues
import insets.DeferredTask
import insets.InsetsListener
import insets.ViewRegistry
import insets.WindowInsetsState
import loader.AssetLoader
import loader.DataLoader
import loader.FetcherFactory
import loader.LoaderCache
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import menu.CascadePopup
import menu.ClickableSpanLink
import menu.MenuCallback
import menu.MenuEntry
import menu.ShownMenu
import pattern.PatternParser
import pattern.PatternFormat
import pattern.PatternSettings
import pattern.PatternSource
import plurals.PluralPatterns
import pool.PooledItem
import app.profile.ProfileBinding
import provider.ValueProvider
import settings.ConfigBundle
import settings.ConfigPart
import shadow.ShadowDrawable
import app.context.ContextHolder
import ui.SubmitStateListener
import wrapper.WrappingLoader
import java.io.BufferedWriter
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.math.ceil
import kotlin.math.max

// One class serving many roles; `type` selects the role and `value` holds its state.
class TypedDelegate(val type: Int, value: Any?) : ViewModelProvider.Factory, PatternSource, InsetsListener, PaddedInsetsListener, FontApplier,
    MenuCallback, AssetFetchFactory, SubmitStateListener, MenuHoverListener, ValueProvider, SizeSpec, LoaderFactory,
    FetcherFactory {
    /**
     * Mutable and untyped, so each role method casts it on use. A delegate built for one role
     * fails with ClassCastException if a method of another role is called on it.
     */
    @JvmField var value: Any? = value

    /**
     * Sizing helpers for an SCardView whose background is a ShadowDrawable, with shadow size s,
     * offset o and padding p.
     */
    companion object {
        /**
         * Computes max(s, 1.5s/2 + o + p)·2 + (1.5s + p)·2. With s=4, o=1, p=2: 1.5·4/2 + 3 = 6,
         * max(4, 6)·2 = 12, (6 + 2)·2 = 16, total 28. updateCardPadding uses this as the minimum
         * height.
         */
        fun getMaxCardWidth(cardView: SCardView): Float {
            val background = getCardBackground(cardView)
            val maxWidth = background.shadowSize
            val offset = background.offset
            val padding = background.padding
            return max(background.shadowSize, 1.5f * maxWidth / 2f + (offset + padding)) * 2f + (1.5f * background.shadowSize + padding) * 2f
        }

        /**
         * Same shape as getMaxCardWidth without the 1.5 factors: max(s, s/2 + o + p)·2 + (s +
         * p)·2. With s=4, o=1, p=2: max(4, 5)·2 = 10, (4 + 2)·2 = 12, total 22. Used as the
         * minimum width.
         */
        fun getMinCardWidth(cardView: SCardView): Float {
            val background = getCardBackground(cardView)
            val maxWidth = background.shadowSize
            val offset = background.offset
            val padding = background.padding
            return max(background.shadowSize, maxWidth / 2f + (offset + padding)) * 2f + (background.shadowSize + padding) * 2f
        }

        /**
         * Unchecked cast: a card whose background was replaced by another drawable makes every
         * helper here throw ClassCastException.
         */
        fun getCardBackground(cardView: SCardView): ShadowDrawable {
            return cardView.background as ShadowDrawable
        }

        /**
         * Reads the drawable's padding into a fresh Rect, rounds both computed sizes up with ceil
         * (27.3 becomes 28), and then stores that padding as the card's shadow bounds.
         */
        fun updateCardPadding(cardView: SCardView) {
            val rect = Rect()
            getCardBackground(cardView).getPadding(rect)
            val minWidth = ceil(getMinCardWidth(cardView).toDouble()).toInt()
            val minHeight = ceil(getMaxCardWidth(cardView).toDouble()).toInt()
            val sCardView = cardView
            // Minimums are only ever raised here, never lowered. A card already at 30 wide keeps
            // 30 even when the computed width is 22.
            if (minWidth > sCardView.minimumWidth) {
                sCardView.minimumWidth = minWidth
            }
            if (minHeight > sCardView.minimumHeight) {
                sCardView.minimumHeight = minHeight
            }
            val left = rect.left
            val top = rect.top
            val right = rect.right
            val bottom = rect.bottom
            // CardView pads its content for the shadow and the user's content padding itself.
            sCardView.mShadowBounds.set(left, top, right, bottom)
        }
    }

    /**
     * Leaves value null, so only roles that never read value work on such an instance.
     */
    constructor(type: Int, flag: Boolean) : this(type, null)

    /**
     * Default state per type: 15 gets the RectF for installLayoutCallback, 18 the pool deque, 22
     * the subscriber set, 24 a LoaderCache and 25 a nested type-24 delegate. Any other number gets
     * a DefaultEntry.
     */
    constructor(type: Int) : this(
        type,
        when (type) {
            15 -> RectF()
            // The third argument true makes this LinkedHashMap iterate in access order, so a get
            // moves its entry to the end.
            16 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            18 -> ArrayDeque<Any?>()
            22 -> LinkedHashSet<Any?>()
            24 -> LoaderCache(500L)
            // build's non-23 branch wraps value as a TypedDelegate, which is the shape this
            // type-25 value has.
            25 -> TypedDelegate(24)
            else -> DefaultEntry()
        }
    )

    /**
     * Type 19 holds the context inside a ContextHolder.
     */
    constructor(context: Context) : this(19, ContextHolder(context))

    /**
     * Type 0 is the ViewModel factory, and create(modelClass, extras) scans this array.
     */
    constructor(initializers: Array<ModelInitializer>) : this(0, initializers)

    /**
     * Type 1 builds one PatternFormat per PluralForm, stored at the form's ordinal. Every format
     * is parsed into the same mergedSettings object, which starts as a copy of the given settings.
     */
    constructor(pluralPatterns: PluralPatterns, settings: PatternSettings) : this(1, null) {
        val formats = arrayOfNulls<PatternFormat>(PluralForm.COUNT)
        val mergedSettings = PatternSettings()
        mergedSettings.copyFrom(settings)
        for (form in PluralForm.VALUES) {
            val keyword = form.keyword
            // Lookup order is the form's own keyword, then "other", then
            // PluralPatterns.DEFAULT_PATTERN. A missing "few" uses the "other" pattern if present,
            // while a missing "other" skips straight to the default.
            var pattern = pluralPatterns.patterns[keyword] as String?
            if (pattern == null) {
                if (keyword != "other") {
                    pattern = pluralPatterns.patterns["other"] as String?
                }
                if (pattern == null) {
                    pattern = PluralPatterns.DEFAULT_PATTERN
                }
            }
            PatternParser.parseInto(pattern, mergedSettings, 0)
            formats[form.ordinal] = PatternFormat(mergedSettings)
        }
        // Set only after the loop, so value is null while formats are being parsed.
        value = formats
    }

    /**
     * Locks on this delegate, not on the set, and expects value to be a MutableSet as built for
     * type 22.
     */
    @Synchronized
    fun removeListener(subscriber: Subscriber) {
        val set = value as MutableSet<Subscriber>
        set.remove(subscriber)
    }

    /**
     * Replaces the class-level layout callback on ShadowDrawable with one built from this
     * delegate's RectF (type 15). Each call overrides the previous one.
     */
    fun installLayoutCallback() {
        ShadowDrawable.layoutCallback = RoundRectPainter(value as RectF)
    }

    /**
     * Takes a pooled item under the deque's lock. An empty deque gives null from poll, so a new
     * PooledItem is created.
     */
    fun obtainBuilder(): PooledItem {
        val deque = value as ArrayDeque<PooledItem>
        val item = synchronized(deque) {
            deque.poll()
        }
        return item ?: PooledItem()
    }

    /**
     * Keeps at most 10 items. Once the deque holds 10, further recycled items are not stored.
     */
    fun recycleBuilder(item: PooledItem) {
        val deque = value as ArrayDeque<PooledItem>
        synchronized(deque) {
            if (deque.size < 10) {
                deque.offer(item)
            }
        }
    }

    /**
     * Every non-null cell is wrapped in code 34 and cells are separated by code 44. A null cell is
     * written as two 34s, so ["x", null] gives 34 x 34, 44, 34 34. Each row must be an
     * Array<String?>, and value must be the CharArray written after each row. The writer is
     * flushed but not closed.
     */
    @Throws(IOException::class)
    fun writeCsv(bufferedWriter: BufferedWriter, list: ArrayList<*>) {
        val csvWriter = CsvWriter(bufferedWriter)
        for (row in list) {
            var first = true
            for (cell in row as Array<String?>) {
                if (first) {
                    first = false
                } else {
                    csvWriter.write(44)
                }
                if (cell != null) {
                    var hasQuote = false
                    // Scans the whole cell to decide between the doubling loop and a single bulk
                    // write.
                    for (index in cell.indices) {
                        if (cell[index] == '\"') {
                            hasQuote = true
                        }
                    }
                    csvWriter.write(34)
                    if (hasQuote) {
                        // Quotes inside a cell are doubled.
                        var index = 0
                        while (index < cell.length) {
                            val charAt = cell[index]
                            if (charAt == '\"') {
                                csvWriter.write(34)
                            }
                            csvWriter.write(charAt.code)
                            index++
                        }
                    } else {
                        csvWriter.write(cell)
                    }
                    csvWriter.write(34)
                } else {
                    csvWriter.write(34)
                    csvWriter.write(34)
                }
            }
            val lineEnd = value as CharArray
            csvWriter.write(lineEnd)
        }
        csvWriter.flush()
    }

    /**
     * Type 2 serves a CollapsingToolbarLayout and every other type a ScrimInsetsFrameLayout. Both
     * record state in ViewRegistry.views keyed by the view, and both return the result of
     * impl.consume().
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        return when (type) {
            2 -> {
                val collapsingToolbarLayout = value as CollapsingToolbarLayout
                var fitInsets: WindowInsetsState? = insets
                val weakHashMap = ViewRegistry.views
                // Without fitsSystemWindows the stored insets are null, so the toolbar lays out as
                // if it had no insets.
                if (!collapsingToolbarLayout.getFitsSystemWindows()) {
                    fitInsets = null
                }
                // Objects.equals treats two nulls as equal, so repeated identical insets, or
                // repeated nulls, do not trigger another requestLayout.
                if (!Objects.equals(weakHashMap[collapsingToolbarLayout], fitInsets)) {
                    weakHashMap[collapsingToolbarLayout] = fitInsets
                    collapsingToolbarLayout.requestLayout()
                }
                insets.impl.consume()
            }
            else -> {
                val scrimInsetsFrameLayout = value as ScrimInsetsFrameLayout
                // The Rect is created once per view and then reused, with its four sides
                // overwritten on every dispatch.
                if (ViewRegistry.views[scrimInsetsFrameLayout] == null) {
                    ViewRegistry.views[scrimInsetsFrameLayout] = Rect()
                }
                (ViewRegistry.views[scrimInsetsFrameLayout] as Rect).set(insets.getLeftInset(), insets.getTopInset(), insets.getRightInset(), insets.getBottomInset())
                // The layout's own listener takes the insets in and sets its willNotDraw.
                androidx.core.view.ViewCompat.dispatchApplyWindowInsets(scrimInsetsFrameLayout, insets.compat)
                val impl = insets.impl
                // Drawing is skipped when the insets are empty or the layout has no inset
                // foreground.
                scrimInsetsFrameLayout.setWillNotDraw(impl.getInsetBounds().equals(InsetValues.EMPTY) || scrimInsetsFrameLayout.willNotDraw())
                val weakHashMap = ViewRegistry.views
                // Schedules a redraw on the next animation frame so the scrim reflects the new
                // willNotDraw state.
                scrimInsetsFrameLayout.postInvalidateOnAnimation()
                impl.consume()
            }
        }
    }

    /**
     * Hands the compat insets to the bar's own dispatch and wraps what it returns. viewPadding is
     * not read.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState, viewPadding: PaddingSnapshot): WindowInsetsState {
        val bottomAppBar = value as BottomAppBar
        // BottomAppBar keeps its inset flags and insets private; the listener it sets on itself
        // takes the side insets in and lays the cutout and menu out again when they change.
        return WindowInsetsState(androidx.core.view.ViewCompat.dispatchApplyWindowInsets(bottomAppBar, insets.compat))
    }

    /**
     * Expects value to be the layout's CollapsingTextHelper.
     */
    override fun applyFont(typeface: Typeface) {
        val textHelper = value as com.google.android.material.internal.CollapsingTextHelper
        // This cancels the pending font callback and only recalculates when the typeface really changes.
        textHelper.setCollapsedTypeface(typeface)
    }

    /**
     * Nothing to undo on cancel, since pending hover tasks are cleared by the hover methods.
     */
    override fun onCancel(menu: ClickableSpanLink) {
    }

    /**
     * The cast throws if value is not a NavigationBarView, and the method returns false in every
     * case.
     */
    override fun onMenuItemSelected(menu: ClickableSpanLink, item: MenuItem): Boolean {
        value as com.google.android.material.navigation.NavigationBarView
        return false
    }

    /**
     * Clears every pending callback on the popup's handler (a null token matches all), then finds
     * the hovered menu by identity among the shown entries. For entries [A, B, C], hovering in B
     * gives index 1 and next C, while hovering in C gives next null.
     */
    override fun onItemHoverEnter(menu: ClickableSpanLink, item: MenuEntry) {
        val popup = value as CascadePopup
        popup.handler.removeCallbacksAndMessages(null)
        val list = popup.entries
        val size = list.size
        var index = -1
        for (position in 0 until size) {
            if (menu === (list[position] as ShownMenu).menu) {
                index = position
                break
            }
        }
        // A menu that is not among the shown entries schedules nothing.
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        val next = if (nextIndex < list.size) list[nextIndex] as ShownMenu else null
        val runnable = DeferredTask(this, next, item, menu)
        // Posting with the menu as token lets onItemHoverExit cancel just this task. It runs 200
        // ms after now on the uptime clock.
        popup.handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200)
    }

    /**
     * Sizes are read from the ExtendedFloatingActionButton through SizeSpec's collapsed
     * measurements.
     */
    override fun getCollapsedSize2(): Int {
        return SizeSpec.collapsedSize(value as ExtendedFloatingActionButton)
    }

    override fun getExpandedSize(): Int {
        return SizeSpec.collapsedSize(value as ExtendedFloatingActionButton)
    }

    override fun getMinimumPadding(): Int {
        return SizeSpec.collapsedPadding(value as ExtendedFloatingActionButton)
    }

    override fun getCollapsedPadding2(): Int {
        return SizeSpec.collapsedPadding(value as ExtendedFloatingActionButton)
    }

    /**
     * Square layout params, with width and height both equal to the collapsed size.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val extendedFloatingActionButton = value as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(SizeSpec.collapsedSize(extendedFloatingActionButton), SizeSpec.collapsedSize(extendedFloatingActionButton))
    }

    /**
     * The !! throws NullPointerException when the OTHER slot is empty; otherwise the result is
     * always true.
     */
    override fun isAllowed(): Boolean {
        (value as Array<PatternFormat?>)[PluralForm.OTHER.ordinal]!!
        return true
    }

    /**
     * The parts are passed to ConfigBundle in a different order from the holder's fields (the four
     * ConfigValues first, then both ConfigParts, then the binding), so changing either side needs
     * the other kept in step.
     */
    override fun createConfig(): Any {
        val holder = value as ConfigParts
        val first = holder.first as ConfigValue
        val firstPart = holder.firstPart as ConfigPart
        val secondPart = holder.secondPart as ConfigPart
        val second = holder.second as ConfigValue
        val third = holder.third as ConfigValue
        val fourth = holder.fourth as ConfigValue
        val copyToBooksBinding = holder.binding as CopyToBooksBinding
        return ConfigBundle(first, second, third, fourth, firstPart, secondPart, copyToBooksBinding)
    }

    /**
     * This getter and the others reading the OTHER ordinal answer from the "other" format alone,
     * ignoring the rest.
     */
    override fun isEmptyValue(): Boolean {
        return (value as Array<PatternFormat>)[PluralForm.OTHER.ordinal].isEmptyValue()
    }

    override fun containsCodePoint(codePoint: Int): Boolean {
        return (value as Array<PatternFormat>)[PluralForm.OTHER.ordinal].containsCodePoint(codePoint)
    }

    override fun isDefault(): Boolean {
        return (value as Array<PatternFormat>)[PluralForm.OTHER.ordinal].isDefault()
    }

    override fun isInitialized(): Boolean {
        return (value as Array<PatternFormat>)[PluralForm.OTHER.ordinal].initialized
    }

    // The low byte of flags selects the plural form.
    override fun charAt(flags: Int, position: Int): Char {
        // Example: flags 0x0102 selects index 2, and the full flags value is still passed on to
        // that format.
        return (value as Array<PatternFormat>)[flags and 255].charAt(flags, position)
    }

    /**
     * Only type 13 holds a StringBuffer, and every other type falls back to the default Object
     * string.
     */
    override fun toString(): String {
        return if (type != 13) {
            super.toString()
        } else {
            (value as StringBuffer).toString()
        }
    }

    /**
     * Same low-byte lookup as charAt, with the full flags passed to the selected format.
     */
    override fun getFontFlags(flags: Int): Int {
        return (value as Array<PatternFormat>)[flags and 255].getFontFlags(flags)
    }

    /**
     * Reads the flag from the "other" format only.
     */
    override fun isCapitalized(): Boolean {
        return (value as Array<PatternFormat>)[PluralForm.OTHER.ordinal].capitalized
    }

    override fun hasDivider(): Boolean {
        return (value as Array<PatternFormat>)[PluralForm.OTHER.ordinal].hasDivider()
    }

    override fun getString(flags: Int): String {
        // The low byte of flags selects the plural form.
        return (value as Array<PatternFormat>)[flags and 255].getString(flags)
    }

    /**
     * Expects value to be the activity. The profile argument is not read.
     */
    override fun disableSubmitButton(profile: ProfileBinding) {
        (value as WxMemberActivity).binding.buttonOne.setEnabled(false)
    }

    override fun enableSubmitButton(profile: ProfileBinding) {
        (value as WxMemberActivity).binding.buttonOne.setEnabled(true)
    }

    /**
     * Ignores type and value, and returns a Glide fetcher that streams the asset at path from the
     * given manager.
     */
    override fun createDataFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, path)
    }

    /**
     * Type 23 passes this delegate as the loader's fetcher factory, so AssetLoader's fetchers come
     * from createDataFetcher above. Other types wrap the nested delegate, as set up for type 25.
     */
    override fun build(registry: LoaderRegistry): DataLoader {
        return when (type) {
            23 -> AssetLoader(value as AssetManager, 0, this)
            else -> WrappingLoader(value as TypedDelegate)
        }
    }

    /**
     * The one-argument create always throws, so callers must use the overload with CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    /**
     * Matches by exact Class equality, so a subclass does not match. The loop does not stop at the
     * first match, so with duplicate entries every matching initializer runs and the last result
     * is returned. No match throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val initializers = value as Array<ModelInitializer>
        var model: ViewModel? = null
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                model = initializer.create(extras)
            }
        }
        return (model ?: throw IllegalArgumentException("No initializer set for given class ".plus(modelClass.getName()))) as T
    }

    /**
     * Removes only callbacks posted with this menu as token, which is the deferred task from
     * onItemHoverEnter.
     */
    override fun onItemHoverExit(menu: ClickableSpanLink, item: MenuEntry) {
        (value as CascadePopup).handler.removeCallbacksAndMessages(menu)
    }
}
