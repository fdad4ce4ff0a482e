package input;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ou.speedword.root.mybook.add.AddBookView;

/**
 * Key listener picked by kind. 2: in the new-book header, Enter on the name field moves on to the
 * description; Enter on the description closes the keyboard.
 */
public final class KeyHandler implements View.OnKeyListener {
    public final Object target;
    public final int kind;

    public KeyHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (kind != 2 || keyCode != KeyEvent.KEYCODE_ENTER || event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        AddBookView header = (AddBookView) target;
        if (view == header.getTxtName()) {
            header.getTxtDesc().requestFocus();
            return true;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
        return true;
    }
}
