package bars;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a bar of four buttons (the words screen's study / test / spell / report bar).
 */
public final class ButtonRowBinding implements ViewBinding {
    public final View root;
    public final View firstButton;
    public final View secondButton;
    public final View thirdButton;
    public final View fourthButton;
    public final int kind;

    public ButtonRowBinding(View root, View firstButton, View secondButton, View thirdButton, View fourthButton, int kind) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
