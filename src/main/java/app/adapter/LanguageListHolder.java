/*
 * Finds the name text and the flag and check images of one language row by resource ID once, when
 * the holder is built, so binding can reuse them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import intrinsics.KotlinIntrinsics;

public final class LanguageListHolder extends BaseViewHolder {
    public final ImageView checkImage;
    public final ImageView flagImage;
    public final TextView nameText;

    public LanguageListHolder(View view) {
        KotlinIntrinsics.checkParameterNotNull(view, "view");
        // Each cast throws ClassCastException if the layout puts a different view type under that
        // ID.
        View findViewById = view.findViewById(2131297239);
        this.nameText = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131296695);
        this.flagImage = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(2131296693);
        this.checkImage = (ImageView) findViewById3;
    }
}
