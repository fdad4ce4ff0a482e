package com.ou.speedword.models.managers.bookonline;

import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;

import java.util.ArrayList;

import app.db.ComponentProvider;
import app.download.BookListLoader;
import app.download.LocalePair;
import app.lazy.LazyUtils;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The server calls of the online (published and shared) books.
 */
public final class OnlineBookApi {
    public static final Object lazyInstance = LazyUtils.lazy(new ComponentProvider(13));

    /** Rows the server sends per page of books or words. */
    public static final int PAGE_SIZE = 20;

    /**
     * One page (from 0) of the published books for the language pair (all languages when null)
     * whose name or description holds query (all when empty); callback gets (success, message,
     * List of OnlineBook or null).
     */
    public static void searchBooks(LocalePair language, String query, int page, Function3 callback) {
        ArrayList params = new ArrayList();
        if (language != null && language.language != null && language.country != null) {
            params.add(new Pair(OnlineBook.BookField.BookType.getValue(), language.toCode()));
        }
        if (query != null && query.trim().length() != 0) {
            params.add(new Pair("query", query.trim()));
        }
        params.add(new Pair("page", Integer.valueOf(page)));
        params.add(new Pair("page_size", Integer.valueOf(PAGE_SIZE)));
        BookListLoader loader = new BookListLoader(callback::invoke, 1);
        com.bumptech.glide.d_2.k("https://api.example/speedword/book/search", HttpMethod.Get, params,
                new ResponseCallback(0, (Function3) loader::apply));
    }

    /** One page (from 0) of the words of an online book; callback gets (success, message, List of OnlineWord or null). */
    public static void fetchWords(int bookId, int page, Function3 callback) {
        ArrayList params = new ArrayList();
        params.add(new Pair(OnlineWord.ParamKey.BookId.getValue(), Integer.valueOf(bookId)));
        params.add(new Pair("page", Integer.valueOf(page)));
        params.add(new Pair("page_size", Integer.valueOf(PAGE_SIZE)));
        BookListLoader loader = new BookListLoader(callback::invoke, 0);
        com.bumptech.glide.d_2.k("https://api.example/speedword/word", HttpMethod.Get, params,
                new ResponseCallback(0, (Function3) loader::apply));
    }

    /**
     * One page (from 0) of the books the user shared, whatever their review status; callback gets
     * (success, message, List of OnlineBook or null).
     */
    public static void loadSharedBooks(int userId, int page, Function3 callback) {
        ArrayList params = new ArrayList();
        params.add(new Pair(OnlineBook.BookField.UserId.getValue(), Integer.valueOf(userId)));
        params.add(new Pair("page", Integer.valueOf(page)));
        params.add(new Pair("page_size", Integer.valueOf(PAGE_SIZE)));
        BookListLoader loader = new BookListLoader(callback::invoke, 2);
        com.bumptech.glide.d_2.k("https://api.example/speedword/book/shared", HttpMethod.Get, params,
                new ResponseCallback(0, (Function3) loader::apply));
    }

    /** Takes a shared book of the user off the online list (status Revoked); callback gets (success, message). */
    public static void revoke(int bookId, int userId, Function2 callback) {
        ArrayList params = new ArrayList();
        params.add(new Pair(OnlineBook.BookField.BookId.getValue(), Integer.valueOf(bookId)));
        params.add(new Pair(OnlineBook.BookField.UserId.getValue(), Integer.valueOf(userId)));
        com.bumptech.glide.d_2.k("https://api.example/speedword/book/revoke", HttpMethod.Post, params,
                new ResponseCallback(1, callback));
    }
}
