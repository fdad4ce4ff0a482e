/*
 * Imports a CSV file in two stages, chosen by mode. Mode 0 runs on the caller's thread: it checks
 * the book quota, posts a loading action to the main thread and starts mode 1 in the background.
 * Mode 1 reads the file and passes the words to ActionCallback mode 0. The two constructors differ
 * only in parameter order, which decides the mode.
 */
package garranix;

import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.MainThreadRunner;

import com.bumptech.glide.AppSettings;

import app.components.QuotaManager;

import app.ui.action.ActivityAction;

import app.functions.Function0;

import tasks.TaskRunnable;

public final class ImportFileTask implements Function0 {
    public final int mode;
    public final AppCompatActivity activity;

    /**
     * The (activity, path, name) order builds mode 0, the step carried by the confirmation
     * dialog's action item.
     */
    public ImportFileTask(AppCompatActivity activity, String filePath, String baseName) {
        this.mode = 0;
        this.activity = activity;
        this.filePath = filePath;
        this.baseName = baseName;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        String filePath = this.filePath;
        AppCompatActivity activity = this.activity;
        String baseName = this.baseName;
        switch (this.mode) {
            case 0:
                // When the quota check fails, nothing is posted or started.
                if (QuotaManager.checkCanAddBook(com.bumptech.glide.c_2.C(), null, 3)) {
                    ActivityAction activityAction = new ActivityAction(3, activity);
                    MainThreadRunner.post(new TaskRunnable(activityAction, 4));
                    // A new instance built with the (path, name, activity) order is mode 1, so the
                    // file is read off the main thread.
                    AppSettings.runInBackground(new ImportFileTask(filePath, baseName, activity), null);
                }
                return unitValue;
            default:
                // There is no failure action, and the base name becomes the book name in
                // ActionCallback mode 0.
                WordFileImporter.readCsvWords(filePath, null, new ActionCallback(baseName, 0, activity));
                return unitValue;
        }
    }

    /**
     * The (path, name, activity) order builds mode 1.
     */
    public ImportFileTask(String filePath, String baseName, AppCompatActivity activity) {
        this.mode = 1;
        this.filePath = filePath;
        this.baseName = baseName;
        this.activity = activity;
    }

    public final String baseName;
    public final String filePath;
}
