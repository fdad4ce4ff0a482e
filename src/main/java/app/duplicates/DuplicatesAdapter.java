package app.duplicates;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DuplicatesAdapterData;
import app.book.Word;
import app.onlinebook.ui.BookItemClickListener;

import groups.WordGroups;

import java.util.Locale;
import java.util.Set;

/**
 * The grouped word lists of the duplicates (kind 0), search (kind 1) and plan-day (kind 2)
 * screens. Duplicates: each header row has a merge button, its clicks go to BookItemClickListener
 * (listener holds the screen); a group left with one word shows the button selected. Search:
 * filter is the query, shown bold where it occurs in a word row. Plan day: learnedIds are the ids
 * of the words learned that day, whose rows show the icon.
 */
public final class DuplicatesAdapter extends DuplicatesAdapterData {
    public String filter;
    public Set learnedIds;

    public DuplicatesAdapter(Context context, int groupLayout, int childLayout, WordGroups groups, int kind) {
        super(context, groupLayout, childLayout, groups, kind);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (kind == 0 && viewType == TYPE_GROUP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(groupLayout, parent, false);
            return new DuplicateButtonViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindHeader(RowHolder holder, int group, int position) {
        super.bindHeader(holder, group, position);
        if (holder instanceof DuplicateButtonViewHolder) {
            DuplicateButtonViewHolder buttonHolder = (DuplicateButtonViewHolder) holder;
            if (buttonHolder.button != null) {
                buttonHolder.button.setSelected(groups.get(group).size() <= 1);
                buttonHolder.button.setOnClickListener(new BookItemClickListener(this, holder, position, 2));
            }
        }
    }

    @Override
    public void bindWord(RowHolder holder, Word word, int position) {
        holder.setTexts(highlight(word.title), highlight(word.translation));
        if (holder.iconView != null) {
            boolean learned = learnedIds != null && word.wordId != null && learnedIds.contains(word.wordId);
            holder.iconView.setVisibility(learned ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** text with every occurrence of filter (ignoring case) in bold; text itself without a filter. */
    public final CharSequence highlight(String text) {
        String query = filter == null ? "" : filter.trim().toLowerCase(Locale.ROOT);
        if (text == null || query.length() == 0) {
            return text;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        if (lower.length() != text.length()) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        int start = lower.indexOf(query);
        while (start >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), 0);
            start = lower.indexOf(query, start + query.length());
        }
        return spannable;
    }
}
