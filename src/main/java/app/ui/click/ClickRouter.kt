/*
 * Routes clicks from many screens through one listener. The constructor stores an integer kind and
 * an untyped target, and onClick switches on kind, casts the target to the type that branch
 * expects, and runs that screen's action. The branches hide the keyboard, navigate back, start
 * activities, check quotas or membership before creating books or batch-adding words, share a book
 * online, start study cards or a test, and dismiss a slide view. Each kind must be paired with a
 * matching target when the listener is built, or the cast in its branch throws. Any kind not
 * listed, including negatives, falls to the else branch, which expects a ProfileBinding.
 */
package app.ui.click

import android.content.Intent
import android.support.v4.media.session.a_2
import android.view.View
import app.profile.ProfileBinding
import app.navigation.BaseActivity
import app.navigation.NavigationFragment
import format.MessageFormatter
import app.review.VibrationHelper
import session.LoginSession
import app.text.detect.Analytics
import app.text.detect.ToastHelper
import app.ui.action.ActivityAction
import app.ui.list.RecyclerAdapter
import app.settings.ResultCallbackDispatcher as CallbackRouter
import holder.ActivityHolder
import app.ui.list.BookListFragment
import app.components.QuotaManager
import app.ui.util.AppHelper
import app.ui.util.Logger2
import app.util.support.AppUtils
import com.android.billingclient.api.G_2
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.ou.android.customui.slide.SlideTouchView
import com.ou.android.network.HttpMethod
import com.ou.android.network.ResponseCallback
import com.ou.speedword.models.managers.bookonline.OnlineBook
import com.ou.speedword.models.managers.bookonline.OnlineWord
import com.ou.speedword.root.login.profile.ProfileActivity
import com.ou.speedword.root.main.language.button.LanguageButton
import com.ou.speedword.root.main.language.sub.FromFragment
import com.ou.speedword.root.mybook.add.AddBookView
import com.ou.speedword.root.mybook.add.CreateBookActivity
import com.ou.speedword.root.mybook.add.CreateBookNavigator
import com.ou.speedword.root.mybook.add.batchadd.AddWordsActivity
import com.ou.speedword.root.mybook.copyto.CopyToBooksActivity
import com.ou.speedword.root.mybook.shared.ShareActivity
import com.ou.speedword.root.mybook.shared.SharedBooksActivity
import com.ou.speedword.root.onlinebook.OnlineBooksActivity
import com.ou.speedword.root.plan.DayOfWordsActivity
import com.ou.speedword.root.setting.member.WxPayCodeActivity
import com.ou.speedword.root.study.cardedit.CardEditView
import com.ou.speedword.root.test.running.SpellRunningActivity
import com.ou.speedword.root.test.running.TestRunningActivity
import com.ou.speedword.root.test.start.TestStartActivity
import com.zigis.materialtextfield.MaterialTextField
import quiz.QuizMode

/**
 * Click listener that runs one of several screen actions, chosen by [kind], on [target].
 */
