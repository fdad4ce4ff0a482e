/*
 * Applies a finished translation to a word row of the book editor when invoked. The stored
 * position is used as the key both into activity.words and into translationOverrides, which
 * BookItemCallbacks re-keys when rows are removed. When the row still matches, the word's
 * translation and the override entry are updated. The row is then either written directly in its
 * view or rebound through the adapter.
 */
package app.wordedit;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ou.speedword.models.managers.dictonline.TranslateWord;
import com.ou.speedword.root.mybook.add.CreateBookActivity;

import app.core.UnitValue;
import app.book.Word;
import app.util.collect.CollectionUtils;
import app.functions.Function0;

import java.util.ArrayList;

public final class TranslateResultHandler implements Function0 {
    public final CreateBookActivity activity;
    public final int position;
    public final Word word;
    public final TranslateWord translation;
    /**
     * Stored as the translation override for this position, separately from translation.getDst().
     */
    public final String text;

    public TranslateResultHandler(CreateBookActivity activity, int position,
                                  Word word, TranslateWord translation, String text) {
        this.activity = activity;
        this.position = position;
        this.word = word;
        this.translation = translation;
        this.text = text;
    }

    @Override
    public Object invoke() {
        CreateBookActivity activity = this.activity;
        ArrayList words = activity.words;
        int i = this.position;
        // getOrNull gives null for an index outside the list, which can never equal the sent word.
        Object current = CollectionUtils.getOrNull(i, words);
        Word word = this.word;
        // Only apply the result if the row still holds the word that was translated
        if (current == word) {
            TranslateWord translation = this.translation;
            word.translation = translation.getDst();
            Integer key = i;
            activity.translationOverrides.put(key, this.text);
            WordViewHolder holder = activity.findViewHolder(i);
            // The view is written directly only when the bound holder shows this very word. When
            // no holder is found, or it shows another word, the adapter rebinds the row instead.
            if ((holder != null ? holder.word : null) == word) {
                TextView translationView = holder.translationView;
                String dst = translation.getDst();
                // The new text is passed with -1.0F and a DeferredAction of code 0.
                com.bumptech.glide.d_2.U(-1.0F, translationView, new DeferredAction(0), dst);
            } else {
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
