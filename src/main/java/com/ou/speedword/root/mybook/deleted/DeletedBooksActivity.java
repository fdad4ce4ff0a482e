/*
 * Lists the books that loadBooks(TRUE) returns in a swipeable RecyclerView and lets the user act
 * on them one by one or in bulk. onStart refills the shared books list each time the screen comes
 * forward. deleteBook and purgeBook remove one row by position and notify the adapter, while the
 * options menu opens a confirm dialog offering two DeletedBooksBatchTask actions. onCreate runs
 * before onStart, so the adapter exists by then, and each adapter use is also null-checked.
 */
package com.ou.speedword.root.mybook.deleted;

import selection.SelectionHelper;

import app.book.Book;

import app.deleted.ui.DeletedBooksAdapter;
import app.deleted.ui.DeletedBooksBatchTask;
import app.deleted.ui.DeletedBooksClickHandler;

import app.navigation.BaseActivity;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import app.util.collect.ListUtils;

import databinding.SwipeListBinding;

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
import java.util.Objects;

public final class DeletedBooksActivity extends BaseActivity {
   public static final int INITIAL = 0;
   public DeletedBooksAdapter adapter;
   public SwipeListBinding binding;
   /**
    * The adapter receives this list at construction and again through setItems after each change,
    * so every mutation happens on this one object.
    */
   public final ArrayList books = CollectionUtils.toMutableList(EmptyList.INSTANCE);
   /**
    * Three separate handlers are built from this activity, one each for the swipe menu creator,
    * menu clicks and item clicks.
    */
   public final DeletedBooksClickHandler swipeMenuCreator = new DeletedBooksClickHandler(this);
   public final DeletedBooksClickHandler menuClickListener = new DeletedBooksClickHandler(this);
   public final DeletedBooksClickHandler itemClickListener = new DeletedBooksClickHandler(this);
   /**
    * Handed to the adapter in onCreate as its selectionHelper.
    */
   public final SelectionHelper adapterListener = new SelectionHelper(16, this);

   @Override
   public final View getCustomView() {
      // Requires an included view, which is bound through SelectionHelper, and the
      // SwipeRecyclerView; missingId names whichever is absent first.
      View view = this.getLayoutInflater().inflate(2131492912, null, false);
      int missingId = 2131296857;
      View includedView = ViewFinder.findChildViewById(view, 2131296857);
      if (includedView != null) {
         SelectionHelper.bind(includedView);
         missingId = 2131296946;
         SwipeRecyclerView swipeList = (SwipeRecyclerView) ViewFinder.findChildViewById(view, 2131296946);
         if (swipeList != null) {
            LinearLayout root = (LinearLayout) view;
            this.binding = new SwipeListBinding(root, swipeList, 0);
            return root;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final int getLayoutResId() {
      return 2131492912;
   }

   @Override
   public final String getTitleText() {
      return this.getString(2131886208);
   }

   public final void reloadBooks() {
      // TRUE is passed to loadBooks here, while the copy screen passes FALSE.
      this.books.clear();
      this.books.addAll(c_2.B().loadBooks(Boolean.TRUE));
      // Null when this runs before onCreate has made the adapter; the list is still filled.
      if (this.adapter != null) {
         this.adapter.setItems(this.books);
      }

      if (this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

   }

   public final void deleteBook(int pos) {
      Book it = (Book) this.books.get(pos);
      // Words are deleted only when markDeleted leaves the deleted flag equal to TRUE; a null or
      // FALSE flag keeps them.
      it.markDeleted();
      if (Objects.equals(it.deleted, Boolean.TRUE)) {
         it.deleteWords();
      }

      // Removing before notifyItemRemoved keeps the list size in step with what the adapter is
      // told, so only the row at pos is animated out; pos must be a valid index, or get above
      // already throws.
      this.books.remove(pos);
      if (this.adapter != null) {
         this.adapter.setItems(this.books);
      }

      if (this.adapter != null) {
         this.adapter.notifyItemRemoved(pos);
      }

   }

   public final void purgeBook(int pos) {
      ((Book) this.books.get(pos)).purge();
      // Same removal steps as deleteBook, but the book is only purged, with no flag check.
      this.books.remove(pos);
      if (this.adapter != null) {
         this.adapter.setItems(this.books);
      }

      if (this.adapter != null) {
         this.adapter.notifyItemRemoved(pos);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.adapter = new DeletedBooksAdapter(2131492957, this, this.books);
      this.adapter.selectionHelper = this.adapterListener;
      // binding is set only by getCustomView, so it must have run before this point or a
      // NullPointerException follows.
      SwipeRecyclerView swipeList = this.binding.swipeList;
      swipeList.setSwipeMenuCreator(this.swipeMenuCreator);
      swipeList.setOnItemMenuClickListener(this.menuClickListener);
      swipeList.setOnItemClickListener(this.itemClickListener);
      swipeList.setLayoutManager(new LinearLayoutManager(this));
      swipeList.setAdapter(this.adapter);
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(2131558400, menu);
      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == 2131296717) {
         String cleanupText = this.getString(2131886203);
         // Action modes 0 and 1 of DeletedBooksBatchTask are paired with the two strings read just
         // before each.
         DeletedBooksBatchTask cleanupTask = new DeletedBooksBatchTask(this, 0);
         ActionItem cleanupItem = new ActionItem(cleanupText, cleanupTask, 14);
         String restoreText = this.getString(2131886202);
         DeletedBooksBatchTask restoreTask = new DeletedBooksBatchTask(this, 1);
         List items = ListUtils.asList(new ActionItem[]{cleanupItem, new ActionItem(restoreText, restoreTask, 12)});
         DialogOptions options = new DialogOptions();
         options.items = EmptyList.INSTANCE;
         options.cancelable = true;
         options.cancelOnTouchOutside = true;
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         options.title = null;
         options.message = null;
         options.items = items;
         options.cancelable = true;
         options.cancelOnTouchOutside = true;
         // Shown with no title or message and tagged with the fragment's class name; returning
         // true marks the menu event as handled.
         new ConfirmDialogFragment(options).show(fragmentManager, ConfirmDialogFragment.class.getName());
         return true;
      } else {
         // Any other menu item falls through to the base class.
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public final void onResume() {
      this.onResumeInternal();
      // a_2.f0 is called with the list view and the key DeleteBookSwipeLeftTip only when at least
      // one book is shown.
      if (this.books.size() > 0) {
         android.support.v4.media.session.a_2.f0("DeleteBookSwipeLeftTip", this.binding.swipeList, 0, 12);
      }

   }

   @Override
   public final void onStart() {
      super.onStart();
      // Reloading here means books changed while the screen was stopped appear on return.
      this.reloadBooks();
   }
}
