package onlinebooks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.book.Book;
import app.book.Word;
import app.onlinebook.ui.OnlineBookResultCallback;

import com.ou.android.network.ServerEnvironment;
import com.ou.speedword.models.managers.bookonline.OnlineBook;
import com.ou.speedword.models.managers.bookonline.OnlineWord;
import com.ou.speedword.root.onlinebook.OnlineBooksActivity;

import functions.Function3;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Receives the words of an online book the user chose to download (success, error message, list
 * of OnlineWord): on success the words' pictures are fetched from the book's uploaded pictures
 * (OnlineWord.imageURL) in the background, then the book is saved as a new local book holding
 * those words and pictures; OnlineBookResultCallback of the same kind reports the outcome (toast,
 * and the list reloads on success).
 */
public final class OnlineBookClickListener implements Function3 {
    public final OnlineBook onlineBook;
    public final int kind;
    public final OnlineBooksActivity activity;

    public OnlineBookClickListener(OnlineBook onlineBook, int kind, OnlineBooksActivity activity) {
        this.onlineBook = onlineBook;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object success, Object message, Object datas) {
        OnlineBookResultCallback result = new OnlineBookResultCallback(activity, kind);
        if (!((Boolean) success).booleanValue() || datas == null) {
            result.invoke(Boolean.FALSE, message);
            return Unit.INSTANCE;
        }
        List<OnlineWord> onlineWords = new ArrayList<>((List<OnlineWord>) datas);
        com.bumptech.glide.c_2.u(() -> {
            for (OnlineWord onlineWord : onlineWords) {
                onlineWord.setImage(fetchPicture(onlineWord.getImageURL()));
            }
            return Unit.INSTANCE;
        }, () -> {
            Book book = onlineBook.asBook();
            List<Word> words = new ArrayList<>();
            for (OnlineWord onlineWord : onlineWords) {
                words.add(onlineWord.asWord(true));
            }
            com.bumptech.glide.c_2.B().saveWords(book, words, true);
            result.invoke(Boolean.TRUE, message);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /** The picture at url, or null when there is none or it can't be read. */
    private static Bitmap fetchPicture(String url) {
        if (url == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ServerEnvironment.resolve(url)).openConnection();
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
