/*
 * Key-listener counterpart of EditorActionListener. When Enter is pressed down in a word row's
 * field, it reports a field click for the row's current position: Title for kind 0, Translation
 * otherwise. It always returns false, so the key event is not consumed and the view's own handling
 * still runs.
 */
package app.wordedit;

import android.view.KeyEvent;
import android.view.View;

import com.ou.speedword.root.mybook.add.CreateBookListener;

public final class EnterKeyListener implements View.OnKeyListener {
    /**
     * 0 selects the title field; any other value selects the translation field.
     */
    public final int kind;
    public final WordAdapter editor;
    public final WordViewHolder row;

    public EnterKeyListener(int kind, WordViewHolder row, WordAdapter editor) {
        this.kind = kind;
        this.editor = editor;
        this.row = row;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                // Enter key pressed down
                if (keyCode == 66 && event != null && event.getAction() == 0) {
                    WordAdapter editor = this.editor;
                    WordViewHolder row = this.row;
                    Number position = editor.resolvePosition(row);
                    // If the row has no resolvable position or no callback is registered, the key
                    // is ignored.
                    if (position != null) {
                        int intValue = position.intValue();
                        WordActionHandler callback = editor.callback;
                        if (callback != null) {
                            EntryField field = EntryField.Title;
                            ((CreateBookListener) callback).onFieldClicked(intValue, field, row);
                        }
                    }
                }
                return false;
            default:
                // Key-up events and a null event are ignored, so one press is reported once.
                if (keyCode == 66 && event != null && event.getAction() == 0) {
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