class ClickRouter(
    val kind: Int,
    val target: Any?
) : View.OnClickListener {

    /**
     * Always builds a kind-14 router for an adapter, and the Int argument is never read, so
     * ClickRouter(adapter, 5) still has kind 14.
     */
    constructor(target: RecyclerAdapter, ignored: Int) : this(14, target)

    /**
     * Only kind 14 looks at the clicked view. Every other branch works from target alone.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // The fragment's activity must be a non-null BaseActivity here, or the cast throws.
            0 -> { ((target as ActivityProvider<*>).activity as BaseActivity).hideKeyboard() }
            // Reads four string resources from the profile activity, then passes them to a_2.h
            // together with the activity and a kind-0 ActivityAction that wraps the same activity.
            1 -> { val activity = target as ProfileActivity; a_2.h(activity.getString(2131886684), activity.getString(2131886683), activity.getString(2131886682), activity.getString(2131886681), activity, ActivityAction(0, activity)) }
            // Does the same as kind 0, but for a NavigationFragment target.
            2 -> { ((target as NavigationFragment<*>).activity as BaseActivity).hideKeyboard() }
            // Vibrates first, then plays the effect on the button, and only then calls the
            // optional handler. A null handler skips only the last step.
            3 -> { val button = target as LanguageButton; VibrationHelper.vibrate(); AppHelper.playEffect(button); button.onClickedHandler?.invoke() }
            // Pops back from the language source fragment, passing the fixed argument 3.
            4 -> { NavigationFragment.popBack(target as FromFragment, 3) }
            // The quota check receives the activity through a nullable cast. If the check passes,
            // requireActivity still throws when the fragment is detached. The createBook event is
            // logged only after the navigation has started.
            5 -> { val fragment = target as BookListFragment; if (QuotaManager.checkCanAddBook(c_2.C(), fragment.activity as androidx.appcompat.app.AppCompatActivity?, 1)) { CreateBookNavigator.start(fragment.requireActivity(), null, CreateBookActivity.Style.New); Analytics.logEvent("createBook") } }
            // The checks run in order: a name that is blank after trimming shows a toast, a null
            // listener does nothing, and a non-member sees a different toast. Only a member opens
            // AddWordsActivity, under request code 1002, which the create-book screen's result
            // handling must recognise. The listener must be an ActivityHolder whose activity is a
            // CreateBookActivity.
            6 -> { val addBookView = target as AddBookView; if (addBookView.txtName.text.toString().trim().isEmpty()) { ToastHelper.showMessageRes(2131886194) } else { val listener = addBookView.listener; if (listener != null) { val holder = listener as ActivityHolder; if (!QuotaManager.isMember()) { ToastHelper.showMessageRes(2131886505) } else { val activity = holder.activity as CreateBookActivity; activity.startActivityForResult(Intent(activity, AddWordsActivity::class.java), 1002); Analytics.logEvent("batchAdd") } } } }
            // Reloads the list of books that words can be copied into.
            7 -> { (target as CopyToBooksActivity).loadBooks() }
            // Saves the edited book, then uploads it with its words as an online book.
            8 -> { val activity = target as ShareActivity; val name = (activity.binding.nameField as MaterialTextField).text.toString(); if (name.isEmpty()) { ToastHelper.showMessageRes(2131886228) } else { val book = activity.book; if (book != null && !book.getWords().isEmpty()) { val desc = (activity.binding.descField as MaterialTextField).text?.toString()?.trim(); val category = (activity.binding.auxView as MaterialTextField).text?.toString()?.trim(); if (LoginSession.loginManager().userId == null) { G_2.T(activity); ToastHelper.showMessageRes(2131886443) } else { val savedBook = activity.book; savedBook?.bookName = name; savedBook?.bookDesc = desc; savedBook?.bookCategory = category; if (savedBook != null) { c_2.B().saveBook(savedBook) }; val sharedBook = OnlineBook().apply { bookType = activity.book?.bookType; bookCategory = activity.book?.bookCategory; bookName = activity.book?.bookName; bookDesc = activity.book?.bookDesc; userId = LoginSession.loginManager().userId; userName = LoginSession.loginManager().userName }; val sharedWords = (activity.book!!.getWords() as List<app.book.Word>).map { w -> OnlineWord().apply { wordId = w.wordId; title = w.title; phonetic = w.phonetic; translation = w.translation; translation2 = w.translation2; translation3 = w.translation3; imageAddr = w.imageAddr } }; d_2.X(activity, activity.getString(2131886229)); a_2.y(); val callback = CallbackRouter(1, activity); if (sharedBook.bookType != null && sharedBook.bookName != null) { val params = sharedBook.asParamsDict().toList().toMutableList(); params.add("words" to sharedWords.map { w -> w.asParamsDict() }); params.add("device_type" to "Android"); MessageFormatter.putParam("member", if (QuotaManager.isMember()) "会员用户" else "普通用户", params); d_2.k("https://www.vocabsite.example/speedword/book", HttpMethod.Post, params, ResponseCallback(0, CallbackRouter(2, callback))) } } } }; Analytics.logEvent("shareBook") }
            // Opens the list of shared books from the online books screen.
            9 -> { val activity = target as OnlineBooksActivity; activity.startActivity(Intent(activity, SharedBooksActivity::class.java)) }
            // Runs only when both plan and dayOf are set. It starts at the first word whose
            // wordId, with null read as 0, is not in itemSet. With ids [4, 7, 9] and itemSet {4},
            // the start is 1. With itemSet {4, 7, 9}, indexOfFirst gives -1, which becomes 0.
            10 -> { val a = target as DayOfWordsActivity; a.plan?.let { p -> a.dayOf?.let { d -> val words = a.dataList.getWords() as List<app.book.Word>; val sz = words.indexOfFirst { w -> !a.itemSet.contains(w.wordId ?: 0) }; AppUtils.startStudyCards(a, words, if (sz < 0) 0 else sz, p.name, p, d, null, 128) } } }
            // Hands the click to the pay screen's own handler.
            11 -> { (target as WxPayCodeActivity).onPayClicked() }
            // Saves the card being edited.
            12 -> { (target as CardEditView).save() }
            // An empty word scope is logged and raised as IllegalStateException. Otherwise every
            // word in scope is selected, and the quiz mode, read again from a fresh quizManager
            // call, picks the spelling or the regular test screen. The catch clause takes only
            // Error subclasses, which it prints and logs.
            13 -> { val b = target as TestStartActivity; try { val quizManager = AppHelper.quizManager(); if (quizManager.words.size == 0) { val msg = "!!!!!!!!!!!!!!!!!!!!!!!createNewTest >> scopeWord is 0. ERROR !!!!!!!!!!!!!!!!!!!!!!!!"; Logger2.d(msg); throw IllegalStateException(msg) }; quizManager.selectWords(quizManager.words); if (AppHelper.quizManager().mode == QuizMode.spell) { b.startActivity(Intent(b, SpellRunningActivity::class.java)) } else { b.startActivity(Intent(b, TestRunningActivity::class.java)) } } catch (oom: Error) { oom.printStackTrace(); Logger2.d(oom.toString()) } }
            // Only checks that the target is an adapter; nothing else happens.
            14 -> { if (v != null) { target as RecyclerAdapter } }
            else -> { val slide = (target as ProfileBinding).auxView as SlideTouchView?; if (slide != null) { slide.touchHandler.removeCallbacksAndMessages(null); slide.hide() } }
        }
    }

}
