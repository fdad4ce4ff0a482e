/*
 * Holds the signed-in user's identity, avatar and content-audit flags, and links platform sign-in
 * results to the login request, content audit and local storage. onActivityResult hands a QQ or
 * Huawei sign-in result to that platform's SDK. onAuthResult starts auditLoginInfo and postLogin
 * for a successful result. The two audit flags decide what getUserName2 and getAuditedAvatar
 * return. saveUserInfo writes the current state to the "UserInfos" preferences.
 */
package com.ou.speedword.models.managers.user

import format.MessageFormatter.addParam
import app.security.SecretDecoder
import app.account.share.AuditCheckCallback
import app.account.share.SharePlatform
import app.callback2.RequestInfo
import app.config.ConfigFlag
import app.config.ServerConfig
import app.login.HwLoginManager
import app.navigation.BaseActivity
import login.LoginCallback
import qq.QQLoginManager
import audit.TextAuditCallback
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.ou.android.network.HttpMethod
import com.ou.android.network.ResponseCallback
import com.ou.speedword.app.ate.TEApplication
import com.tencent.cos.xml.CIService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.model.ci.audit.PostImagesAuditRequest
import com.tencent.cos.xml.model.ci.audit.PostTextAuditRequest
import com.tencent.cos.xml.model.tag.audit.post.PostImagesAudit
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider
import com.tencent.tauth.Tencent
import java.io.File

class LoginManager{
    /**
     * removeLogin needs userId, loginIdentifier and loginType all set, and does nothing if any of
     * them is null.
     */
    var userId: Int? = null
    var userName : String? = null
    var loginIdentifier: String? = null
    var avatar: Bitmap? = null

    /**
     * auditLoginInfo sets both flags to false before sending audit requests, and sets them to true
     * directly whenever no audit is run.
     */
    var userNameAuditSucceed = false
    var avatarAuditSucceed = false
    var loginType: SharePlatform? = null

    /**
     * The caller's callback is wrapped in a LoginCallback bound to this manager with code 2, then
     * in a ResponseCallback with code 0, and passed on with the POST method and params.
     */
    fun postLogin(params: ArrayList<Pair<String, Any?>>, callback: (Boolean, String?) -> Unit) {
        val responseHandler = LoginCallback(this, 2, callback)

        com.bumptech.glide.d_2.k(
            "https://api.example/speedword/login",
            HttpMethod.Post,
            params,
            ResponseCallback(
                0,
                responseHandler
            )
        )
    }

    fun removeLogin(callback: (Boolean, String?) -> Unit) {
        // These mutable properties can't be smart-cast, so they are copied into locals before the
        // null checks. If any of them is null, no request is sent and callback is never called.
        val userIdCopy = userId
        val deviceIdentifierCopy = loginIdentifier
        val deviceTypeCopy = loginType

        if (userIdCopy !== null && deviceTypeCopy !== null && deviceIdentifierCopy !== null) {
            val params = ArrayList<Pair<String, Any?>>()
            params.add(Pair(User.Field.UserId.value, userIdCopy))
            // The SharePlatform enum itself goes into the params here, while onAuthResult sends
            // platform.value.
            params.add(Pair(User.Field.LoginType.value, deviceTypeCopy))
            addParam(User.Field.LoginIdentifier.value, deviceIdentifierCopy, params)

            com.bumptech.glide.d_2.k(
                "https://api.example/speedword/login/remove",
                HttpMethod.Get,
                params,
                ResponseCallback(1, callback)
            )
        }
    }

    /**
     * Persists the state under fixed keys. commit() writes synchronously, so this call blocks
     * until the data is stored. The avatar bitmap is not saved.
     */
    fun saveUserInfo() {
        val context = TEApplication.appContext

        val sharedPreferences = context.getSharedPreferences("UserInfos", Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            val userIdCopy = userId
            // putInt can't take null, so a null userId removes the key instead.
            if (userIdCopy !== null) editor.putInt("UseInfo_UserId", userIdCopy)
            else editor.remove("UseInfo_UserId")
            // getUserName2 supplies the stored name, so a name that has not passed its audit is
            // saved as "User".
            editor.putString("UseInfo_UserName", getUserName2())

            editor.putString("UseInfo_LoginIdentifier", loginIdentifier)
            // A null loginType passes null to putString, which removes that key.
            editor.putString("UseInfo_LoginType", loginType?.let {
                it.value
            })
            editor.putBoolean("Key_UserNameAuditSucceed", userNameAuditSucceed)
            editor.putBoolean("Key_AvatarAuditSucceed", avatarAuditSucceed)
            editor.commit()
        }
    }

