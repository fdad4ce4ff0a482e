/*
 * Displays a WordGroups instance for one book in a swipeable list through a MistakeWordsAdapter.
 * getCustomView builds the binding first, then onCreate resolves the book from the KEY_BOOK_ID
 * extra and wires the list to the adapter. onStart hands two MistakeWordsTask objects built on
 * this activity to a helper each time the screen starts. The options menu's remove action opens a
 * confirm dialog whose two choices run two more MistakeWordsTask instances.
 */
package com.ou.speedword.root.mybook.mistake;

import menu.MenuClickHandler;

import selection.SelectionHelper;

import app.book.Book;
import app.book.BookManager;

import app.mistakes.MistakeWordsAdapter;
import app.mistakes.MistakeWordsListener;
import app.mistakes.MistakeWordsTask;

import app.navigation.BaseActivity;

import app.ui.util.ParcelUtils;

import app.util.collect.EmptyList;
import app.util.collect.ListUtils;

import dialog.ActionItem;
import dialog.ConfirmDialogFragment;

import options.DialogOptions;

import databinding.SwipeListBinding;

import groups.WordGroups;

import intrinsics.KotlinIntrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ou.speedword.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public final class MistakeWordsActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Left null when the intent or its extras are missing.
     */
    public Book book;
    /**
     * Holds the root and the swipe list; set only in getCustomView, and onCreate throws if it is
     * still null.
     */
    public SwipeListBinding binding;

    /**
     * Given to the adapter in onCreate; nothing in this class fills it.
     */
    public final WordGroups words = new WordGroups();

    public MistakeWordsAdapter adapter;
    public final MistakeWordsListener swipeMenuCreator = new MistakeWordsListener(this);
    /**
     * Unlike the other two listeners, this one is built from the int 5 and does not take the
     * activity.
     */
    public final MenuClickHandler menuClickListener = new MenuClickHandler(5);
    public final MistakeWordsListener itemClickListener = new MistakeWordsListener(this);

    @Override
    public final View getCustomView() {
        // Each lookup first sets id to the view it checks, so the thrown message names the first
        // missing view; only the ad container and the list are required here.
        View inflate = getLayoutInflater().inflate(2131493005, null, false);
        int id = R.id.adContainerView;
        View findChildViewById = ParcelUtils.findChildViewById(inflate, R.id.adContainerView);
        if (findChildViewById != null) {
            SelectionHelper.bind(findChildViewById);
            id = R.id.listView;
            SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ParcelUtils.findChildViewById(inflate, R.id.listView);
            if (swipeRecyclerView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                // Binds the root and the list; the trailing 3 is passed as given.
                SwipeListBinding swipeListBinding = new SwipeListBinding(linearLayout, swipeRecyclerView, 3);

                this.binding = swipeListBinding;

                KotlinIntrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                return linearLayout;
            }
        }

        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
    }

    @Override
    public final int getLayoutResId() {
        return 2131493005;
    }

    @Override
    public final String getTitleText() {
        String string = getString(2131886549);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();

        if (intent != null) {
            Bundle extras = intent.getExtras();

            // getInt returns 0 when the key is absent, so extras without it look up book 0.
            if (extras != null) {
                int bookId = extras.getInt("KEY_BOOK_ID");
                this.book = com.bumptech.glide.c_2.B().findBook(bookId);
            }
        }

        KotlinIntrinsics.checkNotNullParameter(this.words, "datas");
        // The adapter is built on the words field, which starts empty.
        MistakeWordsAdapter adapter = new MistakeWordsAdapter(this, 2131493007, 2131493006, this.words, 0);

        this.adapter = adapter;

        // Requires getCustomView to have set the binding before this point.
        if (this.binding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        }

        SwipeRecyclerView recyclerView = this.binding.swipeList;
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(menuClickListener);
        recyclerView.setOnItemClickListener(itemClickListener);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(2131558405, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        KotlinIntrinsics.checkNotNullParameter(item, "item");
        // Remove opens a confirmation; any other item falls through to the superclass.
        if (item.getItemId() == R.id.action_remove) {
            String string = this.getString(2131886547);
            KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The two choices run MistakeWordsTask with the ints 2 and 3, while onStart uses 0 and
            // 1 of the same class.
            ActionItem actionItem1 = new ActionItem(string, new MistakeWordsTask(this, 2), 14);
            String string2 = this.getString(2131886546);
            KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            ActionItem actionItem2 = new ActionItem(string2, new MistakeWordsTask(this, 3), 12);
            List list = ListUtils.asList(new ActionItem[]{actionItem1, actionItem2});
            DialogOptions options = new DialogOptions();
            // These defaults are overwritten below; the final options have no title, the two
            // actions, the count message, and both cancel flags true.
            options.items = EmptyList.INSTANCE;
            options.cancelable = true;
            options.canceledOnTouchOutside = true;
            // Counts the adapter's groups, or 0 when no adapter exists yet.
            String string4 = this.getString(2131886544, Integer.valueOf(adapter != null ? adapter.groups.getGroups().size() : 0));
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
        // Runs on every start, after onCreate has built the adapter.
        com.bumptech.glide.c_2.u(new MistakeWordsTask(this, 0), new MistakeWordsTask(this, 1));
    }
}
