/*
 * Executes one deferred action picked by code, casting target and argument to the types that
 * branch expects. The actions are a typeface callback, a delayed init task on the main thread,
 * restoring a spelling field's cursor and hint, finishing a scheduler job, downloading and storing
 * an avatar, or stamping and clearing view tags. Passing a target or argument of the wrong type
 * for the code throws ClassCastException.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import databinding.ThemeAttrsBinding
import app.font.loader.InitTask
import app.font.loader.NotificationCompatHelper
import app.transition.ViewTagTransition
import app.util.support.AppUtils
import com.android.billingclient.api.G_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.ou.speedword.R
import com.ou.speedword.models.managers.user.LoginManager
import com.ou.speedword.root.test.running.SpellRunningActivity
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random

// Runs one of several small deferred tasks, chosen by [code].
class DispatchRunnable(val target: Any, val code: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (code) {
            0 -> (target as TaskListener).onTypefaceRetrieved(argument as Typeface?)
            1 -> {
                // API 28 and above obtain the main-looper handler from
                // NotificationCompatHelper.createAsync; earlier releases construct a plain
                // Handler.
                val handler: Handler
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = NotificationCompatHelper.createAsync(Looper.getMainLooper())
                } else {
                    handler = Handler(Looper.getMainLooper())
                }
                // Five seconds plus a random extra of up to one second
                val delayMillis = Random().nextInt(Math.max(1000, 1))
                // nextInt(1000) yields 0 to 999, so a draw of 437 posts InitTask after 5437 ms.
                handler.postDelayed(
                    InitTask(argument as Context?, 0),
                    (delayMillis + 5000).toLong()
                )
            }
            2 -> {
                val editText = (target as ThemeAttrsBinding).hintColor as EditText
                editText.setCursorVisible(true)
                val activity = argument as SpellRunningActivity
                editText.setHint(activity.getString(R.string.hint_first_letter))
                // The activity's wasPaused flag is cleared after the cursor and first-letter hint
                // are back.
                activity.wasPaused = false
            }
            // false tells the scheduler not to reschedule the finished job.
            3 -> (target as JobInfoSchedulerService).jobFinished(
                argument as JobParameters?,
                false
            )
            4 -> {
                val avatarUrl = argument as String?
                val manager = target as LoginManager
                var bitmap: Bitmap? = null
                try {
                    // Any IOException leaves bitmap null, so the manager's avatar is overwritten
                    // with null rather than kept; the download runs on whatever thread executes
                    // this runnable.
                    val connection = URL(avatarUrl).openConnection() as HttpURLConnection
                    connection.setDoInput(true)
                    connection.connect()
                    bitmap = BitmapFactory.decodeStream(connection.getInputStream())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                manager.avatar = bitmap
                // The PNG is written to the avatar path only when getAuditedAvatar returns
                // non-null, while G_2.I().b is called with the finished key in both outcomes.
                if (manager.getAuditedAvatar() != null) {
                    val localAvatarPath: String = LoginManager.getAvatarPath()
                    AppUtils.saveBitmapAsPNG(manager.getAuditedAvatar(), localAvatarPath)
                }
                G_2.I().b(null, "Sns_Avatar_download_Finished")
            }
            else -> {
                val transition = target as ViewTagTransition
                val setTagId = transition.setTagId
                val views = argument as Array<View?>
                // -1 means no tag id; each view gets its own nanoTime value, and every element
                // must be non-null.
                if (setTagId != -1) {
                    var index = 0
                    val len = views.size
                    while (index < len) {
                        views[index]!!.setTag(setTagId, System.nanoTime())
                        index++
                    }
                }
                // Clearing runs after setting, so if both ids are equal the tag ends up null.
                val clearTagId = transition.clearTagId
                if (clearTagId != -1) {
                    var index = 0
                    val len = views.size
                    while (index < len) {
                        views[index]!!.setTag(clearTagId, null)
                        index++
                    }
                }
            }
        }
    }
}
