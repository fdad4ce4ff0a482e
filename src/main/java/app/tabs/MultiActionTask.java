/*
 * Bundles many unrelated deferred actions behind one Function0. The constructor stores an id, a
 * payload and a target, and invoke() switches on the id and casts the two objects to the types
 * that branch needs. Ids 0 to 14 each have their own case, and any other id falls to the last
 * branch. The branches import words, return chosen words to a caller, copy words into a book,
 * search all books, request an online book, restore user data over COS or HTTP, check downloaded
 * files, report upload results, start a purchase, adjust a study card and find a first regex
 * match. Only the three final fields carry state, so an instance can be invoked again, and each
 * call repeats its side effects.
 */
package app.tabs;

import android.view.View;

import app.settings.ProfileFragment;
import app.settings.ResultCallbackDispatcher;
import app.settings.ToastResultCallback;
import databinding.DialogButtonsBinding;
import app.util.support.AppUtils;

import garranix.WordFileImporter;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.requests.DownloadRequest;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.bumptech.glide.d_2;
import com.huawei.hms.iap.Iap;
import com.ou.android.customui.AutoPagingScrollView;
import com.ou.android.network.HttpCallback;
import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;
import com.ou.android.network.ServerEnvironment;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.bookonline.OnlineBook;
import com.ou.speedword.models.managers.bookonline.OnlineBookApi;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.models.managers.userdata.UserData;
import com.ou.speedword.models.managers.userdata.UserDataHolder;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.mybook.add.batchadd.AddWordsActivity;
import com.ou.speedword.root.mybook.copyto.CopyToBooksActivity;
import com.ou.speedword.root.mybook.search.SearchWordsActivity;
import com.ou.speedword.root.onlinebook.OnlineBooksActivity;
import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.study.StudyCardActivity;
import com.ou.speedword.root.study.cardinfo.CardInfoView;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import groups.WordGroups;

import app.components.QuotaManager;
import app.components.TranslationSettings;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.text.TextCleaner;

import app.db.CursorMapper;

import holder.ActivityHolder;

import app.layout.compat.SortComparator;

import app.billing.IapRequestHelper;

import common.Checks;

import app.ui.action.ActivityAction;

import transfer.TransferStateLogger;

import app.databinding.StudyCardBinding;

import app.wordedit.MultiFunction;

import app.book.Book;
import app.book.BookManager;
import app.book.Word;

import onlinebooks.OnlineBookClickListener;

import app.download.DownloadContinuation;

import app.cloud.ArchiveExtractTask;
import app.cloud.ProgressAdapter;

import study.StudyCardListener;

import cardinfo.CardInfoListener;

import app.cloud2.CosDownloadListener;
import app.cloud2.CosStorageClient;
import app.cloud2.LazyServiceHolder;

import strings.IndexMessages;

import session.LoginSession;

import app.text.detect.CountryRegistry;

/** Runs one of several deferred actions, selected by {@code taskId}. */
public final class MultiActionTask implements Function0 {
    /**
     * taskId picks the branch in invoke(). Each branch casts payload and target to its own types, so a
     * pairing that does not match the id fails with ClassCastException.
     */
    public final int taskId;
    /**
     * First argument of the chosen branch. Depending on taskId it is an Intent, a fragment, a file
     * path, a word list, an activity, an OnlineBook, a product id, a switch, a callback or a
     * Regex. Every branch casts it without a null check.
     */
    public final Object payload;
    /**
     * Second argument of the chosen branch. It is usually the activity, book or callback that
     * receives the outcome. Case 9 and the default branch also accept a null error here.
     */
    public final Object target;

