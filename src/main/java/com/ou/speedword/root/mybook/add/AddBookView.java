/*
 * Hosts a book form's name and description inputs and a batch button, inflating its layout into
 * itself. The constructor binds the three child views first and then attaches listeners: one key
 * handler and one editor-action listener are shared by both text fields, and each field gets its
 * own text watcher. setBook copies an assigned book's name and description into the inputs, so it
 * can only be used after construction has bound the fields.
 */
package com.ou.speedword.root.mybook.add;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.book.Book;
import app.ui.click.ClickRouter;
import input.KeyHandler;
import wordedit.EditorActionListener;
import wordedit.EntryTextWatcher;
import app.wordedit.WordListener;

public final class AddBookView extends RelativeLayout {
   public static final int DEFAULT_STYLE = 0;
   public WordListener listener;
   public Book book;
   public EditText txtName;
   public EditText txtDesc;
   public Button btnBatch;

   public final WordListener getListener() {
      return this.listener;
   }

   public final void setListener(WordListener listener) {
      this.listener = listener;
   }

   public final Book getBook() {
      return this.book;
   }

   /**
    * Stores the book, then writes its name and description into the two fields when each is
    * non-null; a null book or a null property leaves that field's current text as it was, so old
    * text can remain when a different book is set.
    */
   public final void setBook(Book book) {
      this.book = book;
      Book current = this.book;
      if (current != null) {
         Book source = this.book;
         if (source != null) {
            String name = source.bookName;
            if (name != null) {
               this.getTxtName().setText((CharSequence)name);
            }
         }

         source = this.book;
         if (source != null) {
            String desc = source.bookDesc;
            if (desc != null) {
               this.getTxtDesc().setText((CharSequence)desc);
            }
         }

      }
   }

   public final EditText getTxtName() {
      return this.txtName;
   }

   public final void setTxtName(EditText txtName) {
      this.txtName = txtName;
   }

   public final EditText getTxtDesc() {
      return this.txtDesc;
   }

   public final void setTxtDesc(EditText txtDesc) {
      this.txtDesc = txtDesc;
   }

   public final Button getBtnBatch() {
      return this.btnBatch;
   }

   public final void setBtnBatch(Button btnBatch) {
      this.btnBatch = btnBatch;
   }

   public AddBookView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // A single instance of each listener serves both fields, so any per-field handling has to
      // rely on the view passed to the callback.
      KeyHandler keyListener = new KeyHandler(this, 2);
      EditorActionListener editorListener = new EditorActionListener(this, 0);
      // Inflating with this as the parent makes the children part of this view, and findViewById
      // below searches that tree; the getters return null until these three setters have run,
      // which is why listeners are attached afterwards.
      View view = View.inflate(this.getContext(), 2131492908, this);
      this.setTxtName((EditText)view.findViewById(2131297253));
      this.setTxtDesc((EditText)view.findViewById(2131297252));
      this.setBtnBatch((Button)view.findViewById(2131296407));
      EditText nameField = this.getTxtName();
      nameField.setOnKeyListener(keyListener);
      nameField.setOnEditorActionListener(editorListener);
      // The name field's watcher gets 0 and the description field's watcher gets 1, unlike the
      // shared key and editor listeners.
      nameField.addTextChangedListener(new EntryTextWatcher(this, 0));
      //txtDesc
      EditText descField = this.getTxtDesc();
      descField.setOnKeyListener(keyListener);
      descField.setOnEditorActionListener(editorListener);
      descField.addTextChangedListener(new EntryTextWatcher(this, 1));

      Button batchButton = this.getBtnBatch();
      batchButton.setOnClickListener(new ClickRouter(6, this));
   }

   public AddBookView(Context context, AttributeSet attrs) {
      // Passes 0 as the default style attribute; this two-argument form is the one Android uses
      // when the view is inflated from XML.
      this(context, attrs, 0);
   }
}
