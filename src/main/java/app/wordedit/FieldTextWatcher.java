/*
 * Copies edited text into the row's Word and asks the adapter's callback to save it. Mode 0 serves
 * the title field and any other mode the translation field, and only afterTextChanged acts.
 * WordAdapter creates these watchers at bind; LanguageFocusListener attaches one when its field
 * gains focus and removes it on focus loss.
 */
package app.wordedit;

import android.text.Editable;
import android.text.TextWatcher;

import app.book.Word;
import com.ou.speedword.root.mybook.add.CreateBookListener;

public final class FieldTextWatcher implements TextWatcher {
   public final int mode;
   public final WordViewHolder holder;
   public final WordAdapter adapter;

   public FieldTextWatcher(int mode, WordViewHolder holder, WordAdapter adapter) {
      this.mode = mode;
      this.holder = holder;
      this.adapter = adapter;
   }

   private void beforeTitleChanged(int start, int count, int after, CharSequence s) {
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      int mode = this.mode;
   }

   private void beforeTranslationChanged(int start, int count, int after, CharSequence s) {
   }

   private void onTitleChanged(int start, int count, int after, CharSequence s) {
   }

   private void onTranslationChanged(int start, int count, int after, CharSequence s) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      int mode = this.mode;
   }

   @Override
   public void afterTextChanged(Editable s) {
      WordViewHolder holder;
      WordAdapter adapter;
      Word word;
      switch(this.mode) {
      case 0:
         holder = this.holder;
         // Text is stored only while the title field has focus; a change arriving while it does
         // not have focus leaves the Word untouched.
         if (holder.titleView.isFocused()) {
            word = holder.word;
            if (word != null) {
               word.title = String.valueOf(s);
            }

            adapter = this.adapter;
            // The save runs only when resolvePosition still maps the holder to a row and a Word is
            // bound. The callback is cast to CreateBookListener, so another WordActionHandler type
            // would throw here.
            if (adapter.resolvePosition(holder) != null) {
               word = holder.word;
               if (word != null) {
                  WordActionHandler callback = adapter.callback;
                  if (callback != null) {
                     ((CreateBookListener)callback).saveWord(word, holder);
                  }
               }
            }
         }
         break;
      default:
         holder = this.holder;
         // The translation path mirrors the title path: it writes word.translation and saves it
         // only while this field has focus.
         if (holder.translationView.isFocused()) {
            word = holder.word;
            if (word != null) {
               word.translation = String.valueOf(s);
            }

            adapter = this.adapter;
            if (adapter.resolvePosition(holder) != null) {
               word = holder.word;
               if (word != null) {
                  WordActionHandler callback = adapter.callback;
                  if (callback != null) {
                     ((CreateBookListener)callback).saveWord(word, holder);
                  }
               }
            }
         }
      }

   }
}
