/*
 * Routes list-item clicks from several settings, language, book and result screens to the matching
 * action. The [event] value picks the branch, and [target] holds the screen that owns the list.
 * Each branch casts target to the one screen type it expects, so pairing an event code with a
 * different screen throws ClassCastException. Most branches read the clicked row by position from
 * the screen's own list or adapter. They then start an activity, open a dialog, save a setting or
 * hand a task to a helper, and several log an analytics event afterward. The branches for events
 * 2, 4, 6 and the default check hasPendingResult first and ignore the click while it returns true.
 */
package app.adapter

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TimePicker
import app.about.AboutLinkType
import app.about.AboutSectionKind
import sections.AboutSectionBase as SectionListAdapter
import app.ui.action.ActivityAction
import app.listeners.MultiActionHandler
import app.listeners.MultiCallback
import app.tabs.MultiActionTask
import app.review.ReviewUtility
import app.text.detect.Analytics
import app.text.detect.ToastHelper
import app.text.detect.WebPageLauncher
import app.util.support.AppUtils
import app.util.collect.CollectionUtils
import app.navigation.BaseActivity
import app.remind.RemindManager
import app.remind.RemindTimeChangeHandler
import app.components.QuotaManager
import app.settings.MemberSettingItem
import app.settings.ProfileFragment
import app.settings.SettingTab
import app.settings.UploadOrLogoutTask
import app.swipe.ResetFlagDismissListener
import app.ui.util.LayoutListener
import com.android.billingclient.api.G_2
import com.ou.speedword.R
import com.ou.speedword.models.managers.userdata.UserData
import com.ou.speedword.root.main.language.sub.FromFragment
import com.ou.speedword.root.main.language.sub.TargetFragment
import com.ou.speedword.root.mybook.copyto.CopyToBooksActivity
import com.ou.speedword.root.mybook.shared.SharedBooksActivity
import com.ou.speedword.root.onlinebook.OnlineBooksActivity
import com.ou.speedword.root.onlinebook.OnlineWordsActivity
import com.ou.speedword.root.setting.about.AboutActivity
import com.ou.speedword.root.setting.advice.AdviceActivity
import com.ou.speedword.root.setting.favorite.FavoriteWordsActivity
import com.ou.speedword.root.test.result.TestResultActivity
import java.util.Calendar
import session.LoginSession
import app.ui.layout.TimePickerHelper
import app.dialogs.actions.DialogAction
import databinding.SettingsBinding
import com.afollestad.materialdialogs.MaterialDialog as MaterialDialogBuilder
import app.timepicker.TimeChangeListener

/**
 * The event is fixed at construction: 0 is the from-language list, 1 the target-language list, 2
 * profile settings, 3 the copy-to-book list, 4 online books, 5 online words and 6 about links; any
 * other value means test results.
 */
