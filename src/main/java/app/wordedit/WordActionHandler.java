package app.wordedit;

import app.book.Word;

/**
 * Receives the events of the word rows of the book editor: an edited word to keep, and a field of a row
 * that was confirmed (enter key, editor action) and should get the editor's focus handling.
 */
public interface WordActionHandler {

    void saveWord(Word word, WordViewHolder holder);

    void onFieldClicked(int position, EntryField field, WordViewHolder holder);
}
