package app.swipe;

import android.content.DialogInterface;

/**
 * Clears the "time dialog open" flag (android.support.v4.media.session.a_2.b) when the remind
 * time dialog closes, so the row can open it again.
 */
public final class ResetFlagDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        android.support.v4.media.session.a_2.b = false;
    }
}
