/*
 * Gathers many unrelated callbacks into one class. The kind code and untyped target given at
 * construction decide what each interface method casts target to and, where a method serves
 * several kinds, which branch runs. The UI methods forward taps, menu clicks, account results,
 * events and text toggles to a screen or controller, and the insets method pads views for
 * edge-to-edge layout. execute runs database work inside SQLite transactions on an event store.
 * sendRequest posts a gzip-compressed JSON batch over HTTP and turns the reply into a
 * BackendResponse.
 */
package app.listeners;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import app.layout.compat.CompatHelper;
import app.ui.util.ViewUtil;
import app.review.EdgeInsetsPadder;
import app.review.InsetListener;
import app.review.InsetMode;
import app.login.HwLoginManager;
import app.ui.swipemenu.ItemClickHandler;
import app.tabs.TabBarController;
import app.book.Word;
import app.components.TranslationSettings;
import app.util.support.AppUtils;
import study.StudyCardListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.huawei.hms.support.account.result.AuthAccount;
import com.ou.speedword.models.managers.bookonline.OnlineBook;
import com.ou.speedword.root.mybook.shared.SharedBooksActivity;
import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.study.CardView;
import com.ou.speedword.root.study.StudyCardActivity;
import com.ou.android.customui.AutoPagingScrollView;
import com.ou.android.customui.HideableTextView;
import com.ou.speedword.root.setting.link.WebLinkActivity;

import backend.BackendConfig;

import builders.MetricsBuilder;

import callback.ActionCallback;

import requests.BackendRequest;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;

import intrinsics.KotlinIntrinsics;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import metrics.DroppedEventSummary;

import mapping.DroppedEventMapper;

import scheduling.EventStore;
import scheduling.SchedulingTask;

import persistence.ClockHolder;
import persistence.CountDroppedCallable;
import persistence.DatabaseHolder;
import persistence.EventRepository;

import responses.BackendResponse;


import com.huawei.hmf.tasks.OnSuccessListener;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import review.EventListener;

import tracking.SelectionItem;
import tracking.SelectionTracker;

import ui.ActionListener;
import ui.HideableTextViewListener;
import ui.ResultListener;

import com.google.firebase.encoders.DataEncoder;