class SettingsItemClickListener(val event: Int, val target: Any) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (event) {
            0 -> {
                val fragment = target as FromFragment
                // The clicked position indexes straight into fragment.languages, so the list rows
                // must be in the same order as that array.
                fragment.fromLanguage = fragment.languages[position]
                // The session's target language is copied from the fragment before the new
                // from-language is set, and the single save() below persists both together.
                AppUtils.getSessionManager().targetLanguage = fragment.targetLanguage
                val settings = AppUtils.getSessionManager()
                settings.fromLanguage = fragment.fromLanguage
                settings.save()
                // G_2.I().b receives the session's combined language pair under the
                // LanguageActivity.LanguageChanged key after the save, so the stored values and
                // the pair agree.
                G_2.I().b(
                    AppUtils.getSessionManager().languagePair(),
                    "LanguageActivity.LanguageChanged"
                )
                // The fragment is notified only after the session has been saved.
                fragment.onLanguageChanged()
                Analytics.logEvent("changeLanguage")
            }
            1 -> {
                val fragment = target as TargetFragment
                fragment.targetLanguage = fragment.languages[position]
                // The adapter's selected language is updated only when it is a
                // LanguageListAdapter; any other adapter type keeps its state but is still redrawn
                // below.
                val adapter = (fragment.binding!! as SettingsBinding).listView.adapter
                if (adapter is LanguageListAdapter) {
                    adapter.selectedLanguage = fragment.targetLanguage
                }
                ((fragment.binding!! as SettingsBinding).listView.adapter as? BaseAdapter)?.notifyDataSetChanged()
                // Persisting happens through the fragment after the list is refreshed, unlike
                // event 0, which writes the session directly.
                fragment.saveSelection()
            }
            2 -> {
                val fragment1 = target as ProfileFragment
                var hostActivity = (fragment1.activity as BaseActivity?)!!
                // Clicks are ignored while the host activity still waits on a result, and
                // rewardPending is left untouched in that case.
                if (hostActivity.hasPendingResult()) {
                    return
                }
                // Any accepted click clears the pending share reward. Only the Share row further
                // down sets it back to true for non-members, so the flag survives until the next
                // row click.
                fragment1.rewardPending = false
                val tab = fragment1.adapter.sectionAt(position)
                // sectionAt and rowAt map the flat list position to a tab and an item; when either
                // yields null the click does nothing.
                if (tab == null) {
                    return
                }
                val item = fragment1.adapter.rowAt(position)
                if (item == null) {
                    return
                }
                if (tab == SettingTab.Mine) {
                    // Each tab compares the item against its own subset of MemberSettingItem
                    // values; an item that matches none of them falls through with no effect.
                    if (item == MemberSettingItem.Member) {
                        hostActivity = (fragment1.activity as BaseActivity?)!!
                        com.bumptech.glide.d_2.R(hostActivity)
                        Analytics.logEvent("setViewMember")
                    } else if (item == MemberSettingItem.Favorite) {
                        hostActivity = (fragment1.activity as BaseActivity?)!!
                        val favorite =
                            Intent(hostActivity, FavoriteWordsActivity::class.java)
                        hostActivity.startActivity(favorite)
                        Analytics.logEvent("setViewFavorite")
                    } else if (item == MemberSettingItem.Shared) {
                        // When isServerEnabled reports false, the Shared row is ignored silently,
                        // before the login check, so no toast is shown.
                        if (!android.support.v4.media.session.a_2.z().isServerEnabled()) {
                            return
                        }
                        if (LoginSession.currentManager().userId == null) {
                            ToastHelper.showMessageRes(R.string.message_user_did_not_login)
                            return
                        }
                        hostActivity = (fragment1.activity as BaseActivity?)!!
                        val intent = Intent(hostActivity, SharedBooksActivity::class.java)
                        hostActivity.startActivity(intent)
                        Analytics.logEvent("setViewMyShared")
                    }
                } else if (tab == SettingTab.Data) {
                    if (item == MemberSettingItem.DataBackup) {
                        // A missing user id shows a login toast. With a user but a failed
                        // ensureNetwork check nothing further happens here, yet the analytics
                        // event below is logged in all three cases.
                        if (LoginSession.currentManager().userId == null) {
                            ToastHelper.showMessageRes(R.string.message_user_did_not_login)
                        } else if (AppUtils.ensureNetwork(com.bumptech.glide.c_2.z())) {
                            val title = fragment1.getString(R.string.data_backup)
                            val msg = fragment1.getString(R.string.data_backup_hint)
                            val activity = (fragment1.activity as BaseActivity?)!!
                            // UploadOrLogoutTask gets code 0 here; it is passed with the backup
                            // title, hint and activity to a_2.j.
                            val uploadOrLogout = UploadOrLogoutTask(fragment1, 0)
                            android.support.v4.media.session.a_2.j(
                                null, title, msg, activity, uploadOrLogout, 9
                            )
                        }
                        Analytics.logEvent("setDataBackup")
                    } else if (item == MemberSettingItem.DataRestore) {
                        if (LoginSession.currentManager().userId == null) {
                            ToastHelper.showMessageRes(R.string.message_user_did_not_login)
                        } else if (AppUtils.ensureNetwork(com.bumptech.glide.c_2.z())) {
                            // Restore needs both stored user data and its userDataAddr; a null at
                            // either level shows the same no-backup toast.
                            val data: UserData? = fragment1.userData
                            if (data == null) {
                                ToastHelper.showMessageRes(R.string.message_no_data_backup)
                            } else {
                                val url = data.userDataAddr
                                if (url == null) {
                                    ToastHelper.showMessageRes(R.string.message_no_data_backup)
                                } else {
                                    val title = fragment1.getString(R.string.data_restore)
                                    val msg = fragment1.getString(R.string.data_restore_hint)
                                    val activity = (fragment1.activity as BaseActivity?)!!
                                    // MultiActionTask with code 1 carries the backup address and
                                    // is handed to a_2.j in the same way as the backup task.
                                    val restoreData = MultiActionTask(
                                        fragment1,
                                        1,
                                        url
                                    )
                                    android.support.v4.media.session.a_2.j(
                                        null, title, msg, activity, restoreData, 9
                                    )
                                }
                            }
                        }
                        Analytics.logEvent("setDataRestore")
                    }
                } else if (tab == SettingTab.Remind) {
                    if (item == MemberSettingItem.RemindSwitch) {
                        val manager = RemindManager.instance
                        // Without notification permission the switch is not toggled; the general
                        // system settings screen is opened instead and the click ends.
                        if (!manager.canPostNotifications()) {
                            hostActivity = (fragment1.activity as BaseActivity?)!!
                            val intent = Intent("android.settings.SETTINGS")
                            hostActivity.startActivity(intent)
                            return
                        }
                        // The enabled state is flipped, then the adapter is redrawn so the switch
                        // row reflects it.
                        manager.setEnabled(!manager.enabled)
                        fragment1.adapter.notifyDataSetChanged()
                    } else if (item == MemberSettingItem.RemindTime) {
                        val manager = RemindManager.instance
                        // Choosing a time turns reminders on first, even if the picker dialog is
                        // then skipped because one is already open.
                        if (!manager.enabled) {
                            manager.setEnabled(true)
                        }
                        hostActivity = (fragment1.activity as BaseActivity?)!!
                        // Callback chain for the OK button: DialogAction wraps MultiCallback code
                        // 3, which wraps the RemindTimeChangeHandler built from the manager and
                        // this MultiActionHandler code 6 on the fragment.
                        val callback = MultiActionHandler(6, fragment1)
                        val calendar = Calendar.getInstance()
                        // The picker starts from the stored remind time; for example, 21:30 gives
                        // hour 21 and minute 30 below.
                        calendar.time = manager.remindTime
                        val timeHandler = RemindTimeChangeHandler(manager, callback)
                        // Only one time picker dialog may be open at a time
                        if (!android.support.v4.media.session.a_2.b) {
                            val builder = MaterialDialogBuilder(hostActivity)
                            val onTimeSet = MultiCallback(3, timeHandler)
                            val isLandscape: Boolean =
                                builder.windowContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                            builder.config.put("md.custom_view_no_vertical_padding", true)
                            if (isLandscape) {
                                // In landscape, maxWidth is given a literal 0, and a layout helper
                                // is attached further down for the same orientation.
                                builder.maxWidth(literal = 0)
                            }
                            val contentLayout = builder.view.contentLayout
                            // Inflation uses attachToRoot false and adds the view explicitly, so
                            // contentLayout holds exactly one custom view; a second set would
                            // throw here.
                            if (contentLayout.customView != null) {
                                throw IllegalStateException("Custom view already set.")
                            }
                            contentLayout.customView = LayoutInflater.from(contentLayout.context)
                                .inflate(2131492987, contentLayout, false)
                            contentLayout.addView(contentLayout.customView)
                            val customView = contentLayout.customView!!
                            if (isLandscape) {
                                val layoutHelper = TimePickerHelper(9, builder)
                                // If the custom view already has a nonzero size, the landscape
                                // helper runs at once; otherwise it waits for the first global
                                // layout pass through LayoutListener.
                                if (customView.measuredWidth > 0 && customView.measuredHeight > 0) {
                                    layoutHelper.onLaidOut(customView)
                                } else {
                                    customView.viewTreeObserver.addOnGlobalLayoutListener(
                                        LayoutListener(customView, layoutHelper)
                                    )
                                }
                            }
                            val inflateView = builder.findViewById<TimePicker>(2131296565)!!
                            // The picker uses 24-hour mode, so the HOUR_OF_DAY value, 0 to 23,
                            // maps directly.
                            inflateView.setIs24HourView(true)
                            val hour = calendar[Calendar.HOUR_OF_DAY]
                            // API 24 and above use the hour and minute properties; older releases
                            // fall back to currentHour and currentMinute.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                inflateView.hour = hour
                            } else {
                                inflateView.currentHour = hour
                            }
                            val minute1 = calendar[Calendar.MINUTE]
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                inflateView.minute = minute1
                            } else {
                                inflateView.currentMinute = minute1
                            }
                            inflateView.setOnTimeChangedListener(
                                TimeChangeListener(
                                    inflateView,
                                    builder
                                )
                            )
                            builder.positiveButton(
                                android.R.string.ok, null, DialogAction(builder, 3, onTimeSet)
                            )
                            // Cancel has no action; only the positive button carries the time
                            // callback chain.
                            builder.negativeButton(android.R.string.cancel)
                            builder.setOnDismissListener(ResetFlagDismissListener())
                            // The flag is raised right before show(), and the dialog's dismiss
                            // listener is a ResetFlagDismissListener.
                            android.support.v4.media.session.a_2.b = true
                            builder.show()
                        }
                    }
                } else if (tab == SettingTab.About) {
                    if (item == MemberSettingItem.Advice) {
                        hostActivity = (fragment1.activity as BaseActivity?)!!
                        val advice = Intent(hostActivity, AdviceActivity::class.java)
                        hostActivity.startActivity(advice)
                    } else if (item == MemberSettingItem.Review) {
                        hostActivity = (fragment1.activity as BaseActivity?)!!
                        // Opening the app market is logged as setShareApp, while the Share row
                        // below logs sharedApp.
                        ReviewUtility.openAppMarket(hostActivity)
                        Analytics.logEvent("setShareApp")
                    } else if (item == MemberSettingItem.Share) {
                        hostActivity = (fragment1.activity as BaseActivity?)!!
                        val shareIntent = Intent()
                        // A plain-text send intent carries the app link in EXTRA_TEXT and is
                        // wrapped in a chooser titled with the share string.
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT, "https://a.app.qq.com/o/simple.jsp?pkgname=com.ou.speedword"
                        )
                        val chooserTitle = com.bumptech.glide.c_2.z().getString(R.string.share)
                        hostActivity.startActivity(
                            Intent.createChooser(
                                shareIntent, chooserTitle
                            )
                        )
                        com.bumptech.glide.c_2.C()
                        // Non-members get rewardPending set after the chooser launches; it stays
                        // true until the next accepted click on this list resets it.
                        if (!QuotaManager.isMember()) {
                            fragment1.rewardPending = true
                        }
                        Analytics.logEvent("sharedApp")
                    } else if (item == MemberSettingItem.AboutUs) {
                        hostActivity = (fragment1.activity as BaseActivity?)!!
                        val about =
                            Intent(hostActivity, AboutActivity::class.java)
                        hostActivity.startActivity(about)
                    }
                }
            }
            3 -> {
                val activity3 = target as CopyToBooksActivity
                // A null selection ends the click. Otherwise the shared targets list is cleared
                // and refilled from G_2.L, and an empty result ends it too.
                val selectedWordIds = activity3.selectedWordIds ?: return
                val targets = activity3.targets
                targets!!.clear()
                targets.addAll(G_2.L(selectedWordIds))
                if (targets.isEmpty()) {
                    return
                }
                val book = activity3.books[position] as app.book.Book?
                val oldCount = book!!.getWords(null).size
                // The limit check sees the book's size after the copy: a book with 20 words and 5
                // selected targets gives 25.
                val newCount = oldCount + targets.size
                if (QuotaManager.checkWordCountLimit(com.bumptech.glide.c_2.C(), newCount)) {
                    val msg = activity3.getString(R.string.message_adding_word)
                    // When the limit check passes, a message is shown via d_2.X. Then the copy
                    // task with code 4 and the book is passed with ActivityAction code 4 to c_2.u.
                    com.bumptech.glide.d_2.X(activity3, msg)
                    val copyToBook = MultiActionTask(
                        activity3, 4, book
                    )
                    val finishAction = ActivityAction(4, activity3)
                    com.bumptech.glide.c_2.u(copyToBook, finishAction)
                }
            }
            4 -> {
                val activity4 = target as OnlineBooksActivity
                if (activity4.hasPendingResult()) {
                    return
                }
                val books = activity4.books as List<com.ou.speedword.models.managers.bookonline.OnlineBook>
                val bookId = books[position].bookId
                // Both bookId and bookName must be non-null for the row to open; otherwise the
                // click is ignored.
                if (bookId != null) {
                    val bookName = books[position].bookName
                    if (bookName != null) {
                        com.bumptech.glide.d_2.S(activity4, bookId, bookName)
                    }
                }
            }
            5 -> {
                // Clicks on online words only check the host type
                target as OnlineWordsActivity
            }
            6 -> {
                val activity2 = target as AboutActivity
                if (activity2.hasPendingResult()) {
                    return
                }
                val listSection = activity2.binding.listView.adapter
                // The About list must use the section adapter. If it does not, or the position
                // maps to no section or row, the click does nothing.
                if (listSection !is SectionListAdapter) {
                    return
                }
                val section = listSection.sectionAt(position)
                if (section == null) {
                    return
                }
                val aboutLink = listSection.rowAt(position)
                if (aboutLink == null) {
                    return
                }
                // Only the Data section is handled; rows in other sections have no click action.
                if (section == AboutSectionKind.Data) {
                    if (aboutLink == AboutLinkType.Terms) {
                        val title = activity2.getString(R.string.about_terms)
                        val msg = "http://www.wordapp.example/others/speedword/zh/terms.html"
                        WebPageLauncher.open(activity2, title, msg, false)
                    } else if (aboutLink == AboutLinkType.Privacy) {
                        val title = activity2.getString(R.string.about_privacy)
                        val msg = "http://www.wordapp.example/others/speedword/zh/privacy.html"
                        WebPageLauncher.open(activity2, title, msg, false)
                    } else if (aboutLink == AboutLinkType.Contact) {
                        val title = activity2.getString(R.string.about_contact)
                        val msg = "http://www.wordapp.example/others/speedword/zh/contact.html"
                        WebPageLauncher.open(activity2, title, msg, false)
                    } else if (aboutLink == AboutLinkType.ICP) {
                        // The registry link is the only one opened with the last argument true;
                        // the three document links pass false.
                        WebPageLauncher.open(
                            activity2,
                            "ICP/IP地址/域名信息备案管理系统",
                            "https://beian.miit.gov.cn/",
                            true
                        )
                    }
                }
            }
            else -> {
                val activity1 = target as TestResultActivity
                if (activity1.hasPendingResult()) {
                    return
                }
                val list: ListView = activity1.binding.listView as ListView
                // Records the scroll state before leaving: the first visible row and its child's
                // top edge. For example, row 12 scrolled 40 pixels up stores 12 and -40.
                activity1.listPosition = list.firstVisiblePosition
                val first: View = (activity1.binding.listView as ListView).getChildAt(0)
                activity1.listOffset = first.top
                // The book of the first word supplies the name and id for every word passed below;
                // a missing first word or book ends the click.
                val word = CollectionUtils.firstOrNull(activity1.words)
                if (word == null) {
                    return
                }
                val book = word.book
                if (book == null) {
                    return
                }
                // All result words are passed, with the clicked position as the starting index.
                AppUtils.startStudyCards(
                    activity1, activity1.words, position, book.bookName, null, null, book.bookId, 104
                )
            }
        }
    }
}
