/*
 * Handles clicks on buttons inside a word row. Kind 0 is the add-image button; kinds 1 and 2 only
 * null-check a language button. For kind 0, the row is first committed through
 * CreateBookActivity.addWord and focus moves to the returned index. Members then get the photo
 * picker, and other users get a message instead.
 */
package app.wordedit;

import android.view.View;

import com.ou.speedword.root.mybook.add.CreateBookActivity;
import com.ou.speedword.root.mybook.add.CreateBookListener;

import app.components.QuotaManager;
import app.coverage.AgentController;
import app.text.detect.Analytics;
import app.text.detect.ToastHelper;
import checks.Intrinsics;

public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final WordAdapter editor;
    public final WordViewHolder row;

    public RowClickListener(int kind, WordViewHolder row, WordAdapter editor) {
        this.kind = kind;
        this.editor = editor;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        WordViewHolder row = this.row;
        WordAdapter editor = this.editor;
        switch (this.kind) {
            case 0:
                {
                    // The click is ignored if the row has no position or no callback is set.
                    Number position = editor.resolvePosition(row);
                    if (position != null) {
                        int intValue = position.intValue();
                        WordActionHandler callback = editor.callback;
                        if (callback != null) {
                            Intrinsics.checkNotNullExpression(row.pictureButton, "<get-btnAddImage>(...)");
                            CreateBookActivity activity = ((CreateBookListener) callback).activity;
                            // The row is committed before focus moves; addWord's result becomes
                            // the new focused index.
                            int index = CreateBookActivity.addWord(activity, row, intValue);
                            activity.focusedPosition = index;
                            // focusedField is Translation if the row's translation view holds
                            // focus, and Title otherwise.
                            activity.focusedField = row.translationView.hasFocus()
                                    ? CreateBookActivity.FocusField.Translation
                                    : CreateBookActivity.FocusField.Title;
                            index++;
                            // setFocusedPosition gets the index plus one: when addWord returns 4,
                            // focusedPosition holds 4 and 5 is passed.
                            activity.setFocusedPosition(index);
                            com.bumptech.glide.c_2.C().getClass();
                            // Adding pictures is for members only
                            if (!QuotaManager.isMember()) {
                                ToastHelper.showMessageRes(2131886509);
                            } else {
                                AgentController mediaPicker = activity.mediaPicker;
                                // mediaPicker must be initialised by now; otherwise an
                                // uninitialized-property exception is thrown. Each launch logs an
                                // addImage event.
                                if (mediaPicker == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mediaPicker");
                                    throw null;
                                }
                                mediaPicker.launchPhotoPicker();
                                Analytics.logEvent("addImage");
                            }
                        }
                    }
                    return;
                }
            case 1:
                // Kind 1 only checks that the row's target-language button is not null.
                if (editor.resolvePosition(row) != null && editor.callback != null) {
                    Intrinsics.checkNotNullExpression(row.btnTargetLanguage, "<get-btnTargetLanguage>(...)");
                }
                return;
            default:
                // Kind 2 does the same check for the source-language button.
                if (editor.resolvePosition(row) != null && editor.callback != null) {
                    Intrinsics.checkNotNullExpression(row.btnFromLanguage, "<get-btnFromLanguage>(...)");
                }
                return;
        }
    }
}
