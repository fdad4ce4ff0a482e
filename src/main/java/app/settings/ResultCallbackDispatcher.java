/*
 * Adapts three-argument callbacks for many callers, with caseIndex choosing the branch and target
 * holding the object that branch acts on. Cases 2 to 6, 10 and the default decode a JSON string
 * from the third argument with Gson and forward the success flag, the message and either the list
 * or its first element to a target Function3. Cases 0, 1, 7, 8 and 9 apply typed results to a
 * ProfileFragment, ShareActivity, WxMemberActivity, WxPayCodeActivity or ServerConfig. Case 11
 * turns a Fuel request result into a success, bytes and message call, and case 12 hands bytes and
 * a message to a DownloadContinuation.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import com.android.billingclient.api.G_2;
import com.google.gson.Gson;
import com.ou.speedword.R;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.bookonline.OnlineBook;
import com.ou.speedword.models.managers.bookonline.OnlineBookManager$loadAllWords$1$datas$1;
import com.ou.speedword.models.managers.bookonline.OnlineBookManager$send$2$datas$1;
import com.ou.speedword.models.managers.dictonline.TranslateManager$translate$1$datas$1;
import com.ou.speedword.models.managers.dictonline.TranslateWord;
import com.ou.speedword.models.managers.order.OrderManager$purchaseProduct$1$list$1;
import com.ou.speedword.models.managers.order.OrderManager$refreshOrderStatus$1$list$1;
import com.ou.speedword.models.managers.order.OrderStatus;
import com.ou.speedword.models.managers.servercfg.ServerCfg;
import com.ou.speedword.models.managers.servercfg.ServerCfgManager$loadServerCfgs$1$serverCfgs$1;
import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.models.managers.userdata.UserData;
import com.ou.speedword.models.managers.userdata.UserDataManager$loadUserData$1$userDatas$1;
import com.ou.speedword.root.mybook.shared.ShareActivity;
import com.ou.speedword.root.setting.member.WxMemberActivity;
import com.ou.speedword.root.setting.member.WxPayCodeActivity;

import app.book.Book;
import app.book.BookManager;
import app.cloud.CachedValues;
import app.cloud.CosUploader;
import app.cloud2.CosStorageClient;
import app.config.ConfigFlag;
import app.config.FlagList;
import app.config.ServerConfig;
import app.core.Lazy;
import app.core.UnitValue;
import app.profile.ProfileBinding;
import app.download.DownloadContinuation;
import functions.Function3;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import intrinsics.KotlinIntrinsics;
import app.listeners.MultiCallback;
import session.LoginSession;
import app.managers.SubscriptionSession;
import app.member.listeners.PayCodeTask;
import app.pay.PayCodeState;
import app.db.CursorMapper;
import com.github.kittinunf.result.Result;
import scheduler.DelayedRunner;
import tasks.TaskRunnable;
import app.text.detect.Analytics;
import app.text.detect.ToastHelper;
import app.ui.util.Logger2;
import app.upload.ShareUploadCallback;
import app.util.collect.CollectionUtils;
import format.MessageFormatter;
import strings.StringUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

// Dispatcher for lambda/closure call sites stored as instances of the specified interface/class.
public final class ResultCallbackDispatcher implements Function3 {
    /**
     * Values 0 to 12 pick a named case; any other value runs the default branch, which decodes a
     * user-data list.
     */
    public final int caseIndex;
    /**
     * Its required type depends on caseIndex, and a mismatch fails with ClassCastException at the
     * cast inside invoke.
     */
    public final Object target;

    public ResultCallbackDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (caseIndex) {
            case 0: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                List<UserData> data = (List<UserData>) arg2;
                // Only the first record is used, whatever the success flag says; a null or empty
                // list leaves both the fragment and the adapter unchanged.
                if (data != null && data.size() > 0) {
                    UserData userData = data.get(0);
                    ProfileFragment profileFragment = (ProfileFragment) target;
                    // The fragment and its adapter each keep the record. The adapter must already
                    // be set, otherwise throwUninitialized is called before notifyDataSetChanged
                    // can run.
                    profileFragment.userData = userData;
                    SettingsAdapter sa = profileFragment.adapter;
                    if (sa == null) {
                        KotlinIntrinsics.throwUninitialized("adapter");
                        return null;
                    }
                    sa.userData = userData;
                    sa.notifyDataSetChanged();
                    return unit;
                }
                return unit;
            }
            case 1: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                List<OnlineBook> books = (List<OnlineBook>) arg2;
                ShareActivity shareActivity = (ShareActivity) target;
                // On failure the activity stays open and shows the given error, or the
                // failed_request_msg string when the error is null.
                if (!success) {
                    int initFlag = ShareActivity.DEFAULT_PAGE;
                    com.bumptech.glide.d_2.v();
                    if (errorMessage == null) {
                        errorMessage = shareActivity.getString(R.string.failed_request_msg);
                        KotlinIntrinsics.checkExpressionNotNull(errorMessage, "getString(...)");
                    }
                    ToastHelper.showMessage(errorMessage);
                    return unit;
                }
                ProfileBinding profileBinding = shareActivity.binding;
                if (profileBinding == null) {
                    KotlinIntrinsics.throwUninitialized("binding");
                    return null;
                }
                ((Button) profileBinding.confirmButton).setEnabled(false);
                BookManager bookManager = com.bumptech.glide.c_2.B();
                Book book = shareActivity.book;
                KotlinIntrinsics.checkNotNull(book);
                Integer num = book.bookId;
                KotlinIntrinsics.checkNotNull(num);
                int localBookId = num.intValue();
                bookManager.getClass();
                // This check and the three after it end the same way, with a book_force_onlined
                // toast and finish(). They catch a false J() result for the word image dir, a null
                // list, an empty list, and a first online book without an id.
                if (!com.bumptech.glide.c_2.J(BookManager.getWordImageDir(localBookId))) {
                    ToastHelper.showMessageRes(R.string.book_force_onlined);
                    shareActivity.finish();
                    return unit;
                }
                if (books == null) {
                    ToastHelper.showMessageRes(R.string.book_force_onlined);
                    shareActivity.finish();
                    return unit;
                }
                OnlineBook onlineBook = CollectionUtils.firstOrNull(books);
                if (onlineBook == null) {
                    ToastHelper.showMessageRes(R.string.book_force_onlined);
                    shareActivity.finish();
                    return unit;
                }
                Number bookId = onlineBook.getBookId();
                if (bookId == null) {
                    ToastHelper.showMessageRes(R.string.book_force_onlined);
                    shareActivity.finish();
                    return unit;
                }
                // The upload is named by the server-side id of the first online book, not by the
                // local bookId. For example, online id 17 gives the remote name
                // 17/word_images.zip.
                int onlineBookId = bookId.intValue();
                com.bumptech.glide.d_2.X(shareActivity, shareActivity.getString(R.string.loading_msg_share));
                CachedValues cachedValues = (CachedValues) ((Lazy) CachedValues.lazyValue).getValue();
                Book currentBook = shareActivity.book;
                KotlinIntrinsics.checkNotNull(currentBook);
                Integer currentId = currentBook.bookId;
                KotlinIntrinsics.checkNotNull(currentId);
                int uploadBookId = currentId.intValue();
                // This callback is built for the activity. It receives the outcome either
                // directly, when the zip is missing, or through ShareUploadCallback once the
                // upload ends.
                MultiCallback callback = new MultiCallback(4, shareActivity);
                cachedValues.getClass();
                // When no user id is set, no archive is made and no callback fires, so the confirm
                // button stays disabled.
                if (LoginSession.getManager().getUserId() != null) {
                    com.bumptech.glide.c_2.B().getClass();
                    String wordImageDir = BookManager.getWordImageDir(uploadBookId);
                    // The archive path is the image directory without its trailing slash plus
                    // ".zip". c_2.q is called on it, then d_2.e0 gets the directory and the path,
                    // and the only success test is whether the file exists afterwards.
                    String zipPath = StringUtils.trimTrailingSlash(wordImageDir).concat(".zip");
                    com.bumptech.glide.c_2.q(zipPath);
                    com.bumptech.glide.d_2.e0(wordImageDir, zipPath);
                    if (!new File(zipPath).exists()) {
                        callback.invoke(Boolean.FALSE, "Failed to create zip data.");
                        return unit;
                    }
                    String remoteName = onlineBookId + "/word_images.zip";
                    // ShareUploadCallback keeps the online id, the callback, the image directory
                    // and the zip path for when the transfer finishes.
                    CosUploader.uploadFile((CosStorageClient) ((Lazy) CosStorageClient.lazyInstance).getValue(),
                            zipPath, remoteName, new CursorMapper(6),
                            new ShareUploadCallback(onlineBookId, callback, wordImageDir, zipPath));
                }
                return unit;
            }
            case 2: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                Gson gson = new Gson();
                // The anonymous subclass supplies a type token, so Gson keeps the element type
                // despite erasure. A null or empty string decodes to null rather than a list, and
                // malformed JSON throws before the target is called.
                List listValue = gson.fromJson((String) arg2, new OnlineBookManager$send$2$datas$1().getType());
                ((Function3) target).invoke(Boolean.valueOf(success), errorMessage, listValue);
                return unit;
            }
            case 3: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                Gson gson = new Gson();
                // Same decoding and forwarding as case 2, using the word-list type token.
                List listValue = gson.fromJson((String) arg2, new OnlineBookManager$loadAllWords$1$datas$1().getType());
                ((Function3) target).invoke(Boolean.valueOf(success), errorMessage, listValue);
                return unit;
            }
            case 4: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                Gson gson = new Gson();
                List listValue = gson.fromJson((String) arg2, new TranslateManager$translate$1$datas$1().getType());
                // Only the first decoded element is forwarded, and a null or empty list forwards
                // null, so the target must accept a null third argument.
                Object translateWord = null;
                if (listValue != null) {
                    translateWord = (TranslateWord) CollectionUtils.firstOrNull(listValue);
                }
                ((Function3) target).invoke(Boolean.valueOf(success), errorMessage, translateWord);
                return unit;
            }
            case 5: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                Gson gson = new Gson();
                List listValue = gson.fromJson((String) arg2, new OrderManager$refreshOrderStatus$1$list$1().getType());
                // As in case 4, the target receives the first OrderStatus, or null when nothing
                // was decoded.
                Object orderStatus = null;
                if (listValue != null) {
                    orderStatus = (OrderStatus) CollectionUtils.firstOrNull(listValue);
                }
                ((Function3) target).invoke(Boolean.valueOf(success), errorMessage, orderStatus);
                return unit;
            }
            case 6: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                Gson gson = new Gson();
                // Same as case 2 with the purchase list type; the whole list is forwarded.
                List listValue = gson.fromJson((String) arg2, new OrderManager$purchaseProduct$1$list$1().getType());
                ((Function3) target).invoke(Boolean.valueOf(success), errorMessage, listValue);
                return unit;
            }
            case 7: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                List products = (List) arg2;
                // On success the full list is stored, filtered and bound. A default button is
                // selected only when nothing is selected or the current selection is no longer
                // valid, so a still-valid choice survives a reload.
                if (success) {
                    WxMemberActivity wxMemberActivity = (WxMemberActivity) target;
                    wxMemberActivity.allProducts = products;
                    wxMemberActivity.filteredProducts = wxMemberActivity.filterProducts(wxMemberActivity.allProducts);
                    wxMemberActivity.bindProducts();
                    if (wxMemberActivity.selectedView == null || !wxMemberActivity.hasValidSelection()) {
                        wxMemberActivity.selectButton(wxMemberActivity.findDefaultButton());
                    }
                } else {
                    int code = WxMemberActivity.LOAD_CODE;
                    // String concatenation turns a null message into the text "null" in this
                    // toast.
                    ToastHelper.showMessage("load products failed:" + errorMessage);
                }
                return unit;
            }
            case 8: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                OrderStatus orderStatus = (OrderStatus) arg2;
                int code = WxPayCodeActivity.DEFAULT_MODE;
                // Status -1 maps to Initial, -2 to Deleted and 0 to Succeed. Any other value, a
                // null status, a failed call or a null order leaves the state null, so the timer
                // is not cancelled.
                if (success && orderStatus != null) {
                    PayCodeState.Companion.getClass();
                    Integer status = orderStatus.getStatus();
                    PayCodeState payCodeState = null;
                    if (status != null && status.intValue() == -1) {
                        payCodeState = PayCodeState.Initial;
                    } else if (status != null && status.intValue() == -2) {
                        payCodeState = PayCodeState.Deleted;
                    } else if (status != null && status.intValue() == 0) {
                        payCodeState = PayCodeState.Succeed;
                    }
                    if (payCodeState != null) {
                        payCodeState.name();
                    }
                    WxPayCodeActivity wxPayCodeActivity = (WxPayCodeActivity) target;
                    DelayedRunner delayedRunner = wxPayCodeActivity.timer;
                    // Succeed cancels the timer, passes PayCodeTask 2 to G_2.U and calls
                    // refreshAsync(true) on the subscription refresher. Deleted only cancels the
                    // timer.
                    if (payCodeState == PayCodeState.Succeed) {
                        delayedRunner.cancel();
                        PayCodeTask payCodeTask = new PayCodeTask(wxPayCodeActivity, 2);
                        G_2.U(new TaskRunnable(payCodeTask, 4));
                        SubscriptionSession.getRefresher().refreshAsync(true);
                    } else {
                        if (payCodeState == PayCodeState.Deleted) {
                            delayedRunner.cancel();
                        }
                    }
                }
                return unit;
            }
            case 9: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                List<ServerCfg> configs = (List<ServerCfg>) arg2;
                if (success) {
                    ServerConfig serverConfig = (ServerConfig) target;
                    // For each known flag, the first config whose key equals the flag name wins,
                    // and a null value is stored as 0. For example, key X with a null value puts X
                    // -> 0, while flags with no matching config keep their earlier map value.
                    if (configs != null) {
                        ConfigFlag.Companion.getClass();
                        List<ConfigFlag> flags = FlagList.allFlags();
                        for (ConfigFlag flag : flags) {
                            ServerCfg firstOrNull = null;
                            for (ServerCfg cfg : configs) {
                                if (KotlinIntrinsics.areEqual(cfg.getKey(), flag.name())) {
                                    firstOrNull = cfg;
                                    break;
                                }
                            }
                            if (firstOrNull != null) {
                                Map map = serverConfig.values;
                                String name = flag.name();
                                Integer intValue = firstOrNull.getValue();
                                map.put(name, intValue == null ? 0 : intValue.intValue());
                            }
                        }
                    }
                    serverConfig.getClass();
                    Context appContext = TEApplication.appContext;
                    // Every success writes all entries of values to the ServerCfg_Setting
                    // preferences, even when the list was null, and commit writes them
                    // synchronously. Map values must be Numbers, or the cast in the loop throws.
                    SharedPreferences sharedPreferences = com.bumptech.glide.c_2.z()
                            .getSharedPreferences("ServerCfg_Setting", 0);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        for (Object item : serverConfig.values.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            editor.putInt((String) entry.getKey(), ((Number) entry.getValue()).intValue());
                        }
                        editor.commit();
                    }
                    Analytics.logEvent("appCfgResfeshSucceed");
                    return unit;
                }
                // A failure leaves both the map and the preferences untouched and only logs the
                // failed event.
                Analytics.logEvent("appCfgResfeshFailed");
                return unit;
            }
            case 10: {
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                Gson gson = new Gson();
                List listValue = gson.fromJson((String) arg2, new ServerCfgManager$loadServerCfgs$1$serverCfgs$1().getType());
                ((Function3) target).invoke(Boolean.valueOf(success), errorMessage, listValue);
                return unit;
            }
            case 11: {
                // The three arguments are checked non-null and the Result is split into data and
                // error. Unlike the forwarding cases above, the second argument sent to the target
                // is the payload and the third is the message.
                Request req = (Request) arg0;
                Response res = (Response) arg1;
                Result result = (Result) arg2;
                KotlinIntrinsics.checkParameterNotNull(req, "req");
                KotlinIntrinsics.checkParameterNotNull(res, "res");
                KotlinIntrinsics.checkParameterNotNull(result, "result");
                byte[] bytes = (byte[]) result.component1();
                FuelError error = (FuelError) result.component2();
                // An error wins even when bytes are present: the target gets false, null and the
                // error text.
                if (error != null) {
                    Logger2.d(error.getMessage());
                    ((Function3) target).invoke(Boolean.FALSE, null, error.getMessage());
                    return unit;
                }
                if (bytes != null) {
                    ((Function3) target).invoke(Boolean.TRUE, bytes, MessageFormatter.formatByteCount(bytes.length, "download file succced: ", " bytes"));
                    return unit;
                }
                ((Function3) target).invoke(Boolean.FALSE, bytes, "response.data is null");
                return unit;
            }
            case 12: {
                ((Boolean) arg0).booleanValue();
                ((DownloadContinuation) target).invoke((byte[]) arg1, (String) arg2);
                return unit;
            }
            default: {
                // Any caseIndex outside 0 to 12 decodes the string as a user-data list and
                // forwards it the same way case 2 does.
                boolean success = ((Boolean) arg0).booleanValue();
                String errorMessage = (String) arg1;
                Gson gson = new Gson();
                List listValue = gson.fromJson((String) arg2, new UserDataManager$loadUserData$1$userDatas$1().getType());
                ((Function3) target).invoke(Boolean.valueOf(success), errorMessage, listValue);
                return unit;
            }
        }
    }
}
