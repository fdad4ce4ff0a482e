package app.wordedit;

import android.app.Activity;

import app.core.UnitValue;
import app.functions.Function0;
import app.text.detect.ToastHelper;

import com.ou.speedword.R;
import com.ou.speedword.root.mybook.add.CreateBookActivity;

/**
 * The two halves of saving the book editor, run by c_2.u: kind 0 writes the book and its words (in the
 * background), any other kind then closes the progress HUD, reports the save and closes the editor.
 */
public final class SaveCallback implements Function0 {
    public final CreateBookActivity activity;
    public final int kind;

    public SaveCallback(CreateBookActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CreateBookActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                CreateBookActivity.saveBook(activity);
                break;
            default:
                com.bumptech.glide.d_2.v();
                ToastHelper.showMessageRes(R.string.feat_book_saved);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
