package dao;

/**
 * One row of the Favorite table.
 */
public final class FavoriteRow {
    public Integer wordId = null;
    public Integer bookId = null;
}
