/*
 * Answers which word ids are favorited in a given book. The first call loads every Favorite row,
 * maps each to a Favorite and keeps the collection in favorites, and later calls reuse it without
 * querying again. Filtering then keeps favorites whose bookId equals the argument and collects
 * their non-null word ids.
 */
package app.favorite;

import kotlin.Lazy;

import app.util.collect.IterableUtils;

import app.database.FavoriteDao;
import dao.FavoriteRow;

import util.CursorColumns;
import session.LoginSession;

import app.db.ComponentProvider;
import app.db.CursorMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.util.collect.EmptyList;

import common.Checks;

public final class FavoriteRepository {
    public static final Object favoriteCache = Checks.check(new ComponentProvider(16));
    /**
     * Stays null until a query returns rows; if the query yields null, it stays null and the next
     * call queries again.
     */
    public Set favorites;

    public final List getWordIdsByBookId(int bookId) {
        Set favorites = this.favorites;
        List filtered = null;
        if (favorites == null) {
            FavoriteDao dao = (FavoriteDao) ((Lazy) FavoriteDao.instance).getValue();
            ArrayList rows = LoginSession.query(dao, "SELECT * FROM  Favorite ", new String[0], new CursorMapper(dao, 12));
            ArrayList mapped = null;
            if (rows != null) {
                mapped = new ArrayList<>(IterableUtils.sizeOrDefault(rows));
                Iterator row = rows.iterator();
                while (row.hasNext()) {
                    FavoriteRow favoriteRow = (FavoriteRow) row.next();
                    Favorite favorite = new Favorite();
                    favorite.bookId = favoriteRow.bookId;
                    favorite.wordId = favoriteRow.wordId;
                    mapped.add(favorite);
                }
            }
            this.favorites = mapped != null ? CursorColumns.toSet(mapped) : null;
        }
        Iterable cachedFavorites = this.favorites;
        if (cachedFavorites != null) {
            filtered = new ArrayList<>();
            for (Object element : cachedFavorites) {
                Object item = element;
                Integer id = ((Favorite) item).bookId;
                // Rows with a null bookId never match. Example: given (book 1, word 5), (book 2,
                // word 7) and (book 1, word null), bookId 1 keeps the first and third here, and
                // the word pass below returns [5].
                if (id != null && id.intValue() == bookId) {
                    filtered.add(item);
                }
            }
        }
        if (filtered != null) {
            ArrayList wordIds = new ArrayList<>();
            Iterator it = filtered.iterator();
            while (it.hasNext()) {
                Integer id = ((Favorite) it.next()).wordId;
                if (id != null) {
                    wordIds.add(id);
                }
            }
            return wordIds;
        }
        // Reached only when favorites is still null, meaning no rows could be loaded.
        return EmptyList.INSTANCE;
    }
}
