package favorite;

import app.book.Book;
import app.book.Word;

import com.android.billingclient.api.G_2;
import com.ou.speedword.root.setting.favorite.FavoriteWordsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The buttons of the favorite words screen's "clear" dialog. Kind 0 (clear) removes the favorite
 * mark from every favorited word of every book, then reloads the list; kind 1 (cancel) leaves
 * them as they are.
 */
public final class DialogActionListener implements Function0<Unit> {
    public final FavoriteWordsActivity activity;
    public final int kind;

    public DialogActionListener(FavoriteWordsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 0) {
            for (Object item : activity.words) {
                for (Object element : ((Book) item).getWords()) {
                    Word word = (Word) element;
                    if (G_2.N(word)) {
                        G_2.s(word);
                    }
                }
            }
            activity.updateWords();
        }
        return Unit.INSTANCE;
    }
}
