/*
 * Holds the views of one word row, found once by resource id, together with the bound Word, its
 * bind position and the two FieldTextWatcher instances. WordAdapter replaces these values on every
 * bind, and LanguageFocusListener attaches and detaches the watchers as focus moves.
 */
package app.wordedit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.book.Word;
import app.ui.list.RecyclerViewHolder;

public final class WordViewHolder extends RecyclerViewHolder {
   public final TextView titleView;
   public final TextView translationView;
   public final Button pictureButton;
   public final Button btnTargetLanguage;
   public final Button btnFromLanguage;
   public Word word;
   public int position;
   public FieldTextWatcher titleWatcher;
   public FieldTextWatcher translationWatcher;

   public WordViewHolder(View itemView) {
      super(itemView);
      this.titleView = (TextView)itemView.findViewById(2131297254);
      this.translationView = (TextView)itemView.findViewById(2131297255);
      this.pictureButton = (Button)itemView.findViewById(2131296399);
      this.btnTargetLanguage = (Button)itemView.findViewById(2131296470);
      this.btnFromLanguage = (Button)itemView.findViewById(2131296421);
      // -1 means not yet bound; resolvePosition then returns null whenever the adapter position is
      // also unusable.
      this.position = -1;
   }
}
