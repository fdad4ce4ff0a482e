/*
 * Builds the app's components by number: one ComponentProvider is made per index, and invoking it
 * returns the object for that index, usually newly constructed and wired up. Some branches first
 * prepare stored state: they create a database table, restore a purchase record, read server flags
 * or prune daily counters in SharedPreferences. Others set up SDK handles and a sound pool.
 * Because it is a () -> Any, an instance can be handed to anything expecting a factory function.
 * Each call to invoke runs its branch again, so a caller that wants one shared object must keep
 * the result.
 */
package app.db

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.android.billingclient.api.G_2
import com.ou.speedword.models.managers.bookonline.OnlineBookApi
import com.ou.speedword.models.managers.dictonline.ConstantsHolder
import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher
import com.ou.speedword.root.setting.member.WxPayCodeActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import app.book.BookManager
import app.book.store.BookWordDao
import app.cloud.CachedValues
import app.config.ConfigHolder
import app.config.FlagList
import app.config.ServerConfig
import export.ExportManager
import app.favorite.FavoriteRepository
import app.billing.HwPurchaseHelper
import app.billing.IapRequestHelper
import image.ImageCache
import app.login.HwLoginManager
import app.data.DataConstants
import app.components.DailyCountRecorder
import app.components.DailyCountType
import app.components.EncourageStore
import app.components.QuotaManager
import app.components.RewardType
import app.components.SoundEffect
import app.components.SoundPlayer
import app.components.WordPronDefaults
import app.products.ProductCatalog
import purchase.PurchaseRecord
import purchase.PurchaseStore
import qq.TencentHolder
import service.AppService
import app.review.AppSettings
import app.review.ParcelableStore
import app.review.RunOnceHelper
import app.review.VibrationHelper
import session.LoginSession
import app.wxlogin.WxLoginHelper
import app.wxlogin.WxRegisterReceiver

/**
 * The index picks the branch in invoke; indexes 0 to 28 have their own branch, and any other
 * value, including a negative one, falls to the sound-player branch.
 */
class ComponentProvider(val index: Int) : () -> Any {

