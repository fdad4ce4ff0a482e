/*
 * Runs a spelling quiz in which each question shows a word's translation and the user types the
 * spelling into an EditText. onStart resets QuizManager, replaces answerTracker with a new d_2
 * sized to the pool, styles the views and loads the first question through refreshQuestion; each
 * later question also goes through refreshQuestion. The pronunciation button is enabled by
 * refreshQuestion, depending on a QuotaManager check and answerTracker. It is also enabled by
 * onEvent when a sound for the current word's title and book locale finishes loading; onCreate
 * subscribes this activity to that event. Input focus is posted to the EditText at once when the
 * window has focus; otherwise pendingFocusPost defers it to onWindowFocusChanged.
 */
package com.ou.speedword.root.test.running

import app.ui.action.ActivityAction as ActionRunnable
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.slidingpanelayout.widget.d_2
import app.book.Word
import app.components.DailyCountRecorder
import app.components.DailyCountType
import app.components.QuotaManager
import app.navigation.BaseActivity
import app.sound.SoundKey
import app.text.detect.Analytics
import app.text.detect.CountryRegistry as ResourceUtils
import com.ou.speedword.root.test.SpellRunningBinding as ThemeAttrsBinding
import app.ui.util.ViewUtil
import app.ui.util.VisibilityUtil
import wordedit.EditorActionListener
import callback.TrackerCallback
import com.android.billingclient.api.G_2
import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.c_2
import com.ou.speedword.R
import selection.SelectionHelper as IncludedLayoutBinding
import java.lang.ref.WeakReference
import java.util.ArrayList
import util.QuizHolder as QuizManager
import scheduler.DelayedRunner
import spell.ActivityHolder
import spell.FocusRunnable
import spell.SpellClickListener

class SpellRunningActivity : BaseActivity() {
    /**
     * The question on screen; it is null until the first refreshQuestion, so the title and texts
     * fall back to empty or null.
     */
    var currentWord: Word? = null

    var answerTracker: d_2? = null

    /**
     * onCreate stores a WeakReference to this activity here, so the holder does not keep the
     * activity alive after it is destroyed.
     */
    val activityHolder: ActivityHolder = ActivityHolder(0)

    /**
     * Its pending work is cancelled in onDestroy.
     */
    val audioHolder = DelayedRunner()

    val retryDelayMs = 1000

    var wasPaused = false

    var answerSubmitted = false

    /**
     * Set when onStart cannot post focus because the window has no focus yet; onWindowFocusChanged
     * clears it and posts then.
     */
    var pendingFocusPost = false

    lateinit var binding: ThemeAttrsBinding

    /**
     * Both buttons share one listener class, told apart by the code: 0 for the hint button, 1 for
     * the submit button.
     */
    val hintClickListener = SpellClickListener(this, 0)

    val submitListener = SpellClickListener(this, 1)

    val trackerCallback = TrackerCallback(6)

