package sound;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.components.ProviderFactory;
import app.text.detect.CountryRegistry;

import common.Checks;

import dbaccess.DatabaseSource;

/**
 * Cache of downloaded pronunciations, table Sound: item1 the locale value (e.g. "en-us"), item2 the
 * word's text, item3 the audio bytes. ProviderFactory 3 creates the table.
 */
public final class SoundDatabase implements DatabaseSource {
    public static final Object instance = Checks.lazy(new ProviderFactory(3));

    public static SoundDatabase get() {
        return (SoundDatabase) ((kotlin.Lazy) instance).getValue();
    }

    @Override
    public final SQLiteDatabase getDatabase() {
        return CountryRegistry.openDatabase(this);
    }

    @Override
    public final String getDatabaseName() {
        return CountryRegistry.databaseName();
    }

    /** The stored sound of text in locale, or null. */
    public final byte[] findSound(String locale, String text) {
        if (locale == null || text == null) {
            return null;
        }
        SQLiteDatabase database = getDatabase();
        try (Cursor cursor = database.rawQuery("SELECT item3 FROM Sound WHERE item1 = ? AND item2 = ? LIMIT 1", new String[]{locale, text})) {
            if (cursor.moveToFirst()) {
                return cursor.getBlob(0);
            }
            return null;
        }
    }

    /** Stores the sound of text in locale, replacing an earlier one. */
    public final void saveSound(String locale, String text, byte[] data) {
        SQLiteDatabase database = getDatabase();
        database.delete("Sound", "item1 = ? AND item2 = ?", new String[]{locale, text});
        ContentValues values = new ContentValues();
        values.put("item1", locale);
        values.put("item2", text);
        values.put("item3", data);
        database.insert("Sound", null, values);
    }
}
