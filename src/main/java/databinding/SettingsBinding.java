package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the second language page: the cancel button (button), the next button
 * (secondaryButton) and the language list.
 */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button button;
    public final Button secondaryButton;
    public final ListView listView;

    public SettingsBinding(LinearLayout root, Button button, Button secondaryButton, ListView listView) {
        this.root = root;
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
