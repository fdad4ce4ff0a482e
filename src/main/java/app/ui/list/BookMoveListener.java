package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.book.Book;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.Collections;
import java.util.List;

/**
 * Reorders the books tab by dragging: the two books swap places in the list and swap their
 * priority (the column the book order is stored in), and both are saved at once.
 */
public final class BookMoveListener implements OnItemMoveListener {
    public final BookListFragment fragment;

    public BookMoveListener(BookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<Book> books = fragment.getBooks();
        if (from < 0 || to < 0 || from >= books.size() || to >= books.size()) {
            return false;
        }
        Book moved = books.get(from);
        Book other = books.get(to);
        Integer movedPriority = moved.priority != null ? moved.priority : moved.bookId;
        Integer otherPriority = other.priority != null ? other.priority : other.bookId;
        moved.priority = otherPriority;
        other.priority = movedPriority;
        Collections.swap(books, from, to);
        // The cached book list keeps the new order too, so the tab shows it again on its next load.
        List<Book> cached = com.bumptech.glide.c_2.B().books;
        if (cached != null && cached.contains(moved) && cached.contains(other)) {
            Collections.swap(cached, cached.indexOf(moved), cached.indexOf(other));
        }
        com.bumptech.glide.c_2.B().saveBook(moved);
        com.bumptech.glide.c_2.B().saveBook(other);
        ItemAdapter adapter = fragment.getAdapter();
        if (adapter != null) {
            adapter.notifyItemMoved(from, to);
        }
        return true;
    }

    /** Rows cannot be swiped away in the books tab (swipe is off), so nothing is dismissed. */
    @Override
    public void onItemDismiss(RecyclerView.ViewHolder holder) {
    }
}
