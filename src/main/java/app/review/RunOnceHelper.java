/*
 * Guards a task with one boolean flag per key in the Pref_Version_Name preferences, so the task
 * runs once per key, and the flag persists across launches. The context field must be set before
 * runOnce is called.
 */
package app.review;

import android.content.Context;
import android.content.SharedPreferences;

import common.Checks;
import app.db.ComponentProvider;

public final class RunOnceHelper {
    public static final Object marker = Checks.create(new ComponentProvider(7));
    public Context context;

    // Runs the task only the first time it is called with a given non-empty key.
    public final void runOnce(Runnable runnable, String str) {
        if (str.length() == 0) {
            return;
        }
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("Pref_Version_Name", 0);
        if (sharedPreferences.getBoolean(str, false)) {
            return;
        }
        // The flag is written only after run returns, so a task that throws leaves the flag unset
        // and runs again on the next call.
        runnable.run();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(str, true);
        edit.commit();
    }
}
