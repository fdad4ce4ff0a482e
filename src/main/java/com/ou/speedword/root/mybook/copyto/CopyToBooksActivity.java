/*
 * Lets the user pick target books for a set of words. onCreate reads the source book id and the
 * word ids from the intent, fills books with every book except the source, and attaches a
 * CopyToBooksAdapter plus item and button listeners. loadBooks repeats the same filtering on the
 * same list and asks the adapter to redraw. binding is assigned only in getCustomView, so that
 * must have run before onCreate reaches the list and the button.
 */
package com.ou.speedword.root.mybook.copyto;

import app.adapter.SettingsItemClickListener;

import app.book.Book;

import app.navigation.BaseActivity;

import app.ui.click.ClickRouter;

import app.util.CopyToBooksBinding;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import views.ViewFinder;

import app.adapter.CopyToBooksAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class CopyToBooksActivity extends BaseActivity {
   public static final int INITIAL = 0;
   /**
    * Word ids from KEY_WORD_IDS; null when the intent, its extras or the key is missing.
    */
   public ArrayList selectedWordIds;
   public CopyToBooksBinding binding;
   /**
    * One list object serves the whole activity: it is cleared and refilled in place, never
    * replaced, and this same reference is passed to the adapter.
    */
   public final ArrayList books = CollectionUtils.toMutableList(EmptyList.INSTANCE);
   public final ArrayList targets = CollectionUtils.toMutableList(EmptyList.INSTANCE);
   public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(3, this);

   @Override
   public final int[] getTransitionAnimIds() {
      return new int[]{com.ou.speedword.R.anim.slide_in_left, com.ou.speedword.R.anim.activity_goaway_to_right};
   }

   @Override
   public final View getCustomView() {
      // Four children are required, in order: button, list, a RelativeLayout and a TextView; the
      // last two are only checked for presence and are not kept in the binding.
      View view = this.getLayoutInflater().inflate(2131492904, null, false);
      int missingId = 2131296409;
      Button button = (Button) ViewFinder.findChildViewById(view, 2131296409);
      if (button != null) {
         missingId = 2131296755;
         ListView listView = (ListView) ViewFinder.findChildViewById(view, 2131296755);
         if (listView != null) {
            missingId = 2131297125;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131297125) != null) {
               missingId = 2131297193;
               if ((TextView) ViewFinder.findChildViewById(view, 2131297193) != null) {
                  LinearLayout root = (LinearLayout) view;
                  this.binding = new CopyToBooksBinding(root, button, listView, 15);
                  return root;
               }
            }
         }
      }

      // missingId holds the id of the first child that was not found.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final int getLayoutResId() {
      return 2131492904;
   }

   @Override
   public final String getTitleText() {
      return this.getString(2131886189);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Integer bookId = null;

      Intent intent = this.getIntent();
      Bundle extras;
      if (intent != null) {
         extras = intent.getExtras();
         if (extras != null) {
            // getInt gives 0 when the key is missing, so the filter below then drops any book
            // whose id equals 0.
            bookId = extras.getInt("KEY_BOOK_ID");
         }
      }

      intent = this.getIntent();
      ArrayList<String> wordIds = null;
      if (intent != null) {
         extras = intent.getExtras();
         if (extras != null) {
            wordIds = extras.getStringArrayList("KEY_WORD_IDS");
         }
      }

      this.selectedWordIds = wordIds;
      // Cleared first so that a repeated call on this instance does not duplicate entries.
      this.books.clear();
      // FALSE is the same argument that loadBooks passes, so both fills start from the same set of
      // books.
      Iterable allBooks = c_2.B().loadBooks(Boolean.FALSE);
      ArrayList otherBooks = new ArrayList();

      // every book except the one the words come from
      for (Object element : allBooks) {
         // Objects.equals tolerates null on either side; with a null source id only books whose
         // own id is null are left out.
         if (!Objects.equals(bookId, ((Book) element).bookId)) {
            otherBooks.add(element);
         }
      }

      this.books.addAll(otherBooks);
      CopyToBooksAdapter booksAdapter = new CopyToBooksAdapter(this, 2131492905, this.books, 1);
      ((ListView) this.binding.listView).setAdapter(booksAdapter);
      ((ListView) this.binding.listView).setOnItemClickListener(this.itemClickListener);
      ((Button) this.binding.button).setOnClickListener(new ClickRouter(7, this));
   }

   /**
    * Refills the list with every book except the one the words come from (the list's button, and
    * after a copy so the changed book shows its new words).
    */
   public final void loadBooks() {
      // The id is read again from the intent on each call rather than stored, with the same
      // 0-for-a-missing-key behaviour as onCreate.
      Bundle extras = this.getIntent() != null ? this.getIntent().getExtras() : null;
      Integer bookId = extras != null ? extras.getInt("KEY_BOOK_ID") : null;
      this.books.clear();
      for (Object element : c_2.B().loadBooks(Boolean.FALSE)) {
         if (!Objects.equals(bookId, ((Book) element).bookId)) {
            this.books.add(element);
         }
      }
      // Redraws only when the list's adapter is a BaseAdapter; otherwise the list is refilled but
      // no refresh is requested here.
      ListAdapter adapter = ((ListView) this.binding.listView).getAdapter();
      if (adapter instanceof BaseAdapter) {
         ((BaseAdapter) adapter).notifyDataSetChanged();
      }
   }
}
