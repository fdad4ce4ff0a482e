package onlinebooks;

import app.book.Book;
import app.book.Word;
import app.onlinebook.ui.OnlineBookResultCallback;

import com.ou.speedword.models.managers.bookonline.OnlineBook;
import com.ou.speedword.models.managers.bookonline.OnlineWord;
import com.ou.speedword.root.onlinebook.OnlineBooksActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the words of an online book the user chose to download (success, error message, list
 * of OnlineWord): on success the book is saved as a new local book holding those words, with the
 * word pictures' addresses kept; then OnlineBookResultCallback of the same kind reports the
 * outcome (toast, and the list reloads on success).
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
        Book book = onlineBook.asBook();
        List<Word> words = new ArrayList<>();
        for (Object item : (List) datas) {
            OnlineWord onlineWord = (OnlineWord) item;
            Word word = new Word();
            word.title = onlineWord.getTitle();
            word.phonetic = onlineWord.getPhonetic();
            word.translation = onlineWord.getTranslation();
            word.translation2 = onlineWord.getTranslation2();
            word.translation3 = onlineWord.getTranslation3();
            word.imageAddr = onlineWord.getImageAddr();
            words.add(word);
        }
        com.bumptech.glide.c_2.B().saveWords(book, words, false);
        result.invoke(Boolean.TRUE, message);
        return Unit.INSTANCE;
    }
}
