/*
 * Builds the app's lazily created objects, one kind code per object, from a single create() entry
 * point that TranslationSettings wraps with Lazies.lazyOf for kind 0. Several cases fill a fresh
 * object from a SharedPreferences file, case 2 wires Cognito credentials into a Polly presigning
 * client, and the database cases create their tables with CREATE TABLE IF NOT EXISTS before
 * returning the DAO, so running a case again leaves an existing schema as it is. Any kind outside
 * 0 to 11 falls to the learning-plan DAO.
 */
package app.components;

import app.account.share.LoginTypeCompanion;
import app.account.share.SharePlatform;
import app.book.store.BookWordDao;
import app.cloud2.CosStorageClient;
import app.cloud2.LazyServiceHolder;
import app.db.CursorMapper;
import app.download.LocaleRegistry;
import app.download.SupportedLocale;
import app.text.detect.CountryRegistry;
import app.util.collect.CollectionUtils;
import app.util.collect.Defaults;
import app.util.collect.EmptyItems;
import aws.PollyRegions;
import database.DbLearnDao;
import app.database.FavoriteDao;
import functions.Producer;
import membership.MemberGift;
import quiz.QuestionOrder;
import quiz.QuizManager;
import quiz.QuizMode;
import quiz.ShakeState;
import quiz.SpeedLevel;
import app.security.SecretDecoder;
import sound.SoundDatabase;
import polly.PollyConfig;
import app.db.SqlHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.polly.AmazonPollyPresigningClient;
import com.ou.speedword.app.ate.TEApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

// Builds the lazily created singletons; kind selects which one.
public final class ProviderFactory implements Producer {
   /**
    * Chooses the branch in create(); it is final, so one factory builds the same kind of object on
    * every call.
    */
   public final int kind;

   public ProviderFactory(int kind) {
      this.kind = kind;
   }

