/*
 * Shows the profile settings list. onViewCreated builds a SettingsAdapter whose header holds this
 * fragment, binds it to the list view and registers three named observers, which onDestroyView
 * removes again. Each resume refreshes the mine section and the menu title, and fetches user data
 * when none is held. onStart grants a once-per-day share reward when rewardPending is set, and the
 * single menu item either logs in or logs out depending on whether the session has a user id.
 */
package app.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingFragment
import common.Checks
import app.adapter.SettingsItemClickListener
import app.components.EncourageStore
import app.components.QuotaManager
import app.components.RewardTables
import app.components.RewardType
import holder.ActivityHolder
import app.navigation.BaseActivity
import format.MessageFormatter
import databinding.ListPanelBinding
import app.text.detect.ToastHelper
import com.android.billingclient.api.G_2
import com.ou.android.network.HttpMethod
import com.ou.android.network.ResponseCallback
import com.ou.speedword.R
import com.ou.speedword.app.ate.TEApplication
import session.LoginSession
import com.ou.speedword.models.managers.userdata.UserData
import com.ou.speedword.models.managers.userdata.UserDataHolder

class ProfileFragment : BaseBindingFragment<ListPanelBinding>() {

    /**
     * Menu item for [.updateMenuTitle] updateMenuTitle.
     */
    private var menuItem: MenuItem? = null

    /**
     * Assigned in onViewCreated, so callbacks that can run earlier check for a view or for
     * initialization before using it.
     */
    lateinit var adapter: SettingsAdapter

    /**
     * Records whether reward moment will be triggered.
     */
    var rewardPending = false

    /**
     * Current self user data.
     */
    @JvmField
    var userData: UserData? = null

    /**
     * Record the settings item click.
     */
    private val itemClickListener = SettingsItemClickListener(2, this)


