/*
 * RecyclerView asks for holders and binds them by position. Each holder wraps a view from
 * inflateItemView. Binding runs the base class's bindCommon first, then fills the two text views
 * from the Word at that position in items.
 */
package words;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.book.Word;
import app.ui.list.RecyclerAdapter;
import app.ui.list.RecyclerViewHolder;

import com.ou.speedword.R;

import java.util.List;

/**
 * Rows of a book's words: the word in tvTitle, its translation in tvContent.
 */
public final class WordsAdapter extends RecyclerAdapter {
    public WordsAdapter(int layoutResId, Context context, List items) {
        super(layoutResId, context, items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflateItemView());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerViewHolder holder = (RecyclerViewHolder) viewHolder;
        bindCommon(holder, position);
        // Every entry in items must be a Word; any other type throws ClassCastException here.
        Word word = (Word) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(word.title);
        ((TextView) holder.itemView.findViewById(R.id.tvContent)).setText(word.translation);
    }
}
