/*
 * Shows the score screen after a word quiz, built from the pool, wrongWords and answeredWords
 * lists of the QuizManager singleton. getCustomView inflates the layout, checks every required
 * child and stores them in binding. onCreate and onStart read that binding, so getCustomView must
 * have run first, or the lateinit access throws. onCreate computes the share of pool words that
 * were answered and uses it for the percent text, the result image, a message chosen by the 85 and
 * 60 thresholds, the button listeners and the word list. onStart refreshes that list and restores
 * its scroll position from listPosition and listOffset.
 */
package com.ou.speedword.root.test.result

import android.os.Bundle
import android.view.View
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import app.adapter.CopyToBooksAdapter
import app.adapter.SettingsItemClickListener
import app.book.Word
import app.navigation.BaseActivity
import app.review.ReviewUtility
import app.text.detect.CountryRegistry as ResourceUtils
import com.ou.speedword.root.test.ScrollPanelBinding
import app.ui.util.ViewUtil
import app.ui.util.VisibilityUtil
import com.bumptech.glide.c_2
import com.ou.speedword.R
import com.ou.speedword.root.test.start.TestStartActivity
import selection.SelectionHelper as IncludedLayoutBinding
import java.util.ArrayList
import util.QuizHolder as QuizManager
import result.ResultClickListener

open class TestResultActivity : BaseActivity() {
    /**
     * Points at the QuizManager pool itself, so the pool must be an ArrayList or the cast throws a
     * ClassCastException while the activity is being constructed.
     */
    var words: ArrayList<Word>

    /**
     * Row index and pixel offset that onStart passes to setSelectionFromTop; both start at 0, so
     * the first start shows the top of the list.
     */
    var listPosition = 0
    var listOffset = 0

    lateinit var binding: ScrollPanelBinding

    /**
     * The three result buttons share one listener class, told apart by the int code: 0 for retry,
     * 1 for next, 2 for home.
     */
    val retryClickListener = ResultClickListener(this, 0)

    val nextClickListener = ResultClickListener(this, 1)

    val homeClickListener = ResultClickListener(this, 2)

    val itemClickListener = SettingsItemClickListener(7, this)

    init {
        words = QuizManager.getInstance().pool as ArrayList<Word>
    }

