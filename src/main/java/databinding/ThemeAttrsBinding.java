/*
 * Serves two roles through one set of Object fields. The Context constructor reads the Material
 * calendar style from the theme and stores resource ids as Integers, plus a Paint colored from a
 * color list. The other two constructors store the widgets of a scroll-rooted or linear-rooted
 * layout in those same fields. type records which constructor ran, and getRoot uses it to choose
 * which field to cast.
 */
package databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ThemeAttrsBinding implements ViewBinding {
    /** 决定根视图的布局类型 */
    public final int type;
    public final Object startIcon;
    public final Object endIcon;
    public final Object textAppearance;
    public final Object hintColor;
    public final Object boxColor;
    public final Object boxBackground;
    public final Object strokeColor;
    public final Object paint;

    /** 从主题属性中读取各项样式 */
    public ThemeAttrsBinding(Context context) {
        type = 2;
        // resolveOrThrow throws when the context's theme does not define materialCalendarStyle, so
        // this constructor needs a Material theme.
        TypedArray a = context.obtainStyledAttributes(com.google.android.material.resources.MaterialAttributes.resolveOrThrow(context, com.google.android.material.R.attr.materialCalendarStyle,
                com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()), com.google.android.material.R.styleable.MaterialCalendar);
        // Each getResourceId call yields 0 when the attribute is unset. The item styles are kept as
        // their style resource ids.
        startIcon = Integer.valueOf(a.getResourceId(3, 0));
        endIcon = Integer.valueOf(a.getResourceId(1, 0));
        textAppearance = Integer.valueOf(a.getResourceId(2, 0));
        hintColor = Integer.valueOf(a.getResourceId(4, 0));

        ColorStateList colorStateList = com.google.android.material.resources.MaterialResources.getColorStateList(context, a, 6);
        boxColor = Integer.valueOf(a.getResourceId(8, 0));
        boxBackground = Integer.valueOf(a.getResourceId(7, 0));
        strokeColor = Integer.valueOf(a.getResourceId(9, 0));

        paint = new Paint();
        ((Paint) paint).setColor(colorStateList.getDefaultColor());
        // recycle comes last because every read, including the color list taken for the paint,
        // must happen before the TypedArray is released.
        a.recycle();
    }

    @Override
    public View getRoot() {
        // For type 0 the scroll constructor put its ScrollView in startIcon. For type 1 the linear
        // constructor put its LinearLayout in boxBackground, which the default branch casts.
        switch (type) {
            case 0:
                return (ScrollView) startIcon;
            default:
                return (LinearLayout) boxBackground;
        }
    }

    public ThemeAttrsBinding(LinearLayout layout, Button button, Button button1, EditText edit, TextView text,
            TextView text1, TextView text2, TextView text3) {
        // Widgets land in fields unrelated to their names, for example the layout in boxBackground
        // and the EditText in hintColor. getRoot relies on boxBackground holding the layout.
        type = 1;
        this.boxBackground = layout;
        this.textAppearance = button;
        this.startIcon = button1;
        this.hintColor = edit;
        this.strokeColor = text;
        this.endIcon = text1;
        this.paint = text2;
        this.boxColor = text3;
    }

    public ThemeAttrsBinding(ScrollView scroll, Button button, ImageView image, RelativeLayout iconLayout,
            LinearLayout layout, TextView text, TextView text1, TextView text2) {
        // Here the ScrollView goes into startIcon, the field that getRoot casts for type 0.
        type = 0;
        this.startIcon = scroll;
        this.textAppearance = button;
        this.hintColor = image;
        this.boxColor = iconLayout;
        this.boxBackground = layout;
        this.strokeColor = text;
        this.endIcon = text1;
        this.paint = text2;
    }
}
