/*
 * Receives word saves and field clicks from the book-creation word list and records them on the
 * owning CreateBookActivity, which holds the changed-word collection and the current edit target.
 */
package com.ou.speedword.root.mybook.add;

import app.book.Word;
import app.wordedit.EntryField;
import app.wordedit.WordActionHandler;
import app.wordedit.WordViewHolder;

public final class CreateBookListener implements WordActionHandler {
   public final CreateBookActivity activity;

   public CreateBookListener(CreateBookActivity activity) {
      this.activity = activity;
   }

   /**
    * Only words with both a book id and a word id are recorded; removing an equal entry before
    * adding keeps a single entry per word, and that entry is the latest instance.
    */
   public final void saveWord(Word word, WordViewHolder holder) {
      if (word.bookId != null && word.wordId != null) {
         CreateBookActivity activity = this.activity;
         if (activity.changedWords.contains(word)) {
            activity.changedWords.remove(word);
         }

         activity.changedWords.add(word);
      }

   }

   public final void onFieldClicked(int position, EntryField field, WordViewHolder holder) {
      CreateBookActivity activity = this.activity;
      activity.editTarget = CreateBookActivity.editTargetOf(activity, holder, position);
      // Any field other than Title maps to Translation; openEditor runs only after both editTarget
      // and editField have been set.
      activity.editField = field == EntryField.Title ? CreateBookActivity.EditField.Title : CreateBookActivity.EditField.Translation;
      activity.openEditor();
   }
}
