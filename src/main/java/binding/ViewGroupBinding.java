package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding shared by several layouts: the root and up to three bound parts (views or
 * nested bindings) in first, second and third. The language row keeps its clickable inner
 * layout too; the words screen gives its layout kind (5).
 */
public final class ViewGroupBinding implements ViewBinding {
    public final View root;
    public final View layout;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /** The language row: root, its clickable layout, the flag, the country name, the language name. */
    public ViewGroupBinding(View root, View layout, View first, View second, View third) {
        this.root = root;
        this.layout = layout;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = 0;
    }

    public ViewGroupBinding(View root, Object first, Object second, Object third, int kind) {
        this.root = root;
        this.layout = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
