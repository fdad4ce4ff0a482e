/*
 * Forwards an IME action from a word row's title or translation field to the editor's callback as
 * a field click. Kind 0 reports EntryField.Title and any other kind reports
 * EntryField.Translation. The row's adapter position is looked up through resolvePosition on each
 * event. The method always returns false, so the action is not consumed and the default handling
 * still runs.
 */
package app.wordedit;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ou.speedword.root.mybook.add.CreateBookListener;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * 0 selects the title field; any other value selects the translation field.
     */
    public final int kind;
    public final WordAdapter editor;
    public final WordViewHolder row;

    public EditorActionListener(int kind, WordViewHolder row, WordAdapter editor) {
        this.kind = kind;
        this.editor = editor;
        this.row = row;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                // Any IME action except "none" (1) and "previous" (7)
                if (actionId == 0 || actionId == 2 || actionId == 3 || actionId == 4 || actionId == 5 || actionId == 6) {
                    WordAdapter editor = this.editor;
                    WordViewHolder row = this.row;
                    Number position = editor.resolvePosition(row);
                    // If the row no longer resolves to a position, or the adapter has no callback,
                    // the action does nothing.
                    if (position != null) {
                        int intValue = position.intValue();
                        WordActionHandler callback = editor.callback;
                        // The callback is cast to CreateBookListener, so it must be that type for
                        // a report to go through.
                        if (callback != null) {
                            EntryField field = EntryField.Title;
                            ((CreateBookListener) callback).onFieldClicked(intValue, field, row);
                        }
                    }
                }
                return false;
            default:
                // Same set of action ids as kind 0, reported for the translation field.
                if (actionId == 0 || actionId == 2 || actionId == 3 || actionId == 4 || actionId == 5 || actionId == 6) {
                    WordAdapter editor = this.editor;
                    WordViewHolder row = this.row;
                    Number position = editor.resolvePosition(row);
                    if (position != null) {
                        int intValue = position.intValue();
                        WordActionHandler callback = editor.callback;
                        if (callback != null) {
                            EntryField field = EntryField.Translation;
                            ((CreateBookListener) callback).onFieldClicked(intValue, field, row);
                        }
                    }
                }
                return false;
        }
    }
}
