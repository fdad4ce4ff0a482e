/*
 * Opens the profile screen: on click it takes the ProfileFragment held as the activity of the
 * adapter's header, casts that fragment's host to BaseActivity and starts ProfileActivity from it.
 */
package app.settings

import android.content.Intent
import android.view.View
import app.navigation.BaseActivity
import com.ou.speedword.root.login.profile.ProfileActivity

internal class ProfileClickListener(
    /**
     * The adapter which represents this listener's caller
     */
    private val adapter: SettingsAdapter,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val header = adapter.header
                // Nothing happens while the adapter has no header; otherwise a cast throws if the
                // header's activity is not a ProfileFragment or that fragment is detached from its
                // activity.
                if (header != null) {
                    var activity = (header.activity as ProfileFragment).activity as BaseActivity
                    activity.startActivity(
                        Intent(
                            activity,
                            ProfileActivity::class.java
                        )
                    )
                }
            }
            else -> {
                val header = adapter.header
                if (header != null) {
                    var activity = (header.activity as ProfileFragment).activity as BaseActivity
                    activity.startActivity(
                        Intent(
                            activity,
                            ProfileActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
