/*
 * Click handler bound to one AlertView that closes it by calling dismiss when a view it is
 * attached to is clicked. The alert and the mode are fixed at construction, so one instance always
 * acts on the same alert.
 */
package ui;

import android.view.View;

import com.ou.android.customui.AlertView;

public final class AlertViewClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertView alertView;

    /**
     * Any int is accepted; 0 to 3 have their own cases and every other value, negatives included,
     * goes to default.
     */
    public AlertViewClickListener(AlertView alertView, int mode) {

        this.mode = mode;

        this.alertView = alertView;
    }

    @Override
    public final void onClick(View view) {
        /* Every mode passes TRUE to the alert view */

        AlertView alertView;
        Boolean result;

        // The clicked view argument is never read; only the stored mode and alert decide what
        // happens.
        switch (this.mode) {
            case 0:
                result = Boolean.TRUE;
                alertView = this.alertView;
                alertView.dismiss(result);
                break;
            case 1:
                result = Boolean.TRUE;
                alertView = this.alertView;
                alertView.dismiss(result);
                break;
            case 2:
                result = Boolean.TRUE;
                alertView = this.alertView;
                alertView.dismiss(result);
                break;
            case 3:
                result = Boolean.TRUE;
                alertView = this.alertView;
                alertView.dismiss(result);
                break;
            default:
                result = Boolean.TRUE;
                alertView = this.alertView;
                alertView.dismiss(result);
                break;
        }
    }
}
