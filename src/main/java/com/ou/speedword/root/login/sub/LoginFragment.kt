/*
 * Builds the login screen's binding by looking up each required child view, gives each button a
 * numbered LoginClickListener, and decides which third-party login buttons are shown. startLogin
 * checks the agreement checkbox when the agreement row is visible. It then records the chosen mode
 * on the shared UserManager instance, gives a result handler to the matching platform helper and
 * starts that platform's authorization. Activity results are forwarded to
 * UserManager.onActivityResult. onLoginResult shows the outcome, and only on success does it close
 * the screen and start a subscription refresh and a sync.
 */
package com.ou.speedword.root.login.sub

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.click.ActivityProvider
// The result handlers, login manager and login modes go by the names this screen uses for them.
import app.account.share.ShareResultCallback as LoginResultHandler
import com.android.billingclient.api.G_2
import com.bumptech.glide.d_2
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.ou.android.customui.button.IconTextButton
import com.ou.speedword.R
import com.ou.speedword.app.ate.TEApplication
import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher
import com.ou.speedword.models.managers.user.LoginManager as UserManager
import com.tencent.connect.common.Constants
import com.tencent.mm.opensdk.modelmsg.SendAuth
import databinding.LoginFormBinding
import app.ipc.WxAuthHandler
import app.login.HwLoginManager
import billing.CallbackDispatcher as CompositeCallback
import app.listeners.LoginClickListener
import app.listeners.MultiActionHandler
import app.listeners.ToggleClickListener
import app.account.share.SharePlatform as LoginMode
import app.listeners.LoginResultHandler as CallbackDispatcher
import qq.QQLoginManager
import sync.SyncManager
import app.text.detect.Analytics
import app.text.detect.ToastHelper
import app.text.detect.WordHighlighter
import app.navigation.BaseActivity
import app.ui.util.ParcelUtils
import views.ViewFinder
import app.ui.util.ViewUtil
import app.wxlogin.WxLoginHelper
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/** 登录界面，负责展示登录选项并启动不同平台（微信、QQ、华为）的第三方授权流程。 */
class LoginFragment : ActivityProvider<LoginFormBinding>() {
    /**
     * Inflates fragment_login without a parent and resolves every required child by ID before any
     * view is used. Any lookup that returns null aborts through missing(), so a layout lacking one
     * of these IDs fails here. btn_wx_layout, content_layout, toolbar and tv_title are only
     * checked for presence and are not passed to LoginFormBinding.
     */
    override fun createBinding(): LoginFormBinding {
        val root = layoutInflater.inflate(R.layout.fragment_login, null, false)

        // 缺少必需的子视图时抛出异常，并带上该视图的资源名
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnAgreement =
            ViewFinder.findChildViewById(root, R.id.btn_agreement) as IconTextButton?
                ?: missing(R.id.btn_agreement)
        val btnClose =
            ViewFinder.findChildViewById(root, R.id.btn_close) as Button?
                ?: missing(R.id.btn_close)
        val btnGoogleLogin =
            ViewFinder.findChildViewById(root, R.id.btn_google_login) as IconTextButton?
                ?: missing(R.id.btn_google_login)
        val btnGuestLogin =
            ViewFinder.findChildViewById(root, R.id.btn_guest_login) as Button?
                ?: missing(R.id.btn_guest_login)
        val btnHuaweiLogin =
            ViewFinder.findChildViewById(root, R.id.btn_huawei_login) as IconTextButton?
                ?: missing(R.id.btn_huawei_login)
        val btnLogin =
            ViewFinder.findChildViewById(root, R.id.btn_login) as Button?
                ?: missing(R.id.btn_login)
        val btnQqLogin =
            ViewFinder.findChildViewById(root, R.id.btn_qq_login) as IconTextButton?
                ?: missing(R.id.btn_qq_login)
        val btnRegister =
            ViewFinder.findChildViewById(root, R.id.btn_register) as Button?
                ?: missing(R.id.btn_register)
        val btnWxLogin =
            ViewFinder.findChildViewById(root, R.id.btn_wx_login) as IconTextButton?
                ?: missing(R.id.btn_wx_login)
        ViewFinder.findChildViewById(root, R.id.btn_wx_layout) as RelativeLayout?
            ?: missing(R.id.btn_wx_layout)
        ViewFinder.findChildViewById(root, R.id.content_layout) as LinearLayout?
            ?: missing(R.id.content_layout)
        val edtEmail =
            ViewFinder.findChildViewById(root, R.id.edt_email) as EditText?
                ?: missing(R.id.edt_email)
        val edtPassword =
            ViewFinder.findChildViewById(root, R.id.edt_password) as EditText?
                ?: missing(R.id.edt_password)
        val lytLoginUserAgreement =
            ViewFinder.findChildViewById(root, R.id.lyt_login_user_agreement) as RelativeLayout?
                ?: missing(R.id.lyt_login_user_agreement)
        ViewFinder.findChildViewById(root, R.id.toolbar) as RelativeLayout?
            ?: missing(R.id.toolbar)
        val tvAgreement =
            ViewFinder.findChildViewById(root, R.id.tv_agreement) as TextView?
                ?: missing(R.id.tv_agreement)
        ViewFinder.findChildViewById(root, R.id.tv_title) as TextView?
            ?: missing(R.id.tv_title)

        // The root is cast to LinearLayout, so fragment_login's top-level element must be one, and
        // the argument order must match LoginFormBinding's constructor.
        return LoginFormBinding(
            root as LinearLayout,
            btnAgreement,
            btnClose,
            btnGoogleLogin,
            btnGuestLogin,
            btnHuaweiLogin,
            btnLogin,
            btnQqLogin,
            btnRegister,
            btnWxLogin,
            edtEmail,
            edtPassword,
            lytLoginUserAgreement,
            tvAgreement,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button gets a LoginClickListener bound to this fragment with its own index, from 0
        // for close through 7 for Google.
        binding!!.btnClose.setOnClickListener(LoginClickListener(this, 0))
        binding!!.btnRegister.setOnClickListener(LoginClickListener(this, 1))
        binding!!.btnLogin.setOnClickListener(LoginClickListener(this, 2))
        binding!!.btnGuestLogin.setOnClickListener(LoginClickListener(this, 3))
        binding!!.btnHuaweiLogin.setOnClickListener(LoginClickListener(this, 4))
        binding!!.btnQqLogin.setOnClickListener(LoginClickListener(this, 5))
        binding!!.btnWxLogin.setOnClickListener(LoginClickListener(this, 6))
        binding!!.btnGoogleLogin.setOnClickListener(LoginClickListener(this, 7))

        // 根据平台配置和安装情况显示/隐藏登录按钮
        ViewUtil.setGone(binding!!.btnHuaweiLogin, !a_2.N())
        // The QQ button stays visible only when the Tencent SDK reports the QQ app as installed on
        // this device.
        val tencent = QQLoginManager.instance.getTencent()
        ViewUtil.setGone(binding!!.btnQqLogin, !tencent.isQQInstalled(TEApplication.context))
        // The Google button is always hidden here, although a listener was attached to it above.
        ViewUtil.setGone(binding!!.btnGoogleLogin, true)

        // Showing the agreement row is what makes checkAgreement require the checkbox before
        // startLogin goes on.
        ViewUtil.setGone(binding!!.lytLoginUserAgreement, false)

        // The user-agreement and privacy-policy labels are the words passed to WordHighlighter for
        // tvAgreement, together with a MultiActionHandler of index 0 bound to this fragment.
        val keywords = ArrayList<String>()
        keywords.add(getString(R.string.setting_user_agreement_ct))
        keywords.add(getString(R.string.setting_privacy_policy_ct))

        WordHighlighter.highlightWords(
            binding!!.tvAgreement,
            keywords,
            MultiActionHandler(0, this),
        )
        // The selected state of btnAgreement is what checkAgreement reads.
        binding!!.btnAgreement.setOnClickListener(ToggleClickListener(0))
    }

    /**
     * 检查用户是否同意了用户协议/隐私政策。
     *
     * @return true 表示用户已同意或无需同意
     */
    fun checkAgreement(): Boolean {
        // When the row is hidden the check is skipped. For example, a visible row with
        // btnAgreement unselected shakes the button, shows the tip and returns false, so
        // startLogin stops before any platform call.
        if (binding!!.lytLoginUserAgreement.visibility == View.VISIBLE) {
            if (!binding!!.btnAgreement.isSelected) {
                ParcelUtils.shake(binding!!.btnAgreement)
                ToastHelper.showMessageRes(R.string.setting_user_agreement_tip)
                return false
            }
        }
        return true
    }

    /**
     * On failure the toast appends tag after the failure text, using an empty string when tag is
     * null, and the screen stays open.
     */
    fun onLoginResult(
        tag: String?,
        isSuccess: Boolean,
    ) {
        if (isSuccess) {
            ToastHelper.showMessageRes(R.string.login_success)

            // On success the screen is closed first, and then the subscription refresher's lazily
            // created instance refreshes asynchronously and sync starts.
            close()

            ((SubscriptionInfoRefresher.lazyInstance as Lazy<*>).value as SubscriptionInfoRefresher).refreshAsync(true)
            SyncManager.instance.sync()
        } else {
            ToastHelper.showMessage(getString(R.string.login_failed) + ": " + (tag ?: ""))
        }
    }

    /**
     * Nothing runs when checkAgreement fails, not even d_2.W or the analytics event. Otherwise
     * loginType is set on UserManager.instance before any flow starts. Each branch stores a
     * handler on the platform helper, built from loginManager, the mode and a CallbackDispatcher
     * of index 0 bound to this fragment. Modes other than the four handled start no flow but still
     * log the event.
     */
    fun startLogin(type: LoginMode) {
        if (!checkAgreement()) {
            return
        }

        d_2.W(activity, R.string.login_doing)

        val loginManager =
            UserManager.instance
        // The host must be a BaseActivity, because this cast throws otherwise.
        val activity = activity as BaseActivity
        val callback =
            CallbackDispatcher(
                this,
                0,
            )
        loginManager.loginType = type

        when (type) {
            LoginMode.Huawei -> {
                // The listener and accountService are set on the shared helper before
                // silentSignIn. The service requests an authorization code on top of the default
                // auth params. Success goes to a MultiActionHandler of index 5 and failure to a
                // CompositeCallback of index 1 that holds the activity.
                val huaweiManager =
                    (HwLoginManager.SINGLETON as Lazy<*>).value as HwLoginManager
                val handler =
                    LoginResultHandler(
                        loginManager,
                        type,
                        callback,
                        0,
                    )
                WeakReference(activity)
                huaweiManager.listener = handler
                huaweiManager.accountService =
                    AccountAuthManager.getService(
                        activity,
                        AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                            .setAuthorizationCode()
                            .createParams(),
                    )
                val task = huaweiManager.accountService!!.silentSignIn()
                task.addOnSuccessListener(MultiActionHandler(5, huaweiManager))
                task.addOnFailureListener(CompositeCallback(huaweiManager, 1, activity))
            }

            LoginMode.QQ -> {
                val qqManager =
                    QQLoginManager.instance
                val handler =
                    LoginResultHandler(
                        loginManager,
                        type,
                        callback,
                        1,
                    )
                WeakReference(activity)
                qqManager.callback = handler
                // Restoring landscape is requested only when the activity is locked to sensor
                // landscape. The scope is all and QR-code login is off. The SDK reports to
                // qqManager.uiListener, which is passed to login.
                val params = HashMap<String, Any>()
                if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    params[Constants.KEY_RESTORE_LANDSCAPE] = true
                }
                params[Constants.KEY_SCOPE] = "all"
                params[Constants.KEY_QRCODE] = false
                qqManager.getTencent().login(activity, qqManager.uiListener, params)
            }

            LoginMode.Wechat -> {
                val wxManager =
                    WxLoginHelper.instance
                val handler =
                    LoginResultHandler(
                        loginManager,
                        type,
                        callback,
                        2,
                    )
                // Unlike the QQ branch, this one keeps the activity reference on the helper. The
                // auth request asks for the snsapi_userinfo scope and carries a fixed state value,
                // which the WeChat auth response returns with the result.
                wxManager.activityRef = WeakReference(activity)
                wxManager.callback = handler
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "zk_card_wx_login"
                wxManager.getApi().sendReq(req)
            }

            LoginMode.Wechat_QR -> {
                val wxManager =
                    WxLoginHelper.instance
                // This branch wraps loginManager and callback in a CompositeCallback of index 6
                // instead of a LoginResultHandler.
                val handler =
                    CompositeCallback(
                        loginManager,
                        6,
                        callback,
                    )
                wxManager.activityRef = WeakReference(activity)
                wxManager.callback = handler
                // The app ID and secret are filled into the token URL by String.format. The URL is
                // then handed to G_2.V along with a WxAuthHandler of index 4 and the number 6.
                val url =
                    String.format(
                        "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=%s&secret=%s",
                        "YOUR_WX_APP_ID",
                        "YOUR_WX_APP_SECRET",
                    )
                G_2.V(
                    WxAuthHandler(4),
                    url,
                    6,
                )
            }

            else -> {}
        }

        // Logged for every mode that passes the agreement check, right after the flow is started
        // and before any result arrives.
        Analytics.logEvent("login")
    }

    /**
     * Every activity result goes through d_2.v() and is then passed to UserManager together with
     * the hosting BaseActivity, which must be a BaseActivity for the cast to succeed.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        d_2.v()

        val loginManager =
            UserManager.instance
        val activity = activity as BaseActivity
        loginManager.onActivityResult(
            activity,
            requestCode,
            resultCode,
            data,
        )
    }
}
