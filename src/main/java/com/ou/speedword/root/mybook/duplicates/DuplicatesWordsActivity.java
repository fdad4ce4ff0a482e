/*
 * Lists one book's words grouped by case-insensitive title, so that words with the same title can
 * be merged or removed. onCreate loads the book named by the KEY_BOOK_ID extra and attaches a
 * DuplicatesAdapter built on the same WordGroups object held in the words field. onStart calls
 * refreshWords, which rebuilds that shared grouping from the book and redraws the list.
 * mergeDuplicates folds one group into its first word by editing translations, deleting the rest
 * and saving. The binding must be set by getCustomView before onCreate or refreshWords read it,
 * since both throw an uninitialized-property error when it is null.
 */
package com.ou.speedword.root.mybook.duplicates;

import holder.ActivityHolder;

import selection.SelectionHelper;

import app.book.Book;
import app.book.BookManager;
import app.book.Word;

import app.duplicates.DuplicatesAdapter;
import app.duplicates.DuplicatesListener;
import app.duplicates.DuplicatesTask;

import app.navigation.BaseActivity;

import app.text.TextCleaner;

import ui.IntRanges;
import app.ui.util.ParcelUtils;

import app.util.CopyToBooksBinding;

import app.util.collect.EmptyList;
import app.util.collect.ListUtils;

import dialog.ActionItem;
import dialog.ConfirmDialogFragment;

import options.DialogOptions;

import groups.WordGroups;