    fun onActivityResult(context: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        // The branch depends on loginType being set before the result arrives; any other type, or
        // null, ignores the result.
        when (loginType) {
            SharePlatform.QQ -> {
                val tencentSession = QQLoginManager.instance
                // QQ results go to the Tencent SDK together with the QQLoginManager's uiListener.
                Tencent.onActivityResultData(requestCode, resultCode, data, tencentSession.uiListener)
            }
            SharePlatform.Huawei -> {
                when {
                    // A Huawei result with no data intent is dropped without notifying the
                    // listener.
                    data == null -> {
                        return
                    }
                    else -> {
                        val huawei = (HwLoginManager.SINGLETON as Lazy<*>).value as HwLoginManager
                        val signInInter = data
                        val REQUEST_SIGN_IN_LOGIN = 1000
                        // Only request code 1000 is handled; other codes are ignored.
                        if (requestCode == REQUEST_SIGN_IN_LOGIN) {
                            Log.i("HwLoginManager", "onActivitResult of sigInInIntent, request code: $REQUEST_SIGN_IN_LOGIN")
                            val authHuaweiIdTask = AccountAuthManager.parseAuthResultFromIntent(signInInter)
                            // On success the account goes to handleLoginResult. On failure the
                            // listener, if one is set, gets onComplete(false, exception, null) and
                            // the status code is logged.
                            if (authHuaweiIdTask.isSuccessful) {
                                val huaweiAccount = authHuaweiIdTask.result
                                huawei.handleLoginResult(huaweiAccount)
                                Log.i("HwLoginManager", "onActivitResult of sigInInIntent, request code: $REQUEST_SIGN_IN_LOGIN")
                            } else {
                                val cb = huawei.listener
                                if (cb !== null) {
                                    cb!!.onComplete(false, Exception("login failed"), null)
                                }

                                Log.e("HwLoginManager", "sign in failed : " + (authHuaweiIdTask.exception as ApiException).statusCode)
                            }
                        }

                    }
                }
            }
            else -> {
            }
        }

    }

    /**
     * Returns the real name only after its audit has passed and "User" otherwise. For example,
     * after an Email login the flag is true, so userName is returned, even when it is null.
     */
    fun getUserName2(): String? {
        return when {
            userNameAuditSucceed == true -> {
                userName
            }
            else -> {
                "User"
            }
        }
    }

    /**
     * A null platform is ignored. Email marks both fields as passed without any request and saves.
     * For other platforms, the server config flag decides: 1 runs the audits, and any other value
     * marks both fields as passed and saves.
     */
    fun auditLoginInfo(platform: SharePlatform?, userName: String?, avatar: String?) {
        when (platform) {
            null -> return
            SharePlatform.Email -> {
                userNameAuditSucceed = true
                avatarAuditSucceed = true
                saveUserInfo()
                return
            }
            else -> {
                val pref = (ServerConfig.lazyInstance as Lazy<*>).value as ServerConfig
                val cosAuditCheckForLoginIsOn = pref.values["CosAuditCheckForLogin_is_ON"] as Int?

                val isOn = cosAuditCheckForLoginIsOn ?: ConfigFlag.CosAuditCheckForLogin_is_ON.defaultValue

                when (isOn) {
                    1 -> {
                        val appContext = TEApplication.appContext
                        val secretIdEncoded = "laSYXSFhiYSO0YAnqRFdzz6Kl"
                        val secretKeyEncoded = "kttx7H3FxJiR3Yza1A9AiB="
                        val secretIdRaw = "cos_secret_id"
                        val secretKeyRaw = "cos_secret_key"
                        val secretIdDecoder = SecretDecoder.instance
                        // SecretDecoder turns each name plus its encoded string into a credential.
                        val secretId = secretIdDecoder.decodeSecret(secretIdRaw, secretIdEncoded)
                        val secretKey = secretIdDecoder.decodeSecret(secretKeyRaw, secretKeyEncoded)

                        // 1 初始化 COS representation
                        val region = "ap-shanghai"

                        val builder = CosXmlServiceConfig.Builder().apply {
                            setRegion(region)
                            setDebuggable(true)
                            isHttps(true)
                        }

                        val serviceConfig = builder.builder()

                        // 2 使用临时密钥
                        val cosCredentialProvider = ShortTimeCredentialProvider(secretId, secretKey, 300)


                        // 3 初始化 CosXmlService
                        val ci = CIService(appContext, serviceConfig, cosCredentialProvider)

                        // Both flags are cleared before the asynchronous requests, so the name and
                        // avatar stay hidden until the AuditCheckCallbacks (0 for the name, 1 for
                        // the avatar) report back. No save happens in this branch.
                        userNameAuditSucceed = false
                        avatarAuditSucceed = false

                        // Audit userName
                        if (null !== userName) {
                            val callback = AuditCheckCallback(this, 0)

                            // An empty name sends no request and leaves userNameAuditSucceed
                            // false, so getUserName2 keeps returning "User".
                            if (userName!!.count() != 0) {
                                // The request content is the output of c_2.x, while the
                                // untransformed name is used as the data id.
                                val userNameEncoded = com.bumptech.glide.c_2.x(userName!!)

                                val request: PostTextAuditRequest = PostTextAuditRequest("examplebucket-1250000000")
                                request.setContent(userNameEncoded)
                                request.setDataId(userName)
                                request.setCallbackVersion("Detail") // 回调版本

                                ci.postTextAuditAsync(request, TextAuditCallback(callback))
                            }
                        }


                        // Audit avatar
                        if (null !== avatar) {
                            val callback = AuditCheckCallback(this, 1)

                            // Here avatar is the String parameter, which shadows the Bitmap
                            // property. An empty string sends no request and leaves
                            // avatarAuditSucceed false.
                            if (avatar.count() != 0) {
                                val request: PostImagesAuditRequest = PostImagesAuditRequest("examplebucket-1250000000")
                                val image: PostImagesAudit.ImagesAuditInput = PostImagesAudit.ImagesAuditInput()
                                image.url = avatar
                                image.dataId = "DataId1"
                                request.addImage(image)

                                ci.postImagesAuditAsync(request, androidx.viewpager2.widget.j_2(29, callback))
                            }
                        }
                    }
                    else -> {
                        userNameAuditSucceed = true
                        avatarAuditSucceed = true
                        saveUserInfo()
                    }
                }
            }
        }
    }