    /**
     * Arguments arrive as payload, id, target, which is not the field order. A call that swaps
     * payload and target still compiles and only fails at the cast inside invoke().
     */
    public MultiActionTask(Object payload, int taskId, Object target) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Shared empty list. Case 5 uses it as the hit list when the cleaned query is null, and
        // case 6 copies it to start its request parameters.
        List emptyList = CollectionsKt.emptyList();
        Unit unitValue = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.taskId) {
            // Hands the Intent in payload to the word importer together with the root activity in
            // target.
            case 0:
                {
                    int defaultIndex = RootActivity.DEFAULT_INDEX;
                    RootActivity rootActivity = (RootActivity) target;
                    WordFileImporter.handleIncomingIntent((Intent) payload, rootActivity);
                    return unitValue;
                }
            // Restores the profile's user data archive. It downloads a zip into a folder beside
            // the data folder, then gives the zip path, the unzip folder, the data folder, the
            // download folder and a toast callback on the fragment to the completion object.
            case 1:
                {
                    ProfileFragment profileFragment = (ProfileFragment) payload;
                    d_2.W(profileFragment.requireActivity(), 2131886801);
                    // Uploaded data lives in COS storage; anything else is fetched over HTTP.
                    if (((String) target).startsWith("app_upload/")) {
                        LazyServiceHolder lazyServiceHolder = (LazyServiceHolder) ((Lazy) LazyServiceHolder.lazyInstance).getValue();
                        UserData userData = profileFragment.userData;
                        // The fragment's userData must already be loaded; checkNotNull throws if
                        // it is null.
                        Intrinsics.checkNotNull(userData);
                        CursorMapper cursorMapper = new CursorMapper(2);
                        ToastResultCallback toastResultCallback = new ToastResultCallback(profileFragment, 1);
                        lazyServiceHolder.getClass();
                        String userDataAddr = userData.getUserDataAddr();
                        // In both branches nothing more happens when the user data has no address
                        // or when no user id is signed in.
                        if (userDataAddr != null) {
                            Object loginManager = LoginManager.Companion.getInstance();
                            if (LoginSession.getInstance().getUserId() != null) {
                                Context appContext = TEApplication.appContext;
                                // The data folder is the Document directory with /MyDatas/
                                // appended. mkdirs leaves an existing folder as it is and just
                                // returns false.
                                String dataDir = com.umeng.commonsdk.a_2.k(com.umeng.commonsdk.a_2.k(com.bumptech.glide.c_2.z()
                                        .getDir("Document", 0).getPath(), "/"), "MyDatas/");
                                new File(dataDir).mkdirs();
                                new File(dataDir).mkdirs();
                                String dataName = CountryRegistry.fileName(dataDir);
                                // The download folder sits next to the data folder and takes its
                                // name plus _download. The zip is named after the data folder too,
                                // and the unzip folder goes inside the download folder. Example:
                                // with a data folder named MyDatas under P, this gives
                                // P/MyDatas_download, P/MyDatas_download/MyDatas.zip and
                                // P/MyDatas_download/_unzip.
                                String downloadDir = com.umeng.commonsdk.a_2.l(CountryRegistry.parentPath(dataDir), dataName, "_download");
                                String zipPath = downloadDir + "/" + dataName + ".zip";
                                String unzipDir = com.umeng.commonsdk.a_2.k(downloadDir, "/_unzip");
                                // Both folders are made before the transfer starts, so the zip can
                                // be written and later unpacked.
                                new File(downloadDir).mkdirs();
                                new File(unzipDir).mkdirs();
                                CosStorageClient cosStorageClient = (CosStorageClient) ((Lazy) CosStorageClient.lazyInstance).getValue();
                                MultiFunction progressHandler = new MultiFunction(12, cursorMapper);
                                ArchiveExtractTask archiveExtractTask = new ArchiveExtractTask(zipPath, unzipDir, toastResultCallback, dataDir, downloadDir, 1);
                                Intrinsics.checkNotNullParameter(cosStorageClient, "<this>");
                                Intrinsics.checkNotNullParameter(zipPath, "toUrl");
                                String saveDir = CountryRegistry.parentPath(zipPath);
                                String saveName = CountryRegistry.fileName(zipPath);
                                com.bumptech.glide.c_2.q(zipPath);
                                TransferConfig config = new TransferConfig.Builder().build();
                                // The COS object key is userDataAddr itself. saveDir and saveName
                                // split zipPath back into its folder and file name, so the object
                                // lands exactly at zipPath.
                                COSXMLTask download = new TransferManager(cosStorageClient.cosXmlService, config)
                                        .download(cosStorageClient.context, "YOUR_BUCKET-APPID", userDataAddr, saveDir, saveName);
                                // State changes go to a logger, and byte progress goes to
                                // progressHandler. The final result goes to CosDownloadListener,
                                // which passes zipPath on to the extraction task.
                                download.setTransferStateListener(new TransferStateLogger(11));
                                download.setCosXmlProgressListener(new ProgressAdapter(progressHandler, 2));
                                download.setCosXmlResultListener(new CosDownloadListener(zipPath, archiveExtractTask));
                            }
                        }
                    } else {
                        // HTTP branch. The flow and the folder layout match the COS branch, but
                        // the archive is fetched by address from the word server.
                        UserDataHolder userDataHolder = (UserDataHolder) ((Lazy) UserDataHolder.lazyInstance).getValue();
                        UserData userData = profileFragment.userData;
                        Intrinsics.checkNotNull(userData);
                        CursorMapper cursorMapper = new CursorMapper(3);
                        ToastResultCallback toastResultCallback = new ToastResultCallback(profileFragment, 2);
                        userDataHolder.getClass();
                        String userDataAddr = userData.getUserDataAddr();
                        if (userDataAddr != null) {
                            Object loginManager = LoginManager.Companion.getInstance();
                            if (LoginSession.getInstance().getUserId() != null) {
                                Context appContext = TEApplication.appContext;
                                String dataDir = com.umeng.commonsdk.a_2.k(com.umeng.commonsdk.a_2.k(com.bumptech.glide.c_2.z()
                                        .getDir("Document", 0).getPath(), "/"), "MyDatas/");
                                new File(dataDir).mkdirs();
                                new File(dataDir).mkdirs();
                                ServerEnvironment[] environments = ServerEnvironment.values();
                                // The server finds the archive by the user_data_addr query
                                // parameter. The address is appended exactly as stored.
                                String url = "https://www.wordserver.example/speedword/user_data/file?user_data_addr="
                                        .concat(userDataAddr);
                                String dataName = CountryRegistry.fileName(dataDir);
                                // Here the parent comes from File.getParent, which ignores the
                                // trailing separator. For a/MyDatas/ it returns a. checkNotNull
                                // fails only for a path that has no parent.
                                String parent = new File(dataDir).getParent();
                                Intrinsics.checkNotNull(parent);
                                String downloadDir = parent + "/" + dataName + "_download";
                                String zipPath = downloadDir + "/" + dataName + ".zip";
                                String unzipDir = com.umeng.commonsdk.a_2.k(downloadDir, "/_unzip");
                                new File(downloadDir).mkdirs();
                                new File(unzipDir).mkdirs();
                                MultiFunction progressHandler = new MultiFunction(11, cursorMapper);
                                DownloadContinuation continuation = new DownloadContinuation(zipPath, unzipDir, toastResultCallback, dataDir, downloadDir, 2);
                                Intrinsics.checkNotNullParameter(url, "url");
                                Intrinsics.checkNotNullParameter(zipPath, "localUrl");
                                Map headers = d_2.t();
                                // Fuel streams the GET response into zipPath through the
                                // destination callback, and progress goes to progressHandler. The
                                // shared headers are added, and response() starts the request and
                                // passes the outcome through HttpCallback to DownloadContinuation.
                                DownloadRequest request = Fuel.INSTANCE.download(url, Method.GET, null);
                                ResponseCallback destination = new ResponseCallback(2, zipPath);
                                request.fileDestination(destination);
                                ResponseCallback progressCallback = new ResponseCallback(3, progressHandler);
                                Request innerRequest = request.getRequest();
                                innerRequest.getClass();
                                innerRequest.responseProgress(progressCallback).header(headers).response((Function3) new HttpCallback(continuation, 0));
                            }
                        }
                    }
                    return unitValue;
                }
            case 2:
                {
                    // Reads words from the CSV file whose path is in payload. Both callbacks are
                    // bound to the add-words screen.
                    AddWordsActivity addWordsActivity = (AddWordsActivity) target;
                    WordFileImporter.readCsvWords((String) payload, new ActivityAction(1, addWordsActivity), new MultiFunction(1, addWordsActivity)::invoke);
                    return unitValue;
                }
            // Returns the chosen words to the screen that opened the add-words screen.
            case 3:
                {
                    d_2.v();
                    List list = (List) payload;
                    boolean empty = list.isEmpty();
                    AddWordsActivity addWordsActivity = (AddWordsActivity) target;
                    // An empty list keeps the screen open and shows a message in the title view
                    // instead of a result.
                    if (empty) {
                        DialogButtonsBinding dialogButtonsBinding = addWordsActivity.binding;
                        if (dialogButtonsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dialogButtonsBinding.titleView.setText(addWordsActivity.getString(2131886175));
                        DialogButtonsBinding dialogButtonsBinding2 = addWordsActivity.binding;
                        if (dialogButtonsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dialogButtonsBinding2.titleView.setVisibility(View.VISIBLE);
                        return unitValue;
                    }
                    // When the quota check fails for this many words, the branch returns without
                    // setting a result or finishing.
                    if (!QuotaManager.checkWordCountLimit(com.bumptech.glide.c_2.C(), ((Collection) list).size())) {
                        return unitValue;
                    }
                    // Titles and translations go into two parallel lists of equal length, with
                    // null replaced by "", so index i in both lists is the same word. Example:
                    // words (cat, gato) and (dog, null) give titles [cat, dog] and translations
                    // [gato, ""].
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<String> translations = new ArrayList<>();
                    for (Word word : (List<Word>) list) {
                        String title = word.title;
                        if (title == null) {
                            title = "";
                        }
                        titles.add(title);
                        String translation = word.translation;
                        translations.add(translation != null ? translation : "");
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("RESULT_WORD_TITLES", titles);
                    intent.putStringArrayListExtra("RESULT_WORD_TRANSLATIONS", translations);
                    // -1 is Activity.RESULT_OK. The caller reads the two extras under these keys.
                    addWordsActivity.setResult(-1, intent);
                    addWordsActivity.finish();
                    return unitValue;
                }
            case 4:
                {
                    // Copies the words selected in CopyToBooksActivity into the Book given as
                    // target.
                    ArrayList targets = ((CopyToBooksActivity) payload).targets;
                    // Sized to the list's size; collectionSizeOrDefault uses 10 only for iterables
                    // that are not collections.
                    ArrayList copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(targets, 10));
                    for (Word word : (ArrayList<Word>) targets) {
                        Word copy = word.copy();
                        // Each copy has its bookId, wordId and priority cleared before the list is
                        // handed to the target book's addWords.
                        copy.bookId = null;
                        copy.wordId = null;
                        copy.priority = null;
                        copies.add(copy);
                    }
                    ((Book) target).addWords(copies);
                    return unitValue;
                }
            case 5:
                {
                    // Full-text search over every local book, grouped by book name.
                    WordGroups searchController = ((SearchWordsActivity) payload).words;
                    // Groups are rebuilt from scratch on each call, so a blank query leaves the
                    // result empty.
                    searchController.clear();
                    String query = (String) target;
                    if (TextCleaner.trim(query).length() > 0) {
                        // Every book from loadBooks(false) is searched. The trimmed query is
                        // recomputed for each book.
                        for (Book book : com.bumptech.glide.c_2.B().loadBooks(Boolean.FALSE)) {
                            book.getClass();
                            String cleanQuery = TextCleaner.trim(query);
                            Object matches;
                            if (cleanQuery != null) {
                                String lowerQuery = cleanQuery.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                                ArrayList bookWords = book.getWords();
                                ArrayList found = new ArrayList<>();
                                matches = found;
                                // A word is kept when its title or, failing that, its translation
                                // contains the lowered query. Null text is tested
                                // as "".
                                for (Object item : bookWords) {
                                    Word word = (Word) item;
                                    String title = word.title;
                                    String lowerTitle;
                                    if (title != null) {
                                        lowerTitle = title.toLowerCase(Locale.ROOT);
                                        Intrinsics.checkNotNullExpressionValue(lowerTitle, "toLowerCase(...)");
                                    } else {
                                        lowerTitle = "";
                                    }
                                    if (!lowerTitle.contains(lowerQuery)) {
                                        String translation = word.translation;
                                        String lowerTranslation;
                                        if (translation != null) {
                                            lowerTranslation = translation.toLowerCase(Locale.ROOT);
                                            Intrinsics.checkNotNullExpressionValue(lowerTranslation, "toLowerCase(...)");
                                        } else {
                                            lowerTranslation = "";
                                        }
                                        if (!lowerTranslation.contains(lowerQuery)) {
                                            continue;
                                        }
                                    }
                                    found.add(item);
                                }
                            } else {
                                matches = emptyList;
                            }
                            // Each book's hits are sorted with SortComparator(2) and added as one
                            // group under the book name. A book with no hits adds no group.
                            // Example: the query " Cat " becomes cat. The title Concatenate
                            // matches by title, the title Dog with translation Catalog matches by
                            // translation, and a word with null title and translation never
                            // matches.
                            List sorted = CollectionsKt.sortedWith((Iterable) matches, new SortComparator(2));
                            if (((Collection) sorted).size() > 0) {
                                String bookName = book.bookName;
                                // A book that has hits must have a name; checkNotNull throws
                                // otherwise.
                                Intrinsics.checkNotNull(bookName);
                                searchController.add(bookName, sorted);
                            }
                        }
                    }
                    return unitValue;
                }
            case 6:
                {
                    // Fetches an online book's words only when the network is available and the
                    // book has an id. Otherwise the branch does nothing.
                    Context appContext = TEApplication.appContext;
                    if (AppUtils.isNetworkAvailable(com.bumptech.glide.c_2.z())) {
                        OnlineBook onlineBook = (OnlineBook) payload;
                        if (onlineBook.getBookId() != null) {
                            OnlineBooksActivity onlineBooksActivity = (OnlineBooksActivity) target;
                            d_2.X(onlineBooksActivity, onlineBooksActivity.getString(2131886608));
                            Number bookId = onlineBook.getBookId();
                            if (bookId != null) {
                                // intValue narrows the id to an int, so an id outside int range
                                // wraps.
                                int intValue = bookId.intValue();
                                OnlineBookApi onlineBookApi = android.support.v4.media.session.a_2.y();
                                OnlineBookClickListener onlineBookClickListener = new OnlineBookClickListener(onlineBook, 0, onlineBooksActivity);
                                onlineBookApi.getClass();
                                // The request parameters are two key-value pairs: the book id and
                                // the Normal status value.
                                ArrayList params = new ArrayList<>(emptyList);
                                String bookIdKey = OnlineBook.BookField.BookId.getValue();
                                Integer bookIdValue = intValue;
                                params.add(new Pair(bookIdKey, bookIdValue));
                                String statusKey = OnlineBook.BookField.Status.getValue();
                                Integer statusValue = OnlineBook.BookStatus.Normal.getValue();
                                params.add(new Pair(statusKey, statusValue));
                                ServerEnvironment[] environments = ServerEnvironment.values();
                                // The response reaches OnlineBookClickListener through
                                // ResultCallbackDispatcher wrapped in ResponseCallback.
                                ResultCallbackDispatcher dispatcher = new ResultCallbackDispatcher(3, onlineBookClickListener);
                                d_2.k("https://www.wordserver.example/speedword/word", HttpMethod.Get, params,
                                        new ResponseCallback(0, dispatcher));
                            }
                        }
                    }
                    return unitValue;
                }
            case 7:
                {
                    // Checks a downloaded file before calling the extraction callback with
                    // (success, path, message).
                    String path = (String) payload;
                    boolean exists = new File(path).exists();
                    ArchiveExtractTask archiveExtractTask = (ArchiveExtractTask) target;
                    if (exists) {
                        // The whole file is read only to test that it is not empty. A zero-byte
                        // file reports false with "data is null.", and a missing file reports
                        // "data is not found.".
                        if (FilesKt.readBytes(new File(path)).length > 0) {
                            archiveExtractTask.invoke(Boolean.TRUE, path, null);
                        } else {
                            archiveExtractTask.invoke(Boolean.FALSE, null, "data is null.");
                        }
                    } else {
                        archiveExtractTask.invoke(Boolean.FALSE, null, "data is not found.");
                    }
                    return unitValue;
                }
            case 8:
                {
                    ((Function3) payload).invoke(Boolean.TRUE, (String) target, "upload to cos server succeed!");
                    return unitValue;
                }
            case 9:
                {
                    // A null error still produces a failure report. Java string concatenation then
                    // gives "upload onFail:null".
                    Throwable error = (CosXmlServiceException) target;
                    String message = "upload onFail:" + (error != null ? error.getLocalizedMessage() : null);
                    ((Function3) payload).invoke(Boolean.FALSE, null, message);
                    return unitValue;
                }
            case 10:
                {
                    // Starts a purchase of the product id in payload for the member screen in
                    // target.
                    int requestCode = HwMemberActivity.REQUEST_CODE;
                    IapRequestHelper iapRequestHelper = Checks.getIapRequestHelper();
                    iapRequestHelper.getClass();
                    String productId = (String) payload;
                    HwMemberActivity hwMemberActivity = (HwMemberActivity) target;
                    // The helper keeps only a weak reference to the activity, so this reference
                    // does not keep a closed screen alive while the request is pending.
                    iapRequestHelper.listenerRef = new WeakReference<>(hwMemberActivity);
                    d_2.u(Iap.getIapClient(hwMemberActivity), productId, 2, new ActivityHolder(iapRequestHelper, hwMemberActivity));
                    return unitValue;
                }
            case 11:
                {
                    int defaultMode = CardInfoView.DEFAULT_MODE;
                    ((CompoundButton) payload).setChecked(false);
                    CardInfoListener listener = ((CardInfoView) target).listener;
                    if (listener != null) {
                        // The listener must be a StudyCardListener; any other implementation fails
                        // at this cast.
                        StudyCardActivity studyCardActivity = ((StudyCardListener) listener).activity;
                        TranslationSettings settings = AppUtils.getTranslationSettings();
                        // The setting is saved only when the flag actually changes.
                        if (settings.hideTranslation) {
                            settings.hideTranslation = false;
                            settings.save();
                        }
                        // isPaging stays true while the pager is adjusted and is reset afterwards.
                        studyCardActivity.isPaging = true;
                        StudyCardBinding studyCardBinding = studyCardActivity.binding;
                        if (studyCardBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AutoPagingScrollView autoPagingScrollView = studyCardBinding.pager;
                        autoPagingScrollView.stopAutoPaging();
                        int page = autoPagingScrollView.curPage;
                        // When the pager is not on its last page, or loop mode is on, it scrolls
                        // back to the current page. On the last page without looping it just stops
                        // scrolling and redraws. Example: pageCount 5, curPage 4 and loopMode
                        // false take the second path.
                        if (page != autoPagingScrollView.pageCount - 1 || autoPagingScrollView.loopMode) {
                            autoPagingScrollView.scrollToPage(page, false);
                        } else {
                            autoPagingScrollView.scrolling = false;
                            autoPagingScrollView.invalidate();
                        }
                        studyCardActivity.isPaging = false;
                    }
                    return unitValue;
                }
            case 12:
                {
                    // Returns the first match of the Regex in the target string, searching from
                    // index 0, or null. Example: \d+ on ab12 yields the match 12, and on ab it
                    // yields null.
                    MatchResult matchResult = null;
                    Regex regex = (Regex) payload;
                    String input = (String) target;
                    Intrinsics.checkNotNullParameter(input, "input");
                    Matcher matcher = regex.toPattern().matcher(input);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    if (matcher.find(0)) {
                        matchResult = regex.find(input, 0);
                    }
                    return matchResult;
                }
            case 13:
                {
                    // Same file check and the same callback outcomes as case 7.
                    String path = (String) payload;
                    boolean exists = new File(path).exists();
                    ArchiveExtractTask archiveExtractTask = (ArchiveExtractTask) target;
                    if (exists) {
                        if (FilesKt.readBytes(new File(path)).length > 0) {
                            archiveExtractTask.invoke(Boolean.TRUE, path, null);
                        } else {
                            archiveExtractTask.invoke(Boolean.FALSE, null, "data is null.");
                        }
                    } else {
                        archiveExtractTask.invoke(Boolean.FALSE, null, "data is not found.");
                    }
                    return unitValue;
                }
            case 14:
                {
                    ((Function3) payload).invoke(Boolean.TRUE, (String) target, "upload to cos server succeed!");
                    return unitValue;
                }
            default:
                {
                    // Ids outside 0 to 14 report an upload failure. The message is built by
                    // IndexMessages.concat rather than by the + used in case 9.
                    Throwable error = (CosXmlServiceException) target;
                    String message = IndexMessages.concat("upload onFail:", error != null ? error.getLocalizedMessage() : null);
                    ((Function3) payload).invoke(Boolean.FALSE, null, message);
                    return unitValue;
                }
        }
    }
}
