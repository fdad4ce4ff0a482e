/*
 * Reacts to the result of a request made on the online book screen. It first calls d_2.v() and
 * then checks the flag. On success it shows a fixed message and resubmits the activity's query. On
 * failure it shows a message followed by two spaces and the returned text. Both kind values run
 * the same steps.
 */
package app.onlinebook.ui;

import app.core.UnitValue;

import app.text.detect.ToastHelper;

import com.ou.speedword.root.onlinebook.OnlineBooksActivity;

import functions.BiFunction;

public final class OnlineBookResultCallback implements BiFunction {
    public final int kind;
    public final OnlineBooksActivity activity;

    public OnlineBookResultCallback(OnlineBooksActivity onlineBooksActivity, int kind) {
        this.kind = kind;
        this.activity = onlineBooksActivity;
    }

    @Override
    public final Object invoke(Object success, Object message) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        boolean booleanValue = ((Boolean) success).booleanValue();
        // message is cast to String and appended unchanged on failure, so a null message is shown
        // as the text null by Java string concatenation.
        String str = (String) message;
        OnlineBooksActivity onlineBooksActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int requestCode = OnlineBooksActivity.REQUEST_CODE;
                com.bumptech.glide.d_2.v();
                if (booleanValue) {
                    ToastHelper.showMessageRes(2131886607);
                    // submitQuery is static and takes the activity; it runs only after a
                    // successful result.
                    OnlineBooksActivity.submitQuery(onlineBooksActivity);
                    break;
                } else {
                    ToastHelper.showMessage(onlineBooksActivity.getString(2131886606) + "  " + str);
                    break;
                }
            }
            default: {
                int requestCode = OnlineBooksActivity.REQUEST_CODE;
                com.bumptech.glide.d_2.v();
                if (booleanValue) {
                    ToastHelper.showMessageRes(2131886607);
                    OnlineBooksActivity.submitQuery(onlineBooksActivity);
                    break;
                } else {
                    ToastHelper.showMessage(onlineBooksActivity.getString(2131886606) + "  " + str);
                    break;
                }
            }
        }
        return unit;
    }
}
