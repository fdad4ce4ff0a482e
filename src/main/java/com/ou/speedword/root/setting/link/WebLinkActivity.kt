/*
 * Shows a web page whose title and URL come from the starting intent's extras, inside a
 * BaseActivity configured with fixed bar colors, a layout and fade transitions. onCreate reads
 * KEY_TITLE and KEY_LINK before loading. The hardware back key and the toolbar's up arrow both
 * finish the screen with the fade animation pair.
 */
package com.ou.speedword.root.setting.link

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.ou.speedword.R
import app.listeners.MultiActionHandler
import androidx.core.content.ContextCompat
import app.navigation.BaseActivity
import web.ProgressWebViewClient

class WebLinkActivity : BaseActivity() {
    /**
     * Set from KEY_TITLE in onCreate; while it is null, getTitleText returns Link.
     */
    @JvmField
    var title: String? = null

    /**
     * Set from KEY_LINK in onCreate; when it is null, no page is loaded.
     */
    @JvmField
    var link: String? = null

    override fun getStatusBarColor(): Int = ContextCompat.getColor(applicationContext, R.color.config_color_bg_box)

    override fun getNavigationBarColor(): Int = ContextCompat.getColor(applicationContext, R.color.main_background)

    override fun getLayoutResId(): Int = R.layout.activity_weblink

    override fun getTitleText(): String = title ?: "Link"

    override fun isReportScreen(): Boolean = false

    override fun getTransitionAnimIds(): IntArray =
        intArrayOf(R.anim.anim_fade_in, R.anim.anim_fade_out)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extras are forced non-null, so starting this activity without any extras throws.
        val arguments = intent.extras!!
        title = arguments.getString("KEY_TITLE")
        link = arguments.getString("KEY_LINK")

        val webView = findViewById<WebView>(R.id.webview)!!
        val progressBar = findViewById<ProgressBar>(R.id.progress_update)

        // The progress client is attached only together with a load, so a missing link leaves the
        // WebView blank with its default client.
        if (link != null) {
            webView.webViewClient = ProgressWebViewClient(progressBar)
            webView.loadUrl(link!!)
        }

        // The toolbar is optional in the layout. When present, it becomes the action bar and its
        // menu clicks go to a MultiActionHandler of index 10.
        if (findViewById<View>(R.id.toolbar) != null) {
            val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
            setSupportActionBar(toolbar)
            toolbar.setOnMenuItemClickListener(MultiActionHandler(10, this))
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Back finishes with the fade pair from getTransitionAnimIds, and the key event still
        // falls through to the superclass handler.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish()
            overridePendingTransition(
                transitionAnimIds[0],
                transitionAnimIds[1],
            )
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is turned into a synthetic back key-down, so it shares the same finish and
        // animation.
        if (item.itemId == android.R.id.home) {
            onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Up navigation is enabled on every start, but only when onCreate has set an action bar.
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
        onScreenOff()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
