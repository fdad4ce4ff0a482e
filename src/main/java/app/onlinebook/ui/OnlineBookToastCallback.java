/*
 * Callback that, for either kind, calls d_2.W with the activity and one fixed string resource,
 * then returns Unit.
 */
package app.onlinebook.ui;

import app.core.UnitValue;

import com.ou.speedword.root.onlinebook.OnlineBooksActivity;

import functions.Callback;

public final class OnlineBookToastCallback implements Callback {
    public final int kind;
    public final OnlineBooksActivity activity;

    public OnlineBookToastCallback(OnlineBooksActivity onlineBooksActivity, int kind) {
        this.kind = kind;
        this.activity = onlineBooksActivity;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        OnlineBooksActivity onlineBooksActivity = this.activity;
        switch (this.kind) {
            // Kind 0 expects an Integer and any other kind a Double; the value is only unboxed, so
            // a null or a wrong type throws before the call.
            case 0: {
                ((Integer) value).intValue();
                int requestCode = OnlineBooksActivity.REQUEST_CODE;
                com.bumptech.glide.d_2.W(onlineBooksActivity, 2131886609);
                break;
            }
            default: {
                ((Double) value).doubleValue();
                int requestCode = OnlineBooksActivity.REQUEST_CODE;
                com.bumptech.glide.d_2.W(onlineBooksActivity, 2131886609);
                break;
            }
        }
        return unit;
    }
}