    override fun getCustomView(): View {
        val view = layoutInflater.inflate(
            R.layout.vegetable_scroll,
            null, false
        )

        // Returns Nothing so each elvis type-checks, and the exception names the first missing
        // view in layout order.
        fun idMissing(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // 按布局顺序校验必需的子视图，缺失时报告第一个缺失的 ID
        ViewUtil.findChildViewById(view, R.id.answerPanel) as LinearLayout? ?: idMissing(R.id.answerPanel)
        val firstButton = ViewUtil.findChildViewById(view, R.id.btnUnknown) as Button? ?: idMissing(R.id.btnUnknown)
        ViewUtil.findChildViewById(view, R.id.btnUnknownRipple) as MaterialRippleLayout? ?: idMissing(R.id.btnUnknownRipple)
        val secondButton = ViewUtil.findChildViewById(view, R.id.btnVoice) as Button? ?: idMissing(R.id.btnVoice)
        ViewUtil.findChildViewById(view, R.id.contentSubPanel) as RelativeLayout? ?: idMissing(R.id.contentSubPanel)
        ViewUtil.findChildViewById(view, R.id.contentSubPanel2) as LinearLayout? ?: idMissing(R.id.contentSubPanel2)
        ViewUtil.findChildViewById(view, R.id.contentView) as LinearLayout? ?: idMissing(R.id.contentView)
        val input = ViewUtil.findChildViewById(view, R.id.etAnswer) as EditText? ?: idMissing(R.id.etAnswer)
        val includedView = ViewUtil.findChildViewById(view, R.id.navBar) ?: idMissing(R.id.navBar)
        // The return value of bind is not stored; only the presence of the included view is
        // checked here.
        IncludedLayoutBinding.bind(includedView)
        ViewUtil.findChildViewById(view, R.id.pronouncePanel) as RelativeLayout? ?: idMissing(R.id.pronouncePanel)
        ViewUtil.findChildViewById(view, R.id.tipPanel) as LinearLayout? ?: idMissing(R.id.tipPanel)
        val firstText = ViewUtil.findChildViewById(view, R.id.tvAnswer) as TextView? ?: idMissing(R.id.tvAnswer)
        val secondText = ViewUtil.findChildViewById(view, R.id.tvNo) as TextView? ?: idMissing(R.id.tvNo)
        val thirdText = ViewUtil.findChildViewById(view, R.id.tvQuestion) as TextView? ?: idMissing(R.id.tvQuestion)
        val fourthText = ViewUtil.findChildViewById(view, R.id.tvTip) as TextView? ?: idMissing(R.id.tvTip)

        val root = view as LinearLayout
        binding = ThemeAttrsBinding(
            root,
            firstButton,
            secondButton,
            input,
            firstText,
            secondText,
            thirdText,
            fourthText
        )
        return root
    }

    override fun getLayoutResId(): Int {
        return R.layout.vegetable_scroll
    }

    /**
     * 返回当前页面的标题文字。
     */
    override fun getTitleText(): String {
        // Empty when there is no current word or it has no book, as before the first question
        // loads.
        return currentWord?.book?.bookName ?: ""
    }

    fun playWordPronunciation(index: Int) {
        // The count is recorded only when the quota check passes; answerTracker may be null, and
        // the count is still recorded then.
        if (QuotaManager.checkDailyWordPronLimit(c_2.C(), 1)) {
            answerTracker?.t(index)

            DailyCountRecorder.recordDailyCount(DailyCountType.WordPron)
        }
    }

    fun refreshQuestion() {
        // The next word comes from QuizManager, and answerSubmitted is cleared so the new question
        // starts unanswered.
        currentWord = QuizManager.getInstance().nextQuestion()
        answerSubmitted = false

        applyTitleToGlide()

        binding.apply {
            val totalCount = QuizManager.getInstance().pool.size
            (labelView as TextView).text = "${QuizManager.getInstance().questionIndex + 1}/$totalCount"
            (container as TextView).text = currentWord?.translation
            (actionTwo as TextView).apply {
                // Holds the correct spelling but stays hidden while the question is open.
                text = currentWord?.title
                visibility = View.GONE
            }
            (paint as EditText).apply {
                setTextColor(c_2.z().resources.getColor(R.color.grey, null))
                // Clears both text and hint, so nothing typed for the previous word remains.
                setText(null)
                setHint(null)
            }

            (startIcon as TextView).apply {
                text = getString(R.string.dictionary_handwriting_copy)
                setTextColor(c_2.z().resources.getColor(R.color.grey, null))
            }

            (endIcon as Button).apply {
                val word = currentWord
                // Hidden when there is no current word or canCopyToClipboard rejects it.
                VisibilityUtil.hide(this, !(if (word != null) ViewUtil.canCopyToClipboard(word) else false))
                // 开启该选项时，仅当当前题目已有记录才可用
                var enabled = false
                // When this check passes, the button is enabled only if a tracker exists and its b
                // list has an entry at the current index after q(index); when the check fails, it
                // is always enabled.
                if (QuotaManager.checkDailyWordPronLimit(c_2.C(), 2)) {
                    val tracker = answerTracker
                    if (tracker != null) {
                        val index = QuizManager.getInstance().questionIndex
                        tracker.q(index)
                        if ((tracker.b as ArrayList<*>)[index] != null) {
                            enabled = true
                        }
                    }
                } else {
                    enabled = true
                }
                isEnabled = enabled
                // A disabled button is drawn at half opacity.
                alpha = if (isEnabled) 1.0f else 0.5f
            }

            // With showHint on and the button enabled, ActionRunnable code 13 is handed to c_2.v
            // with 0.5f.
            if (QuizManager.getInstance().showHint) {
                if ((binding.endIcon as Button).isEnabled) {
                    c_2.v(0.5f, ActionRunnable(13, this@SpellRunningActivity))
                }
            }

            Analytics.logEvent("spellRunningShow")
        }
    }

    override fun onEvent(extra: Any?, event: String) {
        super.onEvent(extra, event)

        // Matches only the loaded-sound event whose extra is a map holding a SoundKey under
        // "SoundKey".
        if (event == "SoundManager.SoundDownloader.soundLoaded") {
            val soundKey = (extra as? Map<*, *>)
                ?.get("SoundKey") as? SoundKey
            if (soundKey != null) {
                // Text and locale must both match the current word, so a late sound from an
                // earlier question does not enable the button.
                if (soundKey.text == currentWord?.title) {
                    val soundLocale = soundKey.languageCode?.let { ResourceUtils.findLocale(it) }
                    val bookLocale = currentWord?.book?.bookType?.let { ResourceUtils.parseLocale(it).locale }
                    if (soundLocale == bookLocale) {
                        (binding.endIcon as Button).isEnabled = true
                        (binding.endIcon as Button).alpha = 1.0f
                        // Auto-play runs only for a loaded sound that matches the current word.
                        if (QuizManager.getInstance().showHint) {
                            playWordPronunciation(QuizManager.getInstance().questionIndex)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            (endIcon as Button).setOnClickListener(submitListener)
            (actionOne as Button).setOnClickListener(hintClickListener)

            (paint as EditText).setOnEditorActionListener(EditorActionListener(this@SpellRunningActivity, 1))

            activityHolder.activityRef = WeakReference(this@SpellRunningActivity)
        }

        // Subscribes with the same event name that onEvent checks; without this, the button would
        // never be enabled by a loaded sound.
        G_2.I().a("SoundManager.SoundDownloader.soundLoaded", this)

        // Applies the zoom scale to the header title layout looked up by id, outside the binding.
        applyZoomScale(findViewById<ViewGroup>(R.id.HeaderTitleLayout))
    }

    override fun onDestroy() {
        // Cancels pending work before super.onDestroy, so it cannot run against a destroyed
        // activity.
        audioHolder.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        with(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
            (binding.paint as EditText).requestFocus()

            // Posting needs a focused window; otherwise the post waits for onWindowFocusChanged.
            if (hasWindowFocus()) {
                (binding.paint as EditText).post(FocusRunnable(this@SpellRunningActivity, 0))
            } else {
                pendingFocusPost = true
            }

            // Each onStart resets the quiz, calls b() on the old tracker and creates a new one
            // sized to the pool with trackerCallback attached, before the first question is
            // loaded.
            QuizManager.getInstance().reset()
            answerTracker?.b()
            val totalCount = QuizManager.getInstance().pool.size
            answerTracker = d_2(totalCount).also { it.c = trackerCallback }

            binding.run {
                (paint as EditText).apply {
                    inputType = InputType.TYPE_CLASS_TEXT
                    imeOptions = EditorInfo.IME_ACTION_DONE
                    setImeActionLabel(getString(R.string.dictionary_submit_spell), 1023)
                    // A single-line field makes Enter trigger the IME action instead of inserting
                    // a newline, so EditorActionListener receives the done action.
                    setSingleLine()
                    setLines(1)
                }

                (labelView as TextView).setTextColor(c_2.z().resources.getColor(R.color.green, null))
                (container as TextView).setTextColor(c_2.z().resources.getColor(R.color.purple, null))
                (actionTwo as TextView).setTextColor(c_2.z().resources.getColor(R.color.blue, null))
                (paint as EditText).setTextColor(c_2.z().resources.getColor(R.color.grey, null))
                (startIcon as TextView).setTextColor(c_2.z().resources.getColor(R.color.grey, null))
            }

            // Runs last, after the tracker exists, because refreshQuestion reads answerTracker to
            // decide whether the button is enabled.
            refreshQuestion()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Handles only the deferred post; later focus changes do nothing while the flag is false.
        if (hasFocus && pendingFocusPost) {
            pendingFocusPost = false
            (binding.paint as EditText).post(FocusRunnable(this, 0))
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