    /**
     * This fragment contains a menu option, so should always provide an {@code onCreateOptionsMenu()} method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the host never calls onCreateOptionsMenu, and the login/logout item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        if (view != null) {
            adapter.refreshMineSection()
            updateMenuTitle()

            //如果没有用户数据，那么网络去取
            if (userData == null) {
                // fetchUserData also blanks the adapter's data before its request, while data
                // already held only needs a redraw.
                fetchUserData()
            } else {
                adapter.notifyDataSetChanged()
            }
            if (android.support.v4.media.session.a_2.N()) {
                Checks.get().checkEnvReady(activity as BaseActivity, false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Processes the reward moment.
        if (rewardPending) {
            // Cleared before any other check, so one pending flag yields at most one attempt, even
            // when the daily limit returns early.
            rewardPending = false

            if (!QuotaManager.isMember()) {
                val rewardType = RewardType.WordPronShareApp
                val rewardCount = rewardType.rewardCount
                val sharedPreferences = TEApplication.context
                    .getSharedPreferences("Encourage_Setting", 0)
                // If no preferences are returned, the daily check is skipped and the reward toast
                // still shows.
                if (sharedPreferences != null) {
                    // The reward is granted once per day only
                    val getKeyWithToday = rewardType.getKeyWithToday
                    // Example: if today's key already holds 2, the method returns before the
                    // redraw and toast; otherwise rewardCount is written under that key, so a
                    // second start on the same day returns here, provided rewardCount is above
                    // zero.
                    if (sharedPreferences.getInt(getKeyWithToday, 0) > 0) {
                        return
                    }
                    val editor = sharedPreferences.edit()
                    editor.putInt(getKeyWithToday, rewardCount)
                    editor.commit()
                }
                adapter.notifyDataSetChanged()

                val grantedCount = rewardType.rewardCount
                val remainingCount = QuotaManager.getRemainingWordPronCount()
                // The message formats the count just granted and the value of
                // QuotaManager.getRemainingWordPronCount.
                ToastHelper.showMessage(
                    (activity as BaseActivity).getString(
                        R.string.encourage_progress_bar_reward,
                        grantedCount,

                        remainingCount
                    )
                )

                if (rewardType == RewardType.WordPronRewardAd) {
                    RewardTables.adRewardSteps.shuffle()
                } else {
                    RewardTables.shareRewardSteps.shuffle()
                }
            }
        }
    }


    /**
     * Inflates the list panel layout and binds its list view.
     */
    override fun createBinding(): ListPanelBinding {
        val view = layoutInflater.inflate(2131492958, null, false)
        val listView = ViewBindings.findChildViewById<ListView>(view, 2131296755)
        if (listView == null) {
            val resourceName = view.resources.getResourceName(2131296755)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ListPanelBinding(view as LinearLayout, listView)
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        adapter = SettingsAdapter(requireContext())
        adapter.refreshMineSection()

        // ProfileClickListener casts this header's activity to ProfileFragment to reach the host
        // activity.
        adapter.header = ActivityHolder(8, this)
        binding!!.listView.adapter = adapter
        binding!!.listView.onItemClickListener = itemClickListener

        //Listen the picture download successful notification
        G_2.I().addObserver(
            "Sns_Avatar_download_Finished",
            SubscriptionListener(0, this)
        )

        G_2.I().addObserver(
            "UserManager.Notification.AuditCheckFinished",
            SubscriptionListener(1, this)
        )

        //User log off Finished
        G_2.I().addObserver(
            "User_log_off_finished",
            SubscriptionListener(2, this)
        )
    }

    override fun onDestroyView() {
        // The three observers added in onViewCreated hold this fragment, so they go with its view.
        for (name in listOf("Sns_Avatar_download_Finished", "UserManager.Notification.AuditCheckFinished", "User_log_off_finished")) {
            // Only listeners whose target is this exact instance are removed, so observers that
            // other fragments registered under the same names stay, and a name with no list is
            // skipped.
            G_2.I().values[name]?.removeAll { it is SubscriptionListener && it.target === this }
        }
        super.onDestroyView()
    }


    fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    override fun onFlagsChanged() {
        // Flag changes can arrive before onViewCreated or after the view is gone; both guards keep
        // refreshMineSection from running without an adapter or a view.
        if (::adapter.isInitialized && view != null) {
            adapter.refreshMineSection()
        }
    }

    /**
     * Fetches self user data through apis online.
     */
    fun fetchUserData() {
        // Clears both copies and redraws first, so the list shows no stale user while the request
        // is pending.
        userData = null
        adapter.userData = null
        adapter.notifyDataSetChanged()

        UserDataHolder.lazyInstance

        // The response reaches this fragment through ResultCallbackDispatcher(0, this), which is
        // wrapped as dispatcher 13 inside a ResponseCallback.
        val callback = ResultCallbackDispatcher(0, this)

        val userId = LoginSession.getManager().userId
        // With no logged-in user no request is sent and userData stays null, so the next onResume
        // tries again.
        if (userId != null) {
            val list = emptyList<Pair<String, String>>().toMutableList()
            MessageFormatter.addParam(UserData.UserDataKey.UserId.value, userId.toString(), list)
            com.bumptech.glide.d_2.k(
                "https://www.vocabapp.example/words/user_data", HttpMethod.Get,
                list, ResponseCallback(0, ResultCallbackDispatcher(13, callback))
            )
        }
    }


    /**
     * 创建menu
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.permom_detail, menu)
        menuItem =
            menu.getItem(0)
        updateMenuTitle()
    }

    /**
     * Update the title of the menu according to user's current login status
     */
    fun updateMenuTitle() {

        var ss = LoginSession.getManager().userId
        // A null user id means logged out, so the item offers login; before the menu is created
        // menuItem is null and nothing changes.
        if (ss == null) {
            menuItem?.title = getString(R.string.user_login)
        } else {
            menuItem?.title = getString(R.string.user_log_out)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            2131296716 -> {
                // When logged out, rewardPending is cleared and G_2.T receives the activity; when
                // logged in, a_2.j receives two strings, the activity and an UploadOrLogoutTask
                // for this fragment.
                if (LoginSession.getManager().userId == null) {
                    rewardPending = false
                    G_2.T(
                        activity as
                                BaseActivity
                    )
                } else {
                    android.support.v4.media.session.a_2.j(
                        getString(2131886776), null,
                        getString(R.string.learn_more_about_account_log_out), activity as BaseActivity,
                        UploadOrLogoutTask(this, 1), 10
                    )
                }
                // Returning true consumes the item; any other id returns false, so other handlers
                // may take it.
                return true
            }
            else -> {
            }
        }

        return false
    }
}
