/*
 * Shows the words that getWords(TRUE) returns for one book in a swipeable RecyclerView. onCreate
 * stores the book id from the intent and wires the adapter and the three click handlers to the
 * list. onStart then calls reloadWords, which looks up the book, refills words, sets the title and
 * notifies the adapter. The options menu opens a confirm dialog titled with the book name, with a
 * message built from the current word count, offering two DeletedWordsTask actions.
 */
package com.ou.speedword.root.mybook.deleted;

import selection.SelectionHelper;

import app.book.Book;

import app.deleted.ui.DeletedWordsAdapter;
import app.deleted.ui.DeletedWordsClickHandler;
import app.deleted.ui.DeletedWordsTask;

import app.navigation.BaseActivity;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import app.util.collect.ListUtils;

import databinding.SwipeListBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.c_2;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import views.ViewFinder;

import options.DialogOptions;

import dialog.ActionItem;
import dialog.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class DeletedWordsActivity extends BaseActivity {
   public static final int INITIAL = 0;
   public SwipeListBinding binding;
   /**
    * Shared with the adapter: passed at construction and again through setItems after each reload.
    */
   public final ArrayList words = CollectionUtils.toMutableList(EmptyList.INSTANCE);
   public DeletedWordsAdapter adapter;
   /**
    * Id from the intent; getInt yields 0 for a missing key, so it is null only when the intent or
    * its extras are absent.
    */
   public Integer bookId;
   /**
    * Replaced on each reloadWords; null when no book has that id.
    */
   public Book book;
   public final DeletedWordsClickHandler swipeMenuCreator = new DeletedWordsClickHandler(this);
   public final DeletedWordsClickHandler menuClickListener = new DeletedWordsClickHandler(this);
   public final DeletedWordsClickHandler itemClickListener = new DeletedWordsClickHandler(this);

   @Override
   public final View getCustomView() {
      // Same required children as the deleted-books layout: the included view, then the swipe
      // list, with missingId naming the first one absent.
      View view = this.getLayoutInflater().inflate(2131492914, null, false);
      int missingId = 2131296857;
      View includedView = ViewFinder.findChildViewById(view, 2131296857);
      if (includedView != null) {
         SelectionHelper.bind(includedView);
         missingId = 2131296946;
         SwipeRecyclerView swipeList = (SwipeRecyclerView) ViewFinder.findChildViewById(view, 2131296946);
         if (swipeList != null) {
            LinearLayout root = (LinearLayout) view;
            this.binding = new SwipeListBinding(root, swipeList, 1);
            return root;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final int getLayoutResId() {
      return 2131492914;
   }

   @Override
   public final String getTitleText() {
      Book current = this.book;
      if (current != null) {
         String title = current.bookName;
         if (title != null) {
            return title;
         }
      }

      // Empty title when no book is loaded or the book has no name.
      return "";
   }

   public final void reloadWords() {
      // Cleared before the lookup, so if the book is no longer found the screen shows an empty
      // list.
      this.words.clear();
      Book it;
      if (this.bookId != null) {
         it = c_2.B().findBook(this.bookId.intValue());
      } else {
         it = null;
      }

      this.book = it;
      if (it != null) {
         this.words.addAll(it.getWords(Boolean.TRUE));
         // book is assigned above first, so getTitleText returns the new name from here on.
         this.applyTitleToGlide();
         this.words.size();
      }

      // Null checks cover a reload that runs before onCreate has built the adapter.
      if (this.adapter != null) {
         this.adapter.setItems(this.words);
      }

      if (this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Integer id = null;
      Intent intent = this.getIntent();
      if (intent != null) {
         Bundle extras = intent.getExtras();
         if (extras != null) {
            id = extras.getInt("KEY_BOOK_ID");
         }
      }

      this.bookId = id;
      // Uses the same words list that reloadWords fills in place.
      this.adapter = new DeletedWordsAdapter(2131492915, this, this.words);
      SwipeRecyclerView swipeList = this.binding.swipeList;
      swipeList.setSwipeMenuCreator(this.swipeMenuCreator);
      swipeList.setOnItemMenuClickListener(this.menuClickListener);
      swipeList.setOnItemClickListener(this.itemClickListener);
      swipeList.setLayoutManager(new LinearLayoutManager(this));
      swipeList.setAdapter(this.adapter);
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(2131558401, menu);
      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == 2131296717) {
         String cleanupText = this.getString(2131886918);
         DeletedWordsTask cleanupTask = new DeletedWordsTask(this, 0);
         ActionItem cleanupItem = new ActionItem(cleanupText, cleanupTask, 14);
         String restoreText = this.getString(2131886917);
         DeletedWordsTask restoreTask = new DeletedWordsTask(this, 1);
         List items = ListUtils.asList(new ActionItem[]{cleanupItem, new ActionItem(restoreText, restoreTask, 12)});
         DialogOptions options = new DialogOptions();
         options.items = EmptyList.INSTANCE;
         options.cancelable = true;
         options.cancelOnTouchOutside = true;
         // Falls back to an empty title when no book is loaded or its name is null.
         Book current = this.book;
         String title;
         if (current == null || (title = current.bookName) == null) {
            title = "";
         }

         // Formatted with the word count at the moment the item is picked; with 3 words shown, 3
         // is substituted into the string.
         String message = this.getString(2131886246, Integer.valueOf(this.words.size()));
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         options.title = title;
         options.message = message;
         options.items = items;
         options.cancelable = true;
         options.cancelOnTouchOutside = true;
         // Tagged with the fragment class name; returning true marks the item as handled.
         new ConfirmDialogFragment(options).show(fragmentManager, ConfirmDialogFragment.class.getName());
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public final void onResume() {
      this.onResumeInternal();
      // a_2.f0 is called with DeleteWordsSwipeLeftTip and the list only when at least one word is
      // shown.
      if (this.words.size() > 0) {
         android.support.v4.media.session.a_2.f0("DeleteWordsSwipeLeftTip", this.binding.swipeList, 0, 12);
      }

   }

   @Override
   public final void onStart() {
      super.onStart();
      // Runs each time the screen returns to the foreground, so words changed elsewhere are
      // reloaded.
      this.reloadWords();
   }
}
