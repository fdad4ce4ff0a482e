package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBinding;

/**
 * One class for several small holders, by kind:
 * <ul>
 * <li>15-20: the view binding of a list screen: the root and two views of its layout, under the
 * names each screen gives them (the second and third constructor arguments are always also
 * secondView and thirdView):
 * 15 copy-to-books (button, listView), 16 duplicates, 17 online words (listView, refreshLayout),
 * 18 words of a day (buttonPanel, recycler), 19 search (secondView: the list, searchView),
 * 20 shared books (recyclerView, refreshLayout);</li>
 * <li>5: the big-text style of a notification (title, message);</li>
 * <li>-1 (obtain): styled attributes read for a view (attributes), with colour state lists
 * resolved through AppCompat so theme attributes and vector tints work;</li>
 * <li>any kind: handler, the Handler an executor posts its tasks to.</li>
 * </ul>
 */
public final class CopyToBooksBinding implements ViewBinding {
    public final int kind;
    public View root;
    public Object secondView;
    public Object thirdView;
    public Object button;
    public Object listView;
    public Object recyclerView;
    public Object recycler;
    public Object refreshLayout;
    public Object buttonPanel;
    public Object searchView;
    public Object title;
    public Object message;
    public Object attributes;
    public Object handler;
    public Context context;

    public CopyToBooksBinding(int kind) {
        this.kind = kind;
    }

    public CopyToBooksBinding(View root, Object second, Object third, int kind) {
        this.kind = kind;
        this.root = root;
        this.secondView = second;
        this.thirdView = third;
        switch (kind) {
            case 15:
                this.button = second;
                this.listView = third;
                break;
            case 17:
                this.listView = second;
                this.refreshLayout = third;
                break;
            case 18:
                this.buttonPanel = second;
                this.recycler = third;
                break;
            case 19:
                this.recyclerView = second;
                this.searchView = third;
                break;
            case 20:
                this.recyclerView = second;
                this.refreshLayout = third;
                break;
            default:
                break;
        }
    }

    /** Reads the attributes for a view being inflated (see kind -1 in the class comment). */
    public static CopyToBooksBinding obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        CopyToBooksBinding binding = new CopyToBooksBinding(-1);
        binding.context = context;
        binding.attributes = context.obtainStyledAttributes(set, attrs, defStyleAttr, 0);
        return binding;
    }

    /** The colour state list at index, resolved through AppCompat when it is a resource. */
    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) attributes;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public void recycle() {
        ((TypedArray) attributes).recycle();
    }

    @Override
    public View getRoot() {
        return root;
    }
}
