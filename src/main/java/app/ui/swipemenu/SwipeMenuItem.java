/*
 * Collects the title, background drawable, colour and size for one menu button. toLibraryItem then
 * copies them into the library's own menu item.
 */
package app.ui.swipemenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class SwipeMenuItem {
    public final Context context;
    public Drawable icon;
    public String title;
    public ColorStateList titleColor;
    /**
     * -2 matches ViewGroup.LayoutParams.WRAP_CONTENT, the same as height.
     */
    public int width = -2;
    public int height = -2;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public final void setIcon() {
        // setIcon and setBackgroundColor write the same field, so the later call decides the
        // background.
        this.icon = this.context.getDrawable(2131165491);
    }

    public final void setBackgroundColor(int colorRes) {
        this.icon = new ColorDrawable(this.context.getColor(colorRes));
    }

    public final void setTitle(int stringRes) {
        this.title = this.context.getString(stringRes);
    }

    /** The SwipeRecyclerView library's button for this item. */
    public final com.yanzhenjie.recyclerview.SwipeMenuItem toLibraryItem() {
        com.yanzhenjie.recyclerview.SwipeMenuItem item = new com.yanzhenjie.recyclerview.SwipeMenuItem(context)
                .setBackground(icon)
                .setText(title)
                .setWidth(width)
                .setHeight(height);
        if (titleColor != null) {
            // Only the default colour is used. Pressed or other state colours are dropped.
            item.setTextColor(titleColor.getDefaultColor());
        }
        return item;
    }
}
