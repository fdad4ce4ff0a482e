/*
 * Handles clicks on the word-import screen's two buttons. Mode 0 opens a system chooser for
 * picking a CSV or text file, and any other mode opens the bundled import help page and logs that
 * the help was viewed.
 */
package garranix;

import android.content.Intent;
import android.view.View;

import com.ou.speedword.R;
import com.ou.speedword.root.mybook.add.batchadd.AddWordsActivity;

import app.text.detect.Analytics;
import app.text.detect.CountryRegistry;

import intrinsics.KotlinIntrinsics;

public final class ImportButtonListener implements View.OnClickListener {
    public final int mode;
    public final AddWordsActivity activity;

    public ImportButtonListener(AddWordsActivity addWordsActivity, int mode) {
        this.mode = mode;
        this.activity = addWordsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AddWordsActivity activity = this.activity;
        switch (mode) {
            case 0:
                int pickerStyle = AddWordsActivity.DEFAULT_STYLE;
                activity.getClass();
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("*/*");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"text/comma-separated-values", "text/csv", "text/plain", "application/octet-stream"});
                // The picked file comes back to the activity's result handler with request code
                // 1001, so that handler must test the same code.
                activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_a_file_to_import)), 1001);
                return;
            default:
                int helpStyle = AddWordsActivity.DEFAULT_STYLE;
                String string = activity.getString(R.string.title_import_words);
                KotlinIntrinsics.checkExpressionNotNull(string, "getString(...)");
                CountryRegistry.openWebPage(activity, string, "file:android_asset/Html/addwords-cns/addwords-cns.html", false);
                Analytics.logEvent("importWordsHelp");
                return;
        }
    }
}
