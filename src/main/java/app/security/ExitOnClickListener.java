/*
 * A dialog button listener that finishes StartActivity together with the activities below it
 * sharing its affinity, then kills the app's own process. The button index is ignored, so any
 * button wired to it exits.
 */
package app.security;

import android.content.DialogInterface;
import android.os.Process;

import com.ou.speedword.StartActivity;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public ExitOnClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }
}
