/*
 * Binds OnlineBook items to rows inflated from the adapter's item layout. Each bind sets the book
 * name and builds a line from the status name and word count. It also wires the row's button to an
 * ActionClickListener that carries this adapter, the holder and the position.
 */
package app.shared.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ActionClickListener;
import app.ui.list.RecyclerAdapter;
import app.ui.list.RecyclerViewHolder;

import com.ou.speedword.models.managers.bookonline.OnlineBook;

import holder.ActivityHolder;

import java.util.List;

/**
 * Rows of the user's shared (published) books: the name in text1, and the review status with the
 * word count in text2; the row's "more" button (ActionClickListener kind 2) offers to revoke the
 * share. listener is the screen's holder for row work.
 */
public final class SharedBooksAdapter extends RecyclerAdapter {
    public ActivityHolder listener;

    public SharedBooksAdapter(int layoutResId, Context context, List items) {
        super(layoutResId, context, items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SharedBookViewHolder(inflateItemView());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerViewHolder holder = (RecyclerViewHolder) viewHolder;
        // Runs the base adapter's shared binding before this row's own texts are set.
        bindCommon(holder, position);
        OnlineBook book = (OnlineBook) items.get(position);
        TextView name = holder.itemView.findViewById(android.R.id.text1);
        TextView detail = holder.itemView.findViewById(android.R.id.text2);
        name.setText(book.getBookName());
        String status = null;
        Integer value = book.getStatus();
        if (value != null) {
            // Looks up the name of the status whose value equals the book's code. With a null code
            // or no match, the status part stays empty. Every value is scanned, so if two shared a
            // code, the last one would win.
            for (OnlineBook.BookStatus bookStatus : OnlineBook.BookStatus.values()) {
                if (bookStatus.getValue() == value.intValue()) {
                    status = bookStatus.getName();
                }
            }
        }
        Integer count = book.getWordsCount();
        StringBuilder text = new StringBuilder();
        if (status != null) {
            text.append(status);
        }
        if (count != null) {
            // The separator appears only when both parts exist: status S with 120 words gives "S ·
            // 120", a count alone gives "120", and neither gives empty text.
            if (text.length() > 0) {
                text.append(" · ");
            }
            text.append(count);
        }
        detail.setText(text);
        ((SharedBookViewHolder) holder).revokeButton.setOnClickListener(new ActionClickListener(this, holder, position, 2));
    }
}
