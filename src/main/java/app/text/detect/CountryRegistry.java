package app.text.detect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.ou.speedword.root.setting.link.WebLinkActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.download.LocaleRegistry;
import app.download.SupportedLocale;
import app.region.Region;
import dbaccess.DatabaseSource;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

/**
 * The app's registry of places and names: the language/country entries of the books' language
 * tags, the word database (its name and the open connection), file names, colours, web pages and
 * random numbers.
 */
public final class CountryRegistry {
    /** File name of the word database; it lives in the data folder that backups pack. */
    public static final String DATABASE_NAME = "SpeedWord.db";

    private static final Map<String, Entry> entries = new HashMap<>();
    private static final Map<String, SQLiteDatabase> databases = new HashMap<>();
    private static final Map<String, Object> databaseFileKeys = new HashMap<>();

    private CountryRegistry() {
    }

    /** The language and country of one language tag such as "en-us". */
    public static final class Entry {
        public final String code;
        public final SupportedLocale locale;
        public final SupportedLocale supportedLocale;
        public final SupportedLocale language;
        public final Region region;

        Entry(String code, SupportedLocale locale) {
            this.code = code;
            this.locale = locale;
            this.supportedLocale = locale;
            this.language = locale;
            this.region = locale != null ? new Region(locale.getCountryCode()) : null;
        }
    }

    /** Fills the entry table with the supported locales; calling it again does nothing. */
    public static synchronized void initialize() {
        if (!entries.isEmpty()) {
            return;
        }
        for (Object item : LocaleRegistry.getAll()) {
            SupportedLocale locale = (SupportedLocale) item;
            entries.put(locale.getValue(), new Entry(locale.getValue(), locale));
        }
    }

    /**
     * The entry of a language tag (or of the target of a language pair code); case and '_' or '-'
     * as separator don't matter. An unknown tag gives an entry without locale and region.
     */
    public static synchronized Entry lookup(String code) {
        initialize();
        if (code != null && code.indexOf('-') >= 0 && code.indexOf('_') > 0) {
            // A book's language code is its language pair "target_from" (LocalePair.toCode); its
            // words are in the target language.
            code = code.substring(0, code.indexOf('_'));
        }
        String key = code == null ? "" : code.trim().toLowerCase(Locale.ROOT).replace('_', '-');
        Entry entry = entries.get(key);
        if (entry == null) {
            entry = new Entry(key, null);
            entries.put(key, entry);
        }
        return entry;
    }

    public static Entry findEntry(String code) {
        return lookup(code);
    }

    public static Entry find(String code) {
        return lookup(code);
    }

    public static Entry findCountry(String code) {
        return lookup(code);
    }

    public static Entry parseLocale(String code) {
        return lookup(code);
    }

    public static SupportedLocale languageOf(String code) {
        return lookup(code).locale;
    }

    public static SupportedLocale findLocale(String code) {
        return lookup(code).locale;
    }

    // ---- database ----

    public static String databaseName() {
        return DATABASE_NAME;
    }

    public static String getDatabaseName() {
        return DATABASE_NAME;
    }

    /** The data folder that holds the database and the books' pictures. */
    public static File dataDirectory(Context context) {
        File dir = new File(context.getDir("Document", Context.MODE_PRIVATE), "MyDatas");
        dir.mkdirs();
        return dir;
    }

    /**
     * The open database of a data access object, opened (and created) on first use. When the file
     * was replaced since it was opened (a restored backup), the new file is opened.
     */
    public static synchronized SQLiteDatabase openDatabase(DatabaseSource source) {
        Context context = com.bumptech.glide.c_2.z();
        File file = new File(dataDirectory(context), source.getDatabaseName());
        String path = file.getPath();
        Object fileKey = fileKey(file);
        SQLiteDatabase database = databases.get(path);
        if (database != null && database.isOpen() && fileKey != null && fileKey.equals(databaseFileKeys.get(path))) {
            return database;
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
        databases.put(path, database);
        databaseFileKeys.put(path, fileKey(file));
        return database;
    }

    public static SQLiteDatabase getWritableDatabase(DatabaseSource source) {
        return openDatabase(source);
    }

    private static Object fileKey(File file) {
        if (!file.exists()) {
            return null;
        }
        try {
            Object key = Files.readAttributes(file.toPath(), java.nio.file.attribute.BasicFileAttributes.class).fileKey();
            return key != null ? key : file.getPath();
        } catch (IOException | UnsupportedOperationException e) {
            return file.getPath();
        }
    }

    // ---- files ----

    /** The name of a file or folder, with its extension; a trailing '/' is ignored. */
    public static String fileName(String path) {
        return new File(path).getName();
    }

    public static String getFileName(String path) {
        return path == null ? null : fileName(path);
    }

    /** The folder that holds a file or folder. */
    public static String parentPath(String path) {
        return new File(path).getParent();
    }

    /** The extension of a file name, lower case, without the dot; "" when it has none. */
    public static String extensionOf(String path) {
        String name = fileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static String getExtension(String path) {
        return extensionOf(path);
    }

    // ---- colours and dialogs ----

    public static int resolveColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** A dialog's action button: 0 positive, 1 negative, 2 neutral. */
    public static DialogActionButton getActionButton(MaterialDialog dialog, int which) {
        return DialogActionExtKt.getActionButton(dialog, WhichButton.values()[which]);
    }

    // ---- web pages ----

    /**
     * Shows a web page with a title: in the app's web screen, or in the browser when external is
     * set.
     */
    public static void openWebPage(Activity activity, String title, String url, boolean external) {
        Intent intent;
        if (external) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            intent = new Intent(activity, WebLinkActivity.class);
            intent.putExtra("KEY_TITLE", title);
            intent.putExtra("KEY_LINK", url);
        }
        activity.startActivity(intent);
    }

    public static void openUrl(Activity activity, String title, String url, boolean external) {
        openWebPage(activity, title, url, external);
    }

    // ---- random numbers and ranges ----

    public static Random createRandom() {
        return Random.Default;
    }

    /** A random number of the range; throws IllegalArgumentException for an empty range. */
    public static int randomIn(Random random, IntRange range) {
        return RandomKt.nextInt(random, range);
    }

    public static int nextIntInRange(Random random, IntRange range) {
        return RandomKt.nextInt(random, range);
    }

    /** Checks a sub-range of a list of the given size, as List.subList does. */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
