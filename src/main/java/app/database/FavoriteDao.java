/*
 * Gives the Favorite table's data access its database and database name, both from
 * CountryRegistry. instance is a lazy holder built from ProviderFactory 11.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.components.ProviderFactory;
import app.lazy.LazyUtils;
import app.text.detect.CountryRegistry;
import dbaccess.DatabaseSource;

/**
 * Data access of the Favorite table (bookId, wordId); ProviderFactory 11 creates the table.
 */
public final class FavoriteDao implements DatabaseSource {
    public static final Object instance = LazyUtils.lazy(new ProviderFactory(11));
    /**
     * This is the same object as instance, not a second holder.
     */
    public static final Object lazyInstance = instance;

    @Override
    public final SQLiteDatabase getDatabase() {
        return CountryRegistry.openDatabase(this);
    }

    @Override
    public final String getDatabaseName() {
        return CountryRegistry.databaseName();
    }
}
