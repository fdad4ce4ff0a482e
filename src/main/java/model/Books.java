package model;

import app.book.BookManager;

/** The book store, created on first use (BookManager's shared instance). */
public final class Books {
    public static final Object COMPANION = BookManager.instance;

    private Books() {
    }
}
