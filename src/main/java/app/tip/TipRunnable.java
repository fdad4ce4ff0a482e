package app.tip;

import android.app.Activity;
import android.widget.Toast;

import com.ou.speedword.R;

/**
 * Shows a screen's one-time usage tip (run through RunOnceHelper), picked by kind: 5 the words of a
 * plan day.
 */
public final class TipRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public TipRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                Toast.makeText(activity, R.string.tip_day_of_words, Toast.LENGTH_LONG).show();
                return;
            default:
                throw new IllegalStateException("TipRunnable kind " + this.kind + " has no tip");
        }
    }
}