import com.google.firebase.encoders.EncodingException;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class MultiActionHandler implements ActionCallback, OnApplyWindowInsetsListener, OnSuccessListener<AuthAccount>, ItemClickHandler, Toolbar.OnMenuItemClickListener, ActionListener, ResultListener, SynchronizationGuard.CriticalSection, EventListener, HideableTextViewListener, AutoPagingScrollView.DataSource {
    /**
     * Selects the branch in onApplyWindowInsets (3, 4 or anything else) and in execute (14, 15, 16
     * or anything else); the other methods ignore it.
     */
    public final int kind;
    /**
     * Each method casts this to a different type, so a handler built with the wrong target type
     * throws ClassCastException when that method runs.
     */
    public final Object target;

    public MultiActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The unchecked cast to the type variable lets a checked throwable leave without a throws
        // clause. The RuntimeException return type only lets callers write throw
        // rethrowUnchecked(th); the method never returns.
        throw (T) th;
    }

    /** Kind 2: a tap on the main screen's tab bar selects that tab. */
    @Override
    public void onItemSelected(int index) {
        ((TabBarController) this.target).selectTab(index);
    }

    @Override
    public void onItemClick(View view, int i) {
        int i2 = SharedBooksActivity.DEFAULT_PAGE;
        SharedBooksActivity sharedBooksActivity = (SharedBooksActivity) this.target;
        // While the activity reports a pending result, list clicks are ignored.
        if (sharedBooksActivity.hasPendingResult()) {
            return;
        }
        ArrayList arrayList = sharedBooksActivity.books;
        // The click position indexes the activity's books list directly. A book with no id or no
        // name is skipped with no feedback.
        Integer bookId = ((OnlineBook) arrayList.get(i)).getBookId();
        if (bookId == null) {
            return;
        }
        int intValue = bookId.intValue();
        String bookName = ((OnlineBook) arrayList.get(i)).getBookName();
        if (bookName == null) {
            return;
        }
        // Only a book with both an id and a name reaches d_2.S, which receives the activity, the
        // id and the name.
        com.bumptech.glide.d_2.S(sharedBooksActivity, intValue, bookName);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            case 3: {
                KotlinIntrinsics.checkNotNullParameter(view, "view");
                EdgeInsetsPadder edgeInsetsPadder = (EdgeInsetsPadder) this.target;
                // Only RESIZE_SAFE_CONTENT mode lets the mask 8 inset enlarge the bottom padding;
                // other modes ignore it.
                boolean z = edgeInsetsPadder.mode == InsetMode.RESIZE_SAFE_CONTENT;
                WindowInsetsCompat impl = windowInsets;
                Insets barInsets = impl.getInsets(519);
                KotlinIntrinsics.checkNotNullExpressionValue(barInsets, "getInsets(...)");
                Insets cutoutInsets = impl.getInsets(128);
                KotlinIntrinsics.checkNotNullExpressionValue(cutoutInsets, "getInsets(...)");
                Insets imeInsets = impl.getInsets(8);
                KotlinIntrinsics.checkNotNullExpressionValue(imeInsets, "getInsets(...)");
                // Each edge takes the larger of the 519 and 128 insets; for example, a left of 0
                // and a left of 40 give 40.
                Insets combine = Insets.max(barInsets, cutoutInsets);
                int i = combine.bottom;
                if (z) {
                    // With a combined bottom of 48 and a mask 8 bottom of 300, this mode pads by
                    // 300 while other modes pad by 48.
                    i = Math.max(i, imeInsets.bottom);
                }
                int i2 = edgeInsetsPadder.paddingLeft;
                int i3 = edgeInsetsPadder.paddingTop;
                int i4 = edgeInsetsPadder.paddingRight;
                int i5 = edgeInsetsPadder.paddingBottom;
                // Each side is the padder's stored base padding plus the inset, so repeated calls
                // do not accumulate: a base of 16 and a left inset of 40 always give 56.
                int i6 = i2 + combine.left;
                int i7 = i3 + combine.top;
                int i8 = i4 + combine.right;
                int i9 = i5 + i;
                Activity activity = edgeInsetsPadder.activity;
                if (activity != null) {
                    Window window = activity.getWindow();
                    // The contrast calls happen only on API 29 and above, and only when an
                    // attached activity has a window.
                    if (window != null && Build.VERSION.SDK_INT >= 29) {
                        CompatHelper.disableStatusBarContrast(window);
                        CompatHelper.disableNavigationBarContrast(window);
                    }
                }
                // The insets are read again for the side views. This value never includes the mask
                // 8 inset, so bottomView gets only the 519/128 bottom, even in RESIZE_SAFE_CONTENT
                // mode.
                Insets barInsets2 = impl.getInsets(519);
                KotlinIntrinsics.checkNotNullExpressionValue(barInsets2, "getInsets(...)");
                Insets cutoutInsets2 = impl.getInsets(128);
                KotlinIntrinsics.checkNotNullExpressionValue(cutoutInsets2, "getInsets(...)");
                Insets combine2 = Insets.max(barInsets2, cutoutInsets2);
                // The left and right views receive a horizontal inset with -1 for the vertical
                // value; the bottom view receives the reverse.
                EdgeInsetsPadder.applyToView(combine2.left, -1, 3, edgeInsetsPadder.leftView);
                EdgeInsetsPadder.applyToView(combine2.right, -1, 5, edgeInsetsPadder.rightView);
                EdgeInsetsPadder.applyToView(-1, combine2.bottom, 80, edgeInsetsPadder.bottomView);
                // setPadding is skipped when all four values already match, so an identical
                // repeated dispatch leaves the view untouched.
                if (view.getPaddingLeft() != i6 || view.getPaddingTop() != i7 || view.getPaddingRight() != i8 || view.getPaddingBottom() != i9) {
                    view.setPadding(i6, i7, i8, i9);
                }
                // The consumed inset types are cleared before passing the insets on.
                // The compat builder chooses its implementation by SDK level.
                WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(windowInsets);
                Insets none = Insets.NONE;
                // Views further down see zero for these three masks, so their own listeners do not
                // pad again for insets already applied here.
                builder.setInsets(519, none);
                builder.setInsets(128, none);
                builder.setInsets(8, none);
                WindowInsetsCompat built = builder.build();
                KotlinIntrinsics.checkNotNullExpressionValue(built, "build(...)");
                return built;
            }
            // Kind 4 hands the view and insets to the InsetListener and returns the same insets,
            // so nothing is consumed.
            case 4:
                KotlinIntrinsics.checkNotNullParameter(view, "view");
                ((InsetListener) this.target).onApplyInsets(view, windowInsets);
                return windowInsets;
            // Any other kind records the insets on a SelectionTracker and always passes the insets
            // on unchanged.
            default: {
                SelectionTracker selectionTracker = (SelectionTracker) this.target;
                selectionTracker.getClass();
                WindowInsetsCompat impl = windowInsets;
                // Both values take the larger of masks 519 and 64 per edge. The second ignores
                // visibility, so hiding those inset sources does not change it.
                Insets insets = Insets.max(impl.getInsets(519), impl.getInsets(64));
                Insets stableInsets = Insets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
                // When both values equal the stored pair no item is updated, so repeated identical
                // insets cost no work.
                if (insets.equals(selectionTracker.first) && stableInsets.equals(selectionTracker.second)) {
                    return windowInsets;
                }
                selectionTracker.first = insets;
                selectionTracker.second = stableInsets;
                ArrayList arrayList = selectionTracker.items;
                // Every item receives the same pair and is told to update, walking the list from
                // its end to its start.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    SelectionItem selectionItem = (SelectionItem) arrayList.get(size);
                    selectionItem.first = insets;
                    selectionItem.second = stableInsets;
                    selectionItem.update();
                }
                return windowInsets;
            }
        }
    }

    @Override // androidx.appcompat.widget.z0_2
    public boolean onMenuItemClick(MenuItem it) {
        int i = WebLinkActivity.DEFAULT_MODE;
        KotlinIntrinsics.checkNotNull(it);
        // The activity's onOptionsItemSelected result tells the toolbar whether the click was
        // handled.
        return ((WebLinkActivity) this.target).onOptionsItemSelected(it);
    }

    @Override
    public void onSuccess(AuthAccount obj) {
        // checkNotNull throws if success is reported with a null account; otherwise the account
        // goes straight to the login manager.
        AuthAccount account = obj;
        KotlinIntrinsics.checkNotNull(account);
        ((HwLoginManager) this.target).handleLoginResult(account);
    }

    /** Kind 3 (Huawei member screen): after a subscription sync the header shows the new state. */
    @Override
    public void onEvent(Object type, String name) {
        // Only this exact event name refreshes the header; the type argument is ignored.
        if ("Subscribe.SubscriptionInfo_Changed_with_sync_finished".equals(name)) {
            ((HwMemberActivity) this.target).updateHeaderText();
        }
    }

    /**
     * Kind 12 (study card): a tap on the card shows its button bar until the next word is bound;
     * hiding or showing the translation becomes the setting for next cards.
     */
    @Override
    public void onTextHiddenChanged(HideableTextView view, boolean hidden) {
        CardView cardView = (CardView) this.target;
        // hintFrame is made visible on every toggle, whichever way the text changed.
        ViewUtil.setHidden(cardView.getBinding().hintFrame, false);
        cardView.setHideTranslation(hidden);
        TranslationSettings settings = AppUtils.getTranslationSettings();
        // Settings are written only when the stored value differs, so toggling to the value
        // already saved does not call save.
        if (settings.hideTranslation != hidden) {
            settings.hideTranslation = hidden;
            settings.save();
        }
    }

    /** Kind 13 (study cards): page index is a card of words[index], tagged with its index. */
    @Override
    public View getPageView(AutoPagingScrollView pager, int index, View convertView) {
        StudyCardActivity activity = (StudyCardActivity) this.target;
        // A recycled view is reused only if it is a CardView. Either way the tag, listener,
        // translation state and word are set again, so the card shows this index's word.
        CardView cardView = convertView instanceof CardView ? (CardView) convertView : new CardView(activity, null);
        cardView.setTag(Integer.valueOf(index));
        cardView.setLisenter(new StudyCardListener(activity));
        cardView.setHideTranslation(AppUtils.getTranslationSettings().hideTranslation);
        // index must be a valid position in activity.words, or get throws.
        cardView.setWord((Word) activity.words.get(index));
        return cardView;
    }

    @Override
    public Object execute() {
        Object obj = this.target;
        switch (this.kind) {
            case 14: {
                // Kind 14: the target must be an EventRepository, reached through its
                // DatabaseHolder type.
                EventRepository eventRepository = (EventRepository) ((DatabaseHolder) obj);
                eventRepository.getClass();
                // A builder with an empty entry list, null window and global state and an empty
                // namespace; it is handed, with an empty map, to the mapper that reads the rows.
                MetricsBuilder metricsBuilder = new MetricsBuilder(8);
                metricsBuilder.window = null;
                metricsBuilder.entries = new ArrayList<>();
                metricsBuilder.globalState = null;
                metricsBuilder.namespace = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase openDatabase = eventRepository.openDatabase();
                openDatabase.beginTransaction();
                DroppedEventSummary summary;
                try {
                    // queryOne runs the mapper over every row of log_event_dropped. The
                    // transaction is marked successful only if that returns normally, and
                    // endTransaction runs on every path.
                    summary = (DroppedEventSummary) EventRepository.queryOne(openDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new DroppedEventMapper(eventRepository, hashMap, metricsBuilder, 3));
                    openDatabase.setTransactionSuccessful();
                } finally {
                    openDatabase.endTransaction();
                }
                return summary;
            }
            case 15: {
                EventRepository eventRepository2 = (EventRepository) ((ClockHolder) obj);
                // The window is the time since state.lastUploadMs by the repository clock; for
                // example, a clock of 90000 and a last upload of 30000 give 60000 ms.
                long millis = eventRepository2.clock.millis() - eventRepository2.state.lastUploadMs;
                Integer num = (Integer) eventRepository2.runInTransaction(new CountDroppedCallable(eventRepository2, millis));
                // getClass throws if the callable returned null, so a null count never reaches the
                // caller.
                num.getClass();
                return num;
            }
            case 16: {
                // Kind 16 clears every dropped-event row and stamps the current clock time as the
                // last metrics upload in one transaction, so both are committed together or not at
                // all.
                EventRepository eventRepository3 = (EventRepository) ((EventStore) obj).repository;
                SQLiteDatabase openDatabase2 = eventRepository3.openDatabase();
                openDatabase2.beginTransaction();
                try {
                    openDatabase2.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The time is written into the SQL text as a decimal number. The UPDATE has no
                    // WHERE clause, so every row of global_log_event_state receives it.
                    openDatabase2.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventRepository3.clock.millis()).execute();
                    openDatabase2.setTransactionSuccessful();
                    return null;
                } finally {
                    openDatabase2.endTransaction();
                }
            }
            // Any other kind: the target is a SchedulingTask. The contexts that have stored events
            // are read first and scheduled afterwards.
            default: {
                SchedulingTask schedulingTask = (SchedulingTask) obj;
                SQLiteDatabase openDatabase3 = ((EventRepository) schedulingTask.repository).openDatabase();
                openDatabase3.beginTransaction();
                ArrayList arrayList;
                try {
                    // The join with events and the distinct keyword keep only contexts that have
                    // stored events, each listed once even when it has many events.
                    Cursor rawQuery2 = openDatabase3.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    try {
                        Cursor cursor = rawQuery2;
                        arrayList = new ArrayList();
                        while (cursor.moveToNext()) {
                            TransportContext.Builder builder = TransportContext.builder();
                            builder.setBackendName(cursor.getString(1));
                            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                            String string = cursor.getString(3);
                            // A null extras column stays null; non-null text is decoded from
                            // Base64.
                            builder.setExtras(string == null ? null : Base64.decode(string, 0));
                            arrayList.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed before the transaction ends, even when building a
                        // context throws.
                        rawQuery2.close();
                    }
                    openDatabase3.setTransactionSuccessful();
                } finally {
                    openDatabase3.endTransaction();
                }
                // Scheduling runs after endTransaction, outside the database transaction.
                for (TransportContext eventTemplate : (ArrayList<TransportContext>) arrayList) {
                    schedulingTask.dispatcher.schedule(eventTemplate, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Posts the encoded request to the URL held in request.url. Redirects are returned to the
     * caller, not followed.
     */
    public BackendResponse sendRequest(BackendRequest request) throws IOException {
        // Every throwable, checked or not, leaves through rethrowUnchecked with its original type.
        try {
            BackendConfig backendConfig = (BackendConfig) this.target;
            String tag = android.support.v4.media.session.a_2.A("CctTransportBackend");
            if (Log.isLoggable(tag, 4)) {
                Log.i(tag, String.format("Making request to: %s", request.url));
            }
            URL url = request.url;
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // The connect timeout is 30 seconds; the read timeout comes from the backend config.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(backendConfig.readTimeoutMs);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
            // The body is gzip-compressed to match this header, and a gzip response is unwrapped
            // further below.
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            String str = request.apiKey;
            if (str != null) {
                // The API key header is sent only when request.apiKey is non-null.
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
            }
            try {
                OutputStream outputStream = httpURLConnection.getOutputStream();
                try {
                    // The nested try blocks close the gzip stream and then the output stream on
                    // every path, adding any close failure to the first error as suppressed.
                    // Closing the gzip stream writes its trailer, so it must close before the body
                    // is complete.
                    GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        DataEncoder backend = backendConfig.backend;
                        BatchedLogRequest encodableRequest = request.requestBody;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        // flush pushes the buffered text into the gzip stream before that stream
                        // is closed.
                        backend.encode(encodableRequest, bufferedWriter);
                        bufferedWriter.flush();
                    } catch (Throwable th5) {
                        try {
                            gZIPOutputStream.close();
                        } catch (Throwable th6) {
                            th5.addSuppressed(th6);
                        }
                        throw th5;
                    }
                    gZIPOutputStream.close();
                } catch (Throwable th7) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable th8) {
                            th7.addSuppressed(th8);
                        }
                    }
                    throw th7;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException e) {
                // ConnectException and UnknownHostException are IOExceptions, so they are caught
                // first and become 500. Any other IOException while writing, such as a timeout,
                // falls to the next catch and becomes 400; both cases report no redirect and zero
                // wait.
                android.support.v4.media.session.a_2.r(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
                return new BackendResponse(500, null, 0L);
            } catch (EncodingException | IOException e2) {
                android.support.v4.media.session.a_2.r(e2, "CctTransportBackend", "Couldn't encode request, returning with 400");
                return new BackendResponse(400, null, 0L);
            }
            // getResponseCode is outside those catches, so an IOException while reading the status
            // escapes through the outer catch instead of becoming a BackendResponse.
            int responseCode = httpURLConnection.getResponseCode();
            String tag2 = android.support.v4.media.session.a_2.A("CctTransportBackend");
            if (Log.isLoggable(tag2, 4)) {
                Log.i(tag2, String.format("Status Code: %d", Integer.valueOf(responseCode)));
            }
            android.support.v4.media.session.a_2.p("CctTransportBackend", "Content-Type: %s",
                    httpURLConnection.getHeaderField("Content-Type"));
            android.support.v4.media.session.a_2.p("CctTransportBackend", "Content-Encoding: %s",
                    httpURLConnection.getHeaderField("Content-Encoding"));
            // Codes 301, 302 and 307 skip to the Location handling at the end. Any other non-200
            // code returns without reading a body.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                if (responseCode != 200) {
                    return new BackendResponse(responseCode, null, 0L);
                }
                InputStream inputStream = httpURLConnection.getInputStream();
                BackendResponse backendResponse;
                try {
                    // The body is unwrapped only when the response declares gzip; otherwise the
                    // raw stream is parsed.
                    InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                    try {
                        // Of the parsed JSON, only the next-request wait time is kept.
                        backendResponse = new BackendResponse(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(gZIPInputStream))).getNextRequestWaitMillis());
                    } catch (Throwable th9) {
                        if (gZIPInputStream != null) {
                            try {
                                gZIPInputStream.close();
                            } catch (Throwable th10) {
                                th9.addSuppressed(th10);
                            }
                        }
                        throw th9;
                    }
                    if (gZIPInputStream != null) {
                        gZIPInputStream.close();
                    }
                } catch (Throwable th11) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable th12) {
                            th11.addSuppressed(th12);
                        }
                    }
                    throw th11;
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                return backendResponse;
            }
            // A missing Location header makes new URL fail, and that exception leaves through the
            // outer catch.
            String headerField3 = httpURLConnection.getHeaderField("Location");
            return new BackendResponse(responseCode, new URL(headerField3), 0L);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
}
