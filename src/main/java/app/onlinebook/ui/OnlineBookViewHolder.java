/*
 * Finds the child views of one online book row once, when the holder is created, so binding code
 * can fill them without searching the row again. Text views, image views, the get button and a
 * plain template view are each kept in a final field.
 */
package app.onlinebook.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import checks.Intrinsics;

import app.adapter.BaseViewHolder;

public final class OnlineBookViewHolder extends BaseViewHolder {
    public final ImageView arrow;
    public final TextView author;
    public final Button btnGet;
    public final ImageView cover;
    public final TextView count;
    public final TextView date;
    public final ImageView favorite;
    public final TextView size;
    public final ImageView status;
    public final TextView subTitle;
    public final View template;
    public final TextView title;
    public final TextView word;

    /**
     * Each field is found by resource id in the given view; an id missing from the layout leaves
     * that field null.
     */
    public OnlineBookViewHolder(View view) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        // template is kept as a plain View, unlike the typed fields below.
        this.template = view.findViewById(2131296538);
        this.title = (TextView) view.findViewById(2131297239);
        this.subTitle = (TextView) view.findViewById(2131297226);
        this.cover = (ImageView) view.findViewById(2131296695);
        this.author = (TextView) view.findViewById(2131297169);
        this.arrow = (ImageView) view.findViewById(2131296692);
        this.word = (TextView) view.findViewById(2131297153);
        this.status = (ImageView) view.findViewById(2131296690);
        this.date = (TextView) view.findViewById(2131297150);
        this.size = (TextView) view.findViewById(2131297156);
        this.favorite = (ImageView) view.findViewById(2131296694);
        this.count = (TextView) view.findViewById(2131297159);
        // btnGet is the button read by BookItemClickListener when a get click arrives.
        this.btnGet = (Button) view.findViewById(2131296422);
    }
}
