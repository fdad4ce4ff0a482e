package app.refresh;

import android.content.Context;

import O0.a_2;

/**
 * The refresh layout's normal view holder (its header and footer texts) under the name the
 * online-words screen uses.
 */
public class RefreshViewHolder extends a_2 {
    public RefreshViewHolder(Context context) {
        super(context);
    }
}