    final override fun getCustomView(): View {
        val view = layoutInflater.inflate(R.layout.vegetable_item, null, false)

        // Returns Nothing, so it can sit on the right of each elvis; the message names the
        // resource so a layout mismatch shows which view is missing.
        fun idMissing(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // 按布局顺序校验必需的子视图，缺失时报告第一个缺失的 ID
        val firstButton = ViewUtil.findChildViewById(view, 2131296433) as Button? ?: idMissing(2131296433)
        val secondButton = ViewUtil.findChildViewById(view, 2131296439) as Button? ?: idMissing(2131296439)
        val thirdButton = ViewUtil.findChildViewById(view, 2131296458) as Button? ?: idMissing(2131296458)
        val panel = ViewUtil.findChildViewById(view, 2131296533) as RelativeLayout? ?: idMissing(2131296533)
        // The inflated root itself must be a LinearLayout; it becomes both the binding root and
        // the returned view.
        val root = view as LinearLayout
        // Views that are not stored are still looked up, so a layout without them fails here
        // rather than later.
        ViewUtil.findChildViewById(view, 2131296638) as LinearLayout? ?: idMissing(2131296638)
        val image = ViewUtil.findChildViewById(view, 2131296700) as ImageView? ?: idMissing(2131296700)
        ViewUtil.findChildViewById(view, 2131296701) as ImageView? ?: idMissing(2131296701)
        ViewUtil.findChildViewById(view, 2131296702) as ImageView? ?: idMissing(2131296702)
        ViewUtil.findChildViewById(view, 2131296753) as LinearLayout? ?: idMissing(2131296753)
        val list = ViewUtil.findChildViewById(view, 2131296755) as ListView? ?: idMissing(2131296755)
        val includedView = ViewUtil.findChildViewById(view, 2131296857) ?: idMissing(2131296857)
        // The return value of bind is not stored; only the presence of the included view is needed
        // here.
        IncludedLayoutBinding.bind(includedView)
        ViewUtil.findChildViewById(view, 2131296955) as LinearLayout? ?: idMissing(2131296955)
        ViewUtil.findChildViewById(view, 2131296956) as LinearLayout? ?: idMissing(2131296956)
        ViewUtil.findChildViewById(view, 2131297053) as RelativeLayout? ?: idMissing(2131297053)
        val firstText = ViewUtil.findChildViewById(view, 2131297154) as TextView? ?: idMissing(2131297154)
        val secondText = ViewUtil.findChildViewById(view, 2131297156) as TextView? ?: idMissing(2131297156)
        val thirdText = ViewUtil.findChildViewById(view, 2131297218) as TextView? ?: idMissing(2131297218)
        ViewUtil.findChildViewById(view, 2131297219) as TextView? ?: idMissing(2131297219)

        binding = ScrollPanelBinding(
            root,
            firstButton,
            secondButton,
            thirdButton,
            panel,
            image,
            list,
            firstText,
            secondText,
            thirdText,
        )
        return root
    }

    final override fun getLayoutResId(): Int {
        return R.layout.vegetable_item
    }

    /**
     * 返回当前页面的标题文字。
     */
    final override fun getTitleText(): String {
        return getString(R.string.word_quiz_result)
    }

    final override fun finishWithTransition() {
        // Instead of plain finishing, this starts TestStartActivity through
        // startActivityClearTask.
        startActivityClearTask(TestStartActivity::class.java)
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Re-reads the pool after super.onCreate, so the list adapter below shows the same list
        // object the counts come from.
        words = QuizManager.getInstance().pool as ArrayList<Word>
        val totalCount = QuizManager.getInstance().pool.size
        val wrongCount = QuizManager.getInstance().wrongWords.size
        val rightCount = QuizManager.getInstance().answeredWords.size
        // Answered over pool, times 100; for example 17 of 20 gives 85.0, which the format below
        // turns into "85%" (2 of 3 gives 66.67 and shows "67%").
        val percent = rightCount.toFloat() / totalCount * 100

        binding.apply {
            val summary = summaryView as TextView
            summary.text = "%.0f%%".format(percent)

            (captionView as TextView).text = getString(
                R.string.word_out_of_quota,
                totalCount,
                wrongCount
            )

            val imageManager = QuizManager.getInstance()
            val imagePercent = imageManager.answeredWords.size.toFloat() / imageManager.pool.size * 100
            val context = c_2.z()
            // The same ratio picks the drawable: 17/20 = 85.0 is "well", 12/20 = 60.0 is "good",
            // and 11/20 = 55.0 is "bad"; both bounds are inclusive.
            val imageName = if (imagePercent >= 85.0f) {
                "quiz_result_well"
            } else if (imagePercent >= 60.0f) {
                "quiz_result_good"
            } else {
                "quiz_result_bad"
            }
            // Looks up the drawable by name in the package of the context from c_2.z(), so the
            // three names must exist as drawables there.
            val identifier = context.resources.getIdentifier(imageName, "drawable", context.packageName)
            (iconView as ImageView).setImageResource(identifier)

            val labelManager = QuizManager.getInstance()
            val labelPercent = labelManager.answeredWords.size.toFloat() / labelManager.pool.size * 100
            // The message uses the same thresholds as the image, so the two always match.
            labelView.text = if (labelPercent >= 85.0f) {
                "Great!Well Done!"
            } else if (labelPercent >= 60.0f) {
                "Good!Keep It Up!"
            } else {
                "Come On!Study Harder!"
            }

            val colorContext = applicationContext
            val colorManager = QuizManager.getInstance()
            colorManager.wrongWords.size
            colorManager.pool.size
            summary.setTextColor(ResourceUtils.resolveColor(colorContext, 2131034163))

            val nextButton = headerView as Button
            // The condition is true only when every pool word is in wrongWords, e.g. 20 of 20.
            VisibilityUtil.hide(nextButton, totalCount == wrongCount)
            (actionTwo as Button).setOnClickListener(retryClickListener)
            nextButton.setOnClickListener(nextClickListener)
            (actionOne as Button).setOnClickListener(homeClickListener)
            // The label is set after the listener, and the crown prefix is added to the localized
            // text.
            nextButton.text = "👑${getString(R.string.tab_next)}"

            // The adapter gets the same words list object, so the notifyDataSetChanged call in
            // onStart redraws it from that list.
            val adapter = CopyToBooksAdapter(
                applicationContext,
                R.layout.dropdown_item,
                words,
                4
            )
            val list = listView as ListView
            list.adapter = adapter
            list.onItemClickListener = itemClickListener

            applyZoomScale(badgeView as RelativeLayout)
        }

        // The review prompt is requested only after all views are filled.
        with(ReviewUtility.instance) {
            showReviewPrompt(this@TestResultActivity)
        }
    }

    final override fun onStart() {
        super.onStart()

        ((binding.listView as ListView?)?.adapter as BaseAdapter)
                .notifyDataSetChanged()

        (binding.listView as ListView?)?.setSelectionFromTop(
            listPosition,
            listOffset
        )
    }

    final override fun onStop() {
        checkAppInBackground()
    }

    companion object {
        const val ZERO = 0
    }
}
