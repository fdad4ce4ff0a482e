/*
 * Provides the two entry points for importing word lists from CSV files. handleIncomingIntent
 * takes a file opened or shared into the app. It checks that the file is an existing CSV and that
 * a language pair is set, derives a book name from the file name, and posts a confirmation dialog
 * whose action starts ImportFileTask. readCsvWords, run from that task's background step, decodes
 * and parses the file and hands Word objects built from the first two columns to a callback.
 * Rejected input ends without any message, while an IOException during reading posts a failure
 * action to the main thread.
 */
package garranix;

import format.MessageFormatter;

import app.book.Word;
import app.text.TextCleaner;
import app.text.detect.CharsetDetector;
import app.text.detect.CountryRegistry;
import app.text.detect.DetectResult;
import app.components.TranslationSettings;
import app.download.LocalePair;
import app.util.support.AppUtils;
import kotlin.io.FilesKt;
import app.csv.CsvReader;
import app.csv.CsvRow;
import app.ui.action.ActivityAction;

import result.CsvResult;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.MainThreadRunner;

import com.bumptech.glide.AppSettings;
import com.bumptech.glide.CommonUtils;

import com.ou.speedword.R;
import com.ou.speedword.app.ate.TEApplication;

import functions.Callback;

import tasks.TaskRunnable;

import intrinsics.KotlinIntrinsics;

import dialog.ActionItem;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class WordFileImporter {
    public static void handleIncomingIntent(Intent intent, AppCompatActivity activity) {
        if (intent != null) {
            Uri uri = intent.getData();
            // The file URI is sought in order: the intent data, then the EXTRA_STREAM extra, then
            // the first ClipData item. If all three are empty, nothing happens.
            if (uri == null) {
                uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                if (uri == null) {
                    ClipData clipData = intent.getClipData();
                    uri = (clipData == null || clipData.getItemCount() <= 0) ? null : clipData.getItemAt(0).getUri();
                    if (uri == null) {
                        return;
                    }
                }
            }
            String action = intent.getAction();
            if (action != null) {
                intent.getType();
                intent.getDataString();
                // Only VIEW, SEND and SENDTO are handled; other actions and a null action are
                // ignored.
                if (TextUtils.equals(action, "android.intent.action.VIEW") || TextUtils.equals(action, "android.intent.action.SEND") || TextUtils.equals(action, "android.intent.action.SENDTO")) {
                    Uri.decode(uri.getEncodedPath());
                    String pathFromUri = CommonUtils.getPathFromUri(activity, uri);
                    // The resolved path must be a valid file whose extension equals "csv".
                    if (AppSettings.isValidFile(pathFromUri) && KotlinIntrinsics.areEqual(CountryRegistry.getExtension(pathFromUri), "csv")) {
                        LocalePair pair = AppUtils.getTranslationSettings().getLanguagePair();
                        // Without a language pair code, the user is sent to choose languages and
                        // this import is dropped, not resumed afterwards.
                        if ((pair != null ? pair.toCode() : null) == null) {
                            AppUtils.startLanguageActivity(activity, null);
                            return;
                        }
                        String fileName = CountryRegistry.getFileName(pathFromUri);
                        if (fileName != null) {
                            // File name without its extension
                            int length = fileName.length();
                            String baseName;
                            // An empty name gives an empty base name, and a name starting with a
                            // dot, such as ".csv", is kept whole rather than cut to nothing.
                            if (fileName.length() == 0) {
                                baseName = "";
                            } else if (fileName.charAt(0) == '.') {
                                baseName = fileName;
                            } else {
                                int lastIndexOf = fileName.lastIndexOf('/');
                                // A trailing slash is left out of the search range.
                                if (fileName.length() > 1 && fileName.length() - 1 == lastIndexOf) {
                                    length--;
                                }
                                int lastIndexOf2 = fileName.lastIndexOf('/', length);
                                if (lastIndexOf2 == -1) {
                                    lastIndexOf2 = 0;
                                }
                                // The last dot after the last slash marks the extension. For
                                // example, "list.words.csv" gives "list.words", and a name with no
                                // dot is kept whole.
                                int lastIndexOf3 = fileName.lastIndexOf('.', length);
                                if (lastIndexOf3 != -1 && lastIndexOf3 >= lastIndexOf2) {
                                    baseName = fileName.substring(0, lastIndexOf3);
                                } else {
                                    baseName = fileName.substring(0, length);
                                }
                            }
                            if (baseName != null) {
                                Context context = TEApplication.appContext;
                                String title = MessageFormatter.getString(R.string.import_operation_read);
                                ImportFileTask importFileTask = new ImportFileTask(activity, pathFromUri, baseName);
                                ActionItem actionItem = new ActionItem(title, importFileTask, 14);
                                // The dialog is shown on the main thread through ImportCallback
                                // mode 0, with the full file name as its message and the read
                                // action as its choice.
                                MainThreadRunner.post(new TaskRunnable(new ImportCallback(actionItem, fileName, activity, 0), 4));
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public static void readCsvWords(String path, ActivityAction failureAction, Callback callback) {
        // Returns without calling back when the path is null, is not a .csv file or does not
        // exist, so the callback never learns of these cases.
        if (path == null || !KotlinIntrinsics.areEqual(CountryRegistry.getExtension(path), "csv") || !new File(path).exists()) {
            return;
        }
        ArrayList words = new ArrayList();
        try {
            List charsets = CharsetDetector.SUPPORTED_CHARSETS;
            // The whole file is read into memory and decoded by the charset detector, and parsing
            // works on the decoded text.
            DetectResult detect = CharsetDetector.detect(FilesKt.readBytes(new File(path)));
            CsvReader csvReader = new CsvReader();
            csvReader.checkHeader = true;
            csvReader.skipEmptyLines = true;
            StringReader stringReader = new StringReader(detect.text);
            CsvResult content;
            try {
                content = csvReader.parse(stringReader);
            } catch (Throwable e) {
                // Close the reader while keeping the parse failure as the thrown exception
                CommonUtils.closeAndAddSuppressed(stringReader, e);
                throw e;
            }
            // Closed here only on success; the failure path closes the reader in the catch above.
            stringReader.close();
            List rows = Collections.unmodifiableList(content.rows);
            KotlinIntrinsics.checkExpressionNotNull(rows, "getRows(...)");
            Iterator it = ((Iterable) rows).iterator();
            while (it.hasNext()) {
                List fields = ((CsvRow) it.next()).fields;
                // A row needs at least two fields and a non-blank first field. For example, a
                // single-column row, or a row whose first column is only spaces, is skipped.
                if (fields.size() > 1) {
                    String field = (String) fields.get(0);
                    KotlinIntrinsics.checkExpressionNotNull(field, "getField(...)");
                    if (TextCleaner.trim(field).length() > 0) {
                        Word word = new Word();
                        // The untrimmed text is stored, because trimming only serves the blank
                        // test; columns after the second are ignored.
                        word.title = (String) fields.get(0);
                        word.translation = (String) fields.get(1);
                        words.add(word);
                    }
                }
            }
        } catch (IOException e) {
            // Only IOException is caught, and a failure of another type propagates without the
            // callback being called. failureAction may be null, as ImportFileTask passes it.
            MainThreadRunner.post(new TaskRunnable(new ActivityAction(2, failureAction), 4));
            return;
        }
        // Runs on the reading thread, and the list is empty when no row qualified.
        callback.invoke(words);
    }
}
