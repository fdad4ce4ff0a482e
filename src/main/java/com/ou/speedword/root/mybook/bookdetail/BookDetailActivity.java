/*
 * Shows one book's words in a list. onCreate reads a book id from the launching intent's extras,
 * looks the book up with findBook, and hands it to a BookDetailWordsAdapter on the list held in
 * the binding that getCustomView builds. The title comes from the same book field, so when no book
 * is found the screen shows an empty title and an empty list.
 */
package com.ou.speedword.root.mybook.bookdetail;

import selection.SelectionHelper;

import app.book.Book;
import app.navigation.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bumptech.glide.c_2;

import views.ViewFinder;

import app.detail.BookDetailWordsAdapter;

import databinding.ListLayoutBinding;

public final class BookDetailActivity extends BaseActivity {
   /**
    * Null until onCreate finds a book; getTitleText reads it.
    */
   public Book book;
   public ListLayoutBinding binding;

   @Override
   public final View getCustomView() {
      // missingId tracks the id checked last, so the exception below names the first required
      // child that is absent.
      View view = this.getLayoutInflater().inflate(2131492901, null, false);
      int missingId = 2131296755;
      ListView listView = (ListView) ViewFinder.findChildViewById(view, 2131296755);
      if (listView != null) {
         missingId = 2131296857;
         View includedView = ViewFinder.findChildViewById(view, 2131296857);
         if (includedView != null) {
            SelectionHelper.bind(includedView);
            LinearLayout root = (LinearLayout) view;
            this.binding = new ListLayoutBinding(root, listView, 1);
            return root;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final int getLayoutResId() {
      return 2131492901;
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

      // Empty title when no book is loaded yet or the book has no name.
      return "";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Integer bookId = null;
      Intent intent = this.getIntent();
      if (intent != null) {
         Bundle extras = intent.getExtras();
         if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, so once extras exist bookId is never
            // null and a missing key looks up id 0.
            bookId = extras.getInt("KEY_BOOK_ID");
         }
      }

      Book found;
      if (bookId != null) {
         found = c_2.B().findBook(bookId.intValue());
      } else {
         found = null;
      }

      this.book = found;
      // With no book the list gets no adapter and stays empty.
      if (found != null) {
         this.applyTitleToGlide();
         this.binding.listView.setAdapter(new BookDetailWordsAdapter(this, found));
      }

   }
}