    companion object {
        /** The data access object of the Book and Word tables. */
        @JvmStatic
        fun getBookWordDao(): BookWordDao = (BookWordDao.PROVIDER as Lazy<*>).value as BookWordDao
    }

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val databaseProvider = DatabaseProvider()
                // IF NOT EXISTS lets this statement run on every invocation without failing once
                // the Test table exists.
                LoginSession.execSql(databaseProvider, "CREATE TABLE IF NOT EXISTS \"" + "Test" + "\"(\"" + "bookId" + "\" INTEGER, \"" + "wordId" + "\" INTEGER, \"" + "testType" + "\" INTEGER, \"" + "testResult" + "\" INTEGER, \"" + "testDate" + "\" TIMESTAMP )")
                databaseProvider
            }
            1 -> {
                val purchaseStore = PurchaseStore()
                // get subscription info
                val sharePref = com.bumptech.glide.c_2.z().getSharedPreferences("SubscriptionItem", Context.MODE_PRIVATE)
                // A PurchaseRecord is rebuilt only when a SKU is stored; the expiry then falls
                // back to 0L and the token and platform may be null, while with no SKU the store's
                // record is left untouched.
                sharePref?.let {
                    val sku = it.getString("SubKey_Sku", null)
                    if (sku != null) {
                        val expireTimeMills = it.getLong("SubKey_ExpiresDate", 0L)
                        val purchaseToken = it.getString("SubKey_PurchaseToken", null)
                        val paltform = it.getString("SubKey_PurchasePlatform", null)
                        purchaseStore.record = PurchaseRecord(sku, expireTimeMills, purchaseToken, paltform)
                    }

                }
                purchaseStore
            }
            2 -> IapRequestHelper()
            3 -> HwPurchaseHelper()
            4 -> AppService()
            5 -> {
                val appSettings = AppSettings()
                // A LinkedHashMap keeps keys in insertion order.
                appSettings.values = linkedMapOf()
                appSettings
            }
            6 -> ParcelableStore()
            7 -> {
                val runOnceHelper = RunOnceHelper()
                runOnceHelper.context =
                        com.bumptech.glide.c_2.z()
                runOnceHelper
            }
            8 -> VibrationHelper()
            9 -> HwLoginManager()
            10 -> {
                val tencentHolder = TencentHolder()
                // Runs before createInstance, so the permission state is set before the instance
                // is built.
                Tencent.setIsPermissionGranted(true)
                tencentHolder.tencent = Tencent.createInstance(
                        "YOUR_QQ_APP_ID", com.bumptech.glide.c_2.z(), null
                )
                tencentHolder
            }
            11 -> {
                val wxLoginHelper = WxLoginHelper()
                wxLoginHelper.api = WXAPIFactory.createWXAPI(com.bumptech.glide.c_2.z(), "YOUR_WECHAT_APP_ID", true)
                wxLoginHelper.api.registerApp("YOUR_WECHAT_APP_ID")
                // Below API 26 only the two-argument registerReceiver exists; from API 26 the
                // flags overload is used, and RECEIVER_EXPORTED lets broadcasts from other apps
                // reach the receiver.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    com.bumptech.glide.c_2.z()
                            .registerReceiver(WxRegisterReceiver(wxLoginHelper, 0), IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
                } else {
                    com.bumptech.glide.c_2.z().registerReceiver(WxRegisterReceiver(wxLoginHelper, 1), IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED)
                }
                wxLoginHelper
            }
            12 -> BookManager()
            13 -> OnlineBookApi()
            14 -> CachedValues()
            15 -> ConstantsHolder()
            16 -> FavoriteRepository()
            17 -> ImageCache()
            18 -> {
                val dataConstants = DataConstants()
                val SHARE_PLAN_SETTING_NAME = "Plan_Settings"
                val sharePref = com.bumptech.glide.c_2.z().getSharedPreferences(
                        SHARE_PLAN_SETTING_NAME, Context.MODE_PRIVATE)
                sharePref?.let {
                    // A missing key reads as 0, so planBookId is 0 rather than null when nothing
                    // is stored, and the G_2.G call below then runs with 0.
                    dataConstants.planBookId = it.getInt("Current_Plan_BookId", 0)
                }
                dataConstants.planBookId?.let {
                    dataConstants.b = G_2.G(it.toInt())
                }
                dataConstants
            }
            19 -> ExportManager()
            20 -> ProductCatalog()
            21 -> {
                // The bare property reads discard their values; the visible effect is forcing the
                // refresher's Lazy and flagging it for refresh, and the branch returns Unit.
                WxPayCodeActivity.DEFAULT_MODE
                SubscriptionInfoRefresher.lazyInstance
                ((SubscriptionInfoRefresher.lazyInstance as Lazy<*>).value as SubscriptionInfoRefresher).setNeedRefresh(true)
                Unit
            }
            22 -> {
                WxPayCodeActivity.DEFAULT_MODE
                Unit
            }
            23 -> {
                val serverConfig = ServerConfig()
                serverConfig.values = LinkedHashMap<String, Any>()
                // start from the defaults, then apply the stored values
                for (flag in FlagList.allFlags()) {
                    serverConfig.values[flag.name] = flag.defaultValue
                }
                // A file of their own: index 26 prunes the daily-count file down to today's
                // WordPron count key.
                val SHARE_SERVERCFG_SETTING_NAME = "ServerCfg_Setting"
                val sharePref = com.bumptech.glide.c_2.z().getSharedPreferences(
                        SHARE_SERVERCFG_SETTING_NAME, Context.MODE_PRIVATE)
                sharePref?.let {
                    for (flag in FlagList.allFlags()) {
                        // getInt takes flag.defaultValue as its fallback, so each default is an
                        // Int; SharedPreferences throws ClassCastException if a flag's key holds a
                        // non-int value.
                        serverConfig.values[flag.name] = it.getInt(flag.name, flag.defaultValue)
                    }
                }

                // Called only after values is fully populated, so the refresh starts from defaults
                // overlaid with stored values.
                serverConfig.refreshServerConfig()
                serverConfig
            }
            24 -> ConfigHolder()
            25 -> WordPronDefaults()
            26 -> {
                val dailyCountRecorder = DailyCountRecorder()
                val SHARE_DAILYCOUNT_SETTING_NAME = "DailyCount_Setting"
                val sharePref = com.bumptech.glide.c_2.z().getSharedPreferences(
                        SHARE_DAILYCOUNT_SETTING_NAME, Context.MODE_PRIVATE)
                if (sharePref != null) {
                    // keep only today's counts, drop every older entry
                    var oldvalues = linkedMapOf<String, Int>()
                    // For each count type, the whole file is scanned and only an entry whose key
                    // equals that type's key for today and whose value is an Int is kept.
                    for (countType in listOf(
                            DailyCountType.WordPron)) {
                        val allRecords = sharePref.all
                        for (recordEntry in allRecords) {
                            if (recordEntry.key == countType.getKeyWithToday) {
                                (recordEntry.value as? Int)?.let {
                                    oldvalues[recordEntry
                                            .key] = it
                                }
                            }
                        }
                    }
                    val editor = sharePref.edit()
                    // Clearing and rewriting in one editor leaves the file holding just the kept
                    // entries; for example, if it holds an earlier day's WordPron key with 7 and
                    // today's with 5, only today's key with 5 remains after commit.
                    editor.clear()
                    for (v in oldvalues) {
                        editor.putInt(v.key, v.value)
                    }
                    // commit writes synchronously before the recorder is returned; its boolean
                    // result is ignored.
                    editor.commit()
                }
                dailyCountRecorder
            }
            27 -> {
                val encourageStore = EncourageStore()
                val SHARE_ENCOURAGE_SETTING_NAME = "Encourage_Setting"
                val sharePref = com.bumptech.glide.c_2.z().getSharedPreferences(
                        SHARE_ENCOURAGE_SETTING_NAME, Context.MODE_PRIVATE)
                if (sharePref != null) {
                    // keep only today's rewards, drop every older entry
                    var oldvalues = linkedMapOf<String, Int>()
                    // Same pruning as the daily counts, but two reward types are kept, so up to
                    // two entries, each reward's key for today, survive.
                    for (rewardType in listOf(RewardType.WordPronRewardAd, RewardType.WordPronShareApp
                    )) {
                        val allRecords = sharePref.all
                        for (recordEntry in allRecords) {
                            if (recordEntry.key == rewardType.getKeyWithToday) {
                                (recordEntry.value as? Int)?.let {
                                    oldvalues[recordEntry
                                            .key] = it
                                }
                            }
                        }
                    }
                    val editor = sharePref.edit()
                    editor.clear()
                    for (v in oldvalues) {
                        editor.putInt(v.key, v.value)
                    }
                    editor.commit()
                }
                encourageStore
            }
            28 -> QuotaManager()
            else -> {
                val soundPlayer = SoundPlayer()
                soundPlayer.soundPool = SoundPool.Builder().setMaxStreams(4).setMaxStreams(3).build()
                soundPlayer.soundIds = linkedMapOf<SoundEffect, Int>()
                soundPlayer.context =
                        com.bumptech.glide.c_2.z()
                // The string "audio" is the value of Context.AUDIO_SERVICE, so the cast to
                // AudioManager holds.
                soundPlayer.audioManager = soundPlayer.context.getSystemService("audio") as AudioManager
                // The pool, the ID map, the context and the audio manager are all assigned before
                // the first load call, and each effect is paired with a raw resource ID.
                soundPlayer.load(SoundEffect.Correct, 2131820550)
                soundPlayer.load(SoundEffect.Wrong, 2131820553)
                soundPlayer.load(SoundEffect.Warning, 2131820552)
                soundPlayer.load(SoundEffect.Fanfare, 2131820551)
                soundPlayer
            }
        }
    }
}
