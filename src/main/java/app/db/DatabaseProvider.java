/*
 * Supplies the SQLiteDatabase and its name by delegating to CountryRegistry, passing itself as the
 * source; class loading also builds one shared lazyOf holder around a kind-0 ComponentProvider.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import dbaccess.DatabaseSource;

import app.text.detect.CountryRegistry;

import common.Checks;

public final class DatabaseProvider implements DatabaseSource
{

    public static final Object lazyDatabase;

    @Override
    public final SQLiteDatabase getDatabase()
    {
        return CountryRegistry.openDatabase( this );
    }

    @Override
    public final String getDatabaseName()
    {
        return CountryRegistry.databaseName();
    }

    static
    {
        lazyDatabase = Checks.lazyOf( new ComponentProvider( 0 ) );
    }

}