import intrinsics.KotlinIntrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ou.speedword.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import ranges.IntProgression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DuplicatesWordsActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Book whose words are grouped; stays null when the intent carries no extras, and refreshWords
     * then leaves the groups empty.
     */
    public Book book;
    /**
     * Holds the inflated root, the swipe list as secondView and the empty-state text as thirdView;
     * assigned only in getCustomView.
     */
    public CopyToBooksBinding binding;

    /**
     * Parallel keys and word lists, one entry per lower-cased title; the adapter is given this
     * same object, so clearing and refilling it here changes what the list shows.
     */
    public final WordGroups words = new WordGroups();

    public DuplicatesAdapter adapter;
    /**
     * Three separate listeners of one class, each registered with the swipe list for a different
     * role in onCreate: swipe menu creation, menu clicks and item clicks.
     */
    public final DuplicatesListener swipeMenuCreator = new DuplicatesListener(this);
    public final DuplicatesListener menuClickListener = new DuplicatesListener(this);
    public final DuplicatesListener itemClickListener = new DuplicatesListener(this);
    /**
     * Set as the adapter's listener in onCreate; the 17 is passed as given.
     */
    public final ActivityHolder dragCallback = new ActivityHolder(17, this);

    @Override
    public final View getCustomView() {
        // Inflates the same layout id that getLayoutResId returns. Before each lookup, id is set
        // to the view about to be checked, so a failed lookup falls through to the throw naming
        // the first missing view.
        View inflate = getLayoutInflater().inflate(2131492931, null, false);
        int id = R.id.adContainerView;
        View findChildViewById = ParcelUtils.findChildViewById(inflate, R.id.adContainerView);
        if (findChildViewById != null) {
            SelectionHelper.bind(findChildViewById);
            id = R.id.listView;
            SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ParcelUtils.findChildViewById(inflate, R.id.listView);
            if (swipeRecyclerView != null) {
                id = R.id.txt_empty;
                TextView textView = (TextView) ParcelUtils.findChildViewById(inflate, R.id.txt_empty);
                if (textView != null) {
                    // The root is cast to LinearLayout, so the layout's root element must be one;
                    // the binding's trailing 16 is passed as given.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    CopyToBooksBinding copyToBooksBinding = new CopyToBooksBinding(linearLayout, swipeRecyclerView, textView, 16);

                    this.binding = copyToBooksBinding;

                    KotlinIntrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                    return linearLayout;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
    }

    @Override
    public final int getLayoutResId() {
        return 2131492931;
    }

    @Override
    public final String getTitleText() {
        String string = getString(2131886347);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Rebuilds the groups from scratch on each call, so words deleted or retitled since the last
     * call drop out. Words with a null title, or whose trimmed title is null, are skipped.
     */
    public final void refreshWords() {
        words.clear();

        Book book = this.book;
        if (book != null) {
            ArrayList words = book.getWords();

            // groups the words of the book by their lower-cased title
            for (Iterator iterator = words.iterator(); iterator.hasNext(); ) {
                Word word = (Word) iterator.next();
                String title = word.title;
                if (title != null) {
                    title = TextCleaner.trim(title);
                    if (title != null) {
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT keeps the key independent of the device language; for
                        // example, titles "Apple" and "APPLE" both give the key "apple" and land
                        // in one list.
                        String key = title.toLowerCase(locale);
                        KotlinIntrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
                        this.words.add(key);
                        // The lookup relies on add having registered the key, since an indexOf of
                        // -1 would make lists.get throw. Each list fills in the order getWords
                        // returns the words.
                        List list = this.words.lists.get(this.words.keys.indexOf(key));
                        list.add(word);
                    }
                }
            }

            // This size is the book's own word list, which shadows the field of the same name: the
            // empty-state text appears when the book has no words at all, the other string
            // otherwise. Neither is set when book is null.
            if (words.size() == 0) {
                if (this.binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                }

                TextView emptyView = (TextView) this.binding.thirdView;
                String text = this.getString(2131886348);
                emptyView.setText(text);
            } else {
                if (this.binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                }

                TextView hintView = (TextView) this.binding.thirdView;
                String hint = this.getString(2131886349);
                hintView.setText(hint);
            }
        }

        // The adapter is null until onCreate builds it, so a call made earlier only rebuilds the
        // groups; otherwise the adapter is pointed at the words field and fully redrawn.
        DuplicatesAdapter wordsAdapter = this.adapter;
        if (wordsAdapter != null) {
            wordsAdapter.groups = this.words;
        }

        DuplicatesAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    // Appends the translations of the group's other words to the first word and deletes the others.
    public final void mergeDuplicates(int groupIndex) {
        List list = this.words.get(groupIndex);
        // A group with a single word is left untouched: nothing is appended, deleted or saved.
        if (list.size() > 1) {
            int size = list.size();
            // Starts at 1 so the first word's own translation is never appended to itself; null
            // translations, and any whose trimmed form is null, are skipped. When the first word
            // has no translation, the first usable one becomes its translation.
            for (int i = 1; i < size; i++) {
                String translation = ((Word) list.get(i)).translation;
                if (translation != null) {
                    String trimmed = TextCleaner.trim(translation);
                    if (trimmed != null) {
                        Word firstWord = (Word) list.get(0);
                        String firstTranslation = firstWord.translation;
                        if (firstTranslation != null) {
                            firstWord.translation = com.umeng.commonsdk.a_2.l(firstTranslation, "\n", trimmed);
                        } else {
                            firstWord.translation = trimmed;
                        }
                    }
                }
            }

            // Walks indices from the last down to 1: with 3 words the range has first 2, last 1,
            // step -1, so words 2 and then 1 are deleted and index 0 is kept. Since the group has
            // at least two words here, the range holds index 1 and the loop runs at least once.
            IntProgression range = IntRanges.reversed(IntRanges.until(1, list.size()));
            int first = range.getFirst();
            int last = range.getLast();
            int step = range.getStep();
            if (step > 0 && first <= last || step < 0 && last <= first) {
                while (true) {
                    ((Word) list.get(first)).delete();
                    // Going from the highest index down means that if this call shortens the list,
                    // the indices still to be visited keep pointing at the same words.
                    this.words.moveTo(first, groupIndex);
                    if (first == last) {
                        break;
                    }

                    first += step;
                }
            }

            ((Word) list.get(0)).save();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();

        // getInt returns 0 when the key is absent, so any non-null extras yield a number, and book
        // 0 is looked up in that case; only a missing intent or extras leaves book null.
        Bundle extras;
        Number number;
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }
        if (extras != null) {
            number = extras.getInt("KEY_BOOK_ID");
        } else {
            number = null;
        }

        if (number != null) {
            int bookId = number.intValue();
            this.book = com.bumptech.glide.c_2.B().findBook(bookId);
        }

        // The adapter is given the words field, the same object refreshWords later refills and
        // reassigns to it.
        KotlinIntrinsics.checkNotNullParameter(this.words, "datas");
        DuplicatesAdapter adapter = new DuplicatesAdapter(this, 2131492932, 2131492933, this.words, 0);
        adapter.listener = this.dragCallback;

        this.adapter = adapter;

        // Throws if getCustomView has not already set the binding.
        if (this.binding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        }

        SwipeRecyclerView recyclerView = (SwipeRecyclerView) this.binding.secondView;
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(menuClickListener);
        recyclerView.setOnItemClickListener(itemClickListener);

        // Lays the list out as a single vertical column.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(2131558402, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        KotlinIntrinsics.checkNotNullParameter(item, "item");
        // Only the remove action opens a dialog; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_remove) {
            String string = getString(2131886332);
            KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Two choices, each running a DuplicatesTask on this activity with a different int, 0
            // or 2; the trailing 14 and 12 are passed as given.
            ActionItem actionItem1 = new ActionItem(string, new DuplicatesTask(this, 0), 14);

            String string2 = this.getString(2131886333);
            KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");

            ActionItem actionItem2 = new ActionItem(string2, new DuplicatesTask(this, 2), 12);
            List list = ListUtils.asList(new ActionItem[]{actionItem1, actionItem2});
            DialogOptions options = new DialogOptions();
            // These defaults are overwritten below, so the dialog ends up with the two actions, no
            // title, the count message, and cancelable and canceledOnTouchOutside both true.
            options.items = EmptyList.INSTANCE;
            options.cancelable = true;
            options.canceledOnTouchOutside = true;
            // The message is formatted with the number of groups the adapter holds, or 0 before
            // the adapter exists; with keys "apple" and "pear" it receives 2.
            String string4 = this.getString(2131886334, Integer.valueOf(adapter != null ? adapter.groups.getGroups().size() : 0));
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            KotlinIntrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            options.title = null;
            options.message = string4;
            options.items = list;
            options.cancelable = true;
            options.canceledOnTouchOutside = true;
            ConfirmDialogFragment dialog = new ConfirmDialogFragment(options);
            dialog.show(fragmentManager, ConfirmDialogFragment.class.getName());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        refreshWords();
    }
}
