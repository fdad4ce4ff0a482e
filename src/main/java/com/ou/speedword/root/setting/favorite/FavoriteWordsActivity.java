/*
 * Lists favorite words grouped by book in a swipeable list, and offers a clear menu action that
 * first asks for confirmation. getCustomView builds the binding, and onCreate attaches the swipe
 * menu, the item listeners and a MistakeWordsAdapter over datas. onStart calls updateWords, so the
 * groups are rebuilt from the loaded books and the stored favorite ids each time the screen
 * starts. The clear action opens a ConfirmDialogFragment whose two choices are handled by
 * DialogActionListener.
 */
package com.ou.speedword.root.setting.favorite;

import app.mistakes.MistakeWordsAdapter;
import app.navigation.BaseActivity;
import app.util.collect.CollectionUtils;
import collections.EmptyCollections;
import app.util.collect.ListUtils;
import data.FavoriteWordsData;
import databinding.SwipeListBinding;
import dialog.ActionItem;
import dialog.ConfirmDialogFragment;
import favorite.DialogActionListener;
import favorite.FavoriteWordsListener;
import selection.SelectionHelper;
import lazy.LazyValue;
import app.book.Book;
import model.Books;
import app.book.Word;
import options.DialogOptions;
import app.favorite.FavoriteRepository;
import app.ui.util.ParcelUtils;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ou.speedword.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FavoriteWordsActivity extends BaseActivity {

    public SwipeListBinding binding;
    /**
     * Scratch list of the loaded books; updateWords clears and refills it on each call, so it only
     * holds the books from the latest load.
     */
    public final ArrayList words = CollectionUtils.toArrayList(EmptyCollections.EMPTY_LIST);
    /**
     * Book-name groups of favorite words; the adapter is built over this object and updateWords
     * refills it in place.
     */
    public final FavoriteWordsData datas = new FavoriteWordsData();
    /**
     * Three separate FavoriteWordsListener instances serve as the swipe menu creator, the swipe
     * menu click handler and the row click handler.
     */
    public final FavoriteWordsListener menuCreator = new FavoriteWordsListener(this);
    public final FavoriteWordsListener menuClickListener = new FavoriteWordsListener(this);
    public final FavoriteWordsListener itemClickListener = new FavoriteWordsListener(this);
    public MistakeWordsAdapter adapter;
    public static final int UNUSED = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.swipe_list;
    }

    @Override
    public final String getTitleText() {
        String string = getString(R.string.title_favorite);
        return string;
    }

    @Override
    public final View getCustomView() {
        View inflate = getLayoutInflater().inflate(R.layout.swipe_list, null, false);
        int i = R.id.separate_view;
        View findChildViewById = ParcelUtils.findChildViewById(inflate, R.id.separate_view);
        if (findChildViewById != null) {
            SelectionHelper.bind(findChildViewById);
            i = R.id.swipe_list;
            SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ParcelUtils.findChildViewById(inflate, R.id.swipe_list);
            if (swipeRecyclerView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new SwipeListBinding(linearLayout, swipeRecyclerView, 2);
                return linearLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding.swipeList.setSwipeMenuCreator(this.menuCreator);
        this.binding.swipeList.setOnItemMenuClickListener(this.menuClickListener);
        this.binding.swipeList.setOnItemClickListener(this.itemClickListener);
        this.binding.swipeList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists before onStart's first updateWords, so the rebuilt groups can be
        // handed to it and redrawn.
        this.adapter = new MistakeWordsAdapter(this, R.layout.group_item, R.layout.child_item, this.datas, 1);
        this.binding.swipeList.setAdapter(this.adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.clear_action) {
            String string = getString(R.string.menu_clear);
            DialogActionListener clearListener = new DialogActionListener(this, 0);
            ActionItem clearItem = new ActionItem(string, clearListener, 14);
            String string1 = getString(R.string.menu_cancel);
            DialogActionListener cancelListener = new DialogActionListener(this, 1);
            List actions = ListUtils.toArrayList(new ActionItem[]{clearItem, new ActionItem(string1, cancelListener, 12)});
            ConfirmDialogFragment.Companion.getClass();
            DialogOptions options = new DialogOptions();
            options.items = EmptyCollections.EMPTY_LIST;
            options.cancelable = true;
            options.canceledOnTouchOutside = true;
            MistakeWordsAdapter mistakeWordsAdapter = this.adapter;
            // The message counts the groups, meaning books with at least one favorite word; before
            // the adapter exists the count is 0.
            String message = getString(R.string.message_duplicates, Integer.valueOf(mistakeWordsAdapter != null ? mistakeWordsAdapter.groups.getGroups().size() : 0));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // These assignments repeat the earlier defaults and add the title, message and the two
            // actions. The dialog is then shown with its class name as fragment tag.
            options.title = null;
            options.message = message;
            options.items = actions;
            options.cancelable = true;
            options.canceledOnTouchOutside = true;
            new ConfirmDialogFragment(options).show(supportFragmentManager, ConfirmDialogFragment.class.getName());
            return true;
        }
        // Only clear_action is handled above; every other item goes to the base class.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu, including clear_action, visible.
        getMenuInflater().inflate(R.menu.menu_duplicates, menu);
        return true;
    }

    /**
     * Rebuilds datas from scratch. It loads the books, keeps each book's favorite words and adds a
     * group only for books that have at least one. Books without an id contribute nothing.
     */
    public final void updateWords() {
        this.datas.clear();
        this.words.clear();
        // Ensures the book store class is initialised before the query.
        Object booksCompanion = Books.COMPANION;
        this.words.addAll(com.bumptech.glide.c_2.B().loadBooks(Boolean.FALSE));
        Iterator it = this.words.iterator();
        while (it.hasNext()) {
            Book book = (Book) it.next();
            Number bookId = book.bookId;
            List favoriteWords;
            if (bookId != null) {
                // Keep only the book's words whose ids are stored as favorites
                List wordIds = ((FavoriteRepository) ((LazyValue) FavoriteRepository.favoriteCache).getValue()).getWordIdsByBookId(bookId.intValue());
                ArrayList bookWords = book.getWords();
                ArrayList filtered = new ArrayList<>();
                favoriteWords = filtered;
                for (Object item : bookWords) {
                    Integer wordId = ((Word) item).wordId;
                    // A word with a null id is looked up as 0. Example: a book with word ids 1, 2,
                    // 3 and stored favorites [2, 5] yields a group containing only word 2.
                    if (wordIds.contains(wordId != null ? wordId.intValue() : 0)) {
                        filtered.add(item);
                    }
                }
            } else {
                favoriteWords = EmptyCollections.EMPTY_LIST;
            }
            // Books with no matching favorites are skipped. A kept book must have a non-null name,
            // otherwise requireNonNull throws.
            if (((Collection) favoriteWords).size() > 0) {
                FavoriteWordsData favoriteWordsData = this.datas;
                String str = book.bookName;
                Objects.requireNonNull(str);
                favoriteWordsData.add(str, favoriteWords);
            }
        }
        // Both null checks cover a call made before onCreate has created the adapter.
        MistakeWordsAdapter mistakeWordsAdapter = this.adapter;
        if (mistakeWordsAdapter != null) {
            mistakeWordsAdapter.groups = this.datas;
        }
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        updateWords();
    }
}