   /**
    * create() keeps no cache: each call builds and returns a new object.
    */
   @Override
   public final Object create() {
      switch(this.kind) {
         case 0: {
            // Defaults are set before preferences are read, and loading is set true, so every
            // save() call in this case returns without writing anything.
            TranslationSettings sx = new TranslationSettings();
            sx.rollInterval = 5;
            sx.seOn = true;
            sx.mainTabIndex = 1;
            sx.autoTranslation = true;
            sx.loading = true;
            Context appContext = TEApplication.appContext;
            // Opens the "Settings" file in private mode (0), the file TranslationSettings.save()
            // writes, so the keys read here must match the keys it puts.
            SharedPreferences sharedPreferences = com.bumptech.glide.c_2.z().getSharedPreferences("Settings", 0);
            if (sharedPreferences != null) {
               LocaleRegistry registry = SupportedLocale.Companion;
               // A missing key and a null value both end up as "" before LocaleRegistry.fromTag
               // maps the string to a locale.
               String storedTarget = sharedPreferences.getString("Current_TargetLanguage", "");
               String target = "";
               if (storedTarget != null) {
                  target = storedTarget;
               }

               registry.getClass();
               sx.targetLanguage = LocaleRegistry.fromTag(target);
               String from = sharedPreferences.getString("Current_FromLanguage", "");
               if (from == null) {
                  from = "";
               }

               sx.fromLanguage = LocaleRegistry.fromTag(from);
               sx.save();
               boolean hideTranslation = sharedPreferences.getBoolean("HideTranslation", false);
               // Each setting is copied only when it differs from its default; for example, a
               // stored RollInterval of 8 replaces the default 5, while a missing key returns 5
               // and leaves the field unchanged.
               if (sx.hideTranslation != hideTranslation) {
                  sx.hideTranslation = hideTranslation;
                  sx.save();
               }

               boolean autoPronounce = sharedPreferences.getBoolean("AutoPronounce", false);
               if (sx.autoPronounce != autoPronounce) {
                  sx.autoPronounce = autoPronounce;
                  sx.save();
               }

               boolean random = sharedPreferences.getBoolean("Random", false);
               if (sx.random != random) {
                  sx.random = random;
                  sx.save();
               }

               boolean repeat = sharedPreferences.getBoolean("Repeat", false);
               if (sx.repeat != repeat) {
                  sx.repeat = repeat;
                  sx.save();
               }

               int rollInterval = sharedPreferences.getInt("RollInterval", 5);
               if (sx.rollInterval != rollInterval) {
                  sx.rollInterval = rollInterval;
                  sx.save();
               }

               boolean seOn = sharedPreferences.getBoolean("SeOn", true);
               if (sx.seOn != seOn) {
                  sx.seOn = seOn;
                  sx.save();
               }

               // The fallback is the field's current value 1, so a missing key keeps tab index 1.
               int mainTabIndex = sharedPreferences.getInt("MainTabSelectedIndex", sx.mainTabIndex);
               if (sx.mainTabIndex != mainTabIndex) {
                  sx.mainTabIndex = mainTabIndex;
                  sx.save();
               }

               boolean autoTranslation = sharedPreferences.getBoolean("AutoTranslation", true);
               if (sx.autoTranslation != autoTranslation) {
                  sx.autoTranslation = autoTranslation;
                  sx.save();
               }
            }

            // Clearing loading here lets later save() calls on the returned object persist
            // changes.
            sx.loading = false;
            return sx;
         }
         case 1: {
            MemberGift x = new MemberGift();
            Context appContext = TEApplication.appContext;
            SharedPreferences giftPreferences = com.bumptech.glide.c_2.z().getSharedPreferences("com.ko.zhika.member.gift", 0);
            if (giftPreferences != null) {
               // A missing key yields 0, and any value of 0 or less leaves expiresDate as
               // MemberGift's constructor set it.
               long expiresMillis = giftPreferences.getLong("expires_date_ms", 0L);
               if (expiresMillis > 0L) {
                  x.expiresDate = new Date(expiresMillis);
               }
            }

            return x;
         }
         case 2: {
            PollyConfig pollyConfig = new PollyConfig();
            androidx.slidingpanelayout.widget.d_2 presigner = new androidx.slidingpanelayout.widget.d_2((byte)0, 18);
            // The decoded pool id gates the Cognito and Polly setup below.
            String identityPoolId = SecretDecoder.instance
               .decodeSecret("polly_identity_pool_id", "tNUT4NJ0sXKqnRDAeYUlrKXTsIMHsTQ==");
            Context appContext = TEApplication.appContext;
            Context context = com.bumptech.glide.c_2.z();
            Regions region = PollyRegions.region;
            // The Polly presigning client draws its credentials from a Cognito identity pool in
            // the region given by PollyRegions.
            // Without a pool id there are no credentials: c stays null and the downloader skips
            // every download.
            if (identityPoolId.length() != 0) {
               CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(context, identityPoolId, region);
               presigner.c = new AmazonPollyPresigningClient(credentialsProvider);
            }
            presigner.b = CollectionUtils.toMutableCollection(Defaults.INSTANCE);
            pollyConfig.presigner = presigner;
            return pollyConfig;
         }
         case 3: {
            SoundDatabase x = new SoundDatabase();
            // item0 uses AUTOINCREMENT, so SQLite does not hand out the id of a deleted Sound row
            // again.
            SqlHelper.execSql(x,
               "CREATE TABLE IF NOT EXISTS \"Sound\"(\"item0\" INTEGER PRIMARY KEY AUTOINCREMENT, \"item1\" TEXT, \"item2\" TEXT, \"item3\" BLOB )",
               new Object[0]);
            return x;
         }
         case 4: {
            com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher refresher = new com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher();
            Context appContext = TEApplication.appContext;
            SharedPreferences subscriptionPreferences = com.bumptech.glide.c_2.z().getSharedPreferences("Sub_scription_Info_Manager", 0);
            if (subscriptionPreferences != null) {
               // The fallback is the refresher's own needRefresh, so a missing key keeps the value
               // its constructor set.
               refresher.setNeedRefresh(subscriptionPreferences.getBoolean("is_need_a_refresh", refresher.needRefresh));
            }

            return refresher;
         }
         case 5: {
            QuizManager quizManager = new QuizManager();
            EmptyItems empty = EmptyItems.INSTANCE;
            quizManager.words = CollectionUtils.toMutableList(empty);
            quizManager.pool = CollectionUtils.toMutableList(empty);
            quizManager.answeredWords = CollectionUtils.toMutableList(empty);
            quizManager.wrongWords = CollectionUtils.toMutableList(empty);
            // Both indices start at -1, below any valid position, because every word list is still
            // empty.
            quizManager.questionIndex = -1;
            quizManager.hintIndex = -1;
            quizManager.mode = QuizMode.quiz;
            quizManager.shakeState = ShakeState.all;
            quizManager.questionLimit = 10000;
            quizManager.speed = SpeedLevel.normal;
            quizManager.order = QuestionOrder.random;
            quizManager.pace = 1000.0F;
            // CountryRegistry.initialize() runs as a side effect each time a QuizManager is
            // created here.
            CountryRegistry.initialize();
            return quizManager;
         }
         case 6: {
            com.ou.speedword.models.managers.user.LoginManager x = new com.ou.speedword.models.managers.user.LoginManager();
            // Both audit flags start true so that, when UserInfos lacks the audit keys, the
            // getters passed as fallbacks below keep them true.
            x.setUserNameAuditSucceed(true);
            x.setAvatarAuditSucceed(true);
            Context appContext = TEApplication.appContext;
            SharedPreferences userPreferences = com.bumptech.glide.c_2.z().getSharedPreferences("UserInfos", 0);
            if (userPreferences != null) {
               // -1 serves as the absent marker: a missing key returns -1 and setUserId is
               // skipped, so a stored id of -1 is ignored as well.
               int userId = userPreferences.getInt("UseInfo_UserId", -1);
               if (userId != -1) {
                  x.setUserId(userId);
               }

               x.setUserName(userPreferences.getString("UseInfo_UserName", null));
               x.setLoginIdentifier(userPreferences.getString("UseInfo_LoginIdentifier", null));
               LoginTypeCompanion loginTypes = SharePlatform.Companion;
               String loginTypeName = userPreferences.getString("UseInfo_LoginType", null);
               loginTypes.getClass();
               SharePlatform loginType;
               // A null name or any unrecognised string, for example "google", falls back to
               // Email.
               if (loginTypeName != null) {
                  switch(loginTypeName) {
                     case "email":
                        loginType = SharePlatform.Email;
                        break;
                     case "facebook":
                        loginType = SharePlatform.Facebook;
                        break;
                     case "wechat":
                        loginType = SharePlatform.Wechat;
                        break;
                     case "wechat_qr":
                        loginType = SharePlatform.Wechat_QR;
                        break;
                     case "huawei":
                        loginType = SharePlatform.Huawei;
                        break;
                     case "qq":
                        loginType = SharePlatform.QQ;
                        break;
                     default:
                        loginType = SharePlatform.Email;
                  }
               } else {
                  loginType = SharePlatform.Email;
               }

               x.setLoginType(loginType);
               x.setUserNameAuditSucceed(userPreferences.getBoolean("Key_UserNameAuditSucceed", x.getUserNameAuditSucceed()));
               x.setAvatarAuditSucceed(userPreferences.getBoolean("Key_AvatarAuditSucceed", x.getAvatarAuditSucceed()));
            }

            // The avatar is loaded whenever the file exists, even when the UserInfos preferences
            // were unavailable.
            String avatarPath = com.ou.speedword.models.managers.user.LoginManager.getAvatarPath();
            if (new File(avatarPath).exists()) {
               Bitmap avatar = null;
               try {
                  // On OutOfMemoryError the trace is printed and setAvatar receives null;
                  // decodeFile also returns null for a file it cannot decode.
                  avatar = BitmapFactory.decodeFile(avatarPath);
               } catch (OutOfMemoryError error) {
                  error.printStackTrace();
               }

               x.setAvatar(avatar);
            }

            return x;
         }
         case 7:
            return new com.ou.speedword.models.managers.userdata.UserDataHolder();
         case 8:
            return new LazyServiceHolder();
         case 9: {
            Context appContext = TEApplication.appContext;
            Context context = com.bumptech.glide.c_2.z();
            return new CosStorageClient(context);
         }
         case 10: {
            BookWordDao bookWordDao = new BookWordDao();
            // Word's composite key (bookId, wordId) lets the same wordId appear in different
            // books.
            SqlHelper.execSql(bookWordDao,
               "CREATE TABLE IF NOT EXISTS \"Book\"(\"bookId\" INTEGER PRIMARY KEY NOT NULL, \"bookType\" TEXT, \"bookCategory\" TEXT, \"bookName\" TEXT, \"bookDesc\" TEXT, \"createDate\" TIMESTAMP, \"imageAddr\" TEXT, \"priority\" INTEGER, \"deleted\" INTEGER )",
               new Object[0]);
            SqlHelper.execSql(bookWordDao,
               "CREATE TABLE IF NOT EXISTS \"Word\"(\"bookId\" INTEGER NOT NULL, \"wordId\" INTEGER NOT NULL, \"title\" TEXT, \"phonetic\" TEXT, \"translation\" TEXT, \"translation2\" TEXT, \"translation3\" TEXT, \"imageAddr\" TEXT, \"priority\" INTEGER, \"deleted\" INTEGER,  PRIMARY KEY(\"bookId\", \"wordId\"))",
               new Object[0]);
            // Older databases lack the priority column on Word; add it when missing.
            boolean missingPriority = true;
            CursorMapper columnMapper = new CursorMapper(9);
            ArrayList columns = SqlHelper.queryList(bookWordDao, "PRAGMA table_info(Word)", new String[0], columnMapper);
            // If the query returns null, missingPriority stays true and the ALTER runs anyway.
            if (columns != null) {
               missingPriority = !columns.contains("priority");
            }

            if (missingPriority) {
               // Needed only for a Word table that existed before this CREATE, since a newly
               // created table already has priority.
               SqlHelper.execSql(bookWordDao, "ALTER TABLE Word ADD priority INTEGER", new Object[0]);
            }

            return bookWordDao;
         }
         case 11: {
            FavoriteDao favoriteDao = new FavoriteDao();
            // Favorite has no key or uniqueness constraint, so the same bookId and wordId pair can
            // be stored more than once.
            SqlHelper.execSql(favoriteDao, "CREATE TABLE IF NOT EXISTS \"Favorite\"(\"bookId\" INTEGER, \"wordId\" INTEGER )",
               new Object[0]);
            return favoriteDao;
         }
         // Every kind other than 0 to 11, including negative values, reaches this branch.
         default: {
            DbLearnDao learnDao = new DbLearnDao();
            // Part, Box and Learn refer to Plan by planId with no foreign-key constraint declared.
            SqlHelper.execSql(learnDao,
               "CREATE TABLE IF NOT EXISTS \"Plan\"(\"planId\" INTEGER PRIMARY KEY NOT NULL, \"planName\" TEXT, \"bookId\" INTEGER, \"countPerDay\" TEXT, \"startDate\" TIMESTAMP, \"distances\" TEXT, \"process\" INTEGER )",
               new Object[0]);
            SqlHelper.execSql(learnDao,
               "CREATE TABLE IF NOT EXISTS \"Part\"(\"planId\" INTEGER, \"partNo\" INTEGER, \"wordId\" INTEGER )",
               new Object[0]);
            SqlHelper.execSql(learnDao,
               "CREATE TABLE IF NOT EXISTS \"Box\"(\"planId\" INTEGER, \"num\" INTEGER, \"distance\" INTEGER, \"partNo\" INTEGER )",
               new Object[0]);
            SqlHelper.execSql(learnDao,
               "CREATE TABLE IF NOT EXISTS \"Learn\"(\"planId\" INTEGER, \"bookId\" INTEGER, \"num\" INTEGER, \"distance\" INTEGER, \"partNo\" INTEGER, \"wordId\" INTEGER, \"learnDate\" TIMESTAMP )",
               new Object[0]);
            return learnDao;
         }
      }
   }
}