    fun onAuthResult(
        platform: SharePlatform,
        success: Boolean,
        error: Throwable?,
        requestInfo: RequestInfo?,
        callback: (Boolean, String?) -> Unit
    ) {
        when {
            // The fields are read from requestInfo: name becomes the login identifier, message the
            // user name, and detail the avatar path. Success with a null requestInfo and no error
            // falls through to "login canceled".
            success == true && requestInfo !== null -> {
                val userIdentifier = requestInfo.name
                val userName = requestInfo.message
                val avatarPath = requestInfo.detail

                // The audit is not awaited, so the login request below is sent no matter how the
                // audit turns out.
                auditLoginInfo(platform, userName, avatarPath)

                // Passes the outcome on, then loads the account's picture (requestInfo.detail).
                val loginCallback = app.listeners.ResultHandler(callback, requestInfo, this, 3) as (Boolean, String?) -> Unit

                val params = ArrayList<Pair<String, Any?>>()
                addParam(User.Field.LoginIdentifier.value, userIdentifier, params)
                addParam(User.Field.UserName.value, userName, params)
                addParam(User.Field.LoginType.value, platform.value, params)
                addParam(
                    User.Field.DeviceType.value,
                    "Android",
                    params
                )
                postLogin(params, loginCallback)
            }
            error !== null -> {
                // A failure that carries an error reports its localized message; a failure without
                // an error reports "login canceled".
                callback(false, error.localizedMessage)
            }
            else -> {
                callback(false, "login canceled")
            }
        }
    }

    /**
     * Returns null until the avatar audit has passed, even if a bitmap is already loaded.
     */
    fun getAuditedAvatar(): Bitmap? {
        if (avatarAuditSucceed == true) {
            return avatar
        } else return null
    }

    companion object {
        /**
         * Builds the image folder path from the app's private "Document" directory through the a_2
         * calls. Each mkdirs call has no effect when the folder already exists. Returns that path
         * with "UserAvatar.png" appended.
         */
        @JvmStatic fun getAvatarPath(): String {
            val context = TEApplication.appContext
            val root = context.getDir("Document", Context.MODE_PRIVATE).path
            var mediaPath: String = com.umeng.commonsdk.a_2.k(root, "/")
            mediaPath = com.umeng.commonsdk.a_2.k(mediaPath, "MyDatas/")
            File(mediaPath).mkdirs()
            val imgPath: String = com.umeng.commonsdk.a_2.l(mediaPath, "images", File.separator)
            File(imgPath).mkdirs()
            return imgPath + "UserAvatar.png"
        }
        private val lazyHolder: Lazy<LoginManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginManager() }
        val instance: LoginManager
            get() = session.LoginSession.getInstance()
    }


}
